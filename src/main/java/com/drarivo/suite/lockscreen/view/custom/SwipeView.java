/*
 * Pans its content horizontally between three pages: center page 1 and side pages 0 and 2, with
 * mode deciding which sides exist. Touches pass through onInterceptTouchEvent and onTouchEvent,
 * where checkDragStart decides whether a move becomes a horizontal drag and each drag move scrolls
 * within the left and right bounds. On release, calculateTargetPage picks a page, switchPageFull
 * normalizes it and starts the Scroller, and computeScroll steps the animation until
 * completeScroll settles it. Progress, page changes and open or close events go to the swipe
 * listener and the secondary listener. Separately, trackTouch follows vertical movement on every
 * touch event for the vertical listener, and key and focus navigation reuse the same page
 * switching.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.KeyEventCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.TypedValue;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class SwipeView extends RelativeLayout {
    /**
     * Overshoot makes each page animation pass its target slightly and then settle back.
     */
    private static final Interpolator scrollInterpolator = new OvershootInterpolator(1.5F);

    /**
     * Mode values: MODE_RIGHT has only page 0 beside the center, MODE_LEFT only page 2, and
     * MODE_BOTH has both; normalizePage and the bound and page-position methods branch on them.
     */
    private static final int MODE_RIGHT = 0;
    private static final int MODE_LEFT = 1;
    private static final int MODE_BOTH = 2;
    private static final int INVALID_POINTER = -1;

    /**
     * Page index from 0 to 2, with 1 as the center page; normalizePage keeps every switched-to
     * value in that range.
     */
    private int currentItem = 1;
    private Scroller scroller;
    private int touchSlop;
    /**
     * Minimum finger travel in pixels, 25dp by default, for a release to count as a fling in
     * calculateTargetPage.
     */
    private int flingDistance;
    private int minFlingVelocity;
    protected int maxFlingVelocity;
    /**
     * True while the running animation heads to a different page than before; together with
     * scrolling it makes canSwipe refuse new drags, and completeScroll clears both.
     */
    private boolean pageChanged;
    protected VelocityTracker velocityTracker;
    private SwipeCallback swipeListener;
    /**
     * Pointer id followed for horizontal dragging, -1 when none; findPointerIndex and endDrag
     * reset it.
     */
    protected int activePointerId = -1;
    private boolean dragging;
    /**
     * Set when a gesture passes the touch slop without qualifying as a horizontal drag, or when a
     * touch lands during a page animation; onInterceptTouchEvent then stops examining the gesture.
     */
    private boolean dragPending;
    private boolean scrolling;
    private boolean swipeEnabled = true;
    private float downX;
    private float lastX;
    private int mode;
    /**
     * The panned view. init sets it to this view, so the geometry methods work before setContent
     * is called.
     */
    View content;
    private boolean scrollingCacheEnabled;
    private List<View> pendingViews = new ArrayList();
    private boolean touchHandled = false;
    /**
     * Set by ignoreTouchEvents to stop drag handling for the current gesture; the next ACTION_DOWN
     * seen by onInterceptTouchEvent clears it.
     */
    private boolean ignoreTouches = false;
    boolean pressed = false;
    /**
     * Latches when one of the first five moves is mostly horizontal and over 4 px; it is passed
     * through to the vertical listener.
     */
    private boolean hasMovedEnough = false;
    private int pointerIndex;
    /**
     * Move events counted in the current gesture; only the first eight can start a vertical swipe.
     */
    private int moveCount = 0;
    private  boolean verticalSwipeStarted;
    private boolean swipeLeft;
    /**
     * Last x passed to scrollTo, read by getPercentOpen.
     */
    private float scrollPositionX = 0;
    private SwipeViewVerticalListener verticalListener;
    /**
     * Y origin for checkDragStart's vertical-distance test, reset each time a drag starts.
     */
    private float startY;
    private float lastY;
    private float lastTouchX;
    private float downY;

    private SwipeCallback secondaryListener;

    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Maps a pointer id to its index in this event. When the pointer is gone, it also drops the
     * active pointer, so later steps treat the drag as having no pointer.
     */
    private int findPointerIndex(MotionEvent ev, int id) {
        int index = MotionEventCompat.findPointerIndex(ev, id);
        if (index == -1) {
            this.activePointerId = -1;
        }
        return index;
    }

    /**
     * Refuses a new drag only while an animation toward a newly selected page is running.
     */
    private boolean canSwipe(MotionEvent ev){
        boolean result = true;
        if (pageChanged && scrolling) return false;

        return result;
    }

    // Tracks vertical movement and reports it to the vertical listener.
    private void trackTouch(MotionEvent ev){

        // Runs for every touch event before the horizontal handling and reacts to DOWN, MOVE, UP
        // and CANCEL only.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Stores the touching finger's pointer id in this field; the UP branch reads it to
                // query the vertical velocity.
                pointerIndex = MotionEventCompat.getPointerId(ev, MotionEventCompat.getActionIndex(ev));
                if(pointerIndex != -1) {
                    try {
                        lastY = MotionEventCompat.getY(ev, pointerIndex);
                        lastTouchX = MotionEventCompat.getX(ev, pointerIndex);
                    }catch (Throwable ex){
                        lastY = -1;
                        lastTouchX = -1;
                    }
                    moveCount = 0;
                    hasMovedEnough = false;
                }
                break;


            case MotionEvent.ACTION_MOVE:
                int pointerId = this.activePointerId;
                int pointerIndex = findPointerIndex(ev, pointerId);
                if (pointerId != -1 && pointerIndex != -1) {
                    float y = MotionEventCompat.getY(ev, pointerIndex);
                    float x = MotionEventCompat.getX(ev, pointerIndex);
                    if(lastY == -1){
                        lastY = y;
                    }

                    if(lastTouchX == -1){
                        lastTouchX = x;
                    }

                    // Steps are measured from the previous event, not from the touch-down point.
                    float dy = y - lastY;
                    float dx = Math.abs(x - lastTouchX);
                    float dy2 = Math.abs(y - lastY);
                    // A step of more than 8 px sets swipeLeft from its vertical direction: true
                    // when the finger moved up, false when it moved down. Smaller steps keep the
                    // last direction.
                    if(Math.abs(dy) > 8){
                        if(dy > 0 ){
                            swipeLeft = false;
                        }else {
                            swipeLeft = true;
                        }
                    }

                    // For example, a step of 6 px right and 2 px down on the third move sets
                    // hasMovedEnough; the same step on the sixth move does not.
                    if(dx > dy2 && dx > 4 && moveCount < 5){
                        hasMovedEnough = true;
                    }

                    final float delta = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10,
                            getResources().getDisplayMetrics());

                    // A vertical swipe starts only within the first eight moves, with no vertical
                    // scroll, once the finger is more than 10dp above its touch-down point; on a
                    // 3.0 density screen that is 30 px.
                    if(moveCount < 8 && getScrollY() == 0 && (downY - y) > delta && !verticalSwipeStarted){
                        verticalSwipeStarted = true;
                    }

                    moveCount ++;

                    // While the view sits at horizontal scroll 0, the listener gets the upward
                    // distance from touch-down; once the view is scrolled sideways, it gets false
                    // and 0.
                    if(verticalSwipeStarted && getScrollY() == 0) {
                        if(verticalListener != null) {
                            if(getScrollX() == 0)
                                verticalListener.onVerticalDrag(true, (int) (downY - y), hasMovedEnough);
                            else
                                verticalListener.onVerticalDrag(false, 0, hasMovedEnough);

                        }
                    }

                    lastY = y;
                    lastTouchX = x;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                VelocityTracker localVelocityTracker = this.velocityTracker;
                // Velocity in pixels per second, capped at the system maximum fling speed.
                localVelocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                int velocityX = (int) VelocityTrackerCompat.getYVelocity(localVelocityTracker, this.pointerIndex);
                int pointerId2 = this.activePointerId;
                int pointerIndex2 = findPointerIndex(ev, pointerId2);

                if (pointerIndex2 != -1) {
                    float y = MotionEventCompat.getY(ev, pointerIndex2);
                    float dy = (float) (y - downY);
                    // Releases faster than 600 px/s are reported as fling releases. dy is negative
                    // when the finger ends above its touch-down point.
                    if(Math.abs(velocityX) > 600){
                        if(verticalListener != null && getScrollX() == 0 && verticalSwipeStarted) {
                            if(getScrollX() == 0)
                                verticalListener.onVerticalRelease(true, swipeLeft, dy, hasMovedEnough);
                            else
                                verticalListener.onVerticalDrag(false, 0, hasMovedEnough);
                        }
                    }else {
                        if(verticalListener != null && verticalSwipeStarted) {
                            if(getScrollX() == 0)
                                verticalListener.onVerticalRelease(false, swipeLeft, dy, hasMovedEnough);
                            else
                                verticalListener.onVerticalDrag(false, 0, hasMovedEnough);
                        }
                    }

                }

                // Clears the vertical-tracking state on every UP and CANCEL, whether or not a
                // vertical swipe was reported.
                resetDragState();
                break;
        }


    }

    /**
     * Decides on each move whether the gesture becomes a horizontal drag. lastX stays at the
     * touch-down x until a drag starts, so xDiff is the total travel, and a side page needs only
     * half the slop. Example with slop 16 on the center page in MODE_RIGHT: 20 px right and 5 px
     * down starts a drag, while 20 px left fails the direction test and sets dragPending.
     */
    private void checkDragStart(MotionEvent ev) {
        int id = this.activePointerId;
        int pointerIndex = findPointerIndex(ev, id);
        if (id != -1 && pointerIndex != -1) {
            float x = MotionEventCompat.getX(ev, pointerIndex);
            float dx = x - this.lastX;
            float xDiff = Math.abs(dx);
            float y = MotionEventCompat.getY(ev, pointerIndex);
            float yDiff = Math.abs(y - this.startY);
            if (xDiff > (isOnSidePage() ? (touchSlop / 2) : touchSlop) && xDiff > yDiff && isDirectionAllowed(dx)) {
                startDrag();
                // Moving the origins here makes the first drag step start from this point, so the
                // content does not jump by the slop distance.
                lastX = x;
                startY = y;
                setScrollingCacheEnabled(true);
            } else if (xDiff > touchSlop) {
                dragPending = true;
            }
        }
    }

    /**
     * Splits a scroll position into whole pages and a remainder using truncating division. With
     * width 1000 and content at left 0, scrollX -300 gives position 0 and offset -300, while -1000
     * gives position -1 and offset 0.
     */
    private void notifyScrollOffset(int scrollX) {
        int span = getWidth();
        int position = scrollX / span;
        int offset = scrollX % span;
        onPageScrolled(position, (float) offset / span, offset);
    }

    /**
     * When the lifted finger is the active one, dragging continues with the other of the first two
     * pointers. lastX moves to that pointer's position so the scroll does not jump, and the
     * velocity history is cleared so a fling reflects only the new finger.
     */
    private void handlePointerUp(MotionEvent ev) {
        int pointerIndex = MotionEventCompat.getActionIndex(ev);
        if (MotionEventCompat.getPointerId(ev, pointerIndex) == activePointerId) {
            int index = pointerIndex == 0 ? 1 : 0;
            lastX = MotionEventCompat.getX(ev, index);
            activePointerId = MotionEventCompat.getPointerId(ev, index);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    /**
     * A fling needs both travel beyond flingDistance and speed beyond minFlingVelocity, and it
     * moves one page only when both point the same way: a rightward finger goes to the lower page,
     * a leftward one to the higher. Otherwise the nearest page wins: from page 1, an offset of
     * -0.62 rounds 0.38 to page 0, and -0.4 rounds 0.6 back to page 1. switchPageFull normalizes
     * the result.
     */
    private int calculateTargetPage(float pageOffset, int velocity, int dx) {
        int targetPage = currentItem;
        if (Math.abs(dx) > flingDistance && Math.abs(velocity) > minFlingVelocity) {
            if (velocity > 0 && dx > 0)
                --targetPage;
            else if (velocity < 0 && dx < 0)
                ++targetPage;
        } else {
            targetPage = Math.round(currentItem + pageOffset);
        }
        return targetPage;
    }

    /**
     * The center page tests the opening direction and a side page the closing one; in MODE_RIGHT,
     * a finger moving right opens and a finger moving left closes.
     */
    private boolean isDirectionAllowed(float xOffset) {
        return isOnSidePage() ? isDirectionAllowedLeft(xOffset) : isDirectionAllowedRight(xOffset);
    }

    /**
     * Lowest scroll x a drag may reach.
     */
    private int getLeftBound() {
        return getPageOffset(content);
    }

    /**
     * Highest scroll x a drag may reach.
     */
    private int getRightBound() {
        return getOffscreenRightPosition(content);
    }

    /**
     * Finishes any running animation at once. abortAnimation moves the scroller to its end point;
     * that point is applied and reported as progress if the view is not already there, and
     * onClosed fires when the end page is the center. The scrolling flag makes these callbacks
     * happen once per animation, even though computeScroll calls this on every pass after the
     * scroller finishes.
     */
    private void completeScroll() {
        if (scrolling) {
            setScrollingCacheEnabled(false);
            scroller.abortAnimation();
            int scrollX = getScrollX();
            int scrollY = getScrollY();
            int scrollX2 = scroller.getCurrX();
            int scrollY2 = scroller.getCurrY();
            if (scrollX != scrollX2 || scrollY != scrollY2) {
                scrollTo(scrollX2, scrollY2);

                float percent = (float) scrollX2 / content.getWidth();
                if (swipeListener != null) {
                    swipeListener.onProgress(percent);
                }
                if (secondaryListener != null) {
                    secondaryListener.onProgress(percent);
                }
            }

            if (swipeListener != null && !isOnSidePage()) {
                swipeListener.onClosed();
            }
            if (secondaryListener != null && !isOnSidePage()) {
                secondaryListener.onClosed();
            }
        }
        // Reset even when nothing was animating, which lets canSwipe accept drags again.
        pageChanged = false;
        scrolling = false;
    }

    /**
     * Asking the parent not to intercept keeps ancestors from taking over the gesture; endDrag
     * lifts this. Drag-start callbacks fire only when the drag begins from the center page.
     */
    private void startDrag() {
        dragging = true;
        touchHandled = false;
        offsetApplied = false;
        getParent().requestDisallowInterceptTouchEvent(true);
        if (swipeListener != null && !isOnSidePage()) {
            swipeListener.onDragStarted();
        }
        if (secondaryListener != null && !isOnSidePage()) {
            secondaryListener.onDragStarted();
        }
    }


    /**
     * Clears the vertical-swipe state kept by trackTouch; endDrag handles the horizontal state.
     */
    private void resetDragState()
    {
        swipeLeft = false;
        verticalSwipeStarted = false;
        hasMovedEnough = false;
        moveCount = 0;
    }

    /**
     * Ends horizontal dragging: it clears the drag flags and the active pointer, lets the parent
     * intercept again, and releases the velocity tracker, which the next gesture obtains anew.
     */
    private void endDrag() {
        touchHandled = false;
        dragging = false;
        dragPending = false;
        activePointerId = -1;

        getParent().requestDisallowInterceptTouchEvent(false);

        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }


    private void setScrollingCacheEnabled(boolean enabled) {
        if (scrollingCacheEnabled != enabled) {
            scrollingCacheEnabled = enabled;
        }
    }

    /**
     * Eases the animation distance: a value of 0.5 gives sin(0) = 0, smaller values give a small
     * negative result and larger ones a small positive result, so smoothScrollTo's distance varies
     * around half the width.
     */
    float influenceCurve(float value) {
        return FloatMath.sin((float) ((value - 0.5F) * 0.4712389167638204));
    }


    /**
     * Clamps to 0, 1 or 2, then redirects a missing side to the existing one: in MODE_RIGHT page 2
     * becomes 0, in MODE_LEFT page 0 becomes 2, and MODE_BOTH keeps both. Example: 5 in MODE_RIGHT
     * clamps to 2 and then becomes 0.
     */
    public int normalizePage(int page) {
        if (page > 1) page = 2;
        else if (page < 1) page = 0;

        if (mode == MODE_RIGHT  && page > 1)
            page = 0;
        else if (mode == MODE_LEFT && page < 1)
            page = 2;

        return page;
    }

    /**
     * Scroll x of the left drag limit: one content width left of the content's position when page
     * 0 exists, otherwise the content position itself; unknown modes give 0.
     */
    public int getPageOffset(View view) {
        if (mode == MODE_RIGHT || mode == MODE_BOTH) {
            return view.getLeft() - content.getWidth();
        }

        if (mode == MODE_LEFT) {
            return view.getLeft();
        }
        return 0;
    }

    /**
     * Scroll x that shows a side page: page 0 sits one content width to the left and page 2 one to
     * the right. Page 1, or a page the mode lacks, falls back to the content's left.
     */
    public int getPageScrollX(View view, int page) {


        if (mode == MODE_RIGHT ) {
            switch (page) {
                case 2:
                    return view.getLeft();
                case 0:
                    return view.getLeft() - content.getWidth();
            }

        }

        if (mode == MODE_LEFT) {
            switch (page) {
                case 2:
                    return view.getLeft() + content.getWidth();
                case 0:
                    return view.getLeft();
            }
        }

        if (mode == MODE_BOTH) {
            switch (page) {
                case 2:
                    return view.getLeft() + content.getWidth();
                case 0:
                    return view.getLeft() - content.getWidth();
            }
        }

        return view.getLeft();
    }


    void init() {
        setWillNotDraw(true);
        // With FOCUS_AFTER_DESCENDANTS, this view takes focus only when none of its children does.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
        Context context = getContext();
        scroller = new Scroller(context, scrollInterpolator);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        // Four times the system minimum fling speed, so a release changes page by velocity only
        // with a firm flick.
        minFlingVelocity = 4 * configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // 25dp in pixels; at density 3.0 that is 75 px.
        flingDistance = (int) (25.0f * context.getResources().getDisplayMetrics().density);
        content = this;


        secondaryListener = new DefaultSwipeCallback(this);
    }

    /**
     * Position 0 covers partial scrolls on either side of the center and is reported as signed
     * progress, for example -300 px of 1000 is -0.3. Any other position means a full page width
     * was reached. offsetApplied then lets onOpened fire once, and only if currentItem is already
     * a side page, until startDrag, resetOffset or showSidePage clears it.
     */
    protected void onPageScrolled(int position, float offset, int offsetPixels) {


        if(position ==0) {
            float percent = (float) offsetPixels / content.getWidth();
            if (swipeListener != null) {
                swipeListener.onProgress(percent);
            }
            if (secondaryListener != null) {
                secondaryListener.onProgress(percent);
            }
        }else {
            if(!offsetApplied) {
                offsetApplied = true;
                if (swipeListener != null && isOnSidePage()) {
                    swipeListener.onOpened();
                }
                if (secondaryListener != null && isOnSidePage()) {
                    secondaryListener.onOpened();
                }
            }
        }

    }

    /**
     * Animates to (x, y) over a time derived from the finger speed. Example with width 1000 and dx
     * 500: the ratio 0.5 gives a distance of 500, and a velocity of 5000 px/s gives 4 times 100 =
     * 400 ms, while 2000 px/s would give 1000 ms, cut to the 600 ms cap. A zero velocity runs 600
     * ms. When the view is already at the target, this only settles state and reports closed from
     * the center page.
     */
    void smoothScrollTo(int x, int y, int velocity) {
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        int dx = x - scrollX;
        int dy = y - scrollY;
        if (dx == 0 && dy == 0) {
            completeScroll();
            if (swipeListener != null && !isOnSidePage()) {
                swipeListener.onClosed();
            }
            if (secondaryListener != null && !isOnSidePage()) {
                secondaryListener.onClosed();
            }
        } else {

            setScrollingCacheEnabled(true);
            scrolling = true;

            int width = content.getWidth();
            int halfWidth = width / 2;
            float distanceRatio = Math.min(1.0f, 1.0f * Math.abs(dx) / width);
            float distance = halfWidth + halfWidth * influenceCurve(distanceRatio);
            int duration;
            velocity = Math.abs(velocity);
            if (velocity > 0) {
                duration = 4 * Math.round(1000 * Math.abs(distance / velocity));
            } else {
                float pageDelta = (float) Math.abs(dx) / width + 1;
                duration = (int)(pageDelta * 100);
                duration = 600;
            }
            duration = Math.min(duration, 600);

            if (swipeListener != null) {
                // currentItem already holds the target page here, because switchPageFull updates
                // it before scrolling.
                swipeListener.onScrollStarted(currentItem,duration);
            }

            // computeScroll, triggered by invalidate, advances this animation frame by frame.
            scroller.startScroll(scrollX, scrollY, dx, dy, duration);
            invalidate();
        }
    }

    public void switchPage(int page, boolean smooth) {

        switchPageSmooth(page, smooth, false);
    }

    void switchPageSmooth(int page, boolean smooth, boolean always) {
        switchPageFull(page, smooth, always, 0);
    }



    /**
     * Switches only when always is set or the page differs. The page is normalized before it
     * becomes current, and onPageSelected fires only for a real change. The non-smooth path
     * completes any running animation first, so computeScroll does not keep moving the view after
     * the jump.
     */
    void switchPageFull(int page, boolean smooth, boolean always, int velocity) {
        if (!always && currentItem == page) {
            setScrollingCacheEnabled(false);
        } else {
            int normalizedPage = normalizePage(page);
            pageChanged = (currentItem != normalizedPage);
            currentItem = normalizedPage;
            int destX = getPageScrollPosition(currentItem);
            if (pageChanged && swipeListener != null) {
                swipeListener.onPageSelected(currentItem);
            }
            if (pageChanged && secondaryListener != null) {
                secondaryListener.onPageSelected(currentItem);
            }
            if (smooth) {
                smoothScrollTo(destX, 0, velocity);
            } else {
                completeScroll();
                scrollTo(destX, 0);
            }
        }
    }

    /**
     * Turns key-down presses into focus moves: D-pad left and right, and on API 11 and later Tab
     * forward or Shift+Tab backward. Other keys, and all key-up events, report unhandled.
     */
    public boolean handleKeyEvent(KeyEvent event) {
        boolean handled = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    handled = moveFocus(View.FOCUS_LEFT);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    handled = moveFocus(View.FOCUS_RIGHT);
                    break;
                case KeyEvent.KEYCODE_TAB:
                    if (Build.VERSION.SDK_INT >= 11) {
                        if (KeyEventCompat.hasNoModifiers(event)) {
                            handled = moveFocus(FOCUS_FORWARD);
                        } else if (KeyEventCompat.hasModifiers(event, KeyEvent.META_SHIFT_ON)) {
                            handled = moveFocus(FOCUS_BACKWARD);
                        }
                    }
                    break;
            }
        }
        return handled;
    }

    /**
     * Page 1 is the content's own position; unknown pages give 0.
     */
    public int getPageScrollPosition(int page) {
        switch (page) {
            case 0:
            case 2:
                return getPageScrollX(content, page) ;
            case 1:
                return content.getLeft();
            default:
                return 0;
        }
    }

    /**
     * Scroll x of the right drag limit: one content width right of the content when page 2 exists,
     * otherwise the content position; unknown modes give 0.
     */
    public int getOffscreenRightPosition(View view) {
        if (mode == MODE_LEFT || mode == MODE_BOTH) {
            return view.getLeft() + content.getWidth();
        }

        if (mode == MODE_RIGHT) {
            return view.getLeft();
        }
        return 0;
    }

    public boolean isDragging() {
        return dragging;
    }

    /**
     * Whether a finger movement of xOffset may open a side page from the center: right in
     * MODE_RIGHT, left in MODE_LEFT, either way in MODE_BOTH, and never for other modes.
     */
    public boolean isDirectionAllowedRight(float xOffset) {
        if (mode == MODE_RIGHT) return xOffset > 0;
        if (mode == MODE_LEFT) return xOffset < 0;
        if (mode == MODE_BOTH) return true;
        return false;

    }




    public boolean isScrolling() {
        return scrolling;
    }

    /**
     * The closing direction from a side page, the reverse of isDirectionAllowedRight.
     */
    public boolean isDirectionAllowedLeft(float xOffset) {
        if (mode == MODE_RIGHT) return xOffset < 0;
        if (mode == MODE_LEFT) return xOffset > 0;
        if (mode == MODE_BOTH) return true;
        return false;
    }

    /**
     * Tries focus movement inside this view before paging. Moving right to a view that is not
     * further right than the current one pages instead. When no new focus target exists, left or
     * backward calls previousPage and right or forward calls nextPage, while a forward or backward
     * move that finds a target reports unhandled. A sound plays only when something happened.
     */
    public boolean moveFocus(int direction) {
        View currentFocused = findFocus();
        if (currentFocused == this) currentFocused = null;
        View nextFocused = FocusFinder.getInstance().findNextFocus(this, currentFocused, direction);

        boolean handled = false;
        if (nextFocused != null && nextFocused != currentFocused) {
            if (direction == View.FOCUS_LEFT) {
                handled = nextFocused.requestFocus();
            } else if (direction == View.FOCUS_RIGHT) {
                if (currentFocused != null && nextFocused.getLeft() <= currentFocused.getLeft()) {
                    handled = nextPage();
                } else {
                    handled = nextFocused.requestFocus();
                }
            }
        } else if (direction == FOCUS_LEFT || direction == FOCUS_BACKWARD) {
            handled = previousPage();

        } else if (direction == FOCUS_RIGHT || direction == FOCUS_FORWARD) {
            handled = nextPage();
        }
        if (handled) {
            playSoundEffect(SoundEffectConstants.getContantForFocusDirection(direction));
        }
        return handled;
    }

    /**
     * Each call applies the scroller's current position, reports it through notifyScrollOffset and
     * invalidates again to get another pass; once the scroller has finished, control goes to
     * completeScroll.
     */
    @Override
    public void computeScroll() {
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();

            if (oldX != x || oldY != y) {
                scrollTo(x, y);
                notifyScrollOffset(x);
            }

            invalidate();
        } else {
            completeScroll();
        }
    }

    public void showCenterPage()
    {
        // always is true, so this animates to the center even when already there; it also undoes
        // hideContent.
        switchPageSmooth(1, true, true);

        if (content != null) {
            content.setAlpha(1.0f);
        }
    }

    /**
     * Makes the content clear where it is; showCenterPage shows it again.
     */
    public void hideContent() {
        if (content != null) {
            content.setAlpha(0f);
        }
    }

    public boolean dispatchKeyEvent(KeyEvent key) {
        // Children get the key first; page navigation applies only to keys they leave unhandled.
        return super.dispatchKeyEvent(key) || handleKeyEvent(key);
    }


    /**
     * Latch so that onOpened is reported once per arrival at a side page; see onPageScrolled.
     */
    boolean offsetApplied = false;

    public void resetOffset()
    {

        // Clearing the latch lets a later arrival at a side page report onOpened again.
        offsetApplied = false;
        switchPageSmooth(1, true, true);
    }

    public void showSidePage()
    {
        offsetApplied = false;
        // Opens the side page that exists: page 2 in MODE_LEFT, otherwise page 0, including in
        // MODE_BOTH.
        switchPageSmooth(mode == MODE_LEFT? 2 : 0, true, true);

    }

    public boolean isOnSidePage(){
        return currentItem == 0 || currentItem == 2;
    }

    public View getContent() {
        return content;
    }

    public int getContentLeft() {
        return content.getLeft() + content.getPaddingLeft();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public int getFlingDistance() {
        return flingDistance;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Fraction of a content width that the last scrollTo moved away from the content's position;
     * for example, -250 with content at 0 and width 1000 gives 0.25.
     */
    protected float getPercentOpen() {
        return Math.abs(scrollPositionX - content.getLeft()) / content.getWidth();
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void ignoreTouchEvents(){
        ignoreTouches = true;
    }

    /**
     * Moves up only from page 0 to the center; at page 1 or 2 it returns false.
     */
    boolean nextPage() {
        boolean nexted = true;
        if (currentItem < 1) {
            switchPage(currentItem + 1, true);
        } else {
            nexted = false;
        }
        return nexted;
    }
    /**
     * Moves down one page from page 1 or 2. The result passes through normalizePage, so in
     * MODE_LEFT going down from the center lands on page 2.
     */
    boolean previousPage() {
        boolean prevoused = true;
        if (currentItem > 0) {
            switchPage(currentItem - 1, true);
        } else {
            prevoused = false;
        }
        return prevoused;
    }

    /**
     * Decides whether to take the gesture away from children. DOWN and MOVE events are examined
     * until a drag becomes pending; UP, CANCEL or any later event of a pending gesture ends the
     * drag and the vertical tracking and returns false. Interception starts once checkDragStart
     * begins a drag, after which onTouchEvent receives the moves.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled) return false;

        boolean intercept = false;
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        if (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP && (action == MotionEvent.ACTION_DOWN || !dragPending)) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    ignoreTouches = false;
                    int pointerIndex = MotionEventCompat.getActionIndex(event);
                    activePointerId = MotionEventCompat.getPointerId(event, pointerIndex);

                    if(activePointerId == INVALID_POINTER){
                        break;
                    }

                    // All x and y origins start at the down point, so checkDragStart and
                    // trackTouch measure from here.
                    lastX = downX = MotionEventCompat.getX(event, pointerIndex);
                    lastY = downY = startY = MotionEventCompat.getY(event, pointerIndex);
                    lastTouchX = lastX;

                    // During an animation toward a new page, the gesture is marked pending, so the
                    // following events end it instead of starting a drag.
                    if (!canSwipe(event)) {
                        dragPending = true;
                        break;
                    }
                    dragging = false;
                    dragPending = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if(!ignoreTouches)
                        checkDragStart(event);
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    handlePointerUp(event);
                    break;
            }

            // Velocity samples are collected here until dragging starts; after that, onTouchEvent
            // adds them.
            if (!dragging) {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(event);
            }
            intercept = (dragging || touchHandled);
        } else {
            endDrag();
            resetDragState();
        }
        return intercept;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            completeScroll();
            scrollTo(getPageScrollPosition(currentItem), getScrollY());
        }
    }

    /**
     * trackTouch sees every event first. Horizontal handling runs only when swiping is enabled,
     * touches are not ignored, and a drag is active or allowed, and each event that reaches it is
     * consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        trackTouch(event);

        if (swipeEnabled && !ignoreTouches && (dragging || canSwipe(event))) {
            int pointerIndex;
            int action = event.getAction();
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }

            velocityTracker.addMovement(event);
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch ends any animation by jumping the content to that animation's
                    // end point.
                    completeScroll();
                    activePointerId = MotionEventCompat.getPointerId(event, MotionEventCompat.getActionIndex(event));
                    lastX = downX = event.getX();
                    lastY = downY = event.getY();
                    lastTouchX = event.getX();
                    pressed = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (!dragging) {
                        checkDragStart(event);
                        // A gesture that checkDragStart rejects returns unconsumed.
                        if (dragPending) return handled;
                    }

                    if (dragging) {
                        pointerIndex = findPointerIndex(event, activePointerId);
                        if (activePointerId != INVALID_POINTER) {
                            float x = MotionEventCompat.getX(event, pointerIndex);
                            float dx = lastX - x;
                            lastX = x;
                            // The finger delta is inverted into scroll: moving the finger right
                            // lowers scroll x toward page 0's side.
                            float scrollX = getScrollX() + dx;

                            float l = getLeftBound();
                            float r = getRightBound();

                            // Clamped to the bounds so the content never travels past a side page.
                            if (scrollX < l) {
                                scrollX = l;
                            } else if (scrollX > r) {
                                scrollX = r;
                            }
                            // Keeps the fractional pixel dropped by the int cast: a target of 10.7
                            // scrolls to 10 and raises lastX by 0.7, so the next delta includes
                            // that 0.7.
                            lastX += scrollX - (int) scrollX;
                            scrollTo((int) scrollX, getScrollY());

                            notifyScrollOffset((int) scrollX);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        VelocityTracker localVelocityTracker = velocityTracker;
                        localVelocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        int initialVelocity = (int) VelocityTrackerCompat.getXVelocity(localVelocityTracker, activePointerId);
                        // Signed fraction of a page that the drag moved from the current page; for
                        // example, scroll -620 from a center at 0 with width 1000 gives -0.62.
                        float pageOffset = (float) (getScrollX() - getPageScrollPosition(currentItem)) / content.getWidth();
                        pointerIndex = findPointerIndex(event, this.activePointerId);
                        if (activePointerId != INVALID_POINTER) {
                            int totalDeltaX = (int) (MotionEventCompat.getX(event, pointerIndex) - downX);
                            int nextPage = calculateTargetPage(pageOffset, initialVelocity, totalDeltaX);
                            // always is true, so a release that stays on the same page still
                            // animates back to it.
                            switchPageFull(nextPage, true, true, initialVelocity);
                        } else {
                            switchPageFull(currentItem, true, true, initialVelocity);
                        }

                        activePointerId = INVALID_POINTER;
                        endDrag();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        // A cancelled drag springs back to the page it started from.
                        switchPageSmooth(currentItem, true, true);
                        activePointerId = INVALID_POINTER;
                        endDrag();
                    }
                    break;

                // A new finger takes over the drag, and lastX is set to its position so the scroll
                // continues without a jump.
                case MotionEvent.ACTION_POINTER_DOWN:
                    int index = MotionEventCompat.getActionIndex(event);
                    lastX = MotionEventCompat.getX(event, index);
                    activePointerId = MotionEventCompat.getPointerId(event, index);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    handlePointerUp(event);
                    pointerIndex = findPointerIndex(event, activePointerId);
                    if (activePointerId != INVALID_POINTER) {
                        lastX = MotionEventCompat.getX(event, pointerIndex);
                    }
                    break;
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Records x for getPercentOpen after every scroll, whether from dragging, animation or a page
     * jump.
     */
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        scrollPositionX = x;
    }

    /**
     * Changes only the left padding; getContentLeft includes it.
     */
    public void setAboveOffset(int i) {
        content.setPadding(i, content.getPaddingTop(), content.getPaddingRight(), content.getPaddingBottom());
    }

    public void setContent(View content) {
        if (this.content != null)
            removeView(this.content);
        this.content = content;
        addView(this.content);
    }

    public void setCurrentItem(int item) {
        // Animates only when item differs from the current page.
        switchPageSmooth(item, true, false);
    }

    public void setFlingDistance(int i) {
        flingDistance = i;
    }

    public void setMode(int i) {
        mode = i;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setSwipeViewListener(SwipeCallback listener) {
        swipeListener = listener;
    }

    public void setSwipeViewVerticalListener(SwipeViewVerticalListener listener) {
        verticalListener = listener;
    }


}
