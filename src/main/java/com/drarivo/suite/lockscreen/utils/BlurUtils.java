package com.drarivo.suite.lockscreen.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurred wallpaper backgrounds. The bitmap is shrunk first, which both speeds the blur up and
 * widens it; the result stays small and is stretched back by the view that shows it.
 */
public class BlurUtils {

    private static final int SCALE = 8;
    private static final int RADIUS = 4;
    private static final int PASSES = 3;

    /**
     * A new bitmap of 1/8 the size, blurred by three box-blur passes (close to a Gaussian). The
     * source is left untouched. Null when there is no memory for it.
     */
    public static Bitmap blurScaled(Context context, Bitmap source) {
        try {
            int width = Math.max(1, source.getWidth() / SCALE);
            int height = Math.max(1, source.getHeight() / SCALE);
            Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
            Bitmap result = small.copy(Bitmap.Config.ARGB_8888, true);
            if (small != source) {
                small.recycle();
            }
            int[] pixels = new int[width * height];
            int[] buffer = new int[width * height];
            result.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int pass = 0; pass < PASSES; pass++) {
                boxBlur(pixels, buffer, width, height, true);
                boxBlur(buffer, pixels, width, height, false);
            }
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * One box-blur pass along rows (horizontal) or columns; every channel of a pixel becomes the
     * mean of the pixels within RADIUS, the edges repeating the border pixel.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int window = 2 * RADIUS + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int p = in[start + clamp(i, length) * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leaving = in[start + clamp(i - RADIUS, length) * step];
                int entering = in[start + clamp(i + RADIUS + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return Math.max(0, Math.min(length - 1, index));
    }
}
