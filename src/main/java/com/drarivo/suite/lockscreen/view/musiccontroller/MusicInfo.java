package com.drarivo.suite.lockscreen.view.musiccontroller;

/**
 * The track a player is playing: its title and artist (the artist may be empty).
 */
public class MusicInfo {
    private final String track;
    private final String artist;

    public MusicInfo(String track, String artist) {
        this.track = track;
        this.artist = artist;
    }

    public String getTrack() {
        return track;
    }

    public String getArtist() {
        return artist;
    }
}
