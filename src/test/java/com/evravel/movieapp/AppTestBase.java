package com.evravel.movieapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import com.evravel.movieapp.commutility.DatabaseHelper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts screens as Android does: the launcher intent first, then the intents the screens start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity that the manifest marks MAIN/LAUNCHER, launched with its launch intent. */
    protected static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(main, launch).setup();
    }

    protected static HomeActivity home() throws ClassNotFoundException {
        return (HomeActivity) launch().get();
    }

    /** Installs the packaged database as the app's own copy, changed by the given SQL. */
    protected static void editDatabase(String... sql) {
        DatabaseHelper helper = new DatabaseHelper(app());
        helper.openDataBase();
        for (String statement : sql) {
            helper.getWritableDatabase().execSQL(statement);
        }
        helper.closeDataBase();
    }

    /** The tags of a container's children: the titles or ids that the home screen's tiles carry. */
    protected static List<Object> tags(Activity activity, int containerId) {
        ViewGroup container = (ViewGroup) activity.findViewById(containerId);
        List<Object> tags = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            tags.add(container.getChildAt(i).getTag());
        }
        return tags;
    }

    protected static View child(Activity activity, int containerId, int index) {
        return ((ViewGroup) activity.findViewById(containerId)).getChildAt(index);
    }

    /** The intent inside the chooser that the activity started last. */
    protected static Intent chosen(Activity from) {
        Intent chooser = started(from);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The intent that the activity started last, passed through a Parcel as Android passes it. */
    protected static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Opens the screen that the activity started last. */
    protected static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    protected static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, as background replies arrive. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /** The messages written to the Android log under the tag. */
    protected static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
