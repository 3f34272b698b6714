/*
 * Plays short sounds on the system stream: loadSound registers raw resources under caller-chosen
 * ids, and playSound plays them by that id at the current system volume.
 */
package com.drarivo.suite.lockscreen.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPlayer {
    private Context context;
    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundIds;

    public SoundPlayer(Context context) {
        this.context = context.getApplicationContext();
        init();
    }

    /**
     * Creates a new pool and id map, so calling it again forgets every sound loaded before.
     */
    public void init() {
        soundPool = new SoundPool(7, AudioManager.STREAM_SYSTEM, 100);
        soundIds = new HashMap<>();
    }

    public void loadSound(int resId, int sourceId) {
        int soundId = soundPool.load(context, resId, 0);
        soundIds.put(sourceId, soundId);
    }

    /**
     * sourceId must have gone through loadSound first; otherwise the map returns null and intValue
     * throws.
     */
    public void playSound(int sourceId, int loop) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeCurrent = am.getStreamVolume(AudioManager.STREAM_SYSTEM);
        soundPool.play(soundIds.get(sourceId).intValue(), streamVolumeCurrent, streamVolumeCurrent, 1, loop, 1);
    }
}
