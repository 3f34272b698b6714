/*
 * Extends the notification listener so that the same service instance can also act as a
 * RemoteController client listener and forward music state to one MusicInfoListener.
 * bindController finds the running service through the static instance from
 * SystemNotificationListener2. If that instance is only the base class, it reports configuration
 * flags to MobclickAgent and returns null instead of binding. The callbacks turn client presence,
 * metadata and playback state into MusicInfoListener calls, and drop them while no controller is
 * set.
 */
package com.drarivo.suite.lockscreen.service;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.media.RemoteController;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.DeviceAdminUtils;
import com.drarivo.suite.lockscreen.view.musiccontroller.MusicInfoListener;

@SuppressLint("NewApi")
public class MusicControllerAndSystemNotificationListener2 extends SystemNotificationListener2 implements RemoteController.OnClientUpdateListener {

    /**
     * Receives every forwarded music event; while it is null, events are dropped.
     */
    MusicInfoListener musicController;

    /**
     * Returns null when no listener service is running, or when the running instance is a plain
     * SystemNotificationListener2. In the second case it reports the notification-listener,
     * accessibility and resource flags for diagnosis.
     */
    public static MusicControllerAndSystemNotificationListener2 bindController(MusicInfoListener musicController) {
        MusicControllerAndSystemNotificationListener2 listener = null;
        if (instance != null) {
            if (instance instanceof MusicControllerAndSystemNotificationListener2) {
                listener = (MusicControllerAndSystemNotificationListener2) instance;
            } else {
                // A failure while collecting the flags is reported instead of thrown, and the
                // method still returns null.
                try {
                    boolean isNotificationListenerEnable = DeviceAdminUtils.isNotificationListenerEnabled(instance.getBaseContext());
                    boolean isAccessibilityEnable = DeviceAdminUtils.isServiceEnabled(instance.getBaseContext(),
                            new ComponentName(instance.getBaseContext(), SystemNotificationService2.class));
                    Resources resources = instance.getResources();
                    boolean atLeastJellyBeanMR2 = resources.getBoolean(R.bool.atLeastJellyBeanMR2);
                    boolean notificationListenerEnable = resources.getBoolean(R.bool.notification_listener_enable);
                    boolean musicControlEnable = resources.getBoolean(R.bool.music_control_enable);
                    MobclickAgent.reportError(instance.getBaseContext(), "MusicControllerListener cast error:"
                            + " isNotificationListenerEnable:" + isNotificationListenerEnable
                            + " isAccessibilityEnable:" + isAccessibilityEnable
                            + " atLeastJellyBeanMR2:" + atLeastJellyBeanMR2
                            + " notificationListenerEnable:" + notificationListenerEnable
                            + " musicControlEnable:" + musicControlEnable);
                } catch (Exception e) {
                    MobclickAgent.reportError(instance.getBaseContext(), e);
                }
            }
        }
        // Binding replaces any controller set earlier on the same instance.
        if (listener != null) {
            listener.setMusicController(musicController);
        }
        return listener;
    }

    public void setMusicController(MusicInfoListener musicController) {
        this.musicController = musicController;
    }

    /**
     * clearing true is reported as a lost connection and false as connected.
     */
    @Override
    public void onClientChange(boolean clearing) {
        if (musicController != null) {
            // clearing means the player went away
            musicController.onConnectionChanged(!clearing);
        }
    }

    @Override
    public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        String title = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, "");
        String artist = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ARTIST, "");
        String albumArtist = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST, "");
        // The album artist fills in for a missing artist; for example, artist "" with album artist
        // "Band" gives "Band". A missing title stays "".
        if (TextUtils.isEmpty(artist) && !TextUtils.isEmpty(albumArtist)) {
            artist = albumArtist;
        }
        if (musicController != null) {
            musicController.onTrackInfoChanged(title, artist);
        }
    }

    /**
     * Any state other than stopped, paused or error, including buffering, is reported as playing.
     */
    @Override
    public void onClientPlaybackStateUpdate(int state) {
        if (musicController != null) {
            musicController.onPlayStateChanged(!(state == RemoteControlClient.PLAYSTATE_STOPPED
                    || state == RemoteControlClient.PLAYSTATE_PAUSED
                    || state == RemoteControlClient.PLAYSTATE_ERROR));
        }
    }

    /**
     * Uses the same mapping as the one-argument version; time, position and speed are ignored.
     */
    @Override
    public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs,
                                            long currentPosMs, float speed) {
        if (musicController != null) {
            musicController.onPlayStateChanged(!(state == RemoteControlClient.PLAYSTATE_STOPPED
                    || state == RemoteControlClient.PLAYSTATE_PAUSED
                    || state == RemoteControlClient.PLAYSTATE_ERROR));
        }
    }

    /**
     * Transport-control flags are not forwarded.
     */
    @Override
    public void onClientTransportControlUpdate(int transportControlFlags) {

    }
}
