/*
 * Exercises the launcher's home screen against the packaged database. It checks which songs,
 * galleries and videos appear, how each box and menu entry maps to a started intent, and how an
 * emptied database and a missing network are handled. Each test launches the home screen afresh
 * through AppTestBase and clicks a view. It then reads back the last started intent after a Parcel
 * round trip and compares it with AnalyticsKeys values and the titles and video ids of the
 * packaged data.
 */
package com.evravel.movieapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.volley.toolbox.NetworkImageView;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.shaandaar.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityTest extends AppTestBase {

    static void assertPlays(HomeActivity home, String videoId) {
        Intent intent = started(home);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=" + videoId, intent.getDataString());
    }

    @Test
    public void launcherShowsThePackagedMovie() throws Exception {
        HomeActivity home = home();

        assertEquals(AnalyticsKeys.APP_TITLE, home.getActionBar().getTitle().toString());
        // The banner image must be the YouTube thumbnail of the trailer id KnTrailer01, the same
        // id the banner click plays in the ad test below.
        assertEquals(AnalyticsKeys.getYoutubeThumbnailUrl("KnTrailer01"),
                ((NetworkImageView) home.findViewById(R.id.imageView_top_banner)).getImageURL());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imageView_youtube_play).getVisibility());
        // songs with a download URL are rows, songs with a YouTube id are tiles
        assertEquals(List.of("Lantern Tide", "Salt On The Window", "Last Ferry Home"), tags(home, R.id.linearLayout_play_songs));
        // Lantern Tide and Last Ferry Home are in both lists. Salt On The Window appears only as a
        // row and Gull Song only as a tile.
        assertEquals(List.of("Lantern Tide", "Gull Song", "Last Ferry Home"), tags(home, R.id.linearLayout_video_songs));
        // galleries newest first, each with a thumbnail from its own pictures
        assertEquals(List.of("On The Set", "Premiere"), tags(home, R.id.linearLayout_gallery_list));
        String thumbnail = ((NetworkImageView) child(home, R.id.linearLayout_gallery_list, 1)
                .findViewById(R.id.imageView_galley_thump)).getImageURL();
        // Index 1 is Premiere, the older gallery. Its thumbnail must come from its own pictures
        // under kelpmouth/premiere_, not from the first gallery.
        assertTrue(thumbnail, thumbnail.startsWith(AnalyticsKeys.GALLERY_IMAGE_BASE_URL + "kelpmouth/premiere_0"));
        // the video gallery last to first
        assertEquals(List.of("KnVideo0003", "KnVideo0002", "KnVideo0001"), tags(home, R.id.linearLayout_video_gallery_list));
        assertEquals(View.VISIBLE, home.findViewById(R.id.LinearLayout_box_video_gallery_list).getVisibility());
    }

    @Test
    public void movieWithoutGenresSongsPicturesOrVideosStillOpens() throws Exception {
        // genre becomes the empty list text '[]' while the video columns become NULL, so both
        // empty forms are covered. Removing every picture of gallery 1 must drop that gallery,
        // which leaves only On The Set.
        editDatabase("UPDATE movie SET genre = '[]', watch_movie = NULL, other_videos = NULL",
                "DELETE FROM song", "DELETE FROM gallery_pic WHERE gallery_id = 1");
        HomeActivity home = home();

        assertEquals(View.GONE, home.findViewById(R.id.LinearLayout_box_play_song).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.LinearLayout_box_video_song).getVisibility());
        assertEquals(List.of("On The Set"), tags(home, R.id.linearLayout_gallery_list));
        assertEquals(View.GONE, home.findViewById(R.id.LinearLayout_box_video_gallery_list).getVisibility());

        click(home, R.id.linearLayout_info);
        // The info screen is built from the intent the click started, so the movie data it reads
        // has already been through a Parcel.
        MovieInfo info = open(home, MovieInfo.class);
        assertEquals(View.GONE, info.findViewById(R.id.linearLayout_genre).getVisibility());
    }

    @Test
    public void webBoxOpensTheBlog() throws Exception {
        HomeActivity home = home();
        click(home, R.id.linearLayout_web);
        Intent intent = started(home);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://blog.moviehub.example/kelpmouth-nights", intent.getDataString());
    }

    @Test
    public void shareBoxAndInviteFriendsShareTheApp() throws Exception {
        HomeActivity home = home();
        // Both views must start the same share chooser. chosen fails if a click started nothing or
        // started something other than a chooser.
        for (int id : new int[]{R.id.linearLayout_shar, R.id.textView_InviteFriends}) {
            click(home, id);
            Intent share = chosen(home);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(AnalyticsKeys.SHARE_TEXT, share.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(AnalyticsKeys.SHARE_SUBJECT, share.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void officialWebsiteAndMoreAppsOpenTheirPages() throws Exception {
        HomeActivity home = home();
        click(home, R.id.textView_Official_Website);
        assertEquals(AnalyticsKeys.OFFICIAL_WEBSITE_URL, started(home).getDataString());
        click(home, R.id.textView_More_Apps);
        assertEquals(AnalyticsKeys.MORE_APPS_URL, started(home).getDataString());
    }

    @Test
    public void helpUsRowsStartTheirIntentsAndCloseTheDialog() throws Exception {
        HomeActivity home = home();
        int[] rows = {R.id.tableRow_fb, R.id.tableRow_gp, R.id.tableRow_twitter, R.id.tableRow_rate_us};
        // filterEquals compares action, data, type, component and categories but not extras, so
        // these checks ignore any extra values.
        Intent[] expected = {AnalyticsKeys.getFacebookIntent(home), AnalyticsKeys.getGooglePlusIntent(home),
                AnalyticsKeys.getTwitterIntent(home), AnalyticsKeys.getRateUsIntent(home)};
        for (int i = 0; i < rows.length; i++) {
            // The dialog is reopened for each row because a row click dismisses it, as the
            // isShowing checks assert.
            click(home, R.id.textView_Help_Us);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(dialog.findViewById(rows[i]).performClick());
            assertFalse(dialog.isShowing());
            assertTrue(expected[i].filterEquals(started(home)));
        }
        assertEquals("market://details?id=com.evravel.shaandaar", expected[3].getDataString());
    }

    @Test
    public void feedbackSendsTheTypedMessageByEmail() throws Exception {
        HomeActivity home = home();
        click(home, R.id.textView_Feedback);
        Feedback feedback = open(home, Feedback.class);
        ((EditText) feedback.findViewById(R.id.editText_feedback)).setText("Loved the lighthouse songs");
        click(feedback, R.id.button_send);

        Intent email = chosen(feedback);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + AnalyticsKeys.FEEDBACK_EMAIL, email.getDataString());
        assertEquals("Loved the lighthouse songs", email.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).contains(AnalyticsKeys.APP_TITLE));
    }

    @Test
    public void disclaimerShowsItsText() throws Exception {
        HomeActivity home = home();
        click(home, R.id.textView_Disclaimer);
        Disclaimer disclaimer = open(home, Disclaimer.class);
        ArrayList<View> shown = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // a count of 1 also rules out the disclaimer being shown twice.
        disclaimer.getWindow().getDecorView().findViewsWithText(shown, disclaimer.getString(R.string.disclaimer_text),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void trailerAndVideoTilesPlayTheirOwnVideoAndShowAnAd() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.imageView_top_banner).performClick();
        assertPlays(home, "KnTrailer01");
        // Tile 1 of the video songs is Gull Song, which must play KnSong00003. Tile 0 of the video
        // gallery is the last video, KnVideo0003.
        child(home, R.id.linearLayout_video_songs, 1).performClick();
        assertPlays(home, "KnSong00003");
        child(home, R.id.linearLayout_video_gallery_list, 0).performClick();
        assertPlays(home, "KnVideo0003");
        // One showAd is expected per play, three in all, with at least one loadAd in the
        // StartAppAd log tag.
        assertEquals(3, log("StartAppAd").stream().filter("showAd"::equals).count());
        assertTrue(log("StartAppAd").contains("loadAd"));
    }

    @Test
    public void offlineVideoTilesOnlyShowTheMessage() throws Exception {
        HomeActivity home = home();
        // offline is applied after launch, so the tiles are already built and only the click path
        // sees the missing network.
        offline();
        child(home, R.id.linearLayout_video_songs, 0).performClick();
        assertEquals(AnalyticsKeys.NO_INTERNET_MESSAGE, ShadowToast.getTextOfLatestToast());
        // No activity was started, so the toast is the tap's only visible effect.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
