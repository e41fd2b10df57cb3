/*
 * Checks the news feed against a local SearchStandIn: paging through results, opening one in the
 * swipeable description screen, and the progress dialog closing when the answer is unusable or the
 * server is down. A fresh server starts before each test, with NEWS_SEARCH_URL pointed at it, and
 * stops after each test. openNewsFeed opens the search screen from home and keeps it in the search
 * field. A test can repoint the URL or stop the server before openNewsFeed to make the request
 * fail in a chosen way.
 */
package com.evravel.movieapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.model.NewsLine;
import com.evravel.shaandaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.SearchStandIn;

public class NewsTest extends AppTestBase {

    SearchStandIn standIn;
    NewsSearch search;

    @Before
    public void startStandIn() throws Exception {
        standIn = new SearchStandIn();
        // Set before any screen opens, so the first request reaches this server.
        AnalyticsKeys.NEWS_SEARCH_URL = standIn.newsUrl();
    }

    void openNewsFeed() throws Exception {
        HomeActivity home = home();
        click(home, R.id.textView_news_feed);
        search = open(home, NewsSearch.class);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    @Test
    public void newsSearchShowsMatchingNewsPageByPage() throws Exception {
        openNewsFeed();
        // Eight is the rsz=8 page size the screen asks for.
        waitFor(() -> search.newsLines.size() == 8);
        assertEquals(1, standIn.requests.size());
        // The first page starts at 0 and asks for date order with scoring=d. The message argument
        // prints the actual query if it differs.
        assertTrue(standIn.requests.get(0), standIn.requests.get(0).contains("q=Kelpmouth+Nights&scoring=d&rsz=8&start=0"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Kelpmouth Nights composer plans a live concert", search.newsLines.get(0).getTitle());
        assertEquals(" 10 Dec 2026", search.newsLines.get(0).getPublishedDate());
        // Item 4 has no image, and its URL is the empty string rather than null.
        assertEquals("", search.newsLines.get(4).getImageUrl());
        for (NewsLine news : search.newsLines) {
            assertTrue(news.getTitle(), news.getTitle().contains("Kelpmouth Nights"));
        }

        GridView grid = (GridView) search.findViewById(R.id.gridView_news_seach);
        // Selecting index 7, the last loaded row, makes the screen fetch the next page. Only two
        // more matches exist, so the total becomes 10.
        grid.setSelection(7);
        waitFor(() -> search.newsLines.size() == 10);
        // The second request starts at 8, the count already loaded.
        assertTrue(standIn.requests.get(1).endsWith("&start=8"));
        assertEquals("Kelpmouth Nights wraps its final shooting schedule on the coast", search.newsLines.get(9).getTitle());
        assertEquals(10, grid.getAdapter().getCount());
    }

    @Test
    public void newsDescriptionSwipesLinksAndSharesTheCurrentItem() throws Exception {
        openNewsFeed();
        waitFor(() -> search.newsLines.size() == 8);
        GridView grid = (GridView) search.findViewById(R.id.gridView_news_seach);
        // The description screen must open on the clicked position, 1.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        NewsDesc desc = open(search, NewsDesc.class);
        assertEquals(1, desc.pager.getCurrentItem());

        desc.pager.setCurrentItem(2);
        // Idling lets the pager settle and build its neighbouring pages before they are searched.
        shadowOf(desc.getMainLooper()).idle();
        NewsLine current = search.newsLines.get(2);
        // The pager keeps several pages as children in no fixed order, so the current page is
        // found by its title rather than by child index.
        for (int i = 0; i < desc.pager.getChildCount(); i++) {
            View page = desc.pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.textView_news_title)).getText().toString().equals(current.getTitle())) {
                assertTrue(page.findViewById(R.id.textView_news_src).performClick());
            }
        }
        // The source link opens the current item's url.
        assertEquals(current.getUrl(), started(desc).getDataString());

        assertTrue(shadowOf(desc).clickMenuItem(R.id.action_share));
        // The share starts with the swiped-to item's title, not the one first clicked.
        assertTrue(chosen(desc).getStringExtra(Intent.EXTRA_TEXT).startsWith(current.getTitle() + "\n\n"));
    }

    @Test
    public void answerWithoutResponseDataClosesTheProgressDialog() throws Exception {
        // the video search answers with "items" and no "responseData"
        AnalyticsKeys.NEWS_SEARCH_URL = standIn.youtubeUrl();
        openNewsFeed();
        // The dialog must close even though the answer has no responseData, and no retry request
        // follows.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, standIn.requests.size());
        assertEquals(0, search.newsLines.size());
    }

    @Test
    public void unreachableNewsServiceClosesTheProgressDialog() throws Exception {
        // Stopping the server before the screen opens makes its request fail to connect.
        standIn.stop();
        openNewsFeed();
        // The null check covers polling that begins before the dialog has been shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, search.newsLines.size());
    }
}
