/*
 * Checks how one-key lock handles device admin. On start the activity asks for admin rights for
 * ScreenLockDeviceAdminReceiver and stays open. Once admin is granted in the shadow
 * DevicePolicyManager and the request returns RESULT_OK, the activity finishes.
 */
package com.drarivo.suite.lockscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.drarivo.suite.lockscreen.receiver.ScreenLockDeviceAdminReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One-key lock: without device admin it asks for it (for ScreenLockDeviceAdminReceiver) and locks
 * once granted.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLockScreenActivityTest {

    @Test
    public void asksForDeviceAdminThenLocksWhenGranted() {
        OneKeyLockScreenActivity activity = Robolectric.buildActivity(OneKeyLockScreenActivity.class).setup().get();
        // The first activity the screen starts is the add-device-admin request, whose extra names
        // the receiver component.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        ComponentName admin = request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        assertEquals(ScreenLockDeviceAdminReceiver.class.getName(), admin.getClassName());
        assertFalse(activity.isFinishing());

        DevicePolicyManager dpm = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Admin is granted in the shadow DevicePolicyManager before the result is delivered, so
        // the activity finds itself active when it handles the result.
        shadowOf(dpm).setActiveAdmin(admin);
        // receiveResult delivers RESULT_OK for the request, which is what leads to the finish
        // checked below.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }
}
