/*
 * IntentService that prepares cached wallpapers. Each intent carries an image URL and an action
 * code: 1 runs prepareFromOrigin and 2 runs prepareOneFromOrigin, and both are skipped when
 * WallpaperCache already has the image. Two sets record the URLs in progress so that duplicates
 * return at once. onDestroy kills the whole process when both sets are empty. Intents are handled
 * one at a time on the IntentService worker thread.
 */
package com.drarivo.suite.lockscreen.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ImageProcessService extends IntentService {

	private Set<String> inFlightUrls;

	private Set<String> inFlightPreviewUrls;

	/**
	 * Makes the contains-then-add check atomic for both sets.
	 */
	private Object setLock = new Object();

	public ImageProcessService() {
		super("Image");
	}

	public ImageProcessService(String name) {
		super(name);
	}

	private void processImage(final String url) {
		synchronized (setLock) {
			if (inFlightUrls.contains(url)) {
				return;
			}
			inFlightUrls.add(url);
		}
		// After preparing, gc and runFinalization are requested to free memory used by the
		// preparation.
		if (!WallpaperCache.hasOneWallpaper(getBaseContext(), url)) {
			WallpaperCache.prepareFromOrigin(getBaseContext(), url);
			System.gc();
			System.runFinalization();
		}
		inFlightUrls.remove(url);
	}

	private void generatePreview(String url) {
		synchronized (setLock) {
			if (inFlightPreviewUrls.contains(url)) {
				return;
			}
			inFlightPreviewUrls.add(url);
		}
		if (!WallpaperCache.hasOneWallpaper(getBaseContext(), url)) {
			WallpaperCache.prepareOneFromOrigin(getBaseContext(), url);
			System.gc();
			System.runFinalization();
		}
		inFlightPreviewUrls.remove(url);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.debug("ImageProcessOnCreate........");
		inFlightUrls = Collections.synchronizedSet(new HashSet<String>());
		inFlightPreviewUrls = Collections
				.synchronizedSet(new HashSet<String>());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.debug("ImageProcessOnDestroy......" + inFlightUrls.size() + " "
				+ inFlightPreviewUrls.size());
		// The process is killed only when no URL is recorded as in progress, that is, both sizes
		// are 0.
		synchronized (setLock) {
			if (inFlightUrls.size() == 0 && inFlightPreviewUrls.size() == 0) {
				Logger.debug("kill process:" + Process.myPid());
				Process.killProcess(Process.myPid());
			}
		}

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Missing or empty URLs are ignored, as are action codes other than 1 or 2; a missing
		// action defaults to 0.
		String url = intent.getStringExtra("extra_image_url");
		Logger.debug("ImageProcessonHandleIntent:" + url);
		if (!TextUtils.isEmpty(url)) {
			switch (intent.getIntExtra("extra_action", 0)) {
			case 1:
				processImage(url);
				break;
			case 2:
				generatePreview(url);
				break;
			}
		}
	}
}
