/*
 * Writes and reads its fields in one fixed order: preview id, name, then pictures, which the
 * Parcel constructor must match field for field. The pictures travel as a typed list that is read
 * back through GalleryPicLine's CREATOR.
 */
package com.evravel.movieapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One picture gallery of a movie, with its pictures. Parcelable, so that it travels in intents.
 */
public class GalleryLine implements Parcelable {

    private String previewPicId;
    private String galleryName;
    private ArrayList<GalleryPicLine> pictures;

    public GalleryLine() {
    }

    protected GalleryLine(Parcel in) {
        previewPicId = in.readString();
        galleryName = in.readString();
        // Must come after the two strings, as in writeToParcel; swapping the two string reads
        // would put the name into the preview id.
        pictures = in.createTypedArrayList(GalleryPicLine.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(previewPicId);
        dest.writeString(galleryName);
        // writeTypedList also accepts a null list, and createTypedArrayList then reads it back as
        // null.
        dest.writeTypedList(pictures);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks this field up by name when unparcelling, so it must stay public static and
     * named CREATOR.
     */
    public static final Creator<GalleryLine> CREATOR = new Creator<GalleryLine>() {
        @Override
        public GalleryLine createFromParcel(Parcel in) {
            return new GalleryLine(in);
        }

        @Override
        public GalleryLine[] newArray(int size) {
            return new GalleryLine[size];
        }
    };

    public void setPreviewPicId(String previewPicId) {
        this.previewPicId = previewPicId;
    }

    public String getGalleryName() {
        return galleryName;
    }

    public void setGalleryName(String galleryName) {
        this.galleryName = galleryName;
    }

    public ArrayList<GalleryPicLine> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<GalleryPicLine> pictures) {
        this.pictures = pictures;
    }
}
