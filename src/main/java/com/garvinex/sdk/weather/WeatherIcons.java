/*
 * Maps a WeatherType to an int from WeatherIconResources, with one method for each icon set. Both
 * methods start from their set's unknown icon, switch on the type and overwrite the value per
 * case, so a type without a case returns the unknown icon. A null type throws NullPointerException
 * at the switch.
 */
package com.garvinex.sdk.weather;

import weather.core.model.WeatherType;

public class WeatherIcons {


    /**
     * 获取图标资源
     */
    public static int getSmartistsIcon(WeatherType type){
        // Default for any type that no case below matches.
        int res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_unknow;
        switch (type) {
            case CLEAR_DAY:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_clear_d;
                break;
            case CLEAR_NIGHT:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_clear_n;
                break;
            // Clouds get separate day and night icons here, while BIG_CLOUD below has a single
            // one.
            case CLOUD_DAY:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_cloudy_d;
                break;
            case CLOUD_NIGHT:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_cloudy_n;
                break;
            case BIG_CLOUD:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_big_cloudy;
                break;
            // FOG_MIST covers both fog and mist with one icon.
            case FOG_MIST:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_fog_mist;
                break;
            case BIG_RAIN_DAY:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_big_rain_d;
                break;
            case BIG_RAIN_NIGHT:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_big_rain_n;
                break;
            case SMALL_RAIN_NIGHT:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_drizzle_n;
                break;
            case THUNDER:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_thunder;
                break;
            case SNOW_DAY:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_snow_d;
                break;
            case SNOW_NIGHT:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_snow_n;
                break;
            // WIND uses the storm resource, and no other case shares it.
            case WIND:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_storm;
                break;
            case HAIL:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_hail;
                break;
            case SLEET:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_sleet;
                break;
            // SNOW_RAIN reuses the sleet icon, so it looks the same as SLEET.
            case SNOW_RAIN:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_sleet;
                break;
            // VERY_HOT and VERY_COLD map temperature extremes to their own icons rather than to a
            // sky condition.
            case VERY_HOT:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_veryhot;
                break;
            case VERY_COLD:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_verycold;
                break;
            // The explicit UNKNOW case sets the same value as the default, so the result does not
            // change for it.
            case UNKNOW:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.smartists_wic_unknow;
                break;
        }

        // Every case ends in break, so at most one assignment replaces the default.
        return res;
    }

    /**
     * 获取图标资源
     */
    public static int getSilhouetteIcon(WeatherType type){
        // Same scheme for the silhouette set, starting from its own unknown icon.
        int res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_unkown;
        switch (type) {
            case CLEAR_DAY:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_sunny;
                break;
            case CLEAR_NIGHT:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_clear_n;
                break;
            case CLOUD_DAY:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_cloudy_d;
                break;
            case CLOUD_NIGHT:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_cloudy_n;
                break;
            case BIG_CLOUD:
                // The silhouette set has its own resource names for the same types, such as
                // silhouette_wic_big_clody here, so a new type needs a case in both methods.
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_big_clody;
                break;
            case FOG_MIST:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_fog;
                break;
            case BIG_RAIN_DAY:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_big_rain_d;
                break;
            case BIG_RAIN_NIGHT:
                // BIG_RAIN_NIGHT maps to silhouette_wic_big_rain, which has no suffix, while
                // BIG_RAIN_DAY uses the one ending in _d.
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_big_rain;
                break;
            case SMALL_RAIN_NIGHT:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_rain_n;
                break;
            case THUNDER:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_thunder;
                break;
            case SNOW_DAY:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_snow_d;
                break;
            case SNOW_NIGHT:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_snow_n;
                break;
            case WIND:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_storm;
                break;
            case HAIL:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_hail;
                break;
            case SLEET:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_sleet;
                break;
            // As in getSmartistsIcon, SNOW_RAIN shares the sleet icon with SLEET.
            case SNOW_RAIN:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_sleet;
                break;
            case VERY_HOT:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_so_hot;
                break;
            case VERY_COLD:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_so_clod;
                break;
            // Same value as the default set above.
            case UNKNOW:
                res = com.garvinex.sdk.weather.res.WeatherIconResources.silhouette_wic_unkown;
                break;
        }

        // Returns the unknown silhouette icon when no case matched.
        return res;
    }

}
