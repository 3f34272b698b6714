/*
 * Shows a wallpaper list as a grid with two pictures per row; each cell displays a thumbnail
 * together with the day and month it was published. Thumbnails load through the shared
 * ImageLoader, and each cell's progress bar is tagged with its picture's origin URL so
 * setLoadingTag can find it by URL. The load listeners compare against the same loadingTag so they
 * don't hide the bar of the picture marked as loading. Clicks on either cell reach the single
 * PictureClickListener set with setListener.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.AppListUtils;
import com.drarivo.suite.lockscreen.utils.DateUtils;
import com.drarivo.suite.lockscreen.utils.FontCache;

import java.util.List;

public class PictureGridAdapter extends BaseAdapter {

    private Context context;
    private List<Wallpaper> pictures;
    private Resources resources;
    private DisplayMetrics displayMetrics;
    PictureClickListener listener;
    /**
     * Origin URL of the picture whose progress bar must stay visible; an empty string means none.
     * The load listeners read it, and setLoadingTag and reset replace it.
     */
    String loadingTag = "";
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public PictureGridAdapter(Context context, List<Wallpaper> pictures) {
        this.context = context;
        this.pictures = pictures;
        this.resources = this.context.getResources();
        this.displayMetrics = resources.getDisplayMetrics();
        this.imageLoader = ImageLoader.getInstance();
        displayOptions = AppListUtils.defaultDisplayOptions().build();
    }

    /**
     * Clears the loading mark, stops pending loads and drops cached bitmaps from memory, then asks
     * the VM to collect garbage and run finalizers.
     */
    public void reset() {
        loadingTag = "";
        imageLoader.stop();
        imageLoader.clearMemoryCache();
        System.gc();
        System.runFinalization();
    }

    public void setListener(PictureClickListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the loading mark to picUrl. Inside v, the bar tagged with the old URL is hidden and
     * the bar tagged with the new URL is shown. Only bars in rows currently under v can be found,
     * so a picture scrolled out of view just has its tag stored. An empty picUrl clears the mark
     * without showing any bar.
     */
    public void setLoadingTag(String picUrl, View v) {
        if (!TextUtils.isEmpty(loadingTag)) {
            ProgressBar lastLoadingPb = (ProgressBar) v.findViewWithTag(loadingTag);
            if (lastLoadingPb != null && lastLoadingPb.getVisibility() == View.VISIBLE)
                lastLoadingPb.setVisibility(View.GONE);
        }
        loadingTag = picUrl;
        if (!TextUtils.isEmpty(picUrl)) {
            ProgressBar loadingPb = (ProgressBar) v.findViewWithTag(loadingTag);
            if (loadingPb != null && loadingPb.getVisibility() != View.VISIBLE)
                loadingPb.setVisibility(View.VISIBLE);
        }
    }

    public String getLoadingTag() {
        return loadingTag;
    }

    // Each row shows two pictures
    @Override
    public int getCount() {
        // The row count rounds up so an odd last picture still gets a row: 5 pictures give
        // ceil(2.5) = 3 rows, and an empty list gives 0.
        return (int) Math.ceil((float)pictures.size() / 2f);
    }

    @Override
    public Object getItem(int i) {
        // Returns only the left picture of row i; the right one, when present, is at i * 2 + 1.
        return pictures.get(i * 2);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PictureViewHolder holder;
        // Index of this row's left picture; row 2, for example, starts at picture 4.
        int picPosition = position * 2;
        if (convertView == null) {
            holder = new PictureViewHolder();
            convertView = View.inflate(context, R.layout.wallpaper_fragment_picture_item, null);
            holder.leftContainer = convertView.findViewById(R.id.view_left);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.img_picture_left);
            holder.leftDay = (TextView) convertView.findViewById(R.id.txt_day_left);
            holder.leftMonth = (TextView) convertView.findViewById(R.id.txt_month_left);
            holder.rightContainer = convertView.findViewById(R.id.view_right);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.img_picture_right);
            holder.rightDay = (TextView) convertView.findViewById(R.id.txt_day_right);
            holder.rightMonth = (TextView) convertView.findViewById(R.id.txt_month_right);
            holder.leftProgress = (ProgressBar) convertView.findViewById(R.id.progress_left);
            holder.rightProgress = (ProgressBar) convertView.findViewById(R.id.progress_right);

            // The typeface and the cell sizes below are set only when the row is inflated, and
            // recycled rows keep them.
            holder.leftDay.setTypeface(FontCache.getDayTypeface(context));
            holder.rightDay.setTypeface(FontCache.getDayTypeface(context));

            int width = displayMetrics.widthPixels;
            int horizontalSpacing = resources.getDimensionPixelSize(R.dimen.grid_spacing_horizontal);
            int margin = resources.getDimensionPixelSize(R.dimen.card_view_margin);
            // Each cell gets half the screen width left after the two outer margins and the gap
            // between cells. With a 1080 px screen, 24 px margins and a 16 px gap, a cell is (1080
            // - 48 - 16) / 2 = 508 px wide; the height is then 508 * 16 / 9 = 903.1, truncated to
            // 903 px.
            int itemWidth = (width - margin * 2 - horizontalSpacing) / 2;
            // Pictures are shown in a 9:16 portrait ratio
            int itemHeight = (int) (itemWidth * 16 / 9f);

            ViewGroup.LayoutParams lp = holder.leftContainer.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemHeight;

            lp = holder.rightContainer.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemHeight;
            convertView.setTag(holder);
        } else {
            holder = (PictureViewHolder) convertView.getTag();
        }
        // Binding runs on every call, so a recycled row has all of its text, tags, images and
        // listeners overwritten with this row's pictures.
        Wallpaper picture = pictures.get(picPosition);
        holder.leftDay.setText(DateUtils.formatDay(picture.getPubTime()));
        holder.leftMonth.setText(DateUtils.format(picture.getPubTime(), "MMM"));
        holder.leftDay.setTextColor(context.getResources().getColor(R.color.white_60_alpha));
        holder.leftDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.picture_text_day_size));
        holder.leftMonth.setTextColor(context.getResources().getColor(R.color.white_60_alpha));
        holder.leftMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.picture_text_month_size));
        // Tagging the bar with the origin URL lets setLoadingTag find it with findViewWithTag; on
        // a recycled row this replaces the tag of the picture shown before.
        holder.leftProgress.setTag(picture.getOriginUrl());
        String imageUri = picture.getThumbnailUrl();
        // A new load listener is made on each bind and holds this row's holder and picture, so its
        // callbacks drive this row's left bar.
        imageLoader.displayImage(imageUri, holder.leftImage, displayOptions, new LeftPictureLoadListener(this, holder, picture));
        holder.leftContainer.setOnClickListener(new LeftPictureClickListener(this, picture));

        // The right cell is filled only when a picture follows the left one; with 5 pictures, row
        // 2 holds picture 4 alone.
        if (pictures.size() > picPosition + 1) {
            if (holder.rightContainer.getVisibility() != View.VISIBLE)
                holder.rightContainer.setVisibility(View.VISIBLE);
            Wallpaper picture2 = pictures.get(picPosition + 1);
            holder.rightDay.setText(DateUtils.formatDay(picture2.getPubTime()));
            holder.rightMonth.setText(DateUtils.format(picture2.getPubTime(), "MMM"));
            holder.rightDay.setTextColor(context.getResources().getColor(R.color.white_60_alpha));
            holder.rightDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.picture_text_day_size));
            holder.rightMonth.setTextColor(context.getResources().getColor(R.color.white_60_alpha));
            holder.rightMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.picture_text_month_size));
            holder.rightProgress.setTag(picture2.getOriginUrl());
            String imageUri2 = picture2.getThumbnailUrl();
            imageLoader.displayImage(imageUri2, holder.rightImage, displayOptions, new RightPictureLoadListener(this, holder, picture2));
            holder.rightContainer.setOnClickListener(new RightPictureClickListener(this, picture2));
        } else {
            // INVISIBLE keeps the empty cell's space in the row layout, unlike GONE, and removing
            // the click listener makes the blank area ignore taps.
            holder.rightContainer.setVisibility(View.INVISIBLE);
            holder.rightContainer.setOnClickListener(null);
        }
        return convertView;
    }
}
