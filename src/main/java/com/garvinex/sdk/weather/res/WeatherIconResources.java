/*
 * Republishes the drawable ids of two weather icon sets as int constants whose names equal the
 * drawable names, so other code can refer to the icons through this class instead of the generated
 * R class. The set prefixed smartists_ and the set prefixed silhouette_ each hold 18 icons. Some
 * names in each set come as _d and _n pairs, and others stand alone.
 */
package com.garvinex.sdk.weather.res;

import com.drarivo.suite.lockscreen.i18n.beta.R;

/**
 * The weather icon drawables of both icon sets, by the names WeatherIcons maps weather types to.
 */
public class WeatherIconResources {
    /**
     * Each constant copies its R.drawable id, and its spelling must match the drawable name
     * exactly; renaming or removing a drawable breaks the matching line at compile time.
     */
    public static final int smartists_wic_unknow = R.drawable.smartists_wic_unknow;
    public static final int smartists_wic_clear_d = R.drawable.smartists_wic_clear_d;
    public static final int smartists_wic_clear_n = R.drawable.smartists_wic_clear_n;
    public static final int smartists_wic_cloudy_d = R.drawable.smartists_wic_cloudy_d;
    public static final int smartists_wic_cloudy_n = R.drawable.smartists_wic_cloudy_n;
    public static final int smartists_wic_big_cloudy = R.drawable.smartists_wic_big_cloudy;
    public static final int smartists_wic_fog_mist = R.drawable.smartists_wic_fog_mist;
    /**
     * This set has big_rain as a _d and _n pair, while the silhouette set pairs big_rain_d with a
     * plain big_rain.
     */
    public static final int smartists_wic_big_rain_d = R.drawable.smartists_wic_big_rain_d;
    public static final int smartists_wic_big_rain_n = R.drawable.smartists_wic_big_rain_n;
    /**
     * drizzle_n has no _d partner in this set.
     */
    public static final int smartists_wic_drizzle_n = R.drawable.smartists_wic_drizzle_n;
    public static final int smartists_wic_thunder = R.drawable.smartists_wic_thunder;
    public static final int smartists_wic_snow_d = R.drawable.smartists_wic_snow_d;
    public static final int smartists_wic_snow_n = R.drawable.smartists_wic_snow_n;
    public static final int smartists_wic_storm = R.drawable.smartists_wic_storm;
    public static final int smartists_wic_hail = R.drawable.smartists_wic_hail;
    public static final int smartists_wic_sleet = R.drawable.smartists_wic_sleet;
    public static final int smartists_wic_veryhot = R.drawable.smartists_wic_veryhot;
    public static final int smartists_wic_verycold = R.drawable.smartists_wic_verycold;
    /**
     * The silhouette set starts here. Several of its names do not line up with the smartists ones,
     * for example unkown, sunny, big_clody, so_hot and so_clod, so a name for one set can't be
     * made from the other by swapping the prefix.
     */
    public static final int silhouette_wic_unkown = R.drawable.silhouette_wic_unkown;
    public static final int silhouette_wic_sunny = R.drawable.silhouette_wic_sunny;
    public static final int silhouette_wic_clear_n = R.drawable.silhouette_wic_clear_n;
    public static final int silhouette_wic_cloudy_d = R.drawable.silhouette_wic_cloudy_d;
    public static final int silhouette_wic_cloudy_n = R.drawable.silhouette_wic_cloudy_n;
    public static final int silhouette_wic_big_clody = R.drawable.silhouette_wic_big_clody;
    public static final int silhouette_wic_fog = R.drawable.silhouette_wic_fog;
    public static final int silhouette_wic_big_rain_d = R.drawable.silhouette_wic_big_rain_d;
    public static final int silhouette_wic_big_rain = R.drawable.silhouette_wic_big_rain;
    public static final int silhouette_wic_rain_n = R.drawable.silhouette_wic_rain_n;
    public static final int silhouette_wic_thunder = R.drawable.silhouette_wic_thunder;
    public static final int silhouette_wic_snow_d = R.drawable.silhouette_wic_snow_d;
    public static final int silhouette_wic_snow_n = R.drawable.silhouette_wic_snow_n;
    public static final int silhouette_wic_storm = R.drawable.silhouette_wic_storm;
    public static final int silhouette_wic_hail = R.drawable.silhouette_wic_hail;
    public static final int silhouette_wic_sleet = R.drawable.silhouette_wic_sleet;
    public static final int silhouette_wic_so_hot = R.drawable.silhouette_wic_so_hot;
    public static final int silhouette_wic_so_clod = R.drawable.silhouette_wic_so_clod;
}
