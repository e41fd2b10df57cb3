/*
 * show wires one adapter into an activity: it sets the grid layout and column count, then
 * registers the adapter as both the grid's data source and its tap handler. Each cell builds a
 * thumbnail address from the video id and shows the title and singers, with null values shown as
 * empty text. The analytics source text is resolved from its string resource once, when the
 * adapter is built, and is sent with every tap.
 */
package com.evravel.movieapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.evravel.movieapp.app.AppController;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.commutility.FadeInNetworkImageView;
import com.evravel.movieapp.commutility.analytics.AnalyticsManager;
import com.evravel.movieapp.model.SongLine;
import com.evravel.shaandaar.R;

import java.util.ArrayList;

/**
 * Rows of YouTube videos, each with its thumbnail, title and singers, shared by the video song
 * list, the video gallery grid and the YouTube search. A tap logs ENTERED_YOUTUBE_PLAYER with the
 * screen's source and plays that row's video.
 */
public class YouTubeAdapter extends ArrayAdapter<SongLine> implements AdapterView.OnItemClickListener {

    private final Activity activity;
    /**
     * The resolved source label, fixed for the adapter's whole life.
     */
    private final String source;
    private final ImageLoader imageLoader = AppController.getInstance().getImageLoader();

    /**
     * Private so that adapters are made only through show, which also attaches them to the grid.
     */
    private YouTubeAdapter(Activity activity, ArrayList<SongLine> videos, String source) {
        // The caller's list is handed to ArrayAdapter directly, so a caller that keeps it can
        // append items and call notifyDataSetChanged.
        super(activity, 0, videos);
        this.activity = activity;
        this.source = source;
    }

    /** Shows videos in the activity's grid layout, in the given number of columns. */
    public static YouTubeAdapter show(Activity activity, ArrayList<SongLine> videos, int sourceId, int columns) {
        // This replaces any layout the activity set earlier, so callers rely on show for their
        // content view.
        activity.setContentView(R.layout.grid);
        GridView grid = (GridView) activity.findViewById(R.id.gridView_list);
        grid.setNumColumns(columns);
        YouTubeAdapter adapter = new YouTubeAdapter(activity, videos, activity.getString(sourceId));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(adapter);
        return adapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.gv_youtube, parent, false);
        SongLine video = getItem(position);

        FadeInNetworkImageView image = (FadeInNetworkImageView) view.findViewById(R.id.imageView_video_song);
        image.setDefaultImageResId(R.drawable.default_image);
        // For a video id abc the thumbnail address ends in /vi/abc/0.jpg.
        image.setImageUrl(AnalyticsKeys.getYoutubeThumbnailUrl(video.getYoutube()), imageLoader);
        ((TextView) view.findViewById(R.id.textView_song_title)).setText(AnalyticsKeys.toSafeString(video.getSongTitle()));
        ((TextView) view.findViewById(R.id.textView_singers)).setText(AnalyticsKeys.toSafeString(video.getSingers()));
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap is logged first, then the video at the tapped position is opened.
        AnalyticsManager.logAnalyticEvent(activity, AnalyticsManager.AnalyticsEvent.ENTERED_YOUTUBE_PLAYER, source);
        AnalyticsKeys.playYoutubeVideo(activity, getItem(position).getYoutube());
    }
}
