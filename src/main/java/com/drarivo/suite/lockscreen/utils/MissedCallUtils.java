/*
 * Finds the newest missed call the user has not yet seen in the phone's call log and turns it into
 * a lock-screen notification row. One query is made and only its first row is read. On every path
 * after the query returns a cursor, that cursor is closed.
 */
package com.drarivo.suite.lockscreen.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CallLog;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.model.MissedCallItem;
import com.drarivo.suite.lockscreen.model.Notification2;

public class MissedCallUtils {

    /**
     * The newest call-log entry that is a missed call not yet seen by the user, as a lock-screen
     * row: title "missed call", content the contact name (or the number), tap opens the call log.
     * Null when there is none.
     */
    public static Notification2 getLastMissedCall(Context context) {
        // Both filter values are bound arguments: the missed-call type code and "1" for the NEW
        // flag. Sorting by date descending puts the newest call first.
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DATE},
                CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.NEW + " = ?",
                new String[]{String.valueOf(CallLog.Calls.MISSED_TYPE), "1"},
                CallLog.Calls.DATE + " DESC");
        // A null cursor from the resolver returns null, like an empty result.
        if (cursor == null) {
            return null;
        }
        // The finally block closes the cursor whether a row is built, no row exists, or a lookup
        // throws.
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            String number = CursorUtils.getStringColumn(cursor, CallLog.Calls.NUMBER);
            // DATE is in the projection, so this lookup does not throw. The same milliseconds
            // become both the call time and the display time.
            long date = cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE));
            String name = ContactNameLookup.findContactName(context, number);

            MissedCallItem item = new MissedCallItem();
            item.setNumber(number);
            item.setName(name);
            item.setCallTime(date);
            item.setTime(date);
            item.setPriority(1);
            item.setTitle(context.getString(R.string.missed_call_title));
            item.setContent(name);
            item.setIcon(context.getResources().getDrawable(R.drawable.icon_phone));
            Intent callLog = new Intent(Intent.ACTION_VIEW);
            callLog.setType(CallLog.Calls.CONTENT_TYPE);
            // The pending intent is not started from an activity, so the view intent carries
            // NEW_TASK.
            callLog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            item.setContentIntent(PendingIntent.getActivity(context, 0, callLog, 0));
            return item;
        } finally {
            cursor.close();
        }
    }
}
