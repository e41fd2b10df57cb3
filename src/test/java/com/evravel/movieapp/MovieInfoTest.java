/*
 * Opens the movie info screen from the home screen's info box and checks how it renders the movie
 * record. The first test checks the record as stored. The second test runs editDatabase before
 * openInfo, so the screen opens on blanked values. It then checks that each empty field's view is
 * gone and that the share text skips it.
 */
package com.evravel.movieapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.shaandaar.R;

import org.junit.Test;

public class MovieInfoTest extends AppTestBase {

    /**
     * Works only for ids of TextViews; a layout id would fail the cast.
     */
    static String text(MovieInfo info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    static MovieInfo openInfo() throws Exception {
        HomeActivity home = home();
        click(home, R.id.linearLayout_info);
        return open(home, MovieInfo.class);
    }

    @Test
    public void infoBoxShowsTheMovieFields() throws Exception {
        MovieInfo info = openInfo();

        assertEquals("Kelpmouth Nights", text(info, R.id.textView_movie_title));
        assertEquals("2026", text(info, R.id.textView_year));
        assertEquals("A lighthouse keeper and a ferry pilot share one stormy winter in a small fishing town.",
                text(info, R.id.textView_synopsis));
        assertEquals("Rowan Alder", text(info, R.id.textView_directed_by));
        assertEquals("Drama | Romance", text(info, R.id.textView_genre));
        assertEquals("Sable Orin", text(info, R.id.textView_music_by));
        assertEquals("Tidewater Pictures", text(info, R.id.textView_produced_by));
        assertEquals("Mara Quell, Teo Brandt, Ansel Crane", text(info, R.id.textView_starring));
        // Checked by its opening words only.
        assertEquals(true, text(info, R.id.textViewEX_storyline).startsWith("When the last ferry of the year"));
        // The banner URL is IMAGE_BASE_URL joined to the stored file name. Blanking that name in
        // the other test hides the banner.
        assertEquals(AnalyticsKeys.IMAGE_BASE_URL + "kelpmouth-nights-banner.jpg",
                ((NetworkImageView) info.findViewById(R.id.imageView_top_banner)).getImageURL());
    }

    @Test
    public void emptyFieldsAreHiddenAndLeftOutOfTheShareText() throws Exception {
        // Year counts as empty when it is '0', and the text columns when they are ''. Every column
        // set here has a view checked in the loop below.
        editDatabase("UPDATE movie SET year = '0', directed_by = '', music_by = '', produced_by = '',"
                + " movie_storyline = '', movie_img_featured = ''");
        MovieInfo info = openInfo();

        // For labelled fields the whole row layout must be gone, not just its value, while the
        // year and banner are single views.
        for (int id : new int[]{R.id.textView_year, R.id.linearLayout_directed_by, R.id.linearLayout_music_by,
                R.id.linearLayout_produced_by, R.id.linearLayout_storyline, R.id.imageView_top_banner}) {
            assertEquals(View.GONE, info.findViewById(id).getVisibility());
        }
        // clickMenuItem returns true only if the activity handled the share item.
        assertEquals(true, shadowOf(info).clickMenuItem(R.id.action_share));
        Intent share = chosen(info);
        // Sections are joined by "\n\n ", and the market link follows one extra newline. Year,
        // director, music, producer and storyline drop out, leaving synopsis, genre and starring.
        assertEquals("Kelpmouth Nights Movie Info"
                        + "\n\n Synopsis : A lighthouse keeper and a ferry pilot share one stormy winter in a small fishing town."
                        + "\n\n Genre : Drama | Romance"
                        + "\n\n Starring : Mara Quell, Teo Brandt, Ansel Crane"
                        + "\n\n\n " + AnalyticsKeys.APP_MARKET_LINK,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
