/*
 * Lays out app shortcut strings in a container as rows of equal-width cells, building views
 * directly rather than acting as a list adapter. refresh rebuilds every row from the app list. The
 * strings add, camera and dial map to bundled icons, and any other string has its icon looked up
 * through AppInfo. Each icon's click goes through SmartStartClickListener to the AppSelectListener
 * set with setListener. The word page in method names means a row: the page index is the row
 * index.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.view.ViewUtils;
import com.drarivo.suite.lockscreen.i18n.beta.R;

import java.util.List;

public class SmartStartAdapter {
    /**
     * Cells per row. It is fixed at 4 and sets both how many apps fill a row and how many rows
     * getPageCount reports.
     */
    private int columns = 4;
    private Context context;
    private List<String> apps;
    AppSelectListener listener;
    private ViewGroup container;

    public SmartStartAdapter(Context context, ViewGroup container, List<String> apps) {
        this.context = context;
        this.apps = apps;
        this.container = container;
    }

    public int getColumns() {
        return columns;
    }

    public View createAppView(int page, String app) {
        RelativeLayout layout = (RelativeLayout) View.inflate(context, R.layout.control_panel_smart_start_app_item, null);
        ImageView icon = (ImageView) layout.findViewById(R.id.img_icon);
        int iconSize = context.getResources().getDimensionPixelOffset(R.dimen.control_panel_smart_start_app_icon_width);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        // The names add, camera and dial select bundled drawables; add is centered without
        // scaling, while the others are scaled to fit the square icon.
        if ("add".equals(app)) {
            params.width = iconSize;
            params.height = iconSize;
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setImageResource(R.drawable.faststart_add);
        } else if ("camera".equals(app)) {
            params.width = iconSize;
            params.height = iconSize;
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icon.setImageResource(R.drawable.faststart_camera_selector);
        } else if("dial".equals(app)) {
            params.width = iconSize;
            params.height = iconSize;
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icon.setImageResource(R.drawable.faststart_phone_selector);
        } else {
            params.width = iconSize;
            params.height = iconSize;
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icon.setImageDrawable(AppInfo.getAppIcon(context, app));
        }
        // Only icons in row 0 get the paddingTop dimension as a margin; icons in other rows get
        // none.
        if (page == 0) {
            ViewUtils.setMargins(icon, context.getResources().getDimensionPixelOffset(R.dimen.control_panel_smart_start_paddingTop), 0, 0, 0);
        }
        icon.setOnClickListener(new SmartStartClickListener(this, app));
        // The cell height is the icon width plus the vertical spacing, the same value refresh uses
        // as the row height.
        int iconHeight = context.getResources().getDimensionPixelOffset(R.dimen.control_panel_smart_start_app_icon_width) +
                context.getResources().getDimensionPixelOffset(R.dimen.control_panel_smart_start_vertical_spacing);

        // A width of 0 with weight 1 splits the row evenly among its four children, placeholders
        // included.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(0, iconHeight);
        containerParams.weight = 1.0f;
        containerParams.gravity = Gravity.CENTER_HORIZONTAL;
        layout.setLayoutParams(containerParams);
        return layout;
    }

    public void setListener(AppSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Number of rows needed, rounded up: 6 apps in 4 columns give ceil(1.5) = 2 rows, and an empty
     * list gives 0.
     */
    public int getPageCount() {
        return (int) Math.ceil(1.0 * apps.size() / columns);
    }

    /**
     * Adds top padding, icon width and 60% of the vertical spacing, truncated: with 10, 48 and 15
     * px that gives 10 + 48 + 9 = 67. It differs from the icon-plus-spacing height that refresh
     * and createAppView use.
     */
    public int getRowHeight() {
        return context.getResources().getDimensionPixelOffset(R.dimen.control_panel_smart_start_paddingTop) +
                context.getResources().getDimensionPixelOffset(R.dimen.control_panel_smart_start_app_icon_width) +
                (int) (context.getResources().getDimensionPixelOffset(R.dimen.control_panel_smart_start_vertical_spacing) * 0.6f);
    }

    public void refresh() {
        // All children are removed first so repeated calls don't stack rows; with 6 apps, two rows
        // are built and the second holds apps 4 and 5 plus two placeholders.
        container.removeAllViews();
        int pages = getPageCount();
        int iconHeight = context.getResources().getDimensionPixelOffset(R.dimen.control_panel_smart_start_app_icon_width) +
                context.getResources().getDimensionPixelOffset(R.dimen.control_panel_smart_start_vertical_spacing);
        for(int i = 0; i < pages; i ++) {
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, iconHeight));
            row.setOrientation(LinearLayout.HORIZONTAL);
            // A cell's app index is row * columns + column, so row 1, column 2 shows app 6.
            for(int column = 0; column < columns; column ++) {
                // Cells past the end of the list are filled with empty placeholders
                if (apps.size() > i * columns + column)
                    row.addView(createAppView(i, apps.get(i * columns + column)));
                else
                    row.addView(createPlaceholder());
            }
            container.addView(row);
        }
    }

    /**
     * An empty weighted cell that gives the real icons in a short last row the same width they
     * have in full rows.
     */
    public LinearLayout createPlaceholder() {
        LinearLayout placeholder = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.weight = 1.0f;
        placeholder.setLayoutParams(lp);
        return placeholder;
    }
}
