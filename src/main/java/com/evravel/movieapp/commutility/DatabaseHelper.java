/*
 * openDataBase must run before getWritableDatabase, which returns null until then; closeDataBase
 * releases the handle. The asset is copied only when no file exists at the database path, so a
 * copy left from an earlier run stays in use even if the packaged asset changes.
 */
package com.evravel.movieapp.commutility;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Opens the movie database that the app ships under assets. The first open copies it into the
 * app's databases folder; later opens use that copy.
 */
public class DatabaseHelper {

    public static final String DB_NAME = "movie.db";
    public static final String TABLE_MOVIE = "movie";
    public static final String TABLE_SONG = "song";
    public static final String TABLE_GALLERY = "gallery";
    public static final String TABLE_GALLERY_PIC = "gallery_pic";

    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        this.context = context;
    }

    public void openDataBase() {
        File file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            // The databases folder may not exist yet on a fresh install, and Files.copy needs the
            // parent directory in place.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME)) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                // A failed copy becomes an unchecked error, so callers are not handed a missing
                // database.
                throw new IllegalStateException("Cannot copy the packaged database", e);
            }
        }
        // Opened from the copied file because an asset inside the package cannot be opened as a
        // database directly.
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    public SQLiteDatabase getWritableDatabase() {
        return database;
    }

    public void closeDataBase() {
        if (database != null) {
            database.close();
        }
    }
}
