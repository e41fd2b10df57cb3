/*
 * Gathers the displayed details of one movie (names, credits, image names, video links, blog and
 * page URLs) with its nested lists of videos, genres, songs and galleries, and moves the whole
 * graph across a Parcel. writeToParcel and the Parcel constructor handle strings and lists in one
 * fixed sequence. Each list element is written by its own class's writeToParcel and rebuilt
 * through that class's CREATOR. Getters and setters hand out and keep the very list objects
 * involved, so a change made through a returned list shows in this movie.
 */
package com.evravel.movieapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One movie as read from the packaged database, with its songs, galleries, genres and videos. Parcelable, so that it travels in intents.
 */
public class MovieLine implements Parcelable {

    private String movieName;
    private String movieSynopsis;
    private String movieStoryline;
    private String movieImg;
    private String movieImgFeatured;
    private String directedBy;
    private String writtenBy;
    private String musicBy;
    private String producedBy;
    private String starring;
    private String year;
    private String youtube;
    private String dailymotion;
    private ArrayList<VideoLine> watchMovie;
    private ArrayList<VideoLine> otherVideos;
    private ArrayList<GenreLine> genres;
    private String blogUrl;
    private String metaTags;
    private String url;
    private ArrayList<SongLine> songs;
    private ArrayList<GalleryLine> galleries;

    public MovieLine() {
    }

    /**
     * The read order mirrors writeToParcel field for field: thirteen strings, three typed lists,
     * three strings, then two typed lists. A new field must go in at the same position on both
     * sides, or every later value shifts into the wrong field.
     */
    protected MovieLine(Parcel in) {
        movieName = in.readString();
        movieSynopsis = in.readString();
        movieStoryline = in.readString();
        movieImg = in.readString();
        movieImgFeatured = in.readString();
        directedBy = in.readString();
        writtenBy = in.readString();
        musicBy = in.readString();
        producedBy = in.readString();
        starring = in.readString();
        year = in.readString();
        youtube = in.readString();
        dailymotion = in.readString();
        // createTypedArrayList rebuilds each element through VideoLine.CREATOR. A list that was
        // written as null comes back as null, not empty, so code reading watchMovie, otherVideos,
        // genres, songs or galleries has to allow for null.
        watchMovie = in.createTypedArrayList(VideoLine.CREATOR);
        otherVideos = in.createTypedArrayList(VideoLine.CREATOR);
        genres = in.createTypedArrayList(GenreLine.CREATOR);
        blogUrl = in.readString();
        metaTags = in.readString();
        url = in.readString();
        songs = in.createTypedArrayList(SongLine.CREATOR);
        galleries = in.createTypedArrayList(GalleryLine.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(movieName);
        dest.writeString(movieSynopsis);
        dest.writeString(movieStoryline);
        dest.writeString(movieImg);
        dest.writeString(movieImgFeatured);
        dest.writeString(directedBy);
        dest.writeString(writtenBy);
        dest.writeString(musicBy);
        dest.writeString(producedBy);
        dest.writeString(starring);
        dest.writeString(year);
        dest.writeString(youtube);
        dest.writeString(dailymotion);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel. A null list is written as a marker that createTypedArrayList turns back
        // into null.
        dest.writeTypedList(watchMovie);
        dest.writeTypedList(otherVideos);
        dest.writeTypedList(genres);
        dest.writeString(blogUrl);
        dest.writeString(metaTags);
        dest.writeString(url);
        // Songs and galleries come last, so all of their nested content is written after every
        // plain field of the movie.
        dest.writeTypedList(songs);
        dest.writeTypedList(galleries);
    }

    /**
     * Zero declares that none of the parcelled content holds file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when a MovieLine is rebuilt, for instance from an intent
     * extra.
     */
    public static final Creator<MovieLine> CREATOR = new Creator<MovieLine>() {
        @Override
        public MovieLine createFromParcel(Parcel in) {
            return new MovieLine(in);
        }

        @Override
        public MovieLine[] newArray(int size) {
            return new MovieLine[size];
        }
    };

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getMovieSynopsis() {
        return movieSynopsis;
    }

    public void setMovieSynopsis(String movieSynopsis) {
        this.movieSynopsis = movieSynopsis;
    }

    public String getMovieStoryline() {
        return movieStoryline;
    }

    public void setMovieStoryline(String movieStoryline) {
        this.movieStoryline = movieStoryline;
    }

    public String getMovieImg() {
        return movieImg;
    }

    public void setMovieImg(String movieImg) {
        this.movieImg = movieImg;
    }

    public String getMovieImgFeatured() {
        return movieImgFeatured;
    }

    public void setMovieImgFeatured(String movieImgFeatured) {
        this.movieImgFeatured = movieImgFeatured;
    }

    public String getDirectedBy() {
        return directedBy;
    }

    public void setDirectedBy(String directedBy) {
        this.directedBy = directedBy;
    }

    public void setWrittenBy(String writtenBy) {
        this.writtenBy = writtenBy;
    }

    public String getMusicBy() {
        return musicBy;
    }

    public void setMusicBy(String musicBy) {
        this.musicBy = musicBy;
    }

    public String getProducedBy() {
        return producedBy;
    }

    public void setProducedBy(String producedBy) {
        this.producedBy = producedBy;
    }

    public String getStarring() {
        return starring;
    }

    public void setStarring(String starring) {
        this.starring = starring;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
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

    public void setWatchMovie(ArrayList<VideoLine> watchMovie) {
        this.watchMovie = watchMovie;
    }

    /**
     * Returns the stored list itself, not a copy. It is null when the movie was built without
     * other videos or was unparcelled from a null list.
     */
    public ArrayList<VideoLine> getOtherVideos() {
        return otherVideos;
    }

    public void setOtherVideos(ArrayList<VideoLine> otherVideos) {
        this.otherVideos = otherVideos;
    }

    public ArrayList<GenreLine> getGenres() {
        return genres;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list change this movie's genres
     * too.
     */
    public void setGenres(ArrayList<GenreLine> genres) {
        this.genres = genres;
    }

    public String getBlogUrl() {
        return blogUrl;
    }

    public void setBlogUrl(String blogUrl) {
        this.blogUrl = blogUrl;
    }

    public void setMetaTags(String metaTags) {
        this.metaTags = metaTags;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ArrayList<SongLine> getSongs() {
        return songs;
    }

    public void setSongs(ArrayList<SongLine> songs) {
        this.songs = songs;
    }

    /**
     * Returns the live list. Adding or removing galleries through it changes what a later
     * writeToParcel sends.
     */
    public ArrayList<GalleryLine> getGalleries() {
        return galleries;
    }

    public void setGalleries(ArrayList<GalleryLine> galleries) {
        this.galleries = galleries;
    }
}
