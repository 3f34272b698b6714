/*
 * Scrolls a center-cropped wallpaper sideways, driven by the accelerometer or by setOffset, and
 * reports start, position and progress to a ScrollCallback. Sensor listening begins when the view
 * attaches and ends when it detaches. Detaching also clears the flag, so the next scroll reports a
 * start again. Tilt is ignored while maxOffset is not positive.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Wallpaper image that fills the height and shows a window of its width; tilting the device, or
 * setOffset, scrolls that window sideways (parallax) between minOffset and maxOffset.
 */
public class AccelerometerImageView extends ImageView implements SensorEventListener {

    /**
     * Scroll bounds in pixels: positive offsets scale maxOffset, negative offsets scale minOffset.
     */
    int scaledWidth;
    int maxOffset;
    int minOffset;
    /** Width kept in reserve at each end, in pixels. */
    int offsetMargin;

    private ScrollCallback scrollCallback;
    private boolean scrollingEnabled = true;
    /**
     * Set by the first setOffset after attach, so onScrollStart fires once per attachment.
     */
    private boolean scrolling;

    public AccelerometerImageView(Context context) {
        this(context, null);
    }

    public AccelerometerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        // 8 dp in pixels, for example 24 px at density 3.
        offsetMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnScrollListener(ScrollCallback callback) {
        this.scrollCallback = callback;
    }

    public void setScrollingEnable(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    /** offset from -1 (left end) to 1 (right end). */
    public void setOffset(float offset) {
        offset = Math.max(-1f, Math.min(1f, offset));
        // For example, maxOffset 300 and offset 0.5 give x = 150. Offset -0.5 with minOffset 200
        // gives x = 100, so the sign of x for negative offsets follows the sign stored in
        // minOffset.
        int x = offset >= 0 ? (int) (offset * maxOffset) : (int) (-offset * minOffset);
        if (scrollCallback != null && !scrolling) {
            scrolling = true;
            scrollCallback.onScrollStart();
        }
        // Only the horizontal scroll changes; the vertical scroll is kept.
        scrollTo(x, getScrollY());
        if (scrollCallback != null) {
            scrollCallback.onScroll(x, getScrollY());
            // Progress receives the clamped offset, not the raw value.
            scrollCallback.onScrollProgress(x, getScrollY(), offset);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Only a bitmap drawable that holds a bitmap triggers a fit. Posting runs the fit on a
        // later main-thread pass instead of inside this call.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            post(new ImageFitRunnable(this, drawable));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // Without an accelerometer nothing is registered, and only setOffset moves the image.
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            manager.unregisterListener(this);
        }
        scrolling = false;
    }

    /** A sideways tilt of a quarter of gravity reaches an end. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (scrollingEnabled && maxOffset > 0) {
            // For example, values[0] = -2.45 m/s² (a quarter of 9.81) gives offset 1. A stronger
            // tilt is clamped to ±1 by setOffset.
            setOffset(-event.values[0] / (SensorManager.GRAVITY_EARTH / 4));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
