package com.drarivo.suite.lockscreen.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Decodes an image from the app's assets and closes the stream, also when decoding fails.
     */
    public static Bitmap decodeAsset(AssetManager assetManager, String path) throws IOException {
        InputStream in = assetManager.open(path);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * Decodes an image file at the largest power-of-two reduction that still keeps its shorter
     * side at least minSideLength and its pixel count at most maxNumOfPixels (the pixel limit
     * wins). Null when the file is not an image.
     */
    public static Bitmap decodeSampledFile(String path, int minSideLength, int maxNumOfPixels) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        long width = options.outWidth;
        long height = options.outHeight;
        int sampleSize = 1;
        while ((width / sampleSize) * (height / sampleSize) > maxNumOfPixels
                || Math.min(width, height) / (sampleSize * 2) >= minSideLength) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Cuts the middle of the bitmap to the screen's width:height ratio, the part a wallpaper
     * shows. A bitmap that already has the ratio is returned itself, not a copy.
     */
    public static Bitmap cropToScreenRatio(Context context, Bitmap bitmap) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Compare width/height with screenWidth/screenHeight without rounding.
        long bitmapSide = (long) width * dm.heightPixels;
        long screenSide = (long) height * dm.widthPixels;
        if (bitmapSide > screenSide) {
            int cropWidth = (int) (screenSide / dm.heightPixels);
            return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, 0, cropWidth, height);
        } else if (bitmapSide < screenSide) {
            int cropHeight = (int) ((long) width * dm.heightPixels / dm.widthPixels);
            return Bitmap.createBitmap(bitmap, 0, (height - cropHeight) / 2, width, cropHeight);
        }
        return bitmap;
    }
}
