/*
 * Holds the title, path and order id of one gallery picture and moves the three strings across a
 * Parcel. The Parcel constructor reads them back in the order writeToParcel writes them, and
 * CREATOR calls that constructor when a picture is rebuilt.
 */
package com.evravel.movieapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a gallery; picturePath is appended to AnalyticsKeys.GALLERY_IMAGE_BASE_URL. Parcelable, so that it travels in intents.
 */
public class GalleryPicLine implements Parcelable {

    private String pictureTitle;
    private String picturePath;
    private String orderId;

    public GalleryPicLine() {
    }

    /**
     * Reads in exactly the writeToParcel order. Reordering one side without the other would put,
     * for example, the path into pictureTitle.
     */
    protected GalleryPicLine(Parcel in) {
        pictureTitle = in.readString();
        picturePath = in.readString();
        orderId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pictureTitle);
        dest.writeString(picturePath);
        dest.writeString(orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name when unparcelling, so it has to stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<GalleryPicLine> CREATOR = new Creator<GalleryPicLine>() {
        @Override
        public GalleryPicLine createFromParcel(Parcel in) {
            return new GalleryPicLine(in);
        }

        @Override
        public GalleryPicLine[] newArray(int size) {
            return new GalleryPicLine[size];
        }
    };

    public void setPictureTitle(String pictureTitle) {
        this.pictureTitle = pictureTitle;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
