/*
 * Copies the bundled lessons.db from assets to the app's database path when no file is there yet,
 * then opens that file read-only and keeps it in db. getDetail reads one lesson row through db, so
 * openDataBase must run first; before that db is null and getDetail fails with a
 * NullPointerException. close releases db and then the helper. openDataBase opens the file
 * directly instead of through getReadableDatabase, so the helper's version callbacks are not
 * reached by that path.
 */
package com.FENRARO.Course.Ana.Onta.Raqiqa.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the lessons database bundled in assets, copying it to the app's databases folder on first
 * use.
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "lessons.db";
    public final Context context;
    public SQLiteDatabase db;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public void openDataBase() throws SQLException {
        File file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            // The databases folder can be missing on a fresh install, and FileOutputStream cannot
            // create a file in a folder that does not exist.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } catch (IOException e) {
                // Android's SQLException is unchecked, so callers handle one exception type
                // whether the copy or the open fails.
                throw new SQLException("Could not copy " + DB_NAME, e);
            }
        }
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /** Title, image name, summary, ingredients and directions of the lesson; empty when none has this id. */
    public ArrayList<Object> getDetail(int id) {
        ArrayList<Object> detail = new ArrayList<>();
        // The id is bound as a parameter, and try-with-resources closes the cursor even when a
        // read throws.
        try (Cursor cursor = db.rawQuery("SELECT title, image, summary, ingredients, directions FROM lessons WHERE id = ?",
                new String[]{String.valueOf(id)})) {
            if (cursor.moveToFirst()) {
                // The list follows the SELECT's order, so index 0 is the title and index 4 is the
                // directions; an unmatched id leaves it empty, as id 99 does in the tests.
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    detail.add(cursor.getString(i));
                }
            }
        }
        return detail;
    }

    @Override
    public synchronized void close() {
        // db stays null when openDataBase was never called, so this check lets close run without
        // it.
        if (db != null) {
            db.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
