package com.drarivo.suite.lockscreen.view.musiccontroller;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

/**
 * Asks for the player's current track: players announce it in the sticky "metachanged"
 * broadcast (extras "track" and "artist").
 */
public class PlayerInfoUpdater {

    public static void requestUpdate(Context context, MusicInfoListener listener, String packageName) {
        Intent meta = context.registerReceiver(null, new IntentFilter("com.android.music.metachanged"));
        if (meta == null || TextUtils.isEmpty(meta.getStringExtra("track"))) {
            return;
        }
        String artist = meta.getStringExtra("artist");
        listener.onTrackInfoPosted(meta.getStringExtra("track"), artist == null ? "" : artist, packageName);
    }
}
