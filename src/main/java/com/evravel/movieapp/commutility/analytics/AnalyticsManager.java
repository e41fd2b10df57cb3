/*
 * Fans analytics events out to every registered AnalyticsAgent on one background thread.
 * initialize creates the single shared instance and registers a FlurryAnalyticsAgent. addAgent
 * appends further agents. logAnalyticEvent queues a task that walks the agents in insertion order
 * and calls startSession, endSession or logUserEvent, depending on the event. Because the executor
 * has one thread, tasks run one at a time in the order logAnalyticEvent queued them. The three
 * static methods are synchronized on the class, so their bodies never interleave with each other.
 */
package com.evravel.movieapp.commutility.analytics;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnalyticsManager {


    /**
     * START_SESSION and END_SESSION go to the agents' session methods. Every other constant must
     * be listed in logAnalyticEvent's switch, or it is ignored.
     */
    public enum AnalyticsEvent {

        START_SESSION,
        END_SESSION,

        ENTERED_MOVIE_INFO,


        ENTERED_SOCIAL_FEED,
        VIEWED_SOCIAL_FEED,


        ENTERED_NEWS_LIST,
        ENTERED_NEWS_DESCRIPTION,


        ENTERED_MUSIC_PLAYER,
        TAPPED_SONG_DOWNLOAD_BUTTON,

        ENTERED_WEBSITE,
        TAPPED_SHARE_BUTTON,

        ENTERED_GALLERY_PICTURE_GRID,
        ENTERED_PICTURE_VIEW,
        TAPPED_IMG_DOWNLOAD_BUTTON,
        TAPPED_IMG_SET_AS_BUTTON,

        ENTERED_VIDEO_GALLERY_LIST,

        ENTERED_MORE_ON_YOUTUBE_LIST,
        ENTERED_VIDEO_SONG_LIST,

        ENTERED_LYRICS_LIST,
        ENTERED_LYRICS_DESCRIPTION,
        TAPPED_LYRICS_DOWNLOAD_BUTTON,

        TAPPED_HELP_US,
        TAPPED_MORE_APP,

        ENTERED_YOUTUBE_PLAYER

    }


    // logging
    private static final String TAG = AnalyticsManager.class.getSimpleName();


    /**
     * Stays null until initialize runs. Calling logAnalyticEvent earlier throws
     * NullPointerException, and addAgent returns false.
     */
    private static AnalyticsManager instance = null;

    /**
     * Only the context from the first initialize call is stored; contexts passed in later calls
     * are ignored.
     */
    private Context context;
    /**
     * Copy-on-write, so the worker thread iterates a snapshot. An agent added while a dispatch is
     * running causes no ConcurrentModificationException and only receives later events.
     */
    private CopyOnWriteArrayList<AnalyticsAgent> agents = new CopyOnWriteArrayList<AnalyticsAgent>();

    private ExecutorService executor = null;


    private AnalyticsManager(Context context) {
        this.context = context;
        // A single worker thread keeps agent calls off the caller's thread and runs them one after
        // another, so a START_SESSION queued before a user event is delivered first.
        executor = Executors.newSingleThreadExecutor();

    }


    /**
     * Only the first call builds the instance; later calls change nothing and return true. It
     * returns false only if building throws; a failed addAgent is not reported here.
     */
    public static synchronized boolean initialize(Context context) {
        boolean result = true;

        try {
            if (instance == null) {
                synchronized (AnalyticsManager.class) {

                    if (instance == null) {
       
                        Log.i(TAG + " initialize()" + " creating new instance.", "");

                        instance = new AnalyticsManager(context);
                        // Must follow the assignment above, because addAgent reaches the list
                        // through instance.
                        addAgent(new FlurryAnalyticsAgent());
                    }
                }
            }

        } catch (Exception e) {
            result = false;
            Log.i(TAG + " initialize()" + " exception caught: "+ e.getMessage(), "");
        }

        return result;

    }


    /**
     * Returns false when initialize has not run or agent is null, since both throw inside the try.
     * Duplicates are accepted, so an agent added twice receives every event twice.
     */
    public static synchronized boolean addAgent(AnalyticsAgent agent) {

        boolean result;
        try {
            Log.v(TAG + " addAnalyticsAgent()" + " adding agent type:" + agent.getClass().getSimpleName(), "");
            result = instance.agents.add(agent);
        } catch (Exception e) {
            result = false;
            Log.i(TAG + " addAnalyticsAgent()" + " exception caught: "+ e.getMessage(), "");
        }

        return result;
    }



    /**
     * Returns once the task is queued. Agents run later on the executor thread, so none of their
     * exceptions reach the caller. The task captures the context and params as given.
     */
    public static synchronized void logAnalyticEvent(final Context context, final AnalyticsEvent event, final Object ... params) {

        instance.executor.execute(new Runnable() {
            @Override
            public void run() {

                try {

                    // The try wraps the whole loop, so an exception from one agent skips the
                    // remaining agents for this event only; later queued events are still
                    // delivered.
                    for (AnalyticsAgent agent : instance.agents) {

                        // A null event makes this switch throw NullPointerException, which is
                        // logged below, and no agent receives anything.
                        switch (event) {
                            case START_SESSION:
                                agent.startSession(context);

                                break;
                            case END_SESSION:
                                agent.endSession(context);

                                break;

                            // Events in this group are forwarded without params, so any arguments
                            // the caller passed are dropped.
                            case ENTERED_MOVIE_INFO:
                                // Fall through
                            case ENTERED_LYRICS_LIST:
                                // Fall through
                            case ENTERED_LYRICS_DESCRIPTION:
                                // Fall through
                            case TAPPED_LYRICS_DOWNLOAD_BUTTON:
                                // Fall through
                            case ENTERED_NEWS_LIST:
                                // Fall through
                            case ENTERED_NEWS_DESCRIPTION:
                                // Fall through
                            case TAPPED_HELP_US:
                                // Fall through
                            case TAPPED_MORE_APP:
                                // Fall through
                            case ENTERED_GALLERY_PICTURE_GRID:
                                // Fall through
                            case ENTERED_PICTURE_VIEW:
                                // Fall through
                            case TAPPED_IMG_SET_AS_BUTTON:
                                // Fall through
                            case TAPPED_IMG_DOWNLOAD_BUTTON:
                                // Fall through
                            case TAPPED_SONG_DOWNLOAD_BUTTON:
                                // Fall through
                            case ENTERED_VIDEO_GALLERY_LIST:
                                // Fall through
                            case ENTERED_VIDEO_SONG_LIST:
                                // Fall through
                            case ENTERED_MORE_ON_YOUTUBE_LIST:
                                agent.logUserEvent(context, event);
                                break;


                            case ENTERED_SOCIAL_FEED:
                                // Fall through
                            case VIEWED_SOCIAL_FEED:
                                // Fall through
                            case ENTERED_WEBSITE:
                                // Fall through
                            case TAPPED_SHARE_BUTTON:
                                // Fall through
                            case ENTERED_YOUTUBE_PLAYER:
                                // Fall through
                            case ENTERED_MUSIC_PLAYER:

                                // Only this group passes params on; FlurryAnalyticsAgent reads
                                // args[0] as a String source for each of them.
                                agent.logUserEvent(context, event, params);
                                break;


                            default:
                                break;


                        }

                    }

                } catch (Exception e) {
                    Log.i(TAG + " logAnalyticEvent()" + " exception caught: "+ e.getMessage(), "");
                }




            }

        });



    }
}
