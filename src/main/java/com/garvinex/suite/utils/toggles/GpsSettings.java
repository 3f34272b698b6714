/*
 * Checks whether the GPS location provider is on and builds an Intent for the location settings
 * page, since this code turns nothing on itself.
 */
package com.garvinex.suite.utils.toggles;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

/**
 * 定位服务设置工具类
 * <p/>
 * 可获取定位服务当前状态和获取跳转定位服务设置的Intent
 */
public class GpsSettings {

    private Context context;

    public GpsSettings(Context context) {
        this.context = context;
    }

    /**
     * 定位服务是否已经开启
     *
     * @return on
     */
    public boolean isGpsEnabled() {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider is checked, so network-only location reads as off; any failure
            // also returns false.
            return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 获取开启定位服务的Intent
     *
     * @return Intent
     */
    public Intent getLocationSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        // NEW_TASK lets a non-Activity context start the Intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

}
