/*
 * Provides the weather app for tests. install registers a package with the helper's package name
 * and minimum version code, holding one provider under the helper's authority. It then creates
 * this provider, so queries on that authority reach it. The weather lives in static fields, so
 * each query returns the values of the last install, and a later install replaces them.
 */
package com.drarivo.suite.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import weather.plugin.sdk.AmberWeatherHelper;

/**
 * Plain stand-in of the weather app, which is another program on a device: installed through the
 * package manager, its provider reports the weather a test sets.
 */
public class WeatherAppStandIn extends ReadOnlyProvider {

    /**
     * Static so the provider instance that Robolectric creates reads the values the test passed to
     * install.
     */
    static String type;
    static float temperature;
    static String condition;

    /** Installs the app reporting the given weather. */
    public static void install(Context context, String type, float temperature, String condition) {
        WeatherAppStandIn.type = type;
        WeatherAppStandIn.temperature = temperature;
        WeatherAppStandIn.condition = condition;
        ProviderInfo provider = new ProviderInfo();
        provider.authority = AmberWeatherHelper.AUTHORITY;
        provider.packageName = AmberWeatherHelper.PACKAGE_NAME;
        provider.name = WeatherAppStandIn.class.getName();
        PackageInfo app = new PackageInfo();
        app.packageName = AmberWeatherHelper.PACKAGE_NAME;
        app.versionCode = AmberWeatherHelper.MIN_VERSION_CODE;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = AmberWeatherHelper.PACKAGE_NAME;
        app.providers = new ProviderInfo[]{provider};
        shadowOf(context.getPackageManager()).installPackage(app);
        // Creates and registers the provider with the ProviderInfo above, so its authority matches
        // that of the installed package.
        Robolectric.buildContentProvider(WeatherAppStandIn.class).create(provider);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Ignores the uri, projection and selection: every query returns one row with the columns
        // type, temperature and condition.
        MatrixCursor cursor = new MatrixCursor(new String[]{"type", "temperature", "condition"});
        cursor.addRow(new Object[]{type, temperature, condition});
        return cursor;
    }
}
