/*
 * Lists news search results for the configured movie in a grid and loads more pages as the user
 * scrolls. loadPage requests one page of eight results and parses each into a NewsLine. It appends
 * the batch to newsLines, which the grid's adapter holds, then notifies the adapter. onCreate
 * loads page 0 itself, and the scroll listener calls loadPage with later page numbers. Tapping a
 * result passes the whole list and the tapped index to NewsDesc.
 */
package com.evravel.movieapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evravel.movieapp.adapter.NewsAdapter;
import com.evravel.movieapp.app.AppController;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.commutility.EndlessScrollListener;
import com.evravel.movieapp.commutility.LinkSpan;
import com.evravel.movieapp.commutility.analytics.AnalyticsManager;
import com.evravel.movieapp.model.NewsLine;
import com.evravel.shaandaar.R;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsSearch extends BaseActivity
{

    /**
     * Shared with newsAdapter and only appended to, never reassigned, so the adapter sees every
     * loaded batch. The same list is handed to NewsDesc.
     */
    ArrayList<NewsLine> newsLines = new ArrayList<NewsLine>();
    GridView gridView;
    NewsAdapter newsAdapter;
    /**
     * Holds the dialog from the latest loadPage call. Each call overwrites it, and the response
     * handlers dismiss whatever it refers to when they run.
     */
    private Dialog progressDialog;
    StartAppAd ad = new StartAppAd(this);
    /**
     * Start index sent as the request's start parameter, recomputed by every loadPage call from
     * its page number.
     */
    private int offset;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.news_search);

        // Set The action bar
        SpannableString s = new SpannableString("Latest News On " + AnalyticsKeys.MOVIE_NAME);
        s.setSpan(new LinkSpan(NewsSearch.this, AnalyticsKeys.TITLE_FONT), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getActionBar().setTitle(s);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        gridView = (GridView) findViewById(R.id.gridView_news_seach);
        gridView.setSelected(true);

        // The adapter wraps newsLines while it is still empty, so the grid starts blank and fills
        // when the first response arrives.
        newsAdapter = new NewsAdapter(NewsSearch.this, newsLines);
        gridView.setAdapter(newsAdapter);
        // Page numbers come from EndlessScrollListener and are passed straight to loadPage.
        gridView.setOnScrollListener(new EndlessScrollListener(2){

            @Override
            public void onLoadMore(int page, int totalItemCount)
            {
                loadPage(page);
            }

        });
        // The first page is requested explicitly; scrolling only asks for further pages.
        loadPage(0);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                AnalyticsManager.logAnalyticEvent(NewsSearch.this, AnalyticsManager.AnalyticsEvent.ENTERED_NEWS_DESCRIPTION);

                // Details open only with a network connection; otherwise a long toast shows the
                // no-internet message.
                if (AnalyticsKeys.isNetworkAvailable(NewsSearch.this))
                {
                    Bundle bundle = new Bundle();
                    // These keys must match what NewsDesc reads: "newsLine" for the list and
                    // "newsPtr" for the index.
                    bundle.putParcelableArrayList("newsLine", newsLines);
                    bundle.putInt("newsPtr", position);
                    Intent intent = new Intent(NewsSearch.this, NewsDesc.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                else
                    Toast.makeText(NewsSearch.this, "" + AnalyticsKeys.NO_INTERNET_MESSAGE, Toast.LENGTH_LONG).show();
            }
        });
    }

    void loadPage(int page) {
        // Offset steps by 8, the same number as rsz=8 in the request. Page 0 gives 0, page 1 gives
        // 8, and page 3 gives 24.
        if(page==0)
        {
            offset= 0;
        }
        else
            offset=page*8;

        // Without a network connection nothing is requested, no dialog is shown and the list stays
        // as it was.
        if (AnalyticsKeys.isNetworkAvailable(NewsSearch.this))
        {
            // Setting progress dialog
            progressDialog = AnalyticsKeys.showProgressDialog(NewsSearch.this);

            // Spaces in the movie name become + for the query string. For example, a name "A B"
            // gives q=A+B.
            String url = AnalyticsKeys.MOVIE_NAME.replace(" ", "+");

            // Here we make a JSON Object request
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                    AnalyticsKeys.NEWS_SEARCH_URL + "?v="
                            + "1.0&q=" + url + "&scoring=d&rsz=8&start="+offset, null,
                    new Response.Listener<JSONObject>() {

                        // Volley delivers this callback on the main thread, so it can change
                        // newsLines and notify the adapter directly.
                        @Override
                        public void onResponse(JSONObject jobj) {

                            Log.d("TAG ", jobj.toString());
                            try {

                                // Fetching the "results" array of the response
                                if (jobj != null) {

                                    // Fetching the Search JSONObject
                                    JSONObject jo = jobj.getJSONObject("responseData");

                                    // Fetching the News JSONArray
                                    JSONArray newsJsonArray = jo.getJSONArray("results");

                                    // Results are parsed into a temporary list first. If a
                                    // JSONException occurs part-way, nothing from this batch
                                    // reaches newsLines.
                                    ArrayList<NewsLine> tempNewsLines = new ArrayList<NewsLine>();

                                    for (int i = 0; i < newsJsonArray.length(); i++)
                                    {
                                        JSONObject jObjNews = newsJsonArray
                                                .getJSONObject(i);

                                        // One NewsLine is added on each pass, so the new entry
                                        // sits at index i and get(i) addresses it.
                                        tempNewsLines.add(new NewsLine());

                                        // Setting news title
                                        tempNewsLines.get(i).setTitle(AnalyticsKeys
                                                .toSafeString(jObjNews.getString("titleNoFormatting")));

                                        // Setting the news description
                                        tempNewsLines.get(i).setContent(AnalyticsKeys
                                                .toSafeString(jObjNews.getString("content")));

                                        // Setting the news url
                                        tempNewsLines.get(i).setUrl(AnalyticsKeys
                                                .toSafeString(jObjNews.getString("unescapedUrl")));

                                        // Setting the news publisher
                                        tempNewsLines.get(i).setPublisher(AnalyticsKeys
                                                .toSafeString(jObjNews.getString("publisher")));

                                        // Setting the news published Date
                                        String publishedDate = AnalyticsKeys
                                                .toSafeString(jObjNews.getString("publishedDate")).substring(4, 16);
                                        // Only the characters from index 4 up to 16 of the
                                        // publishedDate text are kept, twelve characters in all.
                                        tempNewsLines.get(i).setPublishedDate(publishedDate);

                                        // Setting the news item image
                                        // If news item has no image then set
                                        // the image url to ""

                                        if (!jObjNews.isNull("image"))

                                        {
                                            // The image URL comes from the nested "image" object's
                                            // "url". A missing or null "image" stores an empty URL
                                            // instead.
                                            JSONObject jObj = jObjNews
                                                    .getJSONObject("image");
                                            tempNewsLines.get(i).setImageUrl(AnalyticsKeys
                                                    .toSafeString(jObj.getString("url")));
                                            Log.i("jObjNews: " + i,"" + jObj.getString("url"));
                                        }
                                        else

                                            tempNewsLines.get(i).setImageUrl("");
                                    }
                                    // The append comes before notifyDataSetChanged so the grid
                                    // redraws with the new rows; the dialog closes after that.
                                    newsLines.addAll(tempNewsLines);
                                    newsAdapter.notifyDataSetChanged();
                                    AnalyticsKeys.dismissDialog(progressDialog);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // On a parse failure the dialog is still closed, and newsLines
                                // keeps only earlier batches.
                                AnalyticsKeys.dismissDialog(progressDialog);
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley failures are only logged, and the list is left unchanged.
                    VolleyLog.e("TAGG", "Error: " + error.getMessage());
                    // The dialog is dismissed after an error response as well as after a parsed
                    // or unreadable result.
                    AnalyticsKeys.dismissDialog(progressDialog);
                }
            });

            // Adding request to request queue

            AppController.getInstance().addToRequestQueue(jsonObjReq);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            case android.R.id.home:
                ad.showAd();
                ad.loadAd();
                finish();
                // Handled items break out of the switch to the shared return true; only unhandled
                // ones return early through super.
                break;
            case R.id.action_share:

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The share text promotes the news list as a whole, not a particular article, and
                // ends with the market link.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Update With Latest News On "
                        + AnalyticsKeys.MOVIE_NAME
                        + " Movie  @ MovieHub.example \n \n "
                        + AnalyticsKeys.APP_MARKET_LINK);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Update With Latest News On "
                        + AnalyticsKeys.MOVIE_NAME
                        + " Movie  @ MovieHub.example \n ");
                startActivity(Intent.createChooser(shareIntent, "Share Via"));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ad.onResume(); // Call the Start.io Ad onResume in the onResume of the Activity
    }

    @Override
    public void onPause()
    {
        super.onPause();
        ad.onPause(); // Call the Start.io Ad onPause in the onPause of the Activity
    }

    @Override
    public void onBackPressed()
    {
        // The ad handler runs before super.onBackPressed, which finishes the activity.
        ad.onBackPressed(); // Call the Start.io Ad onBackPressed in the onBackPressed of the Activity
        super.onBackPressed();
    }
}
