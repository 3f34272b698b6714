/*
 * Runs the lock screen overlay as a process-wide singleton. attachView adds a touch-aware layout
 * to the window manager, and the lock page, sensors, idle dimming and brightness restore all
 * follow from that. Idle dimming is a task posted on a main-looper handler: touches, new
 * notifications and screen-on events restart it, and AutoScreenOffTask carries it out.
 * detachViewFromWindow reverses the attach, and with totally set it also tears down the page and
 * view through destroyView. Screen broadcasts start and stop the accelerometer and proximity
 * listeners, and screen-off relocks the controller if needed.
 */
package com.drarivo.suite.lockscreen;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.garvinex.suite.utils.toggles.DeviceUtils;
import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.battery.BatteryInfo;
import com.drarivo.suite.lockscreen.battery.ChangeAction;
import com.drarivo.suite.lockscreen.battery.Keyword;
import com.drarivo.suite.lockscreen.battery.NotificationChange;
import com.drarivo.suite.lockscreen.receiver.AlarmClockReceiver;
import com.drarivo.suite.lockscreen.utils.AlarmDismisser;
import com.drarivo.suite.lockscreen.utils.BrightnessUtils;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.controller.BasePage;
import com.drarivo.suite.lockscreen.view.controller.LockScreenPage;
import com.drarivo.suite.lockscreen.view.custom.TouchEventLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class LockScreenManager implements LockScreenDelegate {

    private static LockScreenManager instance;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    TouchEventLayout lockView;
    LockScreenPage lockController;
    Context context;
    LockScreenController lockHost;
    /**
     * Keyed by page class name, so adding a second page of the same class replaces the first;
     * insertion order is kept.
     */
    private Map<String, BasePage> listeners =
            new LinkedHashMap<String, BasePage>(3);
    private Handler handler;
    private PowerManager powerManager;

    private SensorManager sensorManager;
    private SensorEventListener lightSensorListener;
    private SensorEventListener proximitySensorListener;

    /**
     * Set by AutoScreenOffTask from the registration flags just before it drops the accelerometer
     * listener, so that scheduleAutoOff can register it again.
     */
    boolean lightSensorWasOn;
    boolean proximitySensorWasOn;
    boolean proximityNear = false;
    boolean unlockAnimating = false;
    /**
     * Brightness as a 0 to 1 fraction of the system 0 to 255 value; it is read on attach and
     * restored on touch and on detach.
     */
    float savedBrightness;
    /**
     * Tracks registration of lightSensorListener, which is registered for the accelerometer.
     */
    boolean lightSensorRegistered = false;
    boolean proximitySensorRegistered = false;
    boolean autoOffEnabled = true;
    /**
     * Empty array used as the monitor that serializes proximity readings in LockSensorListener.
     */
    byte[] sensorLock = new byte[0];
    float lastLightValue;

    /**
     * Idle time before dimming, in milliseconds.
     */
    long autoOffDelay = 10 * 1000;


    Runnable autoOffTask = new AutoScreenOffTask(this);
    Runnable detachTask = new DetachViewTask(this);


    private LockScreenManager(LockScreenController lockHost) {
        this.lightSensorListener = new LightSensorListener(this);
        this.proximitySensorListener = new LockSensorListener(this);
        this.lockHost = lockHost;
        this.context = this.lockHost.getContext();
        handler = new Handler(Looper.getMainLooper());
        initWindow();
    }

    /**
     * The controller passed on the first call is kept; later arguments are ignored once an
     * instance exists.
     */
    public static LockScreenManager getInstance(LockScreenController lockHost) {
        if (instance == null) {
            synchronized (LockScreenManager.class) {
                if (instance == null) {
                    instance = new LockScreenManager(lockHost);
                }
            }
        }

        return instance;
    }

    /**
     * Only an attached window is changed. The layout params are shared, so the value also applies
     * when the view is next added. A value of -1 hands brightness back to the system setting.
     */
    void setScreenBrightness(float screenBrightness) {
        if (lockView != null && lockView.getParent() != null) {
            layoutParams.screenBrightness = screenBrightness;
            windowManager.updateViewLayout(lockView, layoutParams);
        }
    }

    private void animateUnlock(final Activity activity) {
        Logger.debug("animateUnlock");
        Logger.info("animateUnlock getLockOnOffStatus = " + SettingsStore.isLockEnabled());
        if (lockView != null) {
            // Cancels a pending proximity detach before the 360 ms fade from alpha 1 to 0 starts;
            // the fade's end listener then detaches the view.
            getHandler().removeCallbacks(detachTask);

            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
            animator.setDuration(360);
            animator.addUpdateListener(new AlphaUpdateListener(this));

            animator.addListener(new LockAnimatorListener(this, activity));
            animator.start();
        }
    }

    void scheduleAutoOff(boolean schedule) {
        // Cancelling first keeps this path from queuing a second auto-off task. Brightness then
        // returns to savedBrightness in manual mode, or to the system level otherwise.
        getHandler().removeCallbacks(autoOffTask);
        if (DeviceUtils.keepsManualBrightness()) {
            setScreenBrightness(savedBrightness);
        } else {
            setScreenBrightness(-1f);
        }

        if (schedule) {
            getHandler().postDelayed(autoOffTask, autoOffDelay);
        }
        // Registers again the accelerometer listener that AutoScreenOffTask removed;
        // registerLightSensor ignores the call unless the controller is LOCKED.
        if (lightSensorWasOn) {
            registerLightSensor();
        }
    }

    final void detachViewFromWindow(final boolean totally) {
        Logger.debug("detachViewFromWindow");
        if (lockView != null) {
            // Locking on the view serializes the detach against attachView.
            synchronized (lockView) {
                if (lockView.getParent() != null) {
                    getHandler().removeCallbacks(detachTask);
                    // Restores brightness and cancels the idle task before the window goes away.
                    // In manual mode the system setting is written back, so 0.5 becomes 127.
                    scheduleAutoOff(false);
                    if (DeviceUtils.keepsManualBrightness()) {
                        BrightnessUtils.setBrightness(context,
                                (int) (255 * savedBrightness));
                    }
                    windowManager.removeView(lockView);
                    // Passing false stops both sensor listeners.
                    setLockedState(false);

                    // Alpha goes back to 1 because the unlock fade left it at 0. destroyView calls
                    // back into this method, but by then the view has no parent, so the nested
                    // call does nothing.
                    if (totally) {
                        lockController.dismissOtherPages();
                        if (lockView != null) {
                            lockView.setAlpha(1f);
                        }
                        destroyView();

                    }

                    // A second collection is requested 2 s later through GcTask, if the controller
                    // is still unlocked by then.
                    System.gc();
                    System.runFinalization();
                    getHandler().postDelayed(new GcTask(this), 2000);

                }
            }
        }
    }

    final void onDetachComplete(boolean totally) {

    }

    public void setLockedState(final boolean locked) {
        if (locked) {
            startSensors();
        } else {
            stopSensors();
        }
    }

    private void initWindow() {
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // configureWindowFlags below replaces this type with TYPE_SYSTEM_ALERT in both of its
        // branches.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

        configureWindowFlags();

        layoutParams.softInputMode =
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        sensorManager = (SensorManager) context.getSystemService(
                Context.SENSOR_SERVICE);
        powerManager = (PowerManager) context.getSystemService(
                Context.POWER_SERVICE);
    }

    private void ensureView() {
        if (lockView == null) {
            lockView = new TouchEventLayout(context);
        }

        // The touch listener is set on every call, so a new one replaces the old each time the
        // view is attached.
        lockView.setOnDispatchTouchEventListener(
                new DispatchTouchHandler(this));

        if (lockController == null) {
            lockController = new LockScreenPage(lockHost);
        }
    }

    private void attachView() {
        ensureView();
        synchronized (lockView) {
            // Only a detached view is added, so repeated resumeLock calls do not stack windows.
            if (lockView.getParent() == null) {
                windowManager.addView(lockView, layoutParams);
                lockController.show();
                // This is read before scheduleAutoOff, which restores it in manual brightness
                // mode; a system value of 204 gives 0.8.
                savedBrightness = BrightnessUtils.getBrightness(context) / 255.0f;
                scheduleAutoOff(true);
                // With the screen off, the sensors stay off until the screen-on broadcast starts
                // them.
                if (powerManager.isScreenOn()) {
                    setLockedState(true);
                }
            }

        }
    }

    private void startSensors() {
        registerLightSensor();
        registerProximitySensor();
    }

    private void stopSensors() {
        unregisterLightSensor();
        unregisterProximitySensor();
    }

    private void registerLightSensor() {
        // Registration needs a sensor manager, no existing registration and the LOCKED state; the
        // accelerometer setting must also be on, and page scrolling is enabled along with the
        // listener.
        if (sensorManager != null
                && !lightSensorRegistered
                && lockHost.getState() == LockState.LOCKED) {
            try {
                if (SettingsStore.isAccelerometerEnabled()) {
                    if (lockController != null) {
                        lockController.setScrollingEnabled(true);
                    }

                    sensorManager.registerListener(
                            lightSensorListener,
                            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                            SensorManager.SENSOR_DELAY_UI);

                    // The flag is set only after registerListener returns, so a failed attempt
                    // leaves it false and the next call tries again.
                    lightSensorRegistered = true;
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    private void unregisterLightSensor() {
        if (sensorManager != null && lightSensorRegistered) {
            try {
                if (SettingsStore.isAccelerometerEnabled()) {
                    sensorManager.unregisterListener(lightSensorListener);
                    lightSensorRegistered = false;

                    // Page scrolling is turned off together with the listener.
                    if (lockController != null) {
                        lockController.setScrollingEnabled(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    private void registerProximitySensor() {
        // Unlike the accelerometer listener, this one does not depend on the lock state or a
        // setting.
        if (sensorManager != null
                && !proximitySensorRegistered) {
            try {
                sensorManager.registerListener(
                        proximitySensorListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                        SensorManager.SENSOR_DELAY_UI);

                proximitySensorRegistered = true;
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    private void unregisterProximitySensor() {
        if (sensorManager != null && proximitySensorRegistered) {
            try {
                sensorManager.unregisterListener(proximitySensorListener);
                proximitySensorRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public ViewGroup getRootView() {
        return lockView;
    }

    @Override
    public void setBrightness(int brightness) {
        if (DeviceUtils.keepsManualBrightness()) {
            // Input is 0 to 255. In manual mode it also becomes the level restored later, so 128
            // gives about 0.502.
            savedBrightness = brightness / 255.0f;
        }
        setScreenBrightness(brightness / 255.0f);
    }

    @Override
    public void unlock(final Activity activity) {
        Logger.debug("unlock");
        animateUnlock(activity);

        // The service stop runs on a new thread while the fade runs on the main thread.
        new Thread(new ServiceStopRunnable(this)).start();
        // The cast requires the context to be NiceLockApplication; sound 2 plays only when lock
        // sound is on.
        if (SettingsStore.isLockSoundOn()) {
            ((NiceLockApplication) context).getSoundPlayer()
                    .playSound(2, 0);
        }
    }

    @Override
    public void onLockEvent(BatteryInfo batteryInfo) {
        if (lockController != null) {
            lockController.onLockEvent(batteryInfo);
        }
    }

    @Override
    public void onChangeEvent(NotificationChange info) {
        // Events are ignored while the page is missing or not attached.
        if (lockController != null && lockController.isAttached()) {

            if (info.action == ChangeAction.ADD) {
                lockController.addNotification(info.notification);
                // A new notification restarts the idle timer, so the screen stays lit for another
                // autoOffDelay; removals leave the timer alone.
                scheduleAutoOff(true);
            } else if (info.action == ChangeAction.REMOVE) {
                lockController.removeNotification(info.notification);
            }
        }
    }

    @Override
    public void onIntentEvent(Keyword keyword) {

        if (Intent.ACTION_SCREEN_ON.equals(keyword.keyword)) {
            // On screen-on, only a LOCKED controller gets its brightness restored, the idle timer
            // restarted and the sensors started.
            if (lockHost.getState() == LockState.LOCKED) {
                scheduleAutoOff(true);
                setLockedState(true);
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(keyword.keyword)) {
            setLockedState(false);
            getHandler().removeCallbacks(autoOffTask);
            // Screen-off relocks a controller that is not LOCKED and clears the ringing alarm
            // flag; the dismiss broadcasts are sent in either case.
            if (lockHost.getState() != LockState.LOCKED) {
                lockHost.lock();
                AlarmClockReceiver.alarmRinging = false;
            }
            AlarmDismisser.sendDismissBroadcasts(lockHost.getContext());
        }

        // The page receives every screen broadcast, including the ones handled above.
        if (lockController != null) {
            lockController.onScreenBroadcast(keyword);
        }
    }

    @Override
    public void addListener(BasePage pageListener) {
        listeners.put(pageListener.getClass().getName(), pageListener);
    }

    @Override
    public void setLightSensorEnabled(boolean enabled) {
        if (enabled) {
            registerLightSensor();
        } else {
            unregisterLightSensor();
        }
    }

    @Override
    public LockScreenPage getWallpaperView() {
        return lockController;
    }

    @Override
    public void pauseLock(Activity activity) {
        Logger.debug("pauseLock");
        // A partial detach keeps the view and page, so resumeLock can attach them again; the
        // service restart runs on a new thread.
        detachViewFromWindow(false);
        if (activity != null) {
            activity.moveTaskToBack(false);
        }
        new Thread(new ServiceRestartRunnable(this)).start();
    }

    @Override
    public void removeListener(BasePage pageListener) {
        listeners.remove(pageListener.getClass().getName());
    }

    @Override
    public Map<String, BasePage> getListeners() {
        return listeners;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void destroyView() {
        // Detaches first so the window no longer holds the view. Then the page is hidden and both
        // references are cleared, so the next ensureView builds new ones.
        detachViewFromWindow(true);
        if (lockController != null) {
            lockController.hide();
            lockController = null;
        }

        if (lockView != null) {
            lockView.removeAllViews();
            lockView = null;
        }

    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void configureWindowFlags() {
        // Immersive mode needs KitKat or later and hides the status and navigation bars with
        // sticky behaviour. Otherwise the status bar is hidden only when DeviceUtils reports it
        // disabled. New values take effect when the view is next added or updated with these
        // params.
        if (SettingsStore.isInImmersiveMode()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

            layoutParams.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            if (!DeviceUtils.isStatusBarEnabled(context)) {
                layoutParams.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                layoutParams.systemUiVisibility |=
                        View.SYSTEM_UI_FLAG_FULLSCREEN;
            }
        }
    }

    @Override
    public boolean isProximityNear() {
        return proximityNear;
    }

    @Override
    public void resumeLock() {
        Logger.debug("resume lock");
        attachView();
    }

    public boolean isUnlockAnimating() {
        return unlockAnimating;
    }

    @Override
    public boolean isShowing() {
        // Showing means the view currently has a window parent.
        return lockView != null && lockView.getParent() != null;
    }

    /**
     * Settings changed in another process: the window flags are read again, and a page that is not
     * showing is dropped so the next lock builds it from the new settings.
     */
    @Override
    public void release() {
        configureWindowFlags();
        if (!isShowing()) {
            destroyView();
        }
    }

}
