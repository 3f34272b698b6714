/*
 * Lays a fixed list of views on an arc whose angles come from the style and whose radius starts
 * from a dimension resource, adding each view to the container as it opens. The items and
 * listeners lists run index for index, so position i picks both a view and its listener. The
 * items, open and centerCircleRadius fields are package-visible because the container reads them
 * to decide whether it takes touches, which item is under the finger and whether to draw the
 * centre ring. open() and close() get their centre from the container; close() only animates, and
 * the container removes the views afterwards.
 */
package com.drarivo.ui.floatingactionmenu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.view.custom.FloatingMenuStyle;
import com.drarivo.ui.DimenIds;

import java.util.List;

/**
 * Items laid on an arc around a centre point. open() flies them out of the centre, close() back
 * into it; the container shows the menu and passes the chosen item back here.
 */
public class FloatingActionMenu {

    /**
     * Length of each fly-out and fly-back in milliseconds; labels fade in over half of it, and the
     * container waits this long after close() before hiding.
     */
    static final long DURATION = 300L;

    private final FloatingActionMenuContainer container;
    private final FloatingMenuStyle style;
    final List<View> items;
    private final List<MenuItemClickListener> listeners;
    private int radius;
    /**
     * Zero unless set, and then the container draws no ring.
     */
    int centerCircleRadius;
    private MenuStateChangeListener stateListener;
    /**
     * True from open() until close(); the container's show() does nothing while it is true.
     */
    boolean open;

    FloatingActionMenu(Context context, FloatingActionMenuContainer container, FloatingMenuStyle style,
                       List<View> items, List<MenuItemClickListener> listeners) {
        this.container = container;
        this.style = style;
        this.items = items;
        this.listeners = listeners;
        radius = context.getResources().getDimensionPixelSize(DimenIds.action_menu_radius);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setCenterCircleRadius(int radius) {
        centerCircleRadius = radius;
    }

    public void setAnimationListener(MenuStateChangeListener listener) {
        stateListener = listener;
    }

    /** Lays the items out around (cx, cy) inside the container and flies them out. */
    void open(int cx, int cy) {
        int n = items.size();
        // Below the top edge there may be no room for the upper arc: the arc turns downwards.
        boolean flip = cy < radius + radius / 2;
        for (int i = 0; i < n; i++) {
            View item = items.get(i);
            // Angles are spread evenly from startAngle to endAngle, e.g. 180 to 360 with three
            // items gives 180, 270 and 360; a single item takes the midpoint, which also avoids
            // dividing by n - 1 = 0.
            double deg = n == 1 ? (style.startAngle + style.endAngle) / 2.0
                    : style.startAngle + (style.endAngle - style.startAngle) * i / (double) (n - 1);
            double rad = Math.toRadians(flip ? -deg : deg);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) item.getLayoutParams();
            // MATCH_PARENT and WRAP_CONTENT are negative and count as zero here, so such an item's
            // top-left corner, not its centre, lands on the arc point.
            int w = lp.width > 0 ? lp.width : 0;
            int h = lp.height > 0 ? lp.height : 0;
            // Top-left corner that puts the item's centre on the arc; e.g. at 270 degrees
            // unflipped, cos is 0 and sin is -1, so x = cx - w/2 and y = cy - 200 - h/2 for a
            // radius of 200.
            int x = cx + (int) (radius * Math.cos(rad)) - w / 2;
            int y = cy + (int) (radius * Math.sin(rad)) - h / 2;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(lp.width, lp.height);
            params.leftMargin = x;
            params.topMargin = y;
            // An item still attached from an earlier opening is detached first, since addView
            // throws for a view that already has a parent.
            if (item.getParent() != null) {
                container.removeView(item);
            }
            container.addView(item, params);
            item.setPressed(false);
            // Shifts the item's centre (x + w/2, y + h/2) back onto (cx, cy), so the animation
            // starts from the centre at zero scale.
            item.setTranslationX(cx - x - w / 2f);
            item.setTranslationY(cy - y - h / 2f);
            item.setScaleX(0f);
            item.setScaleY(0f);
            item.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f)
                    .setStartDelay(30L * i).setDuration(DURATION).start();
            TextView label = item instanceof FloatingSubActionItem.Button ? ((FloatingSubActionItem.Button) item).label : null;
            if (label != null) {
                if (label.getParent() != null) {
                    container.removeView(label);
                }
                label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                labelParams.leftMargin = x + w / 2 - label.getMeasuredWidth() / 2;
                // The label is centred horizontally on its item and sits above it, or below it
                // when the arc is flipped.
                labelParams.topMargin = flip ? y + h : y - label.getMeasuredHeight();
                container.addView(label, labelParams);
                label.setAlpha(0f);
                label.animate().alpha(1f).setStartDelay(DURATION).setDuration(DURATION / 2).start();
            }
        }
        // The flag is set and the listener told at once, before the animations end.
        open = true;
        if (stateListener != null) {
            stateListener.onMenuOpened(this);
        }
    }

    /** Flies the items back to the centre; the container hides when they are in. */
    void close(int cx, int cy) {
        // Cleared first so that the container's delayed hide sees the menu as closed.
        open = false;
        for (View item : items) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) item.getLayoutParams();
            item.animate().cancel();
            // Uses the laid-out size rather than the layout params, so the centre is right even
            // for items with no fixed size.
            item.animate().translationX(cx - lp.leftMargin - item.getWidth() / 2f)
                    .translationY(cy - lp.topMargin - item.getHeight() / 2f)
                    .scaleX(0f).scaleY(0f).setStartDelay(0).setDuration(DURATION).start();
            if (item instanceof FloatingSubActionItem.Button && ((FloatingSubActionItem.Button) item).label != null) {
                ((FloatingSubActionItem.Button) item).label.animate().alpha(0f).setStartDelay(0).setDuration(DURATION / 2).start();
            }
        }
        if (stateListener != null) {
            stateListener.onMenuClosed(this);
        }
    }

    void performItemClick(int position) {
        View item = items.get(position);
        MenuItemClickListener listener = listeners.get(position);
        if (listener != null) {
            // A null listener is skipped; the view's id is passed as the third argument.
            listener.onMenuItemClick(item, position, item.getId());
        }
    }
}
