/*
 * Runnable that starts downloading a wallpaper from the given path and hands itself to a
 * WallpaperCallback. On success, that callback reads this task's receiver, context, handler and
 * wallpaper info to process the wallpaper, which is why the fields are package-visible.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.content.Context;
import android.os.Handler;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.WallpaperDownloader;

class SetWallpaperTask implements Runnable {

    final ChangeWallpaperReceiver receiver;

    final Context context;

    final String path;

    final Handler handler;

    /**
     * Wallpaper metadata carried through the download unchanged, so it reaches processWallpaper on
     * success.
     */
    final Wallpaper wallpaperInfo;

    SetWallpaperTask(ChangeWallpaperReceiver receiver, Context context, String path,
            Handler handler, Wallpaper wallpaperInfo) {
        this.receiver = receiver;
        this.context = context;
        this.path = path;
        this.handler = handler;
        this.wallpaperInfo = wallpaperInfo;
    }

    @Override
    public void run() {

        // download the wallpaper
        new WallpaperDownloader().download(context, path, new WallpaperCallback(this));
    }
}
