/*
 * Caches each wallpaper, identified by a string key such as its image URL, as files named by
 * KeyHasher's hash of the key plus a suffix for the variant: .origin, .pre, .blur, .one or
 * .one_blur. Writes go to the originCacheDir folder, while lookups try that folder and then
 * originImageDir, treating zero-length files as absent. The prepare methods load the .origin file,
 * derive smaller or cropped variants through BitmapUtils and BlurUtils, save them, and recycle the
 * bitmaps after saving. Both writers synchronize on the class, so two saves never interleave.
 */
package com.drarivo.suite.lockscreen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.SystemClock;
import android.text.TextUtils;

import com.drarivo.suite.lockscreen.LockScreenConstants.StoragePaths;
import com.garvinex.suite.utils.storage.StorageUtils;
import com.garvinex.suite.utils.log.Logger;
import com.garvinex.suite.utils.hash.KeyHasher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WallpaperCache {
    /**
     * Creates the cache folder on demand and returns the target path. It is used only by the
     * writers, so nothing here writes to originImageDir.
     */
    private static File getCacheFile(Context context, String wallpaperKey, String suffix) {
        String rootDir = StorageUtils.getRootDir(context);
        File cacheDir = new File(rootDir + File.separator + StoragePaths.originCacheDir);
        if (!cacheDir.exists())
            cacheDir.mkdirs();

        String fileKey = KeyHasher.hash(wallpaperKey) + suffix;
        return new File(cacheDir.getAbsoluteFile() + File.separator + fileKey);
    }

    /**
     * Returns null when neither folder holds a non-empty file or when decoding runs out of memory.
     * Drawable.createFromPath can also return null for a file it cannot decode.
     */
    private static Drawable loadDrawable(Context context, String wallpaperKey, String suffix) {
        File cacheFile = findCacheFile(context, wallpaperKey, suffix);
        if (cacheFile == null) {
            return null;
        }
        try {
            return Drawable.createFromPath(cacheFile.getAbsolutePath());
        } catch (OutOfMemoryError ignore) {
        }

        return null;
    }

    /**
     * The file in originCacheDir wins, and originImageDir is checked only when that file is
     * missing or empty. Null means neither folder has data. Unlike hasCachedFile, there is no
     * empty-key check here.
     */
    private static File findCacheFile(Context context, String wallpaperKey, String suffix) {
        String rootDir = StorageUtils.getRootDir(context);
        String cacheDir = rootDir + File.separator + StoragePaths.originCacheDir;
        String fileKey = KeyHasher.hash(wallpaperKey) + suffix;

        File cacheFile = new File(cacheDir + File.separator + fileKey);
        if (cacheFile.exists() && cacheFile.length() > 0) {
            // do nothing
        } else {
            cacheDir = rootDir + File.separator + StoragePaths.originImageDir;
            cacheFile = new File(cacheDir + File.separator + fileKey);
            if (cacheFile.exists() && cacheFile.length() > 0) {
                // do nothing
            } else {
                cacheFile = null;
            }
        }

        return cacheFile;
    }

    private static boolean hasCachedFile(Context context, String wallpaperKey, String suffix) {
        // An empty or null key reports no file before any hashing. The folder order after that
        // matches findCacheFile.
        if (TextUtils.isEmpty(wallpaperKey)) {
            return false;
        }

        String rootDir = StorageUtils.getRootDir(context);
        String cacheDir = rootDir + File.separator + StoragePaths.originCacheDir;
        String fileKey = KeyHasher.hash(wallpaperKey) + suffix;

        boolean hasCachedFile = false;

        File cacheFile = new File(cacheDir + File.separator + fileKey);
        if (cacheFile.exists() && cacheFile.length() > 0) {
            hasCachedFile = true;
        } else {
            cacheDir = rootDir + File.separator + StoragePaths.originImageDir;
            cacheFile = new File(cacheDir + File.separator + fileKey);
            if (cacheFile.exists() && cacheFile.length() > 0) {
                hasCachedFile = true;
            }
        }

        return hasCachedFile;
    }

    /**
     * Re-encodes every variant, .origin included, as JPEG at quality 70 after deleting any old
     * file. success turns true once compress returns without throwing, and a null bitmap returns
     * false with nothing touched.
     */
    private static synchronized boolean writeBitmapFile(Context context, String wallpaperKey, Bitmap wallpaperBitmap, String suffix) {
        boolean success = false;
        if (wallpaperBitmap != null) {
            File wallpaperFile = getCacheFile(context, wallpaperKey, suffix);
            if (wallpaperFile.exists())
                wallpaperFile.delete();

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(wallpaperFile);
                wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                success = true;
            } catch (FileNotFoundException e) {
                success = false;
            } catch (Exception ignore) {
                success = false;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return success;
    }

    /**
     * Copies the stream's bytes unchanged, in 8 KB chunks, into the .origin file, so no JPEG
     * re-encoding happens on this path. The caller's stream is closed whether the copy succeeds or
     * fails. On any failure the partial file is deleted and false is returned, as it is for a null
     * stream.
     */
    public static synchronized boolean saveOriginStream(Context context, String wallpaperKey, InputStream stream) {
        if (stream != null) {
            File wallpaperFile = getCacheFile(context, wallpaperKey, ".origin");
            if (wallpaperFile.exists())
                wallpaperFile.delete();

            FileOutputStream fos = null;
            try {
                byte[] buffer = new byte[8192];
                int count;
                fos = new FileOutputStream(wallpaperFile);
                while ((count = stream.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
                stream.close();
                fos.flush();
                fos.close();
                return true;
            } catch (Exception ignore) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                wallpaperFile.delete();
            }
        }

        return false;
    }

    /**
     * The has/save/get wrappers below differ only in the suffix, so a file saved under one suffix
     * is not seen by the others.
     */
    public static boolean hasOriginWallpaper(Context context, String bgImageUrl) {
        return hasCachedFile(context, bgImageUrl, ".origin");
    }

    public static boolean hasBlurWallpaper(Context context, String bgImageUrl) {
        return hasCachedFile(context, bgImageUrl, ".blur");
    }

    public static boolean hasPreWallpaper(Context context, String bgImageUrl) {
        return hasCachedFile(context, bgImageUrl, ".pre");
    }

    public static boolean hasOneWallpaper(Context context, String bgImageUrl) {
        return hasCachedFile(context, bgImageUrl, ".one");
    }

    public static boolean hasOneBlurWallpaper(Context context, String bgImageUrl) {
        return hasCachedFile(context, bgImageUrl, ".one_blur");
    }

    public static boolean saveOriginWallpaper(Context context, String bgImageUrl, Bitmap wallpaperBitmap) {
        return writeBitmapFile(context, bgImageUrl, wallpaperBitmap, ".origin");
    }

    public static boolean savePreWallpaper(Context context, String bgImageUrl, Bitmap wallpaperBitmap) {
        return writeBitmapFile(context, bgImageUrl, wallpaperBitmap, ".pre");
    }

    public static boolean saveBlurWallpaper(Context context, String bgImageUrl, Bitmap wallpaperBitmap) {
        return writeBitmapFile(context, bgImageUrl, wallpaperBitmap, ".blur");
    }

    public static boolean saveOneBlurWallpaper(Context context, String bgImageUrl, Bitmap wallpaperBitmap) {
        return writeBitmapFile(context, bgImageUrl, wallpaperBitmap, ".one_blur");
    }

    public static boolean saveOneWallpaper(Context context, String bgImageUrl, Bitmap wallpaperBitmap) {
        return writeBitmapFile(context, bgImageUrl, wallpaperBitmap, ".one");
    }


    public static Drawable getOriginWallpaper(Context context, String bgImageUrl) {
        return loadDrawable(context, bgImageUrl, ".origin");
    }

    public static Drawable getBlurWallpaper(Context context, String bgImageUrl) {
        return loadDrawable(context, bgImageUrl, ".blur");
    }

    public static Drawable getPreWallpaper(Context context, String bgImageUrl) {
        return loadDrawable(context, bgImageUrl, ".pre");
    }

    public static Drawable getOneWallpaper(Context context, String bgImageUrl) {
        return loadDrawable(context, bgImageUrl, ".one");
    }

    public static Drawable getOneBlurWallpaper(Context context, String bgImageUrl) {
        return loadDrawable(context, bgImageUrl, ".one_blur");
    }

    /**
     * Returns null when no non-empty .blur file exists in either folder.
     */
    public static File getBlurFile(Context context, String bgImageUrl) {
        return findCacheFile(context, bgImageUrl, ".blur");
    }

    public static void generateOnePageWallpaper(Context context, String bgImageUrl, Drawable originWallpaper) {
        if (originWallpaper != null) {
            long startTime = SystemClock.uptimeMillis();
            // The drawable must be a BitmapDrawable. The cast sits outside the try, so any other
            // type throws ClassCastException to the caller.
            Bitmap originBitmap = ((BitmapDrawable) originWallpaper).getBitmap();
            // Any Throwable, OutOfMemoryError included, is swallowed, so a failed crop or blur
            // leaves its variant unwritten and the elapsed time is still logged.
            try {
                Bitmap croppedBitmap = BitmapUtils.cropToScreenRatio(context, originBitmap);
                saveOneWallpaper(context, bgImageUrl, croppedBitmap);

                // .one is rewritten on every call, but .one_blur is made only when missing, so an
                // existing blur is kept even when the crop is redone.
                if (!hasOneBlurWallpaper(context, bgImageUrl)) {
                    Bitmap blurBitmap = BlurUtils.blurScaled(context, croppedBitmap);
                    if (blurBitmap != null) {
                        saveOneBlurWallpaper(context, bgImageUrl, blurBitmap);
                        blurBitmap.recycle();
                    }
                }

                // The origin bitmap belongs to the caller, so the crop is recycled only when
                // BitmapUtils returned a new bitmap.
                if (croppedBitmap != originBitmap)
                    croppedBitmap.recycle();
            } catch (Throwable e) {
            }

            Logger.debug("生成OnePage壁纸耗时:" + (SystemClock.uptimeMillis() - startTime));
        }
    }

    public static void generatePreWallpaper(Context context, String bgImageUrl, Drawable originWallpaper) {
        if (originWallpaper != null) {
            long startTime = SystemClock.uptimeMillis();
            Bitmap originBitmap = ((BitmapDrawable) originWallpaper).getBitmap();
            try {
                final int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                float portion = (float) screenHeight / originBitmap.getHeight();
                // Scales to a sixth of the screen height while keeping the aspect ratio. For
                // example, a 1000x2000 origin on a 1920-pixel-tall screen gives portion 0.96 and a
                // 160x320 thumbnail.
                Bitmap flipVertBitmap = ThumbnailUtils.extractThumbnail(originBitmap, (int) (portion * originBitmap.getWidth()) / 6, screenHeight / 6);

                Bitmap croppedBitmap = BitmapUtils.cropToScreenRatio(context, flipVertBitmap);
                // The thumbnail is recycled only when cropping produced a separate bitmap. The
                // crop itself is recycled after saving.
                if (croppedBitmap != flipVertBitmap)
                    flipVertBitmap.recycle();

                savePreWallpaper(context, bgImageUrl, croppedBitmap);
                croppedBitmap.recycle();
            } catch (Throwable e) {
            }

            Logger.debug("生成PrePage壁纸耗时:" + (SystemClock.uptimeMillis() - startTime));
        }
    }

    /**
     * Does nothing when a .one file is cached. Otherwise it decodes .origin, writes the .pre
     * variant from it, and recycles the decoded bitmap, which this method owns.
     */
    public static void prepareFromOrigin(Context context, String bgImageUrl) {
        if (!hasOneWallpaper(context, bgImageUrl)) {
            Drawable originWallpaper = getOriginWallpaper(context, bgImageUrl);
            if (originWallpaper != null) {
                generatePreWallpaper(context, bgImageUrl, originWallpaper);
                ((BitmapDrawable) originWallpaper).getBitmap().recycle();
            }
        }
    }
    /**
     * Uses the same .one gate as prepareFromOrigin but builds .one and .one_blur. This method's
     * recycle of the decoded origin is why generateOnePageWallpaper leaves the origin bitmap
     * alone.
     */
    public static void prepareOneFromOrigin(Context context, String bgImageUrl) {
        if (!hasOneWallpaper(context, bgImageUrl)) {
            Drawable originWallpaper = getOriginWallpaper(context, bgImageUrl);
            if (originWallpaper != null) {
                generateOnePageWallpaper(context, bgImageUrl, originWallpaper);
                ((BitmapDrawable) originWallpaper).getBitmap().recycle();
            }
        }
    }
}
