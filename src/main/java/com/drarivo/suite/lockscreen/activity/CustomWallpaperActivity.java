/*
 * Turns an image picked elsewhere into this app's custom wallpaper, or gives up with a message.
 * loadData reads the Uri from the "extra_uri" extra, shows a loading dialog and calls
 * setWallpaperFromUri. That method looks up the image's file path in MediaStore, decodes a reduced
 * bitmap and stores it in WallpaperCache under the Uri string. applyWallpaper then hands the
 * stored image to a WallpaperBlurTask on the executor. Every failure point ends in handleFailure.
 */
package com.drarivo.suite.lockscreen.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.BitmapUtils;
import com.drarivo.suite.lockscreen.utils.CursorUtils;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;
import com.drarivo.suite.lockscreen.utils.WallpaperFileUtils;
import com.garvinex.suite.utils.dialog.LoadingDialog;
import com.garvinex.suite.utils.log.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CustomWallpaperActivity extends BaseActivity {

    /**
     * A cached pool starts a thread when none is idle and reuses idle threads, so each blur task
     * starts without waiting for another.
     */
    private Executor executor = Executors.newCachedThreadPool();

    private Uri imageUri;

    LoadingDialog loadingDialog;
    Wallpaper wallpaperCache;

    /**
     * The cursor is closed in the finally block on every path. A missing row, an unsaved bitmap
     * and any Throwable all go to handleFailure. Because Throwable is caught, an out-of-memory
     * error during decoding counts as a failure too.
     */
    private void setWallpaperFromUri(Uri imageUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = MediaStore.Images.Media.query(getContentResolver(), imageUri, proj);

            if (cursor != null && cursor.moveToFirst()) {
                String path = CursorUtils.getStringColumn(cursor, MediaStore.Images.Media.DATA);
                Logger.info("queryPath:" + path);
                DisplayMetrics dm = this.getResources().getDisplayMetrics();

                // On a 1080x1920 screen the first bound is min(3240, 1920) = 1920 and the second
                // is 3 * 1080 * 1920 = 6,220,800.
                Bitmap bitmap = BitmapUtils.decodeSampledFile(path,
                        Math.min(3 * dm.widthPixels, dm.heightPixels),
                        3 * dm.widthPixels * dm.heightPixels);

                boolean ret = WallpaperCache.saveOriginWallpaper(getContext(), imageUri.toString(), bitmap);
                Logger.info("ret:" + ret);

                if (ret) {
                    applyWallpaper(imageUri.toString());
                } else {
                    handleFailure();
                }

            } else {
                handleFailure();
            }
        } catch (Throwable e) {
            handleFailure();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void applyWallpaper(String url) {
        // Checks that the original image is in the cache before the blur task is queued, so the
        // task always has a source to read.
        if (WallpaperCache.hasOriginWallpaper(getContext(), url)) {
            executor.execute(new WallpaperBlurTask(this, url));
        } else {
            handleFailure();
        }
    }

    /**
     * Runs the toast, dismisses the dialog and clears temporary files before finishing, so no
     * partial wallpaper files are left behind.
     */
    final void handleFailure() {
        Toaster.showToast(R.string.get_custom_wallpaper_failure);
        LoadingDialog.dismiss(loadingDialog);
        WallpaperFileUtils.clearTempFiles(getContext());
        finish();
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        imageUri = intent.getParcelableExtra("extra_uri");
        if (imageUri != null) {
            loadingDialog = LoadingDialog.show(this, "", R.anim.anim_loading, false, null);
            setWallpaperFromUri(imageUri);
        } else {
            handleFailure();
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.custom_wallpaper_activity);
    }
}
