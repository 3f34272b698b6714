/*
 * Watches the system brightness level and brightness mode settings and pushes each change into a
 * ControlPanelFragment2. Nothing arrives until register has been called. One observer instance
 * serves both URIs, so a single unregister call drops both registrations. Callbacks run on the
 * supplied handler.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

class BrightnessObserver extends ContentObserver {

    ContentResolver contentResolver;

    final ControlPanelFragment2 controlPanel;

    public BrightnessObserver(ControlPanelFragment2 controlPanel, Handler handler) {
        super(handler);
        this.controlPanel = controlPanel;
        // The resolver comes from the panel's context at construction time, so the panel must
        // already be attached.
        contentResolver = this.controlPanel.getContext().getContentResolver();
    }

    public void register() {
        contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), false, this);
        contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE), false, this);
    }

    public void unregister() {
        contentResolver.unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);

        // A mode change refreshes the panel's brightness state. Any other URI reaching here is the
        // level setting, whose path never contains the longer mode key, and that value goes into
        // the seek bar.
        if (uri.getPath().contains(Settings.System.SCREEN_BRIGHTNESS_MODE)) {
            controlPanel.updateBrightnessState();
        } else {
            // The seek bar is left alone while the panel has no brightness helper.
            if (controlPanel.autoBrightnessHelper != null)
                controlPanel.brightnessSeekBar.setProgress(controlPanel.autoBrightnessHelper.getBrightness());
        }
    }
}
