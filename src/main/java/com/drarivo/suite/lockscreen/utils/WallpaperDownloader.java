/*
 * Fetches a wallpaper over HTTP on a shared thread pool and stores the body through WallpaperCache
 * under its URL. Whether or not the save succeeded then picks exactly one DownloadCallback method
 * on the same worker thread.
 */
package com.drarivo.suite.lockscreen.utils;

import android.content.Context;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Downloads an original wallpaper on a worker thread into WallpaperCache under its full URL, then
 * calls back on that thread: onSuccess once the bytes are stored, onFailure otherwise.
 */
public class WallpaperDownloader {

    /**
     * Cached pool: each concurrent download gets a thread, and idle threads are reused.
     */
    private static final Executor executor = Executors.newCachedThreadPool();

    public void download(Context context, final String url, final DownloadCallback callback) {
        // Taken on the caller's thread, so the worker keeps only the application context.
        final Context appContext = context.getApplicationContext();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting may take up to 15 s and each read up to 30 s; a timeout throws
                    // and ends in onFailure.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    // Any status other than 200, such as 304 or 404, leaves saved false without
                    // reading the body.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream in = connection.getInputStream();
                        saved = WallpaperCache.saveOriginStream(appContext, url, in);
                    }
                } catch (Exception e) {
                    // Every exception, including timeouts and a failing save, is printed and
                    // reported as failure.
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // The callback runs after disconnect and outside the try, so an exception thrown
                // by the callback is not caught here and is not turned into onFailure.
                if (saved) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
    }
}
