/*
 * Handles the cancel and delete keys of the number pad on the photo number lock settings screen.
 * Cancel finishes the activity. Delete removes the last dot from the indicator and the last entry
 * from the pad, so the dot count keeps matching the digits entered, and then logs the click.
 */
package com.drarivo.suite.lockscreen.activity;

import com.garvinex.suite.utils.log.Logger;
import com.drarivo.ui.lockpattern.OnNumberPadListener;
import com.drarivo.ui.lockpattern.PatternCell;

import java.util.List;

class PhotoLockNumberListener implements OnNumberPadListener {
    final SettingLockNumberWithPhotoActivity activity;

    PhotoLockNumberListener(SettingLockNumberWithPhotoActivity settingLockNumberWithPhotoActivity) {
        this.activity = settingLockNumberWithPhotoActivity;
    }

    @Override
    public void onCancelClick() {
        this.activity.finish();
    }

    @Override
    public <T extends PatternCell> void onDeleteClick(List<T> list) {
        this.activity.indicator.deleteLast();
        this.activity.numberView.deleteLast();
        Logger.debug("onDeleteClick");
    }
}
