/*
 * Collects YouTube ids from the first movie's other videos whose trimmed title is exactly Youtube,
 * splitting each one's URL field on commas, and shows them in a two-column video grid. For example
 * a URL field of abc,def yields two cells, with ids abc and def and no title or singers.
 */
package com.evravel.movieapp;

import android.os.Bundle;

import com.evravel.movieapp.adapter.YouTubeAdapter;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.model.MovieLine;
import com.evravel.movieapp.model.SongLine;
import com.evravel.movieapp.model.VideoLine;
import com.evravel.shaandaar.R;

import java.util.ArrayList;

/**
 * The movie's video gallery by thumbnail: the ids of its other-videos entry titled "Youtube",
 * a comma-separated list, as the home screen reads it.
 */
public class YouTubeVideoListGrid extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<MovieLine> movies = getIntent().getExtras().getParcelableArrayList("movieLine");
        ArrayList<SongLine> videos = new ArrayList<SongLine>();
        // A movie with no other videos gives an empty grid instead of failing.
        if (movies.get(0).getOtherVideos() != null) {
            for (VideoLine otherVideo : movies.get(0).getOtherVideos()) {
                if (otherVideo.getTitle().trim().equals("Youtube")) {
                    // Each comma-separated part becomes its own video; when several entries are
                    // titled Youtube, their ids are added in list order.
                    for (String id : otherVideo.getUrl().split(",")) {
                        SongLine video = new SongLine();
                        video.setYoutube(id);
                        videos.add(video);
                    }
                }
            }
        }
        YouTubeAdapter.show(this, videos, R.string.flurry_entered_youtube_player_via_video_gallery_list, 2);
        setTitleWithUp(AnalyticsKeys.MOVIE_NAME + " Video Gallery");
    }
}
