package com.evravel.movieapp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evravel.movieapp.commutility.AnalyticsKeys;

/**
 * The pages of SocialActivity, in its tab order: 0 Twitter, 1 Google Plus, 2 Flickr. Each page
 * shows that site's feed for the movie in a WebView.
 */
public class SocialPagerAdapter extends FragmentPagerAdapter {

    private static final String[] FEED_URLS = {
            AnalyticsKeys.TWITTER_FEED_URL, AnalyticsKeys.GOOGLE_PLUS_FEED_URL, AnalyticsKeys.FLICKR_FEED_URL};

    public SocialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putString(FeedFragment.URL, FEED_URLS[position]);
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        return FEED_URLS.length;
    }

    /** One feed page: a WebView on the address in its arguments. */
    public static class FeedFragment extends Fragment {

        static final String URL = "url";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            WebView webView = new WebView(getActivity());
            webView.getSettings().setJavaScriptEnabled(true);
            // Links open inside the page instead of leaving the app for the browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(getArguments().getString(URL));
            return webView;
        }
    }
}
