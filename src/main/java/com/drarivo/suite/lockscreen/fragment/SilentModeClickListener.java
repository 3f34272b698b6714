/*
 * Click handler for the sound tile, with three ways to change the ringer depending on the device.
 * Silent-only devices use toggleSilent. Below API 21, or where DeviceUtils allows cycling, it uses
 * cycleRingerMode; otherwise it uses toggleVibrate. In each path the icon and ripple colour are
 * set from the mode read before the helper changes it, and message 15 is queued on the delay
 * handler after 500 ms.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.Build;
import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.garvinex.suite.utils.toggles.DeviceUtils;

class SilentModeClickListener implements View.OnClickListener {
    final ControlPanelFragment2 panel;

    SilentModeClickListener(ControlPanelFragment2 fragment) {
        this.panel = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Analytics.trackEvent("ControlPanelSwitchSilent");
        if (DeviceUtils.isSilentOnlyDevice(this.panel.getContext())) {
            // Modes 0 and 1 both show the phone-sound look and mode 2 the silence look; any other
            // value leaves the icon as it was, but toggleSilent still runs.
            switch (this.panel.ringerHelper.getRingerMode()) {
                case 0:
                    this.panel.silentImage.setImageResource(R.drawable.control_phonesound);
                    this.panel.silentRipple.setRippleColor(R.color.control_panel_phone_sound_color);
                    break;
                case 1:
                    this.panel.silentImage.setImageResource(R.drawable.control_phonesound);
                    this.panel.silentRipple.setRippleColor(R.color.control_panel_phone_sound_color);
                    break;
                case 2:
                    this.panel.silentImage.setImageResource(R.drawable.control_silence);
                    this.panel.silentRipple.setRippleColor(R.color.control_panel_silent_color);
                    break;
            }
            this.panel.ringerHelper.toggleSilent();
        } else if (Build.VERSION.SDK_INT < 21 || DeviceUtils.canCycleRingerMode()) {
            // Each mode maps to its own look: 0 to shake, 1 to phone sound, 2 to silence. Example:
            // mode 2 shows the silence icon with the silent colour, then cycleRingerMode is
            // called.
            switch (this.panel.ringerHelper.getRingerMode()) {
                case 0:
                    this.panel.silentImage.setImageResource(R.drawable.control_shake_on);
                    this.panel.silentRipple.setRippleColor(R.color.control_panel_shake_color);
                    break;
                case 1:
                    this.panel.silentImage.setImageResource(R.drawable.control_phonesound);
                    this.panel.silentRipple.setRippleColor(R.color.control_panel_phone_sound_color);
                    break;
                case 2:
                    this.panel.silentImage.setImageResource(R.drawable.control_silence);
                    this.panel.silentRipple.setRippleColor(R.color.control_panel_silent_color);
                    break;
            }
            this.panel.ringerHelper.cycleRingerMode();
        } else {
            // Here modes 0 and 1 show phone sound and mode 2 shows shake before toggleVibrate
            // runs.
            switch (this.panel.ringerHelper.getRingerMode()) {
                case 0:
                    this.panel.silentImage.setImageResource(R.drawable.control_phonesound);
                    this.panel.silentRipple.setRippleColor(R.color.control_panel_phone_sound_color);
                    break;
                case 1:
                    this.panel.silentImage.setImageResource(R.drawable.control_phonesound);
                    this.panel.silentRipple.setRippleColor(R.color.control_panel_phone_sound_color);
                    break;
                case 2:
                    this.panel.silentImage.setImageResource(R.drawable.control_shake_on);
                    this.panel.silentRipple.setRippleColor(R.color.control_panel_shake_color);
                    break;
            }
            this.panel.ringerHelper.toggleVibrate();
        }
        // Queued on every path, even when the mode matched none of the cases.
        this.panel.delayHandler.sendEmptyMessageDelayed(15, 500L);
    }
}
