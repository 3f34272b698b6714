package com.drarivo.suite.lockscreen.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Home-screen shortcuts through the launcher's INSTALL_SHORTCUT broadcast (permission
 * com.android.launcher.permission.INSTALL_SHORTCUT).
 */
public class ShortcutUtil {

    public static void addShortcut(Context context, String name, Intent target, int iconResId) {
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, iconResId));
        // A second tap on "add shortcut" must not put a second icon on the home screen.
        shortcut.putExtra("duplicate", false);
        context.sendBroadcast(shortcut);
    }
}
