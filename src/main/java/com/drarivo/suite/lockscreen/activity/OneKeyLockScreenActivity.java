/*
 * Locks the screen at once when this app's device admin is active, then closes. Otherwise it opens
 * the system screen for adding a device admin, with an explanation text. If the user grants it,
 * onActivityResult locks the screen and finishes. If the user refuses, the refusal is only logged
 * and the activity stays open.
 */
package com.drarivo.suite.lockscreen.activity;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.receiver.ScreenLockDeviceAdminReceiver;
import com.drarivo.suite.lockscreen.utils.DeviceAdminUtils;

public class OneKeyLockScreenActivity extends Activity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, because the add-admin request is the only one this
        // activity starts.
        if (Activity.RESULT_OK == resultCode) {
            DevicePolicyManager deviceManger = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
            deviceManger.lockNow();
            finish();
        } else {
            Log.d("tag", "Set the lock permmision error");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (DeviceAdminUtils.isAdminActive(this)) {
            DevicePolicyManager deviceLock = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
            deviceLock.lockNow();
            finish();
        } else {
            // Names the admin receiver component that the system is asked to activate.
            ComponentName who = new ComponentName(this, ScreenLockDeviceAdminReceiver.class);
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, who);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.device_policy_manager_message));
            startActivityForResult(intent, 0);
        }
    }
}
