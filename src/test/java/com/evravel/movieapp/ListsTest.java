/*
 * Drives the app's list screens from home and checks what each grid holds and which video or
 * picture a row leads to. Each test taps a home-screen control, takes the screen of the expected
 * class, and reads the GridView gridView_list through its adapter. The helpers grid, videoIds and
 * assertRowPlays are shared by the tests. The YouTube search test first points the search URL at a
 * local SearchStandIn, and stops it in finally.
 */
package com.evravel.movieapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.model.GalleryPicLine;
import com.evravel.movieapp.model.SongLine;
import com.evravel.shaandaar.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.SearchStandIn;

public class ListsTest extends AppTestBase {

    /**
     * Every list screen tested here lays out its rows in a view with this same id, so one lookup
     * serves all of them.
     */
    static GridView grid(Activity screen) {
        return (GridView) screen.findViewById(R.id.gridView_list);
    }

    static List<String> videoIds(Activity screen) {
        ListAdapter adapter = grid(screen).getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The cast requires SongLine items. That holds for the song, video gallery and search
            // screens checked with it. The lyrics screen's items are maps, so that test reads them
            // directly.
            ids.add(((SongLine) adapter.getItem(i)).getYoutube());
        }
        return ids;
    }

    /** Taps a row and checks that it plays that row's video. */
    static void assertRowPlays(Activity screen, int row, String videoId) {
        // Clicks with no view and passes the row as both position and id, so the screen has to
        // pick its video from those numbers alone.
        grid(screen).performItemClick(null, row, row);
        assertEquals("https://www.youtube.com/watch?v=" + videoId, started(screen).getDataString());
    }

    @Test
    public void videoSongListShowsTheSongsWithAYouTubeId() throws Exception {
        HomeActivity home = home();
        click(home, R.id.textView_view_all_video_songs);
        YouTubeVideoSongList list = open(home, YouTubeVideoSongList.class);
        // The gap at KnSong00002 reflects the test's name: a song without a YouTube id is left out
        // here. Positions therefore shift, and row 1 is KnSong00003, Gull Song.
        assertEquals(List.of("KnSong00001", "KnSong00003", "KnSong00004"), videoIds(list));
        assertEquals("Gull Song", ((SongLine) grid(list).getAdapter().getItem(1)).getSongTitle());
        assertRowPlays(list, 1, "KnSong00003");
    }

    @Test
    public void videoGalleryGridShowsItsThreeIds() throws Exception {
        HomeActivity home = home();
        click(home, R.id.textView_view_all_video_gallery_list);
        YouTubeVideoListGrid grid = open(home, YouTubeVideoListGrid.class);
        assertEquals(List.of("KnVideo0001", "KnVideo0002", "KnVideo0003"), videoIds(grid));
        assertRowPlays(grid, 2, "KnVideo0003");
    }

    @Test
    public void youtubeMoreListsTheMatchingVideos() throws Exception {
        SearchStandIn standIn = new SearchStandIn();
        // Set before home() so that the search screen's request goes to the local server.
        AnalyticsKeys.YOUTUBE_SEARCH_URL = standIn.youtubeUrl();
        try {
            HomeActivity home = home();
            click(home, R.id.textView_youtube_more);
            YouTubeSearchAPI search = open(home, YouTubeSearchAPI.class);
            // The answer arrives from an HTTP call, so the test waits until the screen's videos
            // list has entries before reading the grid.
            waitFor(() -> search.videos.size() > 0);
            // The order is the data file's order, since the video search in SearchStandIn keeps
            // its matches unsorted.
            assertEquals(List.of("kn_trailer_1", "kn_teaser_22", "kn_making_33", "kn_song_444"), videoIds(search));
            // The space in the movie title goes out as %20 here, whereas the news screen sends it
            // as +.
            assertTrue(standIn.requests.get(0).contains("q=Kelpmouth%20Nights"));
            assertRowPlays(search, 3, "kn_song_444");
        } finally {
            // Runs even when an assertion fails, so the server does not outlive the test.
            standIn.stop();
        }
    }

    @Test
    public void viewLyricsListsEachSongWithItsWords() throws Exception {
        HomeActivity home = home();
        click(home, R.id.textView_view_lyrics);
        LyricsList lyrics = open(home, LyricsList.class);
        ListAdapter adapter = grid(lyrics).getAdapter();
        assertEquals(4, adapter.getCount());
        // Lyrics rows are maps keyed title and lyrics, so videoIds cannot read them. Gull Song
        // sits at row 2 here but at row 1 in the video list, which omits one song.
        Map<?, ?> gullSong = (Map<?, ?>) adapter.getItem(2);
        assertEquals("Gull Song", gullSong.get("title"));
        assertTrue(((String) gullSong.get("lyrics")).startsWith("Gulls over the harbour"));
    }

    @Test
    public void galleryTileOpensThatGallerysPictures() throws Exception {
        HomeActivity home = home();
        // Child 1 is the second tile of the gallery strip, and the grid it opens is titled with
        // that gallery's name.
        child(home, R.id.linearLayout_gallery_list, 1).performClick();
        GalleryGrid gallery = open(home, GalleryGrid.class);
        assertEquals("Premiere", gallery.getActionBar().getTitle().toString());
        ListAdapter adapter = grid(gallery).getAdapter();
        assertEquals(2, adapter.getCount());
        // Picture paths are stored relative. The next assertion checks that the first cell's image
        // view joins the path to GALLERY_IMAGE_BASE_URL.
        assertEquals("kelpmouth/premiere_02.jpg", ((GalleryPicLine) adapter.getItem(0)).getPicturePath());
        assertEquals(AnalyticsKeys.GALLERY_IMAGE_BASE_URL + "kelpmouth/premiere_02.jpg",
                ((NetworkImageView) grid(gallery).getChildAt(0).findViewById(R.id.imageView_galley_thump)).getImageURL());
    }
}
