package com.drarivo.ui.lockpattern;

import android.graphics.Color;

/**
 * Lock colour schemes. A theme is stored as scheme numbers 1 to 6; the views need colours.
 */
public final class ThemeUtils {

    /** The six schemes, scheme n at index n - 1 (the same palette the security details show). */
    private static final int[] SCHEME_COLORS = {
            Color.parseColor("#f9a825"), Color.parseColor("#9e9d24"), Color.parseColor("#6d4c41"),
            Color.parseColor("#ad1457"), Color.parseColor("#00838f"), Color.parseColor("#505050")
    };

    private ThemeUtils() {
    }

    /** The theme used while none is saved: every scheme. */
    public static int[] getDefaultColors() {
        return new int[]{1, 2, 3, 4, 5, 6};
    }

    /**
     * Maps scheme numbers to colours for LockPatternView and LockNumberView. Numbers outside 1..6
     * are skipped; if none is left the result is null and the view keeps its own colours.
     */
    public static int[] toThemeColors(int[] schemes) {
        if (schemes == null) {
            return null;
        }
        int[] colors = new int[schemes.length];
        int n = 0;
        for (int scheme : schemes) {
            if (scheme >= 1 && scheme <= SCHEME_COLORS.length) {
                colors[n++] = SCHEME_COLORS[scheme - 1];
            }
        }
        if (n == 0) {
            return null;
        }
        int[] result = new int[n];
        System.arraycopy(colors, 0, result, 0, n);
        return result;
    }
}
