/*
 * Holds constants for the movie name, title font, service keys, web addresses and share texts,
 * several of them built from MOVIE_NAME so that renaming the movie updates them too. Its static
 * helpers build view intents for the social pages, the store and YouTube, check connectivity, and
 * show and dismiss the loading dialog used during network requests.
 */
package com.evravel.movieapp.commutility;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * The app's keys, addresses and texts, and the small helpers that every screen shares.
 */
public class AnalyticsKeys {

    public static final String MOVIE_NAME = "Kelpmouth Nights";
    /**
     * The app title is the movie name itself.
     */
    public static final String APP_TITLE = MOVIE_NAME;
    /** Font file under assets, drawn by LinkSpan in every action-bar title. */
    public static final String TITLE_FONT = "fonts/TitleFont.ttf";

    public static final String FLURRY_API_KEY = "KELPMOUTH-NIGHTS-FLURRY-KEY";
    /** The user id that every install reports to the analytics agent. */
    public static final String APP_ID = "kelpmouth-nights-android";
    public static final String STARTAPP_DEVELOPER_ID = "100000001";
    public static final String STARTAPP_APP_ID = "200000002";

    public static final String IMAGE_BASE_URL = "https://www.moviehub.example/images/movies/";
    public static final String GALLERY_IMAGE_BASE_URL = "https://www.moviehub.example/images/gallery/";
    public static final String APP_MARKET_LINK = "https://play.google.com/store/apps/details?id=com.evravel.shaandaar";
    public static final String OFFICIAL_WEBSITE_URL = "https://www.kelpmouthnights.example/";
    public static final String MORE_APPS_URL = "https://www.moviehub.example/apps";
    public static final String FACEBOOK_PAGE_URL = "https://www.facebook.com/moviehub.example";
    public static final String GOOGLE_PLUS_PAGE_URL = "https://plus.google.com/+MovieHubExample";
    public static final String TWITTER_PAGE_URL = "https://twitter.com/moviehub_example";
    public static final String FEEDBACK_EMAIL = "feedback@moviehub.example";

    public static final String SHARE_SUBJECT = MOVIE_NAME + " - songs, videos and news of the movie";
    /**
     * The store link is appended so that anyone receiving the shared text can find the app.
     */
    public static final String SHARE_TEXT = "Songs, trailer, videos, pictures and the latest news of "
            + MOVIE_NAME + " in one app: " + APP_MARKET_LINK;
    public static final String NO_INTERNET_MESSAGE = "No internet connection. Please connect and try again.";

    /** The social feed pages, in SocialActivity's tab order. */
    public static final String TWITTER_FEED_URL = "https://twitter.com/search?q=" + Uri.encode(MOVIE_NAME);
    /**
     * Uri.encode turns the space in the movie name into %20, so each search address stays a valid
     * query.
     */
    public static final String GOOGLE_PLUS_FEED_URL = "https://plus.google.com/s/" + Uri.encode(MOVIE_NAME);
    public static final String FLICKR_FEED_URL = "https://www.flickr.com/search/?text=" + Uri.encode(MOVIE_NAME);

    /** Settings: the search services' addresses; runs and tests point them at a local stand-in. */
    public static String NEWS_SEARCH_URL = "https://ajax.googleapis.com/ajax/services/search/news";
    /**
     * Not final, so it can be reassigned before YouTubeSearchAPI builds its request address from
     * it.
     */
    public static String YOUTUBE_SEARCH_URL = "https://www.googleapis.com/youtube/v3/search";
    public static final String YOUTUBE_API_KEY = "KELPMOUTH-NIGHTS-YOUTUBE-KEY";

    /**
     * Turns null into empty text for TextView.setText; any other value is returned unchanged.
     */
    public static String toSafeString(String value) {
        return value == null ? "" : value;
    }

    /**
     * The id is inserted without encoding; for id abc the result ends in /vi/abc/0.jpg.
     */
    public static String getYoutubeThumbnailUrl(String videoId) {
        return "https://img.youtube.com/vi/" + videoId + "/0.jpg";
    }

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens the video in the YouTube app, or in the browser where it is missing. */
    public static void playYoutubeVideo(Context context, String videoId) {
        // A plain ACTION_VIEW on a watch address lets the system pick the YouTube app or a
        // browser.
        context.startActivity(viewIntent("https://www.youtube.com/watch?v=" + videoId));
    }

    public static Intent getFacebookIntent(Context context) {
        return viewIntent(FACEBOOK_PAGE_URL);
    }

    public static Intent getGooglePlusIntent(Context context) {
        return viewIntent(GOOGLE_PLUS_PAGE_URL);
    }

    public static Intent getTwitterIntent(Context context) {
        return viewIntent(TWITTER_PAGE_URL);
    }

    public static Intent getRateUsIntent(Context context) {
        // Uses the running package's name, so the store opens the listing of whichever build is
        // installed.
        return viewIntent("market://details?id=" + context.getPackageName());
    }

    /**
     * Every intent helper here shares this one form: ACTION_VIEW on a parsed URI.
     */
    private static Intent viewIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static Dialog showProgressDialog(Context context) {
        // No title and an indeterminate spinner with the Loading... text; the returned dialog is
        // what dismissDialog later closes.
        return ProgressDialog.show(context, null, "Loading...", true);
    }

    /**
     * Accepts null and an already dismissed dialog, so both the success and the error callbacks
     * can call it.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
