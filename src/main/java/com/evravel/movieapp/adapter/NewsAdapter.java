/*
 * Binds each NewsLine to a gv_news cell, loading its image through the shared Volley ImageLoader
 * and showing a default picture until it arrives. The title goes through Html.fromHtml and is
 * flattened to plain text, so entities and tags in it appear as their text, not as markup.
 */
package com.evravel.movieapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.evravel.movieapp.app.AppController;
import com.evravel.movieapp.commutility.FadeInNetworkImageView;
import com.evravel.movieapp.model.NewsLine;
import com.evravel.shaandaar.R;

import java.util.ArrayList;

/**
 * Cells of the news grid: image, title, publisher and date. It shows the caller's own list, so
 * items appended to it appear after notifyDataSetChanged.
 */
public class NewsAdapter extends ArrayAdapter<NewsLine> {

    /**
     * Taken from the application singleton when the adapter is built, so every cell shares the one
     * app-wide bitmap cache.
     */
    private final ImageLoader imageLoader = AppController.getInstance().getImageLoader();

    public NewsAdapter(Context context, ArrayList<NewsLine> newsLines) {
        super(context, 0, newsLines);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view has every field set again below, so nothing from its previous item stays
        // visible.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.gv_news, parent, false);
        NewsLine newsLine = getItem(position);

        FadeInNetworkImageView image = (FadeInNetworkImageView) view.findViewById(R.id.imageView_news_img);
        image.setDefaultImageResId(R.drawable.default_image);
        image.setImageUrl(newsLine.getImageUrl(), imageLoader);
        ((TextView) view.findViewById(R.id.textView_news_title)).setText(Html.fromHtml(newsLine.getTitle()).toString());
        ((TextView) view.findViewById(R.id.textView_publisher)).setText(newsLine.getPublisher());
        ((TextView) view.findViewById(R.id.textView_published_on)).setText(newsLine.getPublishedDate());
        return view;
    }
}
