/*
 * Plays a list of songs passed in an intent, reusing one MediaPlayer for every track. onCreate
 * reads the list, wires the previous, next and play/pause buttons, and calls play for the starting
 * index. play resets the player, sets the new stream and prepares it asynchronously, and
 * onPrepared then starts it. The prepared flag, cleared by play and set by onPrepared, decides
 * whether play/pause may call start.
 */
package com.evravel.movieapp.musicplayer;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.evravel.movieapp.BaseActivity;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.model.SongLine;
import com.evravel.shaandaar.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Streams the songs of the "songLinePlay" extra from their download URLs, starting at "songPos".
 * When a song completes the next one plays; after the last the player stops.
 */
public class K24MusicPlayerActivity extends BaseActivity
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    ArrayList<SongLine> songs;
    int songPos;
    MediaPlayer player;
    /** start() is only valid once the current song is prepared. */
    boolean prepared;
    TextView titleView, singersView;
    Button playPauseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_player);
        setTitleWithUp(AnalyticsKeys.MOVIE_NAME + " Songs");

        Bundle extras = getIntent().getExtras();
        // Expects a SongLine list under this key. play and the buttons index into it without a
        // null check.
        songs = extras.getParcelableArrayList("songLinePlay");

        titleView = (TextView) findViewById(R.id.textView_song_title);
        singersView = (TextView) findViewById(R.id.textView_singers);
        playPauseButton = (Button) findViewById(R.id.button_play_pause);

        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);

        findViewById(R.id.button_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping to songPos - 1 resets and re-prepares the player even while the current
                // song is still playing.
                if (songPos > 0) {
                    play(songPos - 1);
                }
            }
        });
        findViewById(R.id.button_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 5 songs the last index is 4, so at songPos 4 the button does nothing.
                if (songPos < songs.size() - 1) {
                    play(songPos + 1);
                }
            }
        });
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a song is still preparing, both isPlaying and prepared are false, so a tap
                // changes nothing.
                if (player.isPlaying()) {
                    player.pause();
                    playPauseButton.setText(R.string.play);
                } else if (prepared) {
                    player.start();
                    playPauseButton.setText(R.string.pause);
                }
            }
        });

        // getInt returns 0 when songPos is absent, so playback then starts at the first song.
        play(extras.getInt("songPos"));
    }

    /** Shows the song at pos and streams its URL; it starts once prepared. */
    void play(int pos) {
        songPos = pos;
        titleView.setText(songs.get(pos).getSongTitle());
        singersView.setText(songs.get(pos).getSingers());
        // Set to pause before preparation finishes because onPrepared starts playback without
        // further input.
        playPauseButton.setText(R.string.pause);
        prepared = false;
        // reset returns the reused player to the idle state that setDataSource requires. Without
        // it, switching to a second song would throw an IllegalStateException.
        player.reset();
        try {
            player.setDataSource(songs.get(pos).getDownload());
            player.prepareAsync();
        } catch (IOException e) {
            // On failure prepared stays false while the new title still shows, so play/pause does
            // nothing until another song is chosen.
            Toast.makeText(this, "Cannot play " + songs.get(pos).getSongTitle(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (songPos < songs.size() - 1) {
            play(songPos + 1);
        } else {
            playPauseButton.setText(R.string.play);
        }
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
