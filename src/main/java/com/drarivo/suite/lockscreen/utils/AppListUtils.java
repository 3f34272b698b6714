package com.drarivo.suite.lockscreen.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import com.drarivo.suite.lockscreen.model.AppInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppListUtils {

    /**
     * Every app with a launcher icon, one entry per package with its label and icon, none of them
     * enabled. Installed packages from preferredPackages come first, in that list's order.
     */
    public static List<AppInfo> loadLaunchableApps(Context context, List<String> preferredPackages) {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        Map<String, AppInfo> apps = new LinkedHashMap<String, AppInfo>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            if (!apps.containsKey(packageName)) {
                AppInfo app = new AppInfo();
                app.setPackageName(packageName);
                app.setLabel(info.loadLabel(pm).toString());
                app.setIcon(info.loadIcon(pm));
                apps.put(packageName, app);
            }
        }
        List<AppInfo> result = new ArrayList<AppInfo>();
        for (String packageName : preferredPackages) {
            AppInfo app = apps.remove(packageName);
            if (app != null) {
                result.add(app);
            }
        }
        result.addAll(apps.values());
        return result;
    }

    /**
     * Image-loader options for list rows: memory and disk cache, RGB_565 to halve the memory of
     * photos without alpha. Callers may add to it before build().
     */
    public static DisplayImageOptions.Builder defaultDisplayOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }
}
