/*
 * Shows an empty one-column video grid at once, then asks YouTube's search API for up to
 * MAX_RESULTS videos matching the movie name and fills the grid when the answer arrives. The
 * adapter wraps the videos list itself, so appending to that list and calling notifyDataSetChanged
 * is what updates the screen. A progress dialog covers the wait and is dismissed after a
 * successful parse, a parse failure or a network error.
 */
package com.evravel.movieapp;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evravel.movieapp.adapter.YouTubeAdapter;
import com.evravel.movieapp.app.AppController;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.model.SongLine;
import com.evravel.shaandaar.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * More on YouTube: searches YouTube's data API for the movie's name and lists the videos found.
 */
public class YouTubeSearchAPI extends BaseActivity {

    /**
     * Sent as maxResults, so one request lists at most 25 videos; no further pages are asked for.
     */
    static final int MAX_RESULTS = 25;

    /**
     * Shared by the adapter and the response listener; it must stay the same list object the
     * adapter was built with.
     */
    ArrayList<SongLine> videos = new ArrayList<SongLine>();
    YouTubeAdapter adapter;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned adapter is kept so the response listener can refresh it after appending
        // videos.
        adapter = YouTubeAdapter.show(this, videos, R.string.flurry_entered_youtube_player_via_more_on_youtube, 1);
        setTitleWithUp("More On YouTube");

        progressDialog = AnalyticsKeys.showProgressDialog(this);
        // Uri.encode turns the space in the movie name into %20 for the q parameter; part=snippet
        // returns each item's title and type=video limits results to items whose id carries a
        // videoId.
        String url = AnalyticsKeys.YOUTUBE_SEARCH_URL + "?part=snippet&type=video&maxResults=" + MAX_RESULTS
                + "&key=" + AnalyticsKeys.YOUTUBE_API_KEY + "&q=" + Uri.encode(AnalyticsKeys.MOVIE_NAME);
        JsonObjectRequest request = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray items = response.getJSONArray("items");
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                // Each result becomes a SongLine holding only its video id and
                                // title; singers stay unset and show as empty text through
                                // toSafeString.
                                SongLine video = new SongLine();
                                video.setYoutube(item.getJSONObject("id").getString("videoId"));
                                video.setSongTitle(item.getJSONObject("snippet").getString("title"));
                                videos.add(video);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Placed after the try block so the dialog also closes when parsing fails.
                        AnalyticsKeys.dismissDialog(progressDialog);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("TAGG", "Error: " + error.getMessage());
                        AnalyticsKeys.dismissDialog(progressDialog);
                    }
                });
        // Volley delivers both callbacks on the main thread, so the listeners can touch the
        // adapter and the dialog directly.
        AppController.getInstance().addToRequestQueue(request);
    }
}
