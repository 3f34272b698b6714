/*
 * Stand-in for the SmsRadar library (com.tuenti.smsradar, not served): only the members the app calls.
 */
package com.tuenti.smsradar;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for SmsRadar (com.tuenti.smsradar, not served): watches the SMS content provider and
 * hands each message newer than the last one seen to the listener. a(Context, listener) starts
 * watching, a(Context) stops.
 */
public class j extends ContentObserver {
    static final Uri SMS_URI = Uri.parse("content://sms");

    private static j observer;

    private final Context context;
    private final d_2 listener;
    private long lastId;

    private j(Context context, d_2 listener) {
        super(new Handler(Looper.getMainLooper()));
        this.context = context;
        this.listener = listener;
        lastId = readLatest(false);
    }

    public static synchronized void a(Context context, d_2 listener) {
        a(context);
        observer = new j(context.getApplicationContext(), listener);
        context.getContentResolver().registerContentObserver(SMS_URI, true, observer);
    }

    public static synchronized void a(Context context) {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        lastId = Math.max(lastId, readLatest(true));
    }

    /**
     * Reads the newest row. With notify set, a row newer than the last one seen goes to the
     * listener. Returns the newest id, or -1 when the provider has no rows or cannot be read.
     */
    private long readLatest(boolean notify) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(SMS_URI,
                    new String[]{"_id", "address", "date", "body", "type"}, null, null, "_id DESC");
            if (cursor == null || !cursor.moveToFirst()) {
                return -1;
            }
            long id = cursor.getLong(0);
            if (notify && id > lastId) {
                b_2 sms = new b_2(cursor.getString(1), String.valueOf(cursor.getLong(2)),
                        cursor.getString(3), l.fromColumn(cursor.getInt(4)));
                if (sms.d() == l.SENT) {
                    listener.a(sms);
                } else {
                    listener.b(sms);
                }
            }
            return id;
        } catch (RuntimeException e) {
            // No SMS provider on this device, or no permission to read it.
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
