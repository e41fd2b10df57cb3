/*
 * Reads the movie list from the intent extras, takes the first movie's gallery at index
 * galleryPos, and shows its pictures in a two-column grid of fading network images. Images load
 * through the app-wide Volley ImageLoader, so a picture fetched once can come from its memory
 * cache.
 */
package com.evravel.movieapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.android.volley.toolbox.ImageLoader;
import com.evravel.movieapp.app.AppController;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.commutility.FadeInNetworkImageView;
import com.evravel.movieapp.model.GalleryPicLine;
import com.evravel.movieapp.model.MovieLine;
import com.evravel.shaandaar.R;

import java.util.ArrayList;

/**
 * The pictures of one gallery: "galleryPos" picks it from the movie's galleries, and
 * "galleryTitle" is the screen's title.
 */
public class GalleryGrid extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);
        Bundle extras = getIntent().getExtras();
        // Only the first movie in this list is used; an empty list, or a galleryPos outside its
        // galleries, throws when the adapter below is built.
        ArrayList<MovieLine> movies = extras.getParcelableArrayList("movieLine");
        setTitleWithUp(extras.getString("galleryTitle"));

        final ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        GridView grid = (GridView) findViewById(R.id.gridView_list);
        grid.setNumColumns(2);
        // Resource id 0 is passed because getView inflates its own cell layout and never uses
        // ArrayAdapter's default TextView.
        grid.setAdapter(new ArrayAdapter<GalleryPicLine>(this, 0,
                movies.get(0).getGalleries().get(extras.getInt("galleryPos")).getPictures()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as is; setting the default image and the new URL on
                // every call replaces whatever it showed for its previous position.
                View view = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.gv_video_gallery, parent, false);
                FadeInNetworkImageView image = (FadeInNetworkImageView) view.findViewById(R.id.imageView_galley_thump);
                image.setDefaultImageResId(R.drawable.default_image);
                // The picture's path is appended to the gallery base address, so a path of a/1.jpg
                // gives GALLERY_IMAGE_BASE_URL followed by a/1.jpg.
                image.setImageUrl(AnalyticsKeys.GALLERY_IMAGE_BASE_URL + getItem(position).getPicturePath(), imageLoader);
                return view;
            }
        });
    }
}
