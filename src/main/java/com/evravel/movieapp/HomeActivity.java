/*
 * Builds a movie app's home screen from a local SQLite database. onCreate binds the views, makes
 * the activity the click listener for the fixed boxes and links, then calls loadMovies. loadMovies
 * reads the movie, song, gallery and gallery-picture tables into MovieLine objects and fills the
 * trailer banner and tile rows from the first movie. It also derives playSongs and videoSongs,
 * which tile handlers index by position and which are handed to the player and list screens.
 * onClick dispatches the fixed links by view id, and the StartAppAd instance is shown after media
 * launches and receives resume, pause and back-press calls.
 */
package com.evravel.movieapp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.evravel.movieapp.app.AppController;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.commutility.DatabaseHelper;
import com.evravel.movieapp.commutility.FadeInNetworkImageView;
import com.evravel.movieapp.commutility.LinkSpan;
import com.evravel.movieapp.commutility.analytics.AnalyticsManager;
import com.evravel.movieapp.model.GalleryLine;
import com.evravel.movieapp.model.GalleryPicLine;
import com.evravel.movieapp.model.GenreLine;
import com.evravel.movieapp.model.MovieLine;
import com.evravel.movieapp.model.SongLine;
import com.evravel.movieapp.model.VideoLine;
import com.evravel.movieapp.musicplayer.K24MusicPlayerActivity;
import com.evravel.shaandaar.R;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four tile factories inflate their layouts with a null parent, which this suppression covers.
 * With no parent, the root's XML layout attributes are not applied, so each factory sets
 * LinearLayout.LayoutParams in code.
 */
@SuppressLint("InflateParams")
public class HomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared Volley image loader taken from AppController in onCreate. Every network image on this
     * screen uses it: the banner and all tile thumbnails.
     */
    ImageLoader imageLoader;
    /**
     * The top four boxes dispatch through onClick. The four section boxes start as the layout
     * declares and are made visible by loadMovies only when their section gets at least one tile,
     * except the video gallery box, which can also be hidden.
     */
    LinearLayout infoBox, webBox, feedBox, shareBox, playSongBox, videoSongBox, galleryBox, videoGalleryBox;
    /**
     * All thirteen of these are registered with this activity as click listener in onCreate and
     * handled by id in onClick.
     */
    TextView playAllSongsText, viewAllVideoSongsText, viewAllVideoGalleryText, socialFeedsText, youtubeMoreText, newsFeedText, inviteFriendsText, helpUsText, feedbackText, disclaimerText, officialWebsiteText, moreAppsText, viewLyricsText;
    /**
     * Made visible only when the first movie has a non-empty trailer value, together with the
     * banner click handler.
     */
    ImageView youtubePlayIcon;
    FadeInNetworkImageView topBannerImage;
    //    Database Arraylist
    ArrayList<MovieLine> movies;
    /**
     * Songs from the first movie whose download value is non-empty, copied in song table order. A
     * play tile's position is an index into this list, and the whole list goes to the music player
     * with that index as songPos.
     */
    ArrayList<SongLine> playSongs = new ArrayList<SongLine>();
    /**
     * Songs with a non-empty youtube value. createVideoSongView reads this list by position, so it
     * must be filled before any video song tile is built, as loadMovies does.
     */
    ArrayList<SongLine> videoSongs = new ArrayList<SongLine>();
    /**
     * Built during instance initialization with the activity as its context, before onCreate runs.
     * The same instance is shown from several click handlers and gets the lifecycle calls at the
     * end of the class.
     */
    StartAppAd ad = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home);
        imageLoader = AppController.getInstance().getImageLoader();
        // Created here before loadMovies appends to it. If the movie table has no rows it stays
        // empty, and every later use checks its size first.
        movies = new ArrayList<>();
        // Styled action bar title
        SpannableString s = new SpannableString(AnalyticsKeys.APP_TITLE);
        // The span runs from 0 to the full length so the whole title is styled.
        // Exclusive-exclusive means text inserted at either edge would not take on the span.
        s.setSpan(new LinkSpan(HomeActivity.this, AnalyticsKeys.TITLE_FONT), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getActionBar returns null when the activity's theme has no action bar, so this line
        // needs a theme that provides one.
        getActionBar().setTitle(s);

//        Banner View and Image View
        topBannerImage = (FadeInNetworkImageView) findViewById(R.id.imageView_top_banner);
        youtubePlayIcon = (ImageView) findViewById(R.id.imageView_youtube_play);

//        Linear Layout Box
        infoBox = (LinearLayout) findViewById(R.id.linearLayout_info);
        webBox = (LinearLayout) findViewById(R.id.linearLayout_web);
        feedBox = (LinearLayout) findViewById(R.id.linearLayout_feed);
        shareBox = (LinearLayout) findViewById(R.id.linearLayout_shar);

        playSongBox = (LinearLayout) findViewById(R.id.LinearLayout_box_play_song);
        videoSongBox = (LinearLayout) findViewById(R.id.LinearLayout_box_video_song);
        galleryBox = (LinearLayout) findViewById(R.id.LinearLayout_box_gallery_list);
        videoGalleryBox = (LinearLayout) findViewById(R.id.LinearLayout_box_video_gallery_list);
//        Set Click Listener To The Box
        infoBox.setOnClickListener(this);
        webBox.setOnClickListener(this);
        feedBox.setOnClickListener(this);
        shareBox.setOnClickListener(this);

//        Text View
        playAllSongsText = (TextView) findViewById(R.id.textView_play_all_song);
        viewAllVideoSongsText = (TextView) findViewById(R.id.textView_view_all_video_songs);
        viewAllVideoGalleryText = (TextView) findViewById(R.id.textView_view_all_video_gallery_list);
//        Set Click Listner Text View
        playAllSongsText.setOnClickListener(this);
        viewAllVideoSongsText.setOnClickListener(this);
        viewAllVideoGalleryText.setOnClickListener(this);

//        Text View
        viewLyricsText = (TextView) findViewById(R.id.textView_view_lyrics);
        socialFeedsText = (TextView) findViewById(R.id.textView_social_feeds);
        youtubeMoreText = (TextView) findViewById(R.id.textView_youtube_more);
        newsFeedText = (TextView) findViewById(R.id.textView_news_feed);
        inviteFriendsText = (TextView) findViewById(R.id.textView_InviteFriends);
        helpUsText = (TextView) findViewById(R.id.textView_Help_Us);
        feedbackText = (TextView) findViewById(R.id.textView_Feedback);
        disclaimerText = (TextView) findViewById(R.id.textView_Disclaimer);
        officialWebsiteText = (TextView) findViewById(R.id.textView_Official_Website);
        moreAppsText = (TextView) findViewById(R.id.textView_More_Apps);
//        Set Click Listner Text View
        viewLyricsText.setOnClickListener(this);
        socialFeedsText.setOnClickListener(this);
        youtubeMoreText.setOnClickListener(this);
        newsFeedText.setOnClickListener(this);
        inviteFriendsText.setOnClickListener(this);
        helpUsText.setOnClickListener(this);
        feedbackText.setOnClickListener(this);
        disclaimerText.setOnClickListener(this);
        officialWebsiteText.setOnClickListener(this);
        moreAppsText.setOnClickListener(this);


//        Load Movies From Database
        loadMovies();
    }

    /**
     * Reads every table the home screen needs in one pass on the calling thread, then builds the
     * banner and tile rows from the first movie. The database is opened here and closed before any
     * view is built, so click handlers later use only the in-memory lists.
     */
    private void loadMovies() {
        DatabaseHelper db = new DatabaseHelper(this);
        db.openDataBase();
        // Every query below runs on this handle, which stays open until all cursors are closed
        // near the end of the method.
        SQLiteDatabase sd = db.getWritableDatabase();

        // Reads all rows with every column; fields are then fetched by column name, so a renamed
        // column makes getColumnIndex return -1 and the read fail.
        Cursor c = sd.rawQuery("SELECT * FROM " + DatabaseHelper.TABLE_MOVIE, null);

        // With no movie rows, the loop is skipped, movies stays empty, and the whole view-building
        // section below is skipped as well.
        if (c.moveToFirst()) {
            do {
                movies.add(new MovieLine());

                Log.i("Movie Name ", "" + c.getString(c.getColumnIndex("movie_name")));
                movies.get(0).setMovieName(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("movie_name"))));
                movies.get(0).setMovieSynopsis(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("movie_synopsis"))));
                movies.get(0).setMovieStoryline(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("movie_storyline"))));
                movies.get(0).setMovieImg(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("movie_img"))));
                movies.get(0).setMovieImgFeatured(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("movie_img_featured"))));
                movies.get(0).setDirectedBy(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("directed_by"))));
                movies.get(0).setWrittenBy(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("written_by"))));

                movies.get(0).setMusicBy(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("music_by"))));
                movies.get(0).setProducedBy(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("produced_by"))));
                movies.get(0).setStarring(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("starring"))));
                movies.get(0).setYear(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("year"))));
                movies.get(0).setYoutube(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("youtube"))));
                movies.get(0).setDailymotion(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("dailymotion"))));
//                    Parse And Get JSON Array Video
                Log.i("Watch Movie", "" + AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("watch_movie"))));
                // The stored text "false" or "null" means no watch-movie data, and the field is
                // left null rather than an empty list. A NULL column reads as "" and, like any
                // JSON parse failure, also leaves it null, so readers must check for null.
                if (!AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("watch_movie"))).equals("false") && !AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("watch_movie"))).equals("null")) {

                    try {
                        ArrayList<VideoLine> arrayList = new ArrayList<>();

                        // The column holds a JSON object that maps each title to a URL, for
                        // example {"Trailer":"u1","Full":"u2"}, which yields two VideoLine entries
                        // titled "Trailer" and "Full" with URLs "u1" and "u2".
                        JSONObject jsonObj = new JSONObject(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("watch_movie"))));
                        // i is the index of the entry just appended, so after each add it equals
                        // arrayList.size() - 1 and the setters reach the new entry.
                        int i = 0;

                        // looping through All keys
                        Iterator keys = jsonObj.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next(); // First level key Title

                            // get returns the raw JSON value, and the cast expects every value to
                            // be a JSON string.
                            String url = (String) jsonObj.get(key);

                            arrayList.add(new VideoLine());
                            arrayList.get(i).setTitle(key);
                            arrayList.get(i).setUrl(url);

                            Log.i("" + arrayList.get(i).getTitle(), "--> " + arrayList.get(i).getUrl());

                            i++;
                        }

                        // The list is stored only after the whole object parsed, so a failure on
                        // any key leaves no partial list.
                        movies.get(0).setWatchMovie(arrayList);

                    } catch (JSONException e) {
                        e.printStackTrace();

                        movies.get(0).setWatchMovie(null);
                    }

                } else {
                    movies.get(0).setWatchMovie(null);
                }
//                    Parse And Get JSON Other Video
                Log.i("Other Videos", "" + AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("other_videos"))));
                // Same rule as watch_movie: "false", "null", NULL or unparsable JSON leaves other
                // videos as null.
                if (!AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("other_videos"))).equals("false") && !AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("other_videos"))).equals("null")) {

                    try {
                        ArrayList<VideoLine> arrayList = new ArrayList<VideoLine>();

                        JSONObject jsonObj = new JSONObject(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("other_videos"))));
                        int i = 0;

                        // looping through All keys
                        Iterator keys = jsonObj.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next(); // First level key Title

                            // Same title-to-URL object as watch_movie. Later, an entry titled
                            // "Youtube" in this list is read as a comma-separated list of videos
                            // for the video gallery row.
                            String url = (String) jsonObj.get(key);

                            arrayList.add(new VideoLine());
                            arrayList.get(i).setTitle(key);
                            arrayList.get(i).setUrl(url);

                            Log.i("" + arrayList.get(i).getTitle(), "--> " + arrayList.get(i).getUrl());

                            i++;
                        }

                        movies.get(0).setOtherVideos(arrayList);

                    } catch (JSONException e) {
                        e.printStackTrace();

                        movies.get(0).setOtherVideos(null);
                    }

                } else {
                    movies.get(0).setOtherVideos(null);
                }
//                    Genre List Details JSON
                Log.i("genreLine", "" + AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("genre"))));
                // "[]" means no genres and stores an empty list. Otherwise the column must be a
                // JSON array of objects, each with a "genre_name" string.
                if (!AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("genre"))).equals("[]")) {

                    try {
                        ArrayList<GenreLine> arrayList = new ArrayList<GenreLine>();

                        // Expects a JSON array such as
                        // [{"genre_name":"Drama"},{"genre_name":"Action"}], which yields two
                        // GenreLine entries. A missing genre_name key throws JSONException and the
                        // genres become null, dropping any entries already read.
                        JSONArray array = new JSONArray(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("genre"))));

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObj = array.getJSONObject(i);
                            Log.i("Genre Name", "" + jsonObj.getString("genre_name"));
                            arrayList.add(new GenreLine());
                            arrayList.get(i).setGenreName(jsonObj.getString("genre_name"));

                        }
                        movies.get(0).setGenres(arrayList);
                    } catch (JSONException e) {
                        e.printStackTrace();

                        movies.get(0).setGenres(null);
                    }

                } else {
                    movies.get(0).setGenres(new ArrayList<GenreLine>());
                }

                // Logs the stored genre list, which is null only when its JSON did not parse.
                Log.i("TSTSTSTST", "" + movies.get(0).getGenres());


                // These three plain text columns are copied as they are; blog_url is later opened
                // by the web box in onClick.
                movies.get(0).setBlogUrl(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("blog_url"))));
                movies.get(0).setMetaTags(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("meta_tags"))));
                movies.get(0).setUrl(AnalyticsKeys.toSafeString(c.getString(c.getColumnIndex("url"))));

//                    Database Load Songs
                // The song table is read in full inside the movie loop. It is queried once per
                // movie row and is not filtered by movie.
                Cursor c2 = sd.rawQuery("SELECT * FROM " + DatabaseHelper.TABLE_SONG, null);

                ArrayList<SongLine> songs = new ArrayList<>();

                // When the song table is empty, songs are stored as an empty list.
                if (c2.moveToFirst()) {
                    // j is the index of the song just appended, keeping the setters on the new
                    // entry.
                    int j = 0;
                    do {
                        Log.i("Song Title -> ", "" + AnalyticsKeys.toSafeString(c2.getString(c2.getColumnIndex("song_tit"))));

                        songs.add(new SongLine());

                        // Each column is read by name from the song row; the video song tiles and
                        // player use the title, singers, composer, youtube and download values
                        // copied here.
                        songs.get(j).setId(AnalyticsKeys.toSafeString(c2.getString(c2.getColumnIndex("id"))));
                        songs.get(j).setSongTitle(AnalyticsKeys.toSafeString(c2.getString(c2.getColumnIndex("song_tit"))));
                        songs.get(j).setSingers(AnalyticsKeys.toSafeString(c2.getString(c2.getColumnIndex("singers"))));
                        songs.get(j).setComposer(AnalyticsKeys.toSafeString(c2.getString(c2.getColumnIndex("composer"))));
                        songs.get(j).setLyricsBy(AnalyticsKeys.toSafeString(c2.getString(c2.getColumnIndex("lyrics_by"))));
                        songs.get(j).setLyrics(AnalyticsKeys.toSafeString(c2.getString(c2.getColumnIndex("lyrics"))));
                        songs.get(j).setYoutube(AnalyticsKeys.toSafeString(c2.getString(c2.getColumnIndex("youtube"))));
                        songs.get(j).setDailymotion(AnalyticsKeys.toSafeString(c2.getString(c2.getColumnIndex("dailymotion"))));
                        songs.get(j).setDownload(AnalyticsKeys.toSafeString(c2.getString(c2.getColumnIndex("download"))));

                        songs.get(j).setBlogUrl(AnalyticsKeys.toSafeString(c2.getString(c2.getColumnIndex("blog_url"))));
                        songs.get(j).setUrl(AnalyticsKeys.toSafeString(c2.getString(c2.getColumnIndex("url"))));
                        songs.get(j).setLyricsDownload(AnalyticsKeys.toSafeString(c2.getString(c2.getColumnIndex("lyrics_download"))));

                        j++;
                    } while (c2.moveToNext());
                }
                // The song list is stored even when empty, so getSongs never returns null for a
                // loaded movie and the filter loops below can run without a check.
                movies.get(0).setSongs(songs);
                c2.close();

//                    Database Load Gallery

                Cursor c3 = sd.rawQuery("SELECT * FROM " + DatabaseHelper.TABLE_GALLERY + " ORDER BY id DESC", null);

                ArrayList<GalleryLine> arrayGallery = new ArrayList<>();

                if (c3.moveToFirst()) {
                    int j = 0;
                    do {

                        Log.i("Gallery Title -> ", "" + AnalyticsKeys.toSafeString(c3.getString(c3.getColumnIndex("gallery_name"))));

                        arrayGallery.add(new GalleryLine());
                        // preview_pic_id is stored but not read on this screen; the thumbnail is
                        // chosen at random later.
                        arrayGallery.get(j).setPreviewPicId(AnalyticsKeys.toSafeString(c3.getString(c3.getColumnIndex("preview_pic_id"))));
                        arrayGallery.get(j).setGalleryName(AnalyticsKeys.toSafeString(c3.getString(c3.getColumnIndex("gallery_name"))));

                        // Picks only pictures whose gallery_id equals this gallery's id, also
                        // highest id first; order_id is read into each picture but does not affect
                        // the order here.
                        Cursor c4 = sd.rawQuery("SELECT * FROM " + DatabaseHelper.TABLE_GALLERY_PIC + " WHERE gallery_id = " + AnalyticsKeys.toSafeString(c3.getString(c3.getColumnIndex("id"))) + " ORDER BY id DESC", null);

                        ArrayList<GalleryPicLine> galleryPicArray = new ArrayList<>();

                        // k indexes the picture just appended, like j for galleries.
                        if (c4.moveToFirst()) {
                            int k = 0;
                            do {

                                Log.i("Gallery Img Title -> ", "" + AnalyticsKeys.toSafeString(c4.getString(c4.getColumnIndex("picture_title"))));

                                galleryPicArray.add(new GalleryPicLine());
                                galleryPicArray.get(k).setPictureTitle(AnalyticsKeys.toSafeString(c4.getString(c4.getColumnIndex("picture_title"))));
                                galleryPicArray.get(k).setPicturePath(AnalyticsKeys.toSafeString(c4.getString(c4.getColumnIndex("picture_path"))));
                                galleryPicArray.get(k).setOrderId(AnalyticsKeys.toSafeString(c4.getString(c4.getColumnIndex("order_id"))));

                                k++;
                            } while (c4.moveToNext());
                        }
                        // A gallery with no pictures keeps an empty list, and gets no tile.
                        arrayGallery.get(j).setPictures(galleryPicArray);
                        c4.close();

                        j++;
                    } while (c3.moveToNext());
                    // Set only when at least one gallery row exists; each gallery in it carries
                    // its own picture list, possibly empty.
                    movies.get(0).setGalleries(arrayGallery);
                } else {
                    // An empty gallery table leaves galleries null rather than an empty list,
                    // which is why the gallery section checks for null.
                    movies.get(0).setGalleries(null);
                }
                // c3 is closed after all its nested c4 cursors, which were opened and closed one
                // per gallery row.
                c3.close();


            } while (c.moveToNext());
        }
        c.close();


        //Close Database
        db.closeDataBase();
        sd.close();

//        Get Top Image
        if (movies.size() != 0) {
            // A null or empty trailer value hides the banner; otherwise the value is turned into a
            // thumbnail URL and the play icon is shown.
            if (movies.get(0).getYoutube() != null && !movies.get(0).getYoutube().equals("")) {

                topBannerImage.setImageUrl(AnalyticsKeys.getYoutubeThumbnailUrl(movies.get(0).getYoutube()), imageLoader);
                youtubePlayIcon.setVisibility(View.VISIBLE);


                // The handler captures the movie list, so the trailer played is the one stored in
                // the first movie at tap time.
                topBannerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_YOUTUBE_PLAYER, getString(R.string.flurry_entered_youtube_player_via_trailer));
                        AnalyticsKeys.playYoutubeVideo(HomeActivity.this, movies.get(0).getYoutube());

                        // To Show StartApp Ad
                        ad.showAd();
                        ad.loadAd();
                    }
                });

            } else {
                // Hiding the banner with GONE also removes its space from the layout.
                topBannerImage.setVisibility(View.GONE);
            }

//            Get Play Songs and Video Songs
            int j = 0;
            for (int i = 0; i < movies.get(0).getSongs().size(); i++) {
                if (!movies.get(0).getSongs().get(i).getDownload().equals("")) {
                    playSongs.add(new SongLine());
                    playSongs.get(j).setSongTitle(movies.get(0).getSongs().get(i).getSongTitle());
                    playSongs.get(j).setSingers(movies.get(0).getSongs().get(i).getSingers());
                    playSongs.get(j).setDownload(movies.get(0).getSongs().get(i).getDownload());
                    Log.i("CVD", "" + playSongs.get(j).getSongTitle());
                    j++;
                }
            }

            // Runs once per play song, so the box and its list are made visible only when at least
            // one song qualified; findViewById returns the same container each pass.
            for (int i = 0; i < playSongs.size(); i++) {

                playSongBox.setVisibility(View.VISIBLE);
                LinearLayout playSongContext = (LinearLayout) findViewById(R.id.linearLayout_play_songs);
                playSongContext.setVisibility(View.VISIBLE);
                // i is both the tile position and the index into playSongs used by the tile's
                // click handler.
                playSongContext.addView(createPlaySongView(playSongs.get(i).getSongTitle(), i));
            }


            // k counts entries added to videoSongs, so k - 1 is the last index, as j is for
            // playSongs.
            int k = 0;
            for (int i = 0; i < movies.get(0).getSongs().size(); i++) {
                // Filters on the youtube value instead of download, so a song can appear in both
                // lists, one list or neither.
                if (!movies.get(0).getSongs().get(i).getYoutube().equals("")) {
                    videoSongs.add(new SongLine());
                    videoSongs.get(k).setSongTitle(movies.get(0).getSongs().get(i).getSongTitle());
                    videoSongs.get(k).setComposer(movies.get(0).getSongs().get(i).getComposer());
                    videoSongs.get(k).setSingers(movies.get(0).getSongs().get(i).getSingers());
                    videoSongs.get(k).setYoutube(movies.get(0).getSongs().get(i).getYoutube());
                    Log.i("VD", "" + videoSongs.get(k).getSongTitle());
                    k++;
                }
            }

            // Tiles are added in videoSongs order, and position i lets each tile read its own
            // entry back from videoSongs.
            for (int i = 0; i < videoSongs.size(); i++) {

                videoSongBox.setVisibility(View.VISIBLE);
                Log.i("VD", "" + videoSongs.get(i).getSongTitle());
                LinearLayout videoSongContext = (LinearLayout) findViewById(R.id.linearLayout_video_songs);
                videoSongContext.setVisibility(View.VISIBLE);
                videoSongContext.addView(createVideoSongView(videoSongs.get(i).getSongTitle(), i));
            }

            // Galleries are null only when the gallery table was empty.
            if (movies.get(0).getGalleries() != null) {

                // Example: galleries [G0 with no pictures, G1 with three] add a single tile for G1
                // with position 1, because i counts skipped galleries too and GalleryGrid receives
                // that index into the full list.
                for (int i = 0; i < movies.get(0).getGalleries().size(); i++) {
                    if (movies.get(0).getGalleries().get(i).getPictures().isEmpty()) continue;

                    galleryBox.setVisibility(View.VISIBLE);
                    Log.i("Img Gallery: ", "" + movies.get(0).getGalleries().get(i).getGalleryName());

                    LinearLayout galleryContext = (LinearLayout) findViewById(R.id.linearLayout_gallery_list);
                    galleryContext.setVisibility(View.VISIBLE);

                    Random rand = new Random();
                    // The gallery thumbnail is a random picture from that gallery, so it can
                    // differ on each launch. nextInt needs a size above zero, which the skip of
                    // galleries without pictures above ensures.
                    int randNum = rand.nextInt( movies.get(0).getGalleries().get(i).getPictures().size() );

                    // The thumbnail URL is GALLERY_IMAGE_BASE_URL followed by the chosen picture's
                    // stored path.
                    galleryContext.addView(createGalleryView(movies.get(0).getGalleries().get(i).getGalleryName(),(AnalyticsKeys.GALLERY_IMAGE_BASE_URL+(movies.get(0).getGalleries().get(i).getPictures().get(randNum).getPicturePath())), i));
                }
            }


            // Null when other_videos was "false", "null", empty or failed to parse; then the video
            // gallery row stays as the layout declares.
            if (movies.get(0).getOtherVideos() != null) {

                for (int i = 0; i < movies.get(0).getOtherVideos().size(); i++) {

                    Log.i("Other Video:: ", "" + movies.get(0).getOtherVideos().get(i).getUrl());

                    // Only an entry whose title, trimmed, equals exactly "Youtube" feeds this row;
                    // the match is case-sensitive, and other titles are ignored here.
                    if (movies.get(0).getOtherVideos().get(i).getTitle().trim().equals("Youtube")) {

                        // The URL holds comma-separated video values. For "a,b,c" split gives
                        // three pieces and the loop below adds tiles c, b and a, in reverse order.
                        // A value with no comma gives one piece, and "," gives zero.
                        String[] videoArray = movies.get(0).getOtherVideos().get(i).getUrl().split(",");
                        // At least two pieces are needed to show the row; one or zero hides the
                        // box.
                        if (videoArray.length != 0 && videoArray.length != 1) {
                            videoGalleryBox.setVisibility(View.VISIBLE);

                            for (int m = videoArray.length - 1; m >= 0; m--) {
                                LinearLayout galleryContext = (LinearLayout) findViewById(R.id.linearLayout_video_gallery_list);
                                galleryContext.setVisibility(View.VISIBLE);
                                // Each piece is passed to createVideoGalleryView untrimmed, so
                                // spaces after commas stay part of the value.
                                galleryContext.addView(createVideoGalleryView(videoArray[m]));
                            }
                        } else {
                            videoGalleryBox.setVisibility(View.GONE);
                        }
                    }


                }

            }
        }

    }

    /**
     * Builds one play-song tile; value is the title shown and position is its index in playSongs,
     * passed to the player as the starting song.
     */
    View createPlaySongView(String value, final int position) {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the inner layout below gets its size and margins in
        // code.
        View view = mInflater.inflate(R.layout.gv_play_song, null);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.linerlayout_single_movie);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // setMargins takes pixels, so this is 4 px on each side whatever the screen density.
        params.setMargins(4, 4, 4, 4);
        layout.setLayoutParams(params);

        layout.setTag(value);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Logged before the network check, so taps made offline are counted as well.
                AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_MUSIC_PLAYER, getString(R.string.flurry_entered_music_player_via_play_icon));
                if (AnalyticsKeys.isNetworkAvailable(HomeActivity.this)) {
                    Bundle bundle = new Bundle();
                    // The whole playSongs list is passed, not just this song, so the player can
                    // move on to the other songs from position.
                    bundle.putParcelableArrayList("songLinePlay", playSongs);
                    bundle.putInt("songPos", position);


                    Intent i = new Intent(HomeActivity.this, K24MusicPlayerActivity.class);
                    i.putExtras(bundle);
                    startActivity(i);

                    // To Show StartApp Ad
                    ad.showAd();
                    ad.loadAd();
                } else {
                    Toast.makeText(HomeActivity.this, "" + AnalyticsKeys.NO_INTERNET_MESSAGE, Toast.LENGTH_LONG).show();
                }
            }
        });


        // The title lives in the inflated view, looked up by id before the tile is returned.
        TextView songTitleText = (TextView) view.findViewById(R.id.textView_song_title);
        songTitleText.setText("" + value);

        // Returns the view found by id, which holds the margins and click handler, not the value
        // inflate returned.
        return layout;
    }

    /**
     * Builds one video-song tile; position indexes videoSongs, which must already hold that entry
     * because the thumbnail and click handler read it.
     */
    View createVideoSongView(String value, final int position) {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.gv_video_song, null);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.linerlayout_single_movie);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(4, 4, 4, 4);
        layout.setLayoutParams(params);

        layout.setTag(value);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the play tile, the analytics event here is logged only when the network
                // is available.
                if (AnalyticsKeys.isNetworkAvailable(HomeActivity.this)) {


                    AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_YOUTUBE_PLAYER, getString(R.string.flurry_entered_youtube_player_via_video_song_horizontal));
                    // Reads the youtube value from videoSongs at tap time through the captured
                    // position.
                    AnalyticsKeys.playYoutubeVideo(HomeActivity.this, videoSongs.get(position).getYoutube());

                    // To Show StartApp Ad
                    ad.showAd();
                    ad.loadAd();
                } else {
                    Toast.makeText(HomeActivity.this, "" + AnalyticsKeys.NO_INTERNET_MESSAGE, Toast.LENGTH_LONG).show();
                }
            }
        });


        FadeInNetworkImageView thumbnailImage = (FadeInNetworkImageView) view.findViewById(R.id.imageView_video_song);
        thumbnailImage.setDefaultImageResId(R.drawable.default_image);

        // The else branch uses IMAGE_BASE_URL plus the first movie's image, which needs a loaded
        // movie.
        if (videoSongs.get(position).getYoutube() != null) {
            thumbnailImage.setImageUrl(AnalyticsKeys.getYoutubeThumbnailUrl(videoSongs.get(position).getYoutube()), imageLoader);
        } else {
            thumbnailImage.setImageUrl(AnalyticsKeys.IMAGE_BASE_URL + movies.get(0).getMovieImg(), imageLoader);
        }

        TextView songTitleText = (TextView) view.findViewById(R.id.textView_song_title);
        songTitleText.setText("" + value);

        return layout;
    }

    /**
     * Builds one image-gallery tile; value is the gallery name, imgPath the full thumbnail URL and
     * position the gallery's index in the first movie's galleries, skipped empty galleries
     * included.
     */
    View createGalleryView(final String value, String imgPath, final int position) {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.gv_gallery, null);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.linerlayout_single_movie);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(4, 4, 4, 4);
        layout.setLayoutParams(params);

        layout.setTag(value);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_GALLERY_PICTURE_GRID);
                Bundle bundle = new Bundle();
                // GalleryGrid gets the whole movie list with the gallery index and name, and finds
                // the pictures itself from those.
                bundle.putParcelableArrayList("movieLine", movies);
                bundle.putInt("galleryPos", position);
                bundle.putString("galleryTitle", value);

                Intent i = new Intent(HomeActivity.this, GalleryGrid.class);
                i.putExtras(bundle);
                startActivity(i);

            }
        });

        FadeInNetworkImageView thumbnailImage = (FadeInNetworkImageView) view.findViewById(R.id.imageView_galley_thump);
        thumbnailImage.setDefaultImageResId(R.drawable.default_image);
        // Loads the randomly chosen picture URL computed by loadMovies.
        thumbnailImage.setImageUrl(imgPath, imageLoader);

        TextView galleryTitleText = (TextView) view.findViewById(R.id.textView_gallery_title);
        galleryTitleText.setText("" + value);
        // The name is set but the text view is hidden, so the tile shows only the thumbnail.
        galleryTitleText.setVisibility(View.GONE);

        return layout;
    }

    /**
     * Builds one video-gallery tile for a single piece of the comma-split "Youtube" value; the
     * same value is used for both the thumbnail and playback.
     */
    View createVideoGalleryView(final String value) {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.gv_video_gallery, null);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.linerlayout_single_movie);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(4, 4, 4, 4);
        layout.setLayoutParams(params);

        layout.setTag(value);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AnalyticsKeys.isNetworkAvailable(HomeActivity.this)) {


                    AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_YOUTUBE_PLAYER, getString(R.string.flurry_entered_youtube_player_via_video_gallery_horizontal));
                    // Passes the raw piece as it came from the split, with no trimming.
                    AnalyticsKeys.playYoutubeVideo(HomeActivity.this, value);

                    // To Show StartApp Ad
                    ad.showAd();
                    ad.loadAd();
                } else {
                    Toast.makeText(HomeActivity.this, "" + AnalyticsKeys.NO_INTERNET_MESSAGE, Toast.LENGTH_LONG).show();
                }
            }
        });

        FadeInNetworkImageView thumbnailImage = (FadeInNetworkImageView) view.findViewById(R.id.imageView_galley_thump);
        thumbnailImage.setDefaultImageResId(R.drawable.default_image);
        // The thumbnail URL is derived from the same value the tile plays.
        thumbnailImage.setImageUrl(AnalyticsKeys.getYoutubeThumbnailUrl(value), imageLoader);

        return layout;
    }


    /**
     * Handles the fixed boxes and links set up in onCreate. Cases that read movie data check
     * movies.size() first, so an empty movie table makes them do nothing; the two social-feed
     * cases skip that check and pass the list even when empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearLayout_info:

                // Nothing happens on tap when no movie row was loaded.
                if (movies.size() != 0) {

                    AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_MOVIE_INFO);
                    // Put your arraylist to the bundle
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("movieLine", movies);

                    Intent i = new Intent(HomeActivity.this, MovieInfo.class);
                    i.putExtras(bundle);
                    startActivity(i);
                }
                break;

            case R.id.linearLayout_web:

                if (movies.size() != 0) {

                    AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_WEBSITE, getString(R.string.flurry_entered_website_via_home_page_top_icon));

                    // Prefixing "" turns a null blog URL into the text "null" instead of passing
                    // null to Uri.parse.
                    String url = "" + movies.get(0).getBlogUrl();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }

                break;

            case R.id.linearLayout_feed:

                // Logged before the network check, so offline taps are counted too.
                AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_SOCIAL_FEED, getString(R.string.flurry_entered_social_feed_via_home_page_top_icon));
                if (AnalyticsKeys.isNetworkAvailable(HomeActivity.this)) {

                    // Put your arraylist to the bundle
                    Bundle bundle = new Bundle();
                    // Passes movies even when it is empty, since this case checks only the
                    // network.
                    bundle.putParcelableArrayList("movieLine", movies);

                    Intent i = new Intent(HomeActivity.this, SocialActivity.class);
                    i.putExtras(bundle);
                    startActivity(i);

                } else {
                    Toast.makeText(HomeActivity.this, "" + AnalyticsKeys.NO_INTERNET_MESSAGE, Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.linearLayout_shar:

                AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.TAPPED_SHARE_BUTTON, getString(R.string.flurry_tapped_share_button_via_home_page_top_icon));

                // Opens the system chooser for any app that accepts plain text, titled "Invite
                // Via"; the invite-friends case below builds the same intent.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "" + AnalyticsKeys.SHARE_TEXT;
                String shareTitle = "" + AnalyticsKeys.SHARE_SUBJECT;
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareTitle);
                startActivity(Intent.createChooser(sharingIntent, "Invite Via"));
                break;

            case R.id.textView_play_all_song:

                AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_MUSIC_PLAYER, getString(R.string.flurry_entered_music_player_via_play_all));
                // Without movie rows the tap does nothing, as on the view-all links; offline it
                // shows the no-internet toast.
                if (AnalyticsKeys.isNetworkAvailable(HomeActivity.this) && movies.size() != 0) {
                    Bundle bundle = new Bundle();
                    // Starts the player at the first entry of playSongs.
                    bundle.putParcelableArrayList("songLinePlay", playSongs);
                    bundle.putInt("songPos", 0);

                    Intent i = new Intent(HomeActivity.this, K24MusicPlayerActivity.class);
                    i.putExtras(bundle);
                    startActivity(i);

                } else if (movies.size() != 0) {
                    Toast.makeText(HomeActivity.this, "" + AnalyticsKeys.NO_INTERNET_MESSAGE, Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.textView_view_all_video_songs:

                if (movies.size() != 0) {

                    AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_VIDEO_SONG_LIST);
                    // Put your arraylist to the bundle
                    Bundle bundle = new Bundle();
                    // videoSongs may be empty here; the list screen receives it as it is.
                    bundle.putParcelableArrayList("songLineVideo", videoSongs);

                    Intent i = new Intent(HomeActivity.this, YouTubeVideoSongList.class);
                    i.putExtras(bundle);
                    startActivity(i);

                }
                break;

            case R.id.textView_view_all_video_gallery_list:

                if (movies.size() != 0) {

                    AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_VIDEO_GALLERY_LIST);
                    // Put your arraylist to the bundle
                    Bundle bundle = new Bundle();
                    // The video gallery list screen gets the whole movie list, not the split
                    // values built for the home row.
                    bundle.putParcelableArrayList("movieLine", movies);

                    Intent i = new Intent(HomeActivity.this, YouTubeVideoListGrid.class);
                    i.putExtras(bundle);
                    startActivity(i);

                }
                break;

            case R.id.textView_view_lyrics:

                if (movies.size() != 0) {

                    AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_LYRICS_LIST);
                    // Put your arraylist to the bundle
                    Bundle bundle = new Bundle();
                    // Lyrics are not stored separately; the lyrics screen reads them from the
                    // songs inside the movie list.
                    bundle.putParcelableArrayList("movieLine", movies);

                    Intent i = new Intent(HomeActivity.this, LyricsList.class);
                    i.putExtras(bundle);
                    startActivity(i);

                }
                break;

            case R.id.textView_social_feeds:


                // Same behaviour as the social feed box at the top, with a different analytics
                // label.
                AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_SOCIAL_FEED, getString(R.string.flurry_entered_social_feed_via_home_page_bottom_icon));
                if (AnalyticsKeys.isNetworkAvailable(HomeActivity.this)) {

                    // Put your arraylist to the bundle
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("movieLine", movies);

                    Intent i = new Intent(HomeActivity.this, SocialActivity.class);
                    i.putExtras(bundle);
                    startActivity(i);

                } else {
                    Toast.makeText(HomeActivity.this, "" + AnalyticsKeys.NO_INTERNET_MESSAGE, Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.textView_youtube_more:

                // Logged before the network check, like the news feed case.
                AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_MORE_ON_YOUTUBE_LIST);
                if (AnalyticsKeys.isNetworkAvailable(HomeActivity.this)) {


                    Intent i = new Intent(HomeActivity.this, YouTubeSearchAPI.class);
                    startActivity(i);

                } else {
                    Toast.makeText(HomeActivity.this, "" + AnalyticsKeys.NO_INTERNET_MESSAGE, Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.textView_news_feed:

                AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_NEWS_LIST);
                if (AnalyticsKeys.isNetworkAvailable(HomeActivity.this)) {

                    Intent i = new Intent(HomeActivity.this, NewsSearch.class);
                    startActivity(i);

                } else {
                    Toast.makeText(HomeActivity.this, "" + AnalyticsKeys.NO_INTERNET_MESSAGE, Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.textView_Official_Website:

                AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.ENTERED_WEBSITE, getString(R.string.flurry_entered_website_via_official_website));
                String url = "" + AnalyticsKeys.OFFICIAL_WEBSITE_URL;
                // i is declared in this case; switch cases share one scope, so the Feedback and
                // Disclaimer cases below assign this same variable.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

                break;

            case R.id.textView_Help_Us:


                AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.TAPPED_HELP_US);

                showHelpUsDialog();

                break;

            case R.id.textView_Feedback:

                // Reuses i declared in the Official Website case; the declaration is in scope
                // here, but it must be assigned again before use.
                i = new Intent(HomeActivity.this, Feedback.class);
                startActivity(i);

                break;

            case R.id.textView_InviteFriends:

                AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.TAPPED_SHARE_BUTTON, getString(R.string.flurry_tapped_share_button_via_invite_friends));

                // sharingIntent, shareBody and shareTitle are declared in the share-box case and
                // only reassigned here, since redeclaring them in the same switch scope would not
                // compile.
                sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                shareBody = "" + AnalyticsKeys.SHARE_TEXT;
                shareTitle = "" + AnalyticsKeys.SHARE_SUBJECT;
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareTitle);
                startActivity(Intent.createChooser(sharingIntent, "Invite Via"));
                break;

            case R.id.textView_Disclaimer:

                i = new Intent(HomeActivity.this, Disclaimer.class);
                startActivity(i);

                break;

            case R.id.textView_More_Apps:

                AnalyticsManager.logAnalyticEvent(HomeActivity.this, AnalyticsManager.AnalyticsEvent.TAPPED_MORE_APP);
                // New names are used because url and i are already declared in this switch's
                // scope.
                String url2 = "" + AnalyticsKeys.MORE_APPS_URL;
                Intent i2 = new Intent(Intent.ACTION_VIEW);
                i2.setData(Uri.parse(url2));
                startActivity(i2);

                break;
        }
    }

    /**
     * Shows a dialog with four rows, each closing the dialog and starting an intent built by an
     * AnalyticsKeys helper.
     */
    public void showHelpUsDialog() {
        final Dialog dialog = new Dialog(HomeActivity.this);
        // The four rows are looked up in this content, so the ids must exist in the popup layout
        // or the listener calls below fail.
        dialog.setContentView(R.layout.popup_help_us);
        dialog.setTitle("Thank You For Helping Out!");

        TableRow tableRowFb = (TableRow) dialog.findViewById(R.id.tableRow_fb);
        TableRow tableRowGp = (TableRow) dialog.findViewById(R.id.tableRow_gp);
        TableRow tableRowTwitter = (TableRow) dialog.findViewById(R.id.tableRow_twitter);
        TableRow tableRowRateUs = (TableRow) dialog.findViewById(R.id.tableRow_rate_us);


        tableRowFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the intent starts, so the dialog is gone on return to this
                // screen.
                dialog.dismiss();

                Intent facebookIntent = AnalyticsKeys.getFacebookIntent(HomeActivity.this);
                startActivity(facebookIntent);

            }
        });

        tableRowGp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = AnalyticsKeys.getGooglePlusIntent(HomeActivity.this);
                startActivity(intent);

            }
        });

        tableRowTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent twitterIntent = AnalyticsKeys.getTwitterIntent(HomeActivity.this);
                startActivity(twitterIntent);

            }
        });

        tableRowRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other rows, the dialog is dismissed first and the activity is then
                // started.
                dialog.dismiss();

                Intent intent = AnalyticsKeys.getRateUsIntent(HomeActivity.this);
                startActivity(intent);
            }
        });
        dialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to the ad instance after the activity's own resume.
        ad.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded after the activity's own pause, mirroring onResume.
        ad.onPause();
    }

    @Override
    public void onBackPressed() {
        // To Show StartApp Ad
        ad.onBackPressed();
        // The ad handles back first; super then runs the default back behaviour.
        super.onBackPressed();
    }
}
