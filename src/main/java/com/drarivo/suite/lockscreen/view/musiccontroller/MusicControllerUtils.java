package com.drarivo.suite.lockscreen.view.musiccontroller;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Finds the media player and reads tracks from its notifications.
 */
public class MusicControllerUtils {

    /**
     * The receiver the system last gave media buttons to (stored by the audio service), or an
     * empty component when none is known.
     */
    public static ComponentName getCurrentPlayer(Context context) {
        String flat = Settings.System.getString(context.getContentResolver(), "media_button_receiver");
        ComponentName player = TextUtils.isEmpty(flat) ? null : ComponentName.unflattenFromString(flat);
        return player != null ? player : new ComponentName("", "");
    }

    /**
     * The player is installed and enabled.
     */
    public static boolean isPlayerAvailable(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The track of a player's notification (a transport notification or one with a media
     * session): its title, and its text as the artist. Null for any other notification.
     */
    public static MusicInfo parseMusicInfo(String packageName, Notification notification) {
        if (notification == null || notification.extras == null) {
            return null;
        }
        boolean player = Notification.CATEGORY_TRANSPORT.equals(notification.category)
                || notification.extras.containsKey(Notification.EXTRA_MEDIA_SESSION);
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        if (!player || TextUtils.isEmpty(title)) {
            return null;
        }
        CharSequence artist = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        return new MusicInfo(title.toString(), artist == null ? "" : artist.toString());
    }
}
