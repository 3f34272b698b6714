/*
 * Reads the ringer mode from AudioManager and moves it between silent, vibrate and normal. Each
 * switching method first reads the mode through getRingerMode, then picks the next mode from that
 * value. A value outside the three constants leaves the mode unchanged.
 */
package com.garvinex.suite.utils.toggles;

import android.content.Context;
import android.media.AudioManager;

/**
 * 铃声模式切换工具类
 * <p/>
 * 除获取当前铃声模式外，支持循环切换，
 * 以及在“静音”或“震动”为当前模式时切换为“正常”，以便快速调整
 */
public class RingerMode {

    private AudioManager audioManager;
    private Context context;

    public RingerMode(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 获取铃声模式/音频播放模式
     *
     * @return	<br/>
     *          　AudioManager.RINGER_MODE_SILENT：　静音模式<br/>
     *          　AudioManager.RINGER_MODE_VIBRATE：　震动模式 <br/>
     *          　AudioManager.RINGER_MODE_NORMAL：　普通模式<br/>
     */
    public int getRingerMode() {
        try {
            return audioManager.getRingerMode();
        } catch (Throwable e) {
            // A failed read reports normal, so the switching methods then move to silent
            // (cycleRingerMode, toggleSilent) or to vibrate (toggleVibrate).
            return AudioManager.RINGER_MODE_NORMAL;
        }
    }

    /**
     * 循环切换铃声模式 静音-震动-铃声-静音-......
     */
    public void cycleRingerMode() {
        // Steps from silent to vibrate to normal and back to silent, so three calls return to the
        // starting mode.
        switch (getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                break;
        }
    }

    /**
     * 静音/震动 -> 铃声，铃声 -> 静音
     */
    public void toggleSilent() {
        // Vibrate is treated like silent here: both go to normal, and only normal goes to silent.
        switch (getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                break;
        }

    }

    /**
     * 静音/震动 -> 铃声，铃声 -> 震动
     */
    public void toggleVibrate() {
        // Mirror of toggleSilent with vibrate as the quiet target: silent and vibrate go to
        // normal, and normal goes to vibrate.
        switch (getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                break;
        }
    }
        
}
