package com.drarivo.suite.lockscreen.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * Device-admin component that DeviceAdminUtils and OneKeyLockScreenActivity ask the user to
 * activate; its policy (res/xml/device_admin.xml) allows DevicePolicyManager.lockNow().
 */
public class ScreenLockDeviceAdminReceiver extends DeviceAdminReceiver {
}
