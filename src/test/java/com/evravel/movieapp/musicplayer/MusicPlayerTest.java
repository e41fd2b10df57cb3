/*
 * Plays the movie's songs with Robolectric's ShadowMediaPlayer. Each URL is registered before the
 * player opens, and the test steps the main looper by hand so that preparing, starting and
 * completion happen. It starts from the second song row, moves next and back, pauses and resumes,
 * and lets the song finish to reach the next one. Finally it checks that Play All starts from the
 * first song.
 */
package com.evravel.movieapp.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.evravel.movieapp.AppTestBase;
import com.evravel.movieapp.HomeActivity;
import com.evravel.shaandaar.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

public class MusicPlayerTest extends AppTestBase {

    static final String SONGS = "https://www.moviehub.example/songs/";
    /**
     * The index order is the expected play order: home row 1 plays URLS[1], and next moves to
     * URLS[2].
     */
    static final String[] URLS = {SONGS + "lantern-tide.mp3", SONGS + "salt-on-the-window.mp3", SONGS + "last-ferry-home.mp3"};

    static void assertPlaying(K24MusicPlayerActivity player, int song) {
        // Idles first so that posted prepare and start callbacks have run before the data source
        // and playing state are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(URLS[song]), shadowOf(player.player).getDataSource());
        assertTrue(player.player.isPlaying());
    }

    @Test
    public void songRowAndPlayAllPlayTheListFromTheChosenSong() throws Exception {
        for (String url : URLS) {
            // MediaInfo(60000, 10) gives each song a 60000 ms duration and a 10 ms preparation
            // delay, so the 20 ms idles below let preparation finish.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 10));
        }
        HomeActivity home = home();
        // Row index 1 is the second song, Salt On The Window.
        child(home, R.id.linearLayout_play_songs, 1).performClick();
        K24MusicPlayerActivity player = open(home, K24MusicPlayerActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertPlaying(player, 1);
        assertEquals("Salt On The Window", ((TextView) player.findViewById(R.id.textView_song_title)).getText().toString());

        click(player, R.id.button_next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertPlaying(player, 2);
        click(player, R.id.button_previous);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertPlaying(player, 1);

        click(player, R.id.button_play_pause);
        assertFalse(player.player.isPlaying());
        click(player, R.id.button_play_pause);
        assertTrue(player.player.isPlaying());

        // the song completes, and the next one plays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60100));
        // 60100 ms is just past the 60000 ms length, so song 1 completes and the player moves on
        // to song 2.
        assertPlaying(player, 2);

        // Clicked on the home activity, which is still open underneath, and opens a second player.
        click(home, R.id.textView_play_all_song);
        K24MusicPlayerActivity all = open(home, K24MusicPlayerActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertPlaying(all, 0);
    }
}
