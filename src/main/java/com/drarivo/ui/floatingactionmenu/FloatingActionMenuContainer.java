/*
 * Hosts a menu's views and takes all of its gestures: dispatchTouchEvent handles every event
 * itself while the menu is open and never passes one to a child view, and it returns false while
 * the menu is closed so touches go elsewhere. The menu and the centre are set separately, so
 * showAt must come before show for the menu to open at the right point. Closing happens in two
 * stages: the menu animates back at once, and a delayed task removes every child and hides this
 * layer one animation length later.
 */
package com.drarivo.ui.floatingactionmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The layer a floating menu opens in. showAt() sets the centre, show() opens the menu there.
 * Touches, its own or passed on from the view underneath (the long press that opened it), pick
 * the item under the finger: lifting on an item closes the menu and runs that item; a new tap
 * away from the items closes the menu.
 */
public class FloatingActionMenuContainer extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect rect = new Rect();
    private FloatingActionMenu menu;
    private int centerX;
    private int centerY;
    /**
     * Only a down on this layer sets it; a gesture passed on from the view underneath has no down
     * here, so lifting away from the items leaves the menu open.
     */
    private boolean ownGesture;

    public FloatingActionMenuContainer(Context context) {
        this(context, null);
    }

    public FloatingActionMenuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw unless this is cleared, and the centre ring would never
        // appear.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(0xCCFFFFFF);
        // Hidden until show(), so it takes no space or touches before then.
        setVisibility(GONE);
    }

    public void setFloatingActionMenu(FloatingActionMenu menu) {
        this.menu = menu;
    }

    public void showAt(int x, int y) {
        centerX = x;
        centerY = y;
    }

    public void show() {
        if (menu == null || menu.open) {
            return;
        }
        ownGesture = false;
        setVisibility(VISIBLE);
        menu.open(centerX, centerY);
        invalidate();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE && menu != null;
    }

    public boolean isExpanded() {
        return menu != null && menu.open;
    }

    private void close() {
        menu.close(centerX, centerY);
        invalidate();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checks again because show() may have reopened the menu during the delay; the
                // views are then kept.
                if (menu != null && !menu.open) {
                    removeAllViews();
                    setVisibility(GONE);
                }
            }
        }, FloatingActionMenu.DURATION);
    }

    private int itemAt(float x, float y) {
        for (int i = 0; i < menu.items.size(); i++) {
            View item = menu.items.get(i);
            item.getHitRect(rect);
            // Items not yet attached to this layer are skipped; the hit rect is in this layer's
            // coordinates, the same as the event's.
            if (item.getParent() == this && rect.contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isExpanded()) {
            return false;
        }
        int index = itemAt(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ownGesture = true;
                // falls through: the item under the finger shows pressed
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < menu.items.size(); i++) {
                    menu.items.get(i).setPressed(i == index);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (index >= 0) {
                    menu.items.get(index).setPressed(false);
                    // The menu starts closing before the listener runs, so the listener sees it
                    // already closed.
                    close();
                    menu.performItemClick(index);
                } else if (ownGesture) {
                    close();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                for (View item : menu.items) {
                    item.setPressed(false);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isExpanded() && menu.centerCircleRadius > 0) {
            canvas.drawCircle(centerX, centerY, menu.centerCircleRadius, paint);
        }
    }
}
