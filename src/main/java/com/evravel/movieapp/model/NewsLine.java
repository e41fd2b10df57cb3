/*
 * Carries the six text fields of one news result (title, content, link, publisher, publication
 * date and image link) across a Parcel as plain strings, read back in the order they are written.
 * Every field is a String, so the date and both links are kept exactly as given and are never
 * parsed or checked here.
 */
package com.evravel.movieapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One news search result. Parcelable, so that it travels in intents.
 */
public class NewsLine implements Parcelable {

    private String title;
    private String content;
    private String url;
    private String publisher;
    private String publishedDate;
    private String imageUrl;

    public NewsLine() {
    }

    /**
     * Reads the six strings in the writeToParcel order. A mismatch would silently put, say, the
     * publisher into url.
     */
    protected NewsLine(Parcel in) {
        title = in.readString();
        content = in.readString();
        url = in.readString();
        publisher = in.readString();
        publishedDate = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(publisher);
        dest.writeString(publishedDate);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this field by name to rebuild NewsLine objects from a Parcel, including each
     * element of a parcelled list.
     */
    public static final Creator<NewsLine> CREATOR = new Creator<NewsLine>() {
        @Override
        public NewsLine createFromParcel(Parcel in) {
            return new NewsLine(in);
        }

        @Override
        public NewsLine[] newArray(int size) {
            return new NewsLine[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    /**
     * Returns the date text unchanged; any formatting or parsing is left to the caller.
     */
    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
