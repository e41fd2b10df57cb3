/*
 * Wraps a single genre name and carries it across a Parcel as one string, which CREATOR reads back
 * through the protected constructor.
 */
package com.evravel.movieapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One genre of a movie. Parcelable, so that it travels in intents.
 */
public class GenreLine implements Parcelable {

    private String genreName;

    public GenreLine() {
    }

    protected GenreLine(Parcel in) {
        genreName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a genre with no name survives the round trip as null rather
        // than failing.
        dest.writeString(genreName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GenreLine> CREATOR = new Creator<GenreLine>() {
        @Override
        public GenreLine createFromParcel(Parcel in) {
            return new GenreLine(in);
        }

        @Override
        public GenreLine[] newArray(int size) {
            return new GenreLine[size];
        }
    };

    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }
}
