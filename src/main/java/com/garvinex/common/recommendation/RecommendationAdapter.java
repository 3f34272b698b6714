/*
 * Binds recommended-app models to card rows. Each row shows title, brief, optional detail, a 16:9
 * cover image, an icon and a button labelled open or download by install state. The constructor
 * sizes the cover from the screen width and sets up the shared image loader once, falling back to
 * a second disk cache folder. Button taps go through ItemClickListener to handleItemClick. That
 * method launches an installed app, or else, by the model's type, opens a store, a link or Google
 * Play, or queues a direct download, recording an analytics event on the way.
 */
package com.garvinex.common.recommendation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.drarivo.sdk.download.providers.ZMDownloadManager;
import com.drarivo.suite.lockscreen.LockScreenConstants.StoragePaths;
import com.garvinex.sdk.analytics.EventTracker;
import com.garvinex.sdk.analytics.model.EventData;
import com.garvinex.suite.utils.app.ActivityUtils;
import com.garvinex.suite.utils.intent.IntentUtils;
import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.log.Logger;
import com.garvinex.suite.utils.storage.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class RecommendationAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The list is held by reference, so whoever owns it must call notifyDataSetChanged after
	 * changing it.
	 */
	private ArrayList<RecommendedAppModel> models;
	/**
	 * Stays null if setup in the constructor throws; getView checks this before loading images.
	 */
	private ImageLoader imageLoader;
	private DisplayImageOptions adImageOptions;
	private DisplayImageOptions iconImageOptions;
	/**
	 * Cover size in pixels, computed once: screen width minus the card margin on both sides, and
	 * 9/16 of that for height. For example, 1080 wide with a 24 margin gives 1032 by 580, since
	 * the float 580.5 is truncated.
	 */
	private int cardWidth, cardHeight;
	private ZMDownloadManager downloadManager;

	public RecommendationAdapter(Context context,
			ArrayList<RecommendedAppModel> models) {
		this.context = context;
		this.models = models;
		this.downloadManager = new ZMDownloadManager(this.context,
				this.context.getContentResolver(), this.context.getPackageName());

		cardWidth = this.context.getResources().getDisplayMetrics().widthPixels
				- this.context
						.getResources()
						.getDimensionPixelSize(
								DimenRes.lib_recommendation_card_view_margin)
				* 2;
		cardHeight = (int) ((float) cardWidth / 16 * 9);

		// Any failure while setting up images is printed and swallowed, so the list still shows
		// text and buttons without pictures.
		try {
			imageLoader = ImageLoader.getInstance();
			adImageOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true)
					.showImageForEmptyUri(DrawableRes.lib_recommendation_pic_ad)
					.showImageOnFail(DrawableRes.lib_recommendation_pic_ad)
					.showImageOnLoading(DrawableRes.lib_recommendation_pic_ad)
					.build();
			// Copies the cache flags of the ad options and swaps only the placeholder drawables
			// for the icon one.
			iconImageOptions = new DisplayImageOptions.Builder()
					.cloneFrom(adImageOptions)
					.showImageForEmptyUri(
							DrawableRes.lib_recommendation_pic_icon)
					.showImageOnFail(DrawableRes.lib_recommendation_pic_icon)
					.showImageOnLoading(
							DrawableRes.lib_recommendation_pic_icon).build();

			// The loader is a process-wide singleton, so it is configured only if nothing has
			// initialised it yet.
			if (!imageLoader.isInited()) {
				initImageLoader();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tries the image folder under the storage root first, then the image cache folder on
	 * IOException. If both fail, the loader stays uninitialised and rows show only placeholders.
	 */
	private void initImageLoader() {
			String cachePath = null;
			try {
				cachePath = StorageUtils.getRootDir(context);
				File cachedDir = new File(cachePath + File.separator
						+ StoragePaths.imageDir);
				configImageLoader(context, cachedDir);
			} catch (IOException e1) {
				Logger.warn("cache can't be initialized when instantiating UniversalImageLoader instance");
				cachePath = StorageUtils.getRootDir(context);
				File cachedDir = new File(cachePath + File.separator
						+ StoragePaths.imageCacheDir);
				try {
					configImageLoader(context, cachedDir);
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
	}

	private void configImageLoader(Context context, File diskCacheDir)
			throws IOException {
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).build();
		// LIFO order loads the most recently requested images, the rows just scrolled into view,
		// first. It uses three worker threads, weakly held memory entries and one cached size per
		// image.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.defaultDisplayImageOptions(defaultOptions)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				// 50 MB disk cache
				.diskCache(new LruDiskCache(diskCacheDir, new Md5FileNameGenerator(), 52428800L))
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.threadPoolSize(3).build();
		ImageLoader.getInstance().init(config);
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its child views are looked up once into a ViewHolder kept in
		// the tag; recycled rows reuse that holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, LayoutRes.recommendation_item,
					null);
			holder.titleView = (TextView) convertView
					.findViewById(IdRes.txt_title);
			holder.briefView = (TextView) convertView
					.findViewById(IdRes.txt_brief);
			holder.detailView = (TextView) convertView
					.findViewById(IdRes.txt_detail);
			holder.coverView = (ImageView) convertView
					.findViewById(IdRes.img_cover);
			holder.iconView = (ImageView) convertView
					.findViewById(IdRes.img_icon);
			holder.downloadButton = (Button) convertView
					.findViewById(IdRes.btn_download);

			// Cover size is set only when inflating, since every card has the same computed size.
			ViewGroup.LayoutParams lp = holder.coverView.getLayoutParams();
			lp.width = cardWidth;
			lp.height = cardHeight;

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RecommendedAppModel model = models.get(position);
		holder.titleView.setText(model.getTitle());
		holder.briefView.setText(model.getBrief());
		holder.detailView.setText(model.getDetail());
		// Detail is hidden when null or empty, so rows without it collapse.
		holder.detailView
				.setVisibility(TextUtils.isEmpty(model.getDetail()) ? View.GONE
						: View.VISIBLE);
		// Cover is hidden unless its URL is a valid URL.
		holder.coverView
				.setVisibility(URLUtil.isValidUrl(model.getCoverUrl()) ? View.VISIBLE
						: View.GONE);

		// Install state is read at bind time for the label and read again at click time in
		// handleItemClick.
		int downloadTextRes = AppInfo.isInstalled(context, model.getPackageName()) ? ResourceIds.lib_recommendation_open
				: ResourceIds.lib_recommendation_download;
		holder.downloadButton.setText(downloadTextRes);
		// A fresh listener on every bind keeps a recycled button pointing at the model now in its
		// row.
		holder.downloadButton.setOnClickListener(new ItemClickListener(this,
				model));

		if (imageLoader != null && imageLoader.isInited()) {
			imageLoader.displayImage(model.getIconUrl(), holder.iconView, iconImageOptions);
			imageLoader.displayImage(model.getCoverUrl(), holder.coverView, adImageOptions);
		}

		return convertView;
	}

	/**
	 * Installed apps are launched; otherwise the model's type picks the action.
	 * FLAG_ACTIVITY_NEW_TASK lets startActivity run from any Context. A switch on a null type
	 * string throws NullPointerException, so the type must be set.
	 */
	void handleItemClick(RecommendedAppModel model) {
		if (AppInfo.isInstalled(context, model.getPackageName())) {
			Intent launchIntent = AppInfo.getLaunchIntent(context, model.getPackageName());
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(launchIntent);
		} else {
			switch (model.getType()) {
			case "appstore_download":
				EventTracker.trackEvent(context, model.getId() + "",
						EventData.appstore);
				openInAppStore(model.getPackageName());
				break;
			case "link_open":
				EventTracker.trackEvent(context, model.getId() + "",
						EventData.webview);
				IntentUtils.openUrl(context, model.getLinkUrl());
				break;
			case "googleplay_download":
				EventTracker.trackEventWithLabel(context, model.getId() + "",
						"GooglePlay");
				ActivityUtils.openGooglePlay(context, model.getDownloadUrl());
				break;
			case "direct_download":
				startDirectDownload(model.getTitle(), model.getDownloadUrl(), model.getId() + "");
				break;
			// Unknown types open the link URL the same way as link_open, but record no event.
			default:
				IntentUtils.openUrl(context, model.getLinkUrl());
				break;
			}
		}
	}

	/**
	 * Tries each store in list order and stops at the first that opens the package; an empty list
	 * or no success goes to the fallback.
	 */
	private void openInAppStore(String packageName) {
		// Iterates a snapshot, so a refill of the shared static list during the loop does not
		// change it.
		ArrayList<AppStoreEntry> entries = new ArrayList<AppStoreEntry>(
				RecommendationListFragment.appStores);
		for (int i = 0; i < entries.size(); i++) {
			AppStoreEntry es = entries.get(i);
			if (ActivityUtils
					.openInStore(context, packageName, es.getPackageName())) {
				return;
			}
		}
		// no known store could open the app
		ActivityUtils
				.openStoreFallback(
						context,
						packageName);
	}
	
	/**
	 * Queues a download of the URL that is shown in the downloads UI, titled with the app name and
	 * keyed by the model id, then records the direct-download event.
	 */
	private void startDirectDownload(String refer, String url, String key) {
		final Uri uri = Uri.parse(url);
		ZMDownloadManager.Request request = new ZMDownloadManager.Request(uri);
		request.setVisibleInDownloadsUi(true);
		request.setTitle(refer);
		request.setPrimaryKey(key);
		// mobile and Wi-Fi networks
		request.setAllowedNetworkTypes(3);
		// Saves into the public Downloads folder.
		request.setDestinationInExternalPublicDir(
				Environment.DIRECTORY_DOWNLOADS, "/");
		request.setIsPostData(true);
		downloadManager.handleEnqueue(context, request);
		EventTracker.trackEvent(context, key, EventData.direct);
	}
}
