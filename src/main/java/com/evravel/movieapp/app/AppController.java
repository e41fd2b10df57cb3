/*
 * Stores a static instance when the application starts and builds the Volley queue and image
 * loader lazily on first use, so getInstance returns null until onCreate has run. Every request
 * added through addToRequestQueue is tagged with TAG. The image loader is backed by an LRU bitmap
 * cache sized to an eighth of the maximum heap.
 */
package com.evravel.movieapp.app;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.evravel.movieapp.commutility.analytics.AnalyticsManager;

/**
 * The application: starts analytics, and holds the one Volley request queue and image loader
 * that every screen uses.
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    private static AppController instance;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before analytics starts, so code that runs during that initialisation can
        // already reach the instance.
        instance = this;
        AnalyticsManager.initialize(this);
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built on first call with the application context, which outlives every activity.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            // Creating the loader also creates the queue if needed, so either getter can be called
            // first.
            imageLoader = new ImageLoader(getRequestQueue(), new BitmapCache());
        }
        return imageLoader;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // One shared tag lets the queue cancel all of the app's requests at once with
        // cancelAll(TAG).
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    /** In-memory bitmap cache of an eighth of the heap, sized in kilobytes. */
    private static class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

        BitmapCache() {
            // Maximum heap in KB divided by 8; for example a 64 MB heap, 65536 KB, gives a
            // capacity of 8192 KB.
            super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Measured in KB to match the capacity; a 400 by 400 ARGB_8888 bitmap of 640000 bytes
            // counts as 625.
            return value.getByteCount() / 1024;
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
