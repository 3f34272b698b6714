package com.drarivo.suite.lockscreen.utils;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.drarivo.suite.lockscreen.i18n.beta.R;

/**
 * Checks and opens the system permissions the lock needs: device admin (lockNow when the
 * proximity sensor is covered), notification access, the accessibility service, and the vendor
 * float-window and auto-start screens. Screens opened from an activity report back to it with
 * request code 1000 (accessibility), 1001 (notification access) or 1002 (device admin).
 */
public class DeviceAdminUtils {

    /**
     * Device admin receiver of the app, declared in the manifest.
     */
    private static final String ADMIN_RECEIVER = "com.drarivo.suite.lockscreen.receiver.ScreenLockDeviceAdminReceiver";

    private static ComponentName adminComponent(Context context) {
        return new ComponentName(context, ADMIN_RECEIVER);
    }

    public static boolean isAdminActive(Context context) {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return dpm.isAdminActive(adminComponent(context));
    }

    public static void requestProximityLockPermission(Activity activity) {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent(activity));
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, activity.getString(R.string.device_policy_manager_message));
        open(activity, intent, 1002);
    }

    public static void removeProximityLockPermission(Context context) {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        dpm.removeActiveAdmin(adminComponent(context));
    }

    /**
     * The accessibility service is switched on in the system settings.
     */
    public static boolean isServiceEnabled(Context context, ComponentName service) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        for (String name : enabled.split(":")) {
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Some listener of this package has notification access.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        for (String name : enabled.split(":")) {
            ComponentName listener = ComponentName.unflattenFromString(name);
            if (listener != null && context.getPackageName().equals(listener.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static void openNotificationListenerSettings(Context context) {
        open(context, new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 1001);
    }

    public static void openServiceSettings(Context context) {
        open(context, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 1000);
    }

    /**
     * MIUI before V6 keeps the float-window switch on the app's details screen.
     */
    public static void openFloatWindow(Context context, String packageName) {
        open(context, appDetails(packageName), 0);
    }

    public static void openFloatWindowMiuiV6(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        openOrDetails(context, intent);
    }

    /**
     * Other systems keep auto-start on the app's details screen.
     */
    public static void openAutoStartSettings(Context context, String packageName) {
        open(context, appDetails(packageName), 0);
    }

    public static void openMiuiAutoStart(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
        openOrDetails(context, intent);
    }

    private static Intent appDetails(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
    }

    /**
     * A vendor screen missing on this build falls back to the app's details screen.
     */
    private static void openOrDetails(Context context, Intent intent) {
        try {
            open(context, intent, 0);
        } catch (ActivityNotFoundException e) {
            open(context, appDetails(context.getPackageName()), 0);
        }
    }

    private static void open(Context context, Intent intent, int requestCode) {
        if (requestCode != 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            TaskUtils.addTaskFlagIfNeeded(context, intent);
            context.startActivity(intent);
        }
    }
}
