/*
 * Caches analytics logs in one SQLite table until upload, through a single process-wide helper.
 * insertLog stores a model's time and JSON and writes the new row id back into the model.
 * getAllLogs returns every row, oldest id first, and deleteLogs removes rows by those ids. All
 * three methods are synchronized on the instance, so inserts, reads and deletes from different
 * threads run one at a time.
 */
package com.garvinex.sdk.analytics.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvinex.sdk.analytics.greendao.AnalysisModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Cached analytics logs waiting for the next upload.
 */
public class LogDatabase extends SQLiteOpenHelper {

    private static final String TABLE = "analysis_log";
    private static LogDatabase instance;

    private LogDatabase(Context context) {
        super(context, "analysis_log.db", null, 1);
    }

    public static synchronized LogDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton never holds on to an Activity.
            instance = new LogDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, log_json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void insertLog(AnalysisModel model) {
        ContentValues values = new ContentValues();
        values.put("time", model.getTime());
        values.put("log_json", model.getLogJsonStr());
        // insert returns the new row id, or -1 when the insert fails, and that value becomes the
        // model's id.
        model.setId(getWritableDatabase().insert(TABLE, null, values));
    }

    public synchronized List<AnalysisModel> getAllLogs() {
        List<AnalysisModel> models = new ArrayList<AnalysisModel>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id", "time", "log_json"},
                null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                AnalysisModel model = new AnalysisModel();
                model.setId(cursor.getLong(0));
                model.setTime(cursor.getLong(1));
                model.setLogJsonStr(cursor.getString(2));
                models.add(model);
            }
        } finally {
            // Closing in finally frees the cursor even when reading a row throws.
            cursor.close();
        }
        return models;
    }

    /**
     * Deletes the given rows only, so logs cached while an upload ran stay for the next one.
     */
    public synchronized void deleteLogs(List<AnalysisModel> models) {
        SQLiteDatabase db = getWritableDatabase();
        for (AnalysisModel model : models) {
            // One delete per model by id; an id no longer in the table deletes nothing.
            db.delete(TABLE, "_id = ?", new String[]{String.valueOf(model.getId())});
        }
    }
}
