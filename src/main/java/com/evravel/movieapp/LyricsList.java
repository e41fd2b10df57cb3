/*
 * Keeps only the first movie's songs whose lyrics are not empty and shows each as one row of three
 * texts in the shared grid layout. SimpleAdapter binds the map keys title, by and lyrics to the
 * three text views in that same order.
 */
package com.evravel.movieapp;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.model.MovieLine;
import com.evravel.movieapp.model.SongLine;
import com.evravel.shaandaar.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The movie's songs that have lyrics, each with its title, who wrote the lyrics, and the lyrics.
 */
public class LyricsList extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);
        setTitleWithUp(AnalyticsKeys.MOVIE_NAME + " Lyrics");

        ArrayList<MovieLine> movies = getIntent().getExtras().getParcelableArrayList("movieLine");
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        for (SongLine song : movies.get(0).getSongs()) {
            // Songs whose lyrics equal the empty string are left out, so there can be fewer rows
            // than songs.
            if (!song.getLyrics().equals("")) {
                HashMap<String, String> row = new HashMap<String, String>();
                row.put("title", song.getSongTitle());
                // The label is stored in the value itself, so a writer X shows as "Lyrics By : X".
                row.put("by", "Lyrics By : " + song.getLyricsBy());
                row.put("lyrics", song.getLyrics());
                rows.add(row);
            }
        }
        ((GridView) findViewById(R.id.gridView_list)).setAdapter(new SimpleAdapter(this, rows, R.layout.gv_lyrics,
                new String[]{"title", "by", "lyrics"},
                new int[]{R.id.textView_song_title, R.id.textView_lyrics_by, R.id.textView_lyrics}));
    }
}
