package com.drarivo.ui.draggablegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * A grid of square cells, colCount to a row, whose items can be dragged to another place. A long
 * press on an item, or in edit mode any move past the touch slop, picks it up; the others make
 * room while it is carried, and dropping it moves it there and reports from and to. The fixed view
 * (such as an "add" tile kept last) is never picked up and never passed. A tap on an item goes to
 * the item click listener, a tap beside the items to the grid's own click listener, and a long
 * press to its long-click listener.
 */
public class DraggableGridView extends ViewGroup {

    private int colCount = 4;
    private boolean editMode;
    private View fixedView;
    private AdapterView.OnItemClickListener itemClickListener;
    private OnRearrangeListener rearrangeListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int downIndex = -1;
    private boolean longPressed;
    private int dragged = -1;
    private int target = -1;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            performLongClick();
            startDrag();
        }
    };

    public DraggableGridView(Context context) {
        this(context, null);
    }

    public DraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
        requestLayout();
    }

    /** In edit mode an item is picked up as soon as it is moved, without a long press. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** The item that stays where it is; it may be set before it is added. */
    public void setFixedView(View view) {
        fixedView = view;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnRearrangeListener(OnRearrangeListener listener) {
        rearrangeListener = listener;
    }

    private int cellSize() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / colCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = (width - getPaddingLeft() - getPaddingRight()) / colCount;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int rows = (getChildCount() + colCount - 1) / colCount;
        int height = rows * cell + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize();
        for (int i = 0; i < getChildCount(); i++) {
            int x = getPaddingLeft() + (i % colCount) * cell;
            int y = getPaddingTop() + (i / colCount) * cell;
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The carried item is drawn last, above the others.
        if (dragged < 0 || dragged >= childCount) {
            return i;
        }
        if (i == childCount - 1) {
            return dragged;
        }
        return i >= dragged ? i + 1 : i;
    }

    /** The cell index under (x, y), or -1 outside the cells. */
    private int slotAt(float x, float y) {
        int cell = cellSize();
        if (cell <= 0 || x < getPaddingLeft() || y < getPaddingTop()) {
            return -1;
        }
        int col = (int) ((x - getPaddingLeft()) / cell);
        int row = (int) ((y - getPaddingTop()) / cell);
        if (col >= colCount) {
            return -1;
        }
        int index = row * colCount + col;
        return index < getChildCount() ? index : -1;
    }

    /** The last index an item may be dropped on: the fixed view keeps its place. */
    private int lastTarget() {
        int last = getChildCount() - 1;
        return fixedView != null && indexOfChild(fixedView) == last ? last - 1 : last;
    }

    private void startDrag() {
        if (downIndex < 0 || getChildAt(downIndex) == fixedView || dragged >= 0) {
            return;
        }
        dragged = downIndex;
        target = downIndex;
        View child = getChildAt(dragged);
        child.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150L).start();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
    }

    private void moveDrag(float x, float y) {
        View child = getChildAt(dragged);
        child.setTranslationX(x - downX);
        child.setTranslationY(y - downY);
        int slot = slotAt(x, y);
        if (slot < 0 || slot > lastTarget() || slot == target) {
            return;
        }
        target = slot;
        // The items between the old and the new place shift one cell towards the old place.
        int cell = cellSize();
        for (int i = 0; i < getChildCount(); i++) {
            if (i == dragged) {
                continue;
            }
            int to = i;
            if (dragged < target && i > dragged && i <= target) {
                to = i - 1;
            } else if (dragged > target && i >= target && i < dragged) {
                to = i + 1;
            }
            View v = getChildAt(i);
            v.animate().translationX((to % colCount - i % colCount) * cell)
                    .translationY((to / colCount - i / colCount) * cell).setDuration(150L).start();
        }
    }

    private void drop() {
        int from = dragged;
        int to = target;
        dragged = -1;
        target = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            v.animate().cancel();
            v.setTranslationX(0f);
            v.setTranslationY(0f);
            v.setScaleX(1f);
            v.setScaleY(1f);
        }
        if (from != to) {
            View child = getChildAt(from);
            removeViewAt(from);
            addView(child, to);
            if (rearrangeListener != null) {
                rearrangeListener.onRearrange(from, to);
            }
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downIndex = slotAt(downX, downY);
                longPressed = false;
                removeCallbacks(longPress);
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return false;
            case MotionEvent.ACTION_MOVE:
                checkMove(event);
                return dragged >= 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (dragged >= 0) {
                    onTouchEvent(event);
                    return true;
                }
                return false;
            default:
                return dragged >= 0;
        }
    }

    private void checkMove(MotionEvent event) {
        if (dragged < 0 && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
            removeCallbacks(longPress);
            if (editMode) {
                startDrag();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                checkMove(event);
                if (dragged >= 0) {
                    moveDrag(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                if (dragged >= 0) {
                    drop();
                } else if (!longPressed && Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                    if (downIndex >= 0 && itemClickListener != null) {
                        itemClickListener.onItemClick(null, getChildAt(downIndex), downIndex, downIndex);
                    } else if (downIndex < 0) {
                        performClick();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (dragged >= 0) {
                    // The item goes back to where it was picked up.
                    target = dragged;
                    drop();
                }
                return true;
            default:
                return false;
        }
    }
}
