/*
 * Runs an HTTP download on a worker thread, then reports the result on the main thread.
 * handleEnqueue checks the network and the static running set, and starts the thread. The thread
 * calls download to fill a ".part" file and rename it, then posts finish. finish shows a toast
 * and, on success, adds the file to the system DownloadManager as an already completed download.
 */
package com.drarivo.sdk.download.providers;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import com.drarivo.sdk.download.utils.ToastUtil;
import com.drarivo.suite.lockscreen.i18n.beta.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads a file over HTTP into a public folder (e.g. Downloads) on its own thread, then hands the
 * finished file to the system's download list, which shows it in the Downloads app and reports
 * it. A request whose primary key is still downloading is not started twice.
 */
public class ZMDownloadManager {

    /**
     * These are bit flags, so they can be combined: 3 allows both mobile and Wi-Fi.
     */
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_WIFI = 2;

    /**
     * Primary keys of downloads in flight. The set is static, so it is shared by every instance,
     * and each access synchronizes on it because both the caller and the worker threads change it.
     */
    private static final Set<String> running = new HashSet<String>();

    private final Context context;
    private final String packageName;

    public ZMDownloadManager(Context context, ContentResolver resolver, String packageName) {
        // The application context outlives the caller, and finish uses it on the main thread after
        // the download ends.
        this.context = context.getApplicationContext();
        this.packageName = packageName;
    }

    public static class Request {
        final Uri uri;
        CharSequence title;
        String primaryKey;
        boolean visibleInDownloadsUi = true;
        /**
         * All bits are set, so any connected network passes the check in handleEnqueue.
         */
        int allowedNetworkTypes = ~0;
        String dirType = Environment.DIRECTORY_DOWNLOADS;
        String subPath = "/";
        boolean isPostData;

        public Request(Uri uri) {
            this.uri = uri;
        }

        public Request setVisibleInDownloadsUi(boolean visible) {
            visibleInDownloadsUi = visible;
            return this;
        }

        public Request setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Request setPrimaryKey(String primaryKey) {
            this.primaryKey = primaryKey;
            return this;
        }

        /** NETWORK_MOBILE and/or NETWORK_WIFI. */
        public Request setAllowedNetworkTypes(int flags) {
            allowedNetworkTypes = flags;
            return this;
        }

        /** subPath is a folder (ending in "/", the name then comes from the URL) or a file name. */
        public Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            this.dirType = dirType;
            this.subPath = subPath;
            return this;
        }

        /** Sends the request as a POST instead of a GET. */
        public Request setIsPostData(boolean isPostData) {
            this.isPostData = isPostData;
            return this;
        }

        File destination() {
            File dir = Environment.getExternalStoragePublicDirectory(dirType);
            // A subPath ending in "/" gets a name guessed from the URL. For example "/" with a URL
            // ending in "app.apk" gives "/app.apk" under the public directory.
            String name = subPath.endsWith("/") ? subPath + URLUtil.guessFileName(uri.toString(), null, null) : subPath;
            return new File(dir, name);
        }
    }

    public void handleEnqueue(Context context, final Request request) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // No connection maps to 0, and 0 fails the mask test even with the default ~0. For
        // example, flags NETWORK_WIFI (2) on a mobile network (1) give 2 & 1 = 0, so the
        // Wi-Fi-required toast shows.
        int type = network == null || !network.isConnected() ? 0
                : network.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
        if ((request.allowedNetworkTypes & type) == 0) {
            ToastUtil.showToast(context, R.string.drarivo_sdk_download_wifi_required_title);
            return;
        }
        synchronized (running) {
            // add returns false when the key is already running, so a duplicate request is dropped
            // silently. A null key skips this check, so such requests can run in parallel.
            if (request.primaryKey != null && !running.add(request.primaryKey)) {
                return;
            }
        }
        ToastUtil.showToast(context, R.string.drarivo_sdk_downloaded_begin);
        new Thread("ZMDownload") {
            @Override
            public void run() {
                final File file = request.destination();
                final boolean ok = download(request, file);
                // The key is released before finish runs, whether the download succeeded or
                // failed, so the same request can be enqueued again at once.
                synchronized (running) {
                    running.remove(request.primaryKey);
                }
                // finish shows toasts, so it is posted to the main looper instead of running on
                // this worker thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        finish(request, file, ok);
                    }
                });
            }
        }.start();
    }

    private boolean download(Request request, File file) {
        // Bytes go to a sibling ".part" file and are renamed only when complete, so the final name
        // never holds a half-written file.
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            connection.setRequestMethod(request.isPostData ? "POST" : "GET");
            if (request.isPostData) {
                connection.setDoOutput(true);
                // A POST is sent with an empty body: the output stream is opened and closed at
                // once.
                connection.getOutputStream().close();
            }
            // Only 2xx codes proceed. For example 404 / 100 = 4 fails, and 206 / 100 = 2 passes.
            // No ".part" file exists yet at this point.
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            // A failed rename returns false, which finish reports as a download error.
            return part.renameTo(file);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception drops the partial file, so a retry starts from scratch.
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void finish(Request request, File file, boolean ok) {
        if (!ok) {
            ToastUtil.showToast(context, R.string.drarivo_sdk_download_error);
            return;
        }
        // An extension with no known MIME type falls back to application/octet-stream below.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        DownloadManager system = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        String title = request.title != null ? request.title.toString() : file.getName();
        // packageName goes in as the description, true lets the media scanner index the file, and
        // visibleInDownloadsUi is passed as the showNotification flag.
        system.addCompletedDownload(title, packageName, true,
                mimeType != null ? mimeType : "application/octet-stream", file.getPath(), file.length(),
                request.visibleInDownloadsUi);
        ToastUtil.showToast(context, R.string.drarivo_sdk_download_success);
    }
}
