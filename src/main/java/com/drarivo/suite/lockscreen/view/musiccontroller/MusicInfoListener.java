package com.drarivo.suite.lockscreen.view.musiccontroller;

/**
 * Told of the player's state: by the notification listener (RemoteController updates and posted
 * player notifications) and by PlayerInfoUpdater.
 */
public interface MusicInfoListener {
    void onConnectionChanged(boolean connected);

    void onTrackInfoChanged(String trackName, String artistName);

    void onTrackInfoRefreshed(String packageName, String title);

    void onTrackInfoPosted(String trackName, String artistName, String packageName);

    void onPlayStateChanged(boolean isPlaying);
}
