package com.evravel.movieapp;

import android.os.Bundle;

import com.evravel.movieapp.adapter.YouTubeAdapter;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.shaandaar.R;

/**
 * The movie's video songs (the "songLineVideo" extra), each with its thumbnail, title and singers.
 */
public class YouTubeVideoSongList extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YouTubeAdapter.show(this, getIntent().getExtras().getParcelableArrayList("songLineVideo"),
                R.string.flurry_entered_youtube_player_via_video_song_list, 1);
        setTitleWithUp(AnalyticsKeys.MOVIE_NAME + " Video Songs");
    }
}
