/*
 * Stand-in for the weather plug-in SDK (not served by any registry): finds the weather app through
 * the package manager.
 */
package weather.plugin.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AmberWeatherHelper {
    /** The weather app this plug-in talks to (the same id as the store link the app opens). */
    public static final String PACKAGE_NAME = "com.example.weather";
    /** Its content provider, which serves the current weather. */
    public static final String AUTHORITY = PACKAGE_NAME + ".provider";
    /** The oldest weather app version that has the provider. */
    public static final int MIN_VERSION_CODE = 2;

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isInstalled(Context context) {
        return getPackageInfo(context) != null;
    }

    public static boolean isLatestVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionCode >= MIN_VERSION_CODE;
    }

    /** Installed and its weather provider can be reached. */
    public static boolean isAvailable(Context context) {
        return isInstalled(context) && context.getPackageManager().resolveContentProvider(AUTHORITY, 0) != null;
    }
}
