/*
 * Pairs a title with a url string and moves the two across a Parcel, title first.
 */
package com.evravel.movieapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One titled video link of a movie: a title and its URL (or YouTube ids). Parcelable, so that it travels in intents.
 */
public class VideoLine implements Parcelable {

    private String title;
    private String url;

    public VideoLine() {
    }

    /**
     * Must read title and then url, the order writeToParcel writes. MovieLine rebuilds its
     * watchMovie and otherVideos lists element by element through this constructor via CREATOR.
     */
    protected VideoLine(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoLine> CREATOR = new Creator<VideoLine>() {
        @Override
        public VideoLine createFromParcel(Parcel in) {
            return new VideoLine(in);
        }

        @Override
        public VideoLine[] newArray(int size) {
            return new VideoLine[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the url text unchanged; the class neither parses nor checks it.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
