package com.drarivo.suite.lockscreen.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.drarivo.suite.lockscreen.i18n.beta.R;

public class CameraLauncher {

    /**
     * Opens the still-image camera in a new task, as from a locked screen. Without a camera app a
     * toast (open_camera_fail) says so.
     */
    public static void launchCamera(Context context) {
        Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toaster.showToast(R.string.open_camera_fail);
        }
    }
}
