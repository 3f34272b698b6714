/*
 * Shows colour cells two per row, where row n holds items 2n and 2n + 1 in square left and right
 * cards. Each card takes its colour, picture and selection mark from its item. Each bind gives the
 * cards new click listeners that toggle the mark and report to the package-visible callback. Card
 * size comes from the screen width and is set once, when a row is first inflated.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drarivo.suite.lockscreen.model.CellMetrics;
import com.drarivo.suite.lockscreen.i18n.beta.R;

import java.util.ArrayList;

public class ColorThemeAdapter extends BaseAdapter {
	private Context context;
	private Resources resources;
	private ArrayList<CellMetrics> items;
	private DisplayMetrics metrics;

	/**
	 * Package-visible and read by the cell click listeners; while null, a tap only toggles the
	 * mark.
	 */
	ToggleCallback listener;

	public ColorThemeAdapter(Context context, ArrayList<CellMetrics> items) {
		this.context = context;
		this.items = items;

		resources = this.context.getResources();
		metrics = resources.getDisplayMetrics();
	}

	@Override
	public int getCount() {
		// Rounds up so an odd last item still gets a row, e.g. 5 items give ceil(2.5) = 3 rows.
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
		int index = position * 2;
		ToggleViewHolder vh;
		if (convertView == null) {
            vh = new ToggleViewHolder();
            convertView = View.inflate(context, R.layout.color_theme_item, null);
            vh.body = convertView.findViewById(R.id.card_left);
            vh.container = convertView.findViewById(R.id.view_left);
            vh.leftArrow = (ImageView) convertView.findViewById(R.id.img_select_mark_left);
            vh.topArrow = (ImageView) convertView.findViewById(R.id.img_picture_left);
			vh.footer = convertView.findViewById(R.id.card_right);
            vh.header = convertView.findViewById(R.id.view_right);
            vh.toggleIcon = (ImageView) convertView.findViewById(R.id.img_select_mark_right);
            vh.bottomArrow = (ImageView) convertView.findViewById(R.id.img_picture_right);

            int width = metrics.widthPixels;
            int itemMargin = resources.getDimensionPixelSize(R.dimen.card_view_margin);
            int margin = resources.getDimensionPixelSize(R.dimen.card_view_margin) * 2;
            // Two outer margins and one gap between the cards are taken off the screen width, and
            // the rest is split in half; e.g. 1080 px with a 16 px margin gives (1080 - 32 - 16) /
            // 2 = 516 px square cards.
            int halfWidth = (width - margin - itemMargin) / 2;

            ViewGroup.LayoutParams lp = vh.body.getLayoutParams();
            lp.width = halfWidth;
            lp.height = halfWidth;

            lp = vh.footer.getLayoutParams();
            lp.width = halfWidth;
            lp.height = halfWidth;

            convertView.setTag(vh);
        } else {
            vh = (ToggleViewHolder) convertView.getTag();
        }

        // The item's padding value is used as the background colour and its height value as the
        // picture's resource id.
        CellMetrics item = items.get(index);
		vh.container.setBackgroundColor(item.padding);
		vh.topArrow.setImageResource(item.height);
		vh.leftArrow.setVisibility(item.visible ? View.VISIBLE : View.GONE);
		// A new listener is bound on each call because a recycled row may now show a different
		// item.
		vh.container.setOnClickListener(new ColorLeftClickListener(this, vh, item));

		// The right card is filled only when an item follows the left one; otherwise it is made
		// invisible, which keeps its space in the row, and its click listener is removed.
		if (items.size() > index + 1) {
			if (vh.header.getVisibility() != View.VISIBLE) {
				vh.header.setVisibility(View.VISIBLE);
			}

			CellMetrics r = items.get(index + 1);
			vh.header.setBackgroundColor(r.padding);
			vh.bottomArrow.setImageResource(r.height);
			vh.toggleIcon.setVisibility(r.visible ? View.VISIBLE : View.GONE);
			vh.header.setOnClickListener(new ToggleClickListener(this, vh, r));
		} else {
			vh.header.setVisibility(View.INVISIBLE);
			vh.header.setOnClickListener(null);
		}

		return convertView;
	}
}
