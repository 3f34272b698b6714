/*
 * Shows lock-screen themes two per row. Each card loads its picture through Universal Image Loader
 * and lays a corner mask over it. Most themes show a selected mark only when their visible flag is
 * set, while list indexes 2 to 5 always show a beta corner whose image changes when the theme is
 * selected. Taps are forwarded through per-card listeners to the listener set by setListener.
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
import com.drarivo.suite.lockscreen.model.ItemMeasure;
import com.drarivo.suite.lockscreen.i18n.beta.R;

import java.util.ArrayList;

public class ThemeAdapter extends BaseAdapter {
    private Context context;
    private Resources resources;
    private ArrayList<ItemMeasure> items;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    private DisplayMetrics metrics;
    /**
     * Holds the width value of the last bound item whose visible flag is set.
     */
    private int selectedId;
    ThemeItemClickListener listener;

    public ThemeAdapter(Context context, ArrayList<ItemMeasure> items) {
        this.context = context;
        this.items = items;

        resources = this.context.getResources();
        metrics = resources.getDisplayMetrics();
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();
    }

    public void setListener(ThemeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Rounds up so an odd count leaves a final row with only a left card.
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
        ThemeViewHolder vh;
        if (convertView == null) {
            vh = new ThemeViewHolder();
            convertView = View.inflate(context, R.layout.lock_screen_theme_item, null);
            vh.leftCard = convertView.findViewById(R.id.card_left);
            vh.leftView = convertView.findViewById(R.id.view_left);
            vh.leftPicture = (ImageView) convertView.findViewById(R.id.img_picture_left);
            vh.leftMask = (ImageView) convertView.findViewById(R.id.img_selected_mask_left);
            vh.rightCard = convertView.findViewById(R.id.card_right);
            vh.rightView = convertView.findViewById(R.id.view_right);
            vh.rightPicture = (ImageView) convertView.findViewById(R.id.img_picture_right);
            vh.rightMask = (ImageView) convertView.findViewById(R.id.img_selected_mask_right);

            int width = metrics.widthPixels;
            int itemMargin = resources.getDimensionPixelSize(R.dimen.card_view_margin);
            int margin = resources.getDimensionPixelSize(R.dimen.card_view_margin) * 2;
            int halfWidth = (width - margin - itemMargin) / 2;

            // Only widths are set here, once at inflation; card heights come from the layout.
            vh.leftCard.getLayoutParams().width = halfWidth;
            vh.rightCard.getLayoutParams().width = halfWidth;

            convertView.setTag(vh);
        } else {
            vh = (ThemeViewHolder) convertView.getTag();
        }

        ItemMeasure measure = items.get(index);
        imageLoader.displayImage("drawable://" + measure.height, vh.leftPicture, displayOptions);
        if (measure.visible) {
            selectedId = measure.width;
        }

        // beta
        if (index == 2 || index == 4) {
            // Left items at list indexes 2 and 4 always show the mask, which uses the selected or
            // plain beta corner depending on the visible flag.
            vh.leftMask.setVisibility(View.VISIBLE);
            if (measure.visible) {
                vh.leftMask.setImageResource(R.drawable.corner_beta_selected);
            } else {
                vh.leftMask.setImageResource(R.drawable.corner_beta);
            }
        } else {
            // Other items reset the mask image first, because a recycled row may still hold a beta
            // corner.
            vh.leftMask.setImageResource(R.drawable.unlock_style_selected);
            vh.leftMask.setVisibility(measure.visible ? View.VISIBLE : View.GONE);
        }
        // The listener is rebuilt on each bind and given the left item's list index.
        vh.leftView.setOnClickListener(new ThemeLeftClickListener(this, measure, index));

        // The right card is filled only when an item follows the left one; otherwise its view is
        // made invisible and its listener is cleared.
        if (items.size() > index + 1) {
            if (vh.rightView.getVisibility() != View.VISIBLE) {
                vh.rightView.setVisibility(View.VISIBLE);
            }

            ItemMeasure r = items.get(index + 1);
            imageLoader.displayImage("drawable://" + r.height, vh.rightPicture, displayOptions);
            if (r.visible) {
                selectedId = r.width;
            }

            // beta
            if (index + 1 == 3 || index + 1 == 5) {
                // Right items at list indexes 3 and 5 get the beta corner, as on the left side.
                vh.rightMask.setVisibility(View.VISIBLE);
                if (r.visible) {
                    vh.rightMask.setImageResource(R.drawable.corner_beta_selected);
                } else {
                    vh.rightMask.setImageResource(R.drawable.corner_beta);
                }
            } else {
                // As on the left, the regular mark image is restored for recycled rows.
                vh.rightMask.setImageResource(R.drawable.unlock_style_selected);
                vh.rightMask.setVisibility(r.visible ? View.VISIBLE : View.GONE);
            }

            // Passes the left index; ThemeRightClickListener adds one when it reports.
            vh.rightView.setOnClickListener(new ThemeRightClickListener(this, r, index));
        } else {
            vh.rightView.setVisibility(View.INVISIBLE);
            vh.rightView.setOnClickListener(null);
        }

        return convertView;
    }

}
