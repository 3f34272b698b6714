package com.drarivo.suite.lockscreen.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from assets/fonts, created once per path and process and shared by every view that
 * asks for the same path.
 */
public class FontCache {

    private static final String DEFAULT_FONT = "fonts/ITC_Avant_Garde_CE_Gothic_Book.ttf";
    private static final String THIN_FONT = "fonts/Helvetica_LT_43_Light_Extended.ttf";
    private static final String DAY_FONT = "fonts/Bebas_Neue.otf";

    private static final Map<String, Typeface> cache = new HashMap<String, Typeface>();

    public static synchronized Typeface getFont(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }

    /**
     * Loads the fonts the lock screen shows first, so the first lock does not wait for them.
     */
    public static void preloadFont(Context context) {
        getDefaultFont(context);
        getThinFont(context);
        getDayTypeface(context);
    }

    public static Typeface getDefaultFont(Context context) {
        return getFont(context, DEFAULT_FONT);
    }

    public static Typeface getThinFont(Context context) {
        return getFont(context, THIN_FONT);
    }

    /**
     * The lightest bundled face, the same file as the thin font.
     */
    public static Typeface getUltraLightFont(Context context) {
        return getFont(context, THIN_FONT);
    }

    /**
     * Face of the day numbers in the wallpaper list.
     */
    public static Typeface getDayTypeface(Context context) {
        return getFont(context, DAY_FONT);
    }
}
