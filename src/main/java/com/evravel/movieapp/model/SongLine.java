/*
 * Holds the details of one song (id, title, credits, lyrics, video ids, streaming URL and page
 * links) and moves them across a Parcel as twelve strings in a fixed order. CREATOR calls the
 * protected Parcel constructor. K24MusicPlayerActivity shows getSongTitle and getSingers and
 * streams getDownload.
 */
package com.evravel.movieapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One song of a movie; download is the streaming URL, youtube the video id. Parcelable, so that it travels in intents.
 */
public class SongLine implements Parcelable {

    private String id;
    private String songTitle;
    private String singers;
    private String composer;
    private String lyricsBy;
    private String lyrics;
    private String youtube;
    private String dailymotion;
    /**
     * K24MusicPlayerActivity passes this unchanged to MediaPlayer.setDataSource, so it has to be a
     * location MediaPlayer can stream.
     */
    private String download;
    private String blogUrl;
    private String url;
    private String lyricsDownload;

    public SongLine() {
    }

    /**
     * Reads the twelve strings in the sequence writeToParcel uses, id first and lyricsDownload
     * last. The two methods must change together.
     */
    protected SongLine(Parcel in) {
        id = in.readString();
        songTitle = in.readString();
        singers = in.readString();
        composer = in.readString();
        lyricsBy = in.readString();
        lyrics = in.readString();
        youtube = in.readString();
        dailymotion = in.readString();
        download = in.readString();
        blogUrl = in.readString();
        url = in.readString();
        lyricsDownload = in.readString();
    }

    /**
     * Every field goes through writeString, which accepts null, so a song missing any detail still
     * parcels and comes back with that field null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(songTitle);
        dest.writeString(singers);
        dest.writeString(composer);
        dest.writeString(lyricsBy);
        dest.writeString(lyrics);
        dest.writeString(youtube);
        dest.writeString(dailymotion);
        dest.writeString(download);
        dest.writeString(blogUrl);
        dest.writeString(url);
        dest.writeString(lyricsDownload);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this by name to rebuild songs from a Parcel. That includes each element when a
     * whole song list travels as one extra, as the player reads it with getParcelableArrayList.
     */
    public static final Creator<SongLine> CREATOR = new Creator<SongLine>() {
        @Override
        public SongLine createFromParcel(Parcel in) {
            return new SongLine(in);
        }

        @Override
        public SongLine[] newArray(int size) {
            return new SongLine[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public String getSongTitle() {
        return songTitle;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    public String getSingers() {
        return singers;
    }

    public void setSingers(String singers) {
        this.singers = singers;
    }

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public String getLyricsBy() {
        return lyricsBy;
    }

    public void setLyricsBy(String lyricsBy) {
        this.lyricsBy = lyricsBy;
    }

    public String getLyrics() {
        return lyrics;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public void setDailymotion(String dailymotion) {
        this.dailymotion = dailymotion;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setBlogUrl(String blogUrl) {
        this.blogUrl = blogUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLyricsDownload(String lyricsDownload) {
        this.lyricsDownload = lyricsDownload;
    }
}
