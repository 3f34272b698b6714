/*
 * Lays out security-type choices two per row in tall cards, each showing a shared blurred
 * background image, the item's own picture and a selection mask. Images are loaded through
 * Universal Image Loader with memory caching only. The constructor picks the background source
 * once. Taps are forwarded through per-card listeners to the listener set by setListener.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivo.suite.lockscreen.model.ItemState;
import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;

import java.io.File;
import java.util.ArrayList;

public class SecurityTypeAdapter extends BaseAdapter {
	private Context context;
	private Resources resources;
	private ArrayList<ItemState> items;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	private DisplayMetrics metrics;
	SecurityItemClickListener listener;
	/**
	 * Image URI drawn behind every card, chosen once at construction.
	 */
	private String backgroundUri;

	public SecurityTypeAdapter(Context context, ArrayList<ItemState> items) {
		this.context = context;
		this.items = items;

		resources = this.context.getResources();
		metrics = resources.getDisplayMetrics();
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(false)
				.build();

		// The bundled background is kept when no wallpaper is selected or no blurred file exists
		// for it.
		backgroundUri = "assets://images/wallpaper_blur.jpg";
		Wallpaper w = SettingsHelper.getSelectedWallpaper();
		if (w != null) {
			File blur = WallpaperCache.getBlurFile(this.context,
					w.getOriginUrl());
			if (blur != null) {
				// Uses the cached blurred copy that matches the selected wallpaper's origin URL.
				backgroundUri = "file:///" + blur.getAbsolutePath();
			}
		}
	}

	public void setListener(SecurityItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// Rounds up so an odd item count leaves a last row with only a left card; e.g. 7 items
		// give 4 rows.
		return (int) Math.ceil(items.size() / 2f);
	}

	@Override
	public Object getItem(int position) {
		return items.get(position * 2);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Row n shows item 2n on the left and item 2n + 1 on the right.
		final int index = position * 2;
		SecurityViewHolder vh;
		if(convertView == null) {
			vh = new SecurityViewHolder();
			convertView = View.inflate(context, R.layout.security_type_item, null);
			vh.leftCard = convertView.findViewById(R.id.card_left);
			vh.leftView = convertView.findViewById(R.id.view_left);
			vh.leftBackground = (ImageView) convertView.findViewById(R.id.img_bg_left);
			vh.leftPicture = (ImageView) convertView.findViewById(R.id.img_picture_left);
			vh.leftMask = (ImageView) convertView.findViewById(R.id.img_selected_mask_left);
			vh.rightCard = convertView.findViewById(R.id.card_right);
			vh.rightView = convertView.findViewById(R.id.view_right);
			vh.rightBackground = (ImageView) convertView.findViewById(R.id.img_bg_right);
			vh.rightPicture = (ImageView) convertView.findViewById(R.id.img_picture_right);
			vh.rightMask = (ImageView) convertView.findViewById(R.id.img_selected_mask_right);

			int width = metrics.widthPixels;
			int itemMargin = resources.getDimensionPixelSize(R.dimen.card_view_margin);
			int margin = resources.getDimensionPixelSize(R.dimen.card_view_margin) * 2;
			int halfWidth = (width - margin - itemMargin) / 2;
			// Cards get a 9:16 portrait shape; e.g. a 516 px wide card gets (int) (516 * 16 / 9f)
			// = 917 px of height.
			int height = (int) (halfWidth * 16 / 9f);

			// Sizes are set only at inflation, because recycled rows keep their layout params.
			ViewGroup.LayoutParams lp = vh.leftCard.getLayoutParams();
			lp.width = halfWidth;
			lp.height = height;

			lp = vh.rightCard.getLayoutParams();
			lp.width = halfWidth;
			lp.height = height;

			convertView.setTag(vh);
		} else {
			vh = (SecurityViewHolder)convertView.getTag();
		}

		ItemState item = items.get(index);
		// The same background URI is loaded into every card.
		imageLoader.displayImage(backgroundUri, vh.leftBackground, displayOptions);
		imageLoader.displayImage("drawable://" + item.count, vh.leftPicture, displayOptions);
		vh.leftMask.setVisibility(item.selected ? View.VISIBLE : View.GONE);

		// Listeners are rebuilt on each bind so a recycled row reports its current items.
		vh.leftView.setOnClickListener(new SecurityLeftClickListener(this, item, index));

		// The right card is filled only when an item follows the left one; otherwise it is hidden
		// with INVISIBLE, which keeps its space in the row.
		if (items.size() > index + 1) {
			if (vh.rightCard.getVisibility() != View.VISIBLE) {
				vh.rightCard.setVisibility(View.VISIBLE);
			}

			ItemState r = items.get(index + 1);
			imageLoader.displayImage(backgroundUri, vh.rightBackground, displayOptions);
			imageLoader.displayImage("drawable://" + r.count, vh.rightPicture, displayOptions);
			vh.rightMask.setVisibility(r.selected ? View.VISIBLE : View.GONE);
			vh.rightView.setOnClickListener(new SecurityRightClickListener(this, r, index));
		} else {
			vh.rightCard.setVisibility(View.INVISIBLE);
			vh.rightCard.setOnClickListener(null);
		}

		return convertView;
	}
}
