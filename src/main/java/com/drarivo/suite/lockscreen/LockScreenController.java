/*
 * Holds the lock state machine in the service process. It tracks a LockState of UNLOCKED, LOCKED
 * or PAUSED and keeps a weak reference to the current lock activity. View, window and handler work
 * goes to the LockScreenDelegate obtained from LockScreenManager. State changes happen at once,
 * while the matching delegate work (resumeLock, unlock, pauseLock) is posted to the front of the
 * delegate handler's queue. Callbacks registered through registerCallback receive unlock,
 * auth-result and power-key events from the dispatch methods, each preceded by markChanged.
 */
package com.drarivo.suite.lockscreen;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.activity.BaseLockscreenActivity;
import com.drarivo.suite.lockscreen.battery.BatteryInfo;
import com.drarivo.suite.lockscreen.battery.Keyword;
import com.drarivo.suite.lockscreen.battery.NotificationChange;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.controller.BasePage;
import com.drarivo.suite.lockscreen.view.controller.LockScreenPage;
import com.drarivo.suite.lockscreen.view.custom.BaseLockView;
import com.drarivo.suite.lockscreen.view.custom.LockViewCallback;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Map;

public class LockScreenController extends BaseLockView implements LockScreenHost {

    private LockState state = LockState.UNLOCKED;

    /**
     * Weak, so a finished activity can be collected; it starts empty, so getActivity returns null
     * before the first attach.
     */
    private WeakReference<BaseLockscreenActivity> activityRef = new WeakReference<>(null);

    private Application application;

    LockScreenDelegate delegate;

    public LockScreenController(Application application) {
        this.application = application;
        // The controller passes itself to the manager, and every delegate call below goes to that
        // instance.
        delegate = LockScreenManager.getInstance(this);
    }

    /**
     * Only an activity that is alive and not already finishing is finished and cleared; a
     * finishing one keeps its reference until the next attach replaces it.
     */
    private void finishActivity() {
        BaseLockscreenActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activityRef.clear();
        }
    }

    @Override
    public Context getContext(){
        return application;
    }

    public void setBrightness(int brightness) {
        delegate.setBrightness(brightness);
    }

    /**
     * A null bundle is replaced by an empty one, and it is tagged AUTH_RESULT so observers can
     * tell which event arrived.
     */
    public void notifyAuthResult(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putSerializable("extra_observe_type", ObserveType.AUTH_RESULT);
        markChanged();
        dispatchAuthResult(bundle);
    }

    /**
     * Finishes the previously attached activity before storing the new one, so the old one is not
     * left running alongside.
     */
    public void attachActivity(BaseLockscreenActivity activity){
        finishActivity();
        activityRef = new WeakReference<>(activity);
    }

    public void addObserver(BatteryInfo batteryInfo){
        delegate.onLockEvent(batteryInfo);
    }

    public void addObserver(NotificationChange notificationChange){
        delegate.onChangeEvent(notificationChange);
    }

    public void addObserver(Keyword keyword){
        delegate.onIntentEvent(keyword);
    }

    public void setLockState(LockState newState) {
        if (state != newState) {
            state = newState;
        }
    }

    /**
     * The page must also implement LockViewCallback, or the cast throws after the delegate has
     * already added it.
     */
    @Override
    public void addView(BasePage lockView) {
        delegate.addListener(lockView);
        registerCallback((LockViewCallback) lockView);

    }

    @Override
    public void setLocked(boolean locked) {
        delegate.setLockedState(locked);
    }

    @Override
    public ViewGroup getRootView() {
        return delegate.getRootView();
    }

    @Override
    public void removeView(BasePage lockView) {
        delegate.removeListener(lockView);
        unregisterCallback((LockViewCallback) lockView);
    }

    @Override
    public LockState getState() {
        return state;
    }

    @Override
    public Map<String, BasePage> getViews() {
        return delegate.getListeners();
    }

    @Override
    public Handler getHandler() {
        return delegate.getHandler();
    }

    @Override
    public boolean isShowing(){
        return delegate.isShowing();
    }

    /**
     * Acts only from LOCKED: the state becomes UNLOCKED, the delegate's unlock is posted to the
     * front of the queue, callbacks are dispatched, and a check is scheduled. From PAUSED or
     * UNLOCKED nothing happens.
     */
    @Override
    public void unlockScreen() {
        Logger.debug("runtime unlock :" + state);
        if (state == LockState.LOCKED) {
            Analytics.trackEvent("UnLock");
            setLockState(LockState.UNLOCKED);
            (getHandler()).postAtFrontOfQueue(new ShowActivityRunnable(this));
            dispatchUnlock();
            (getHandler())
                    .postDelayed(new UnlockCheckRunnable(this), 3000L);
        }
    }

    @Override
    public void lockScreen() {
        if (state == LockState.LOCKED) {
            setLockState(LockState.PAUSED);
            getHandler().postAtFrontOfQueue(new HideActivityRunnable(this));
        }
    }

    /**
     * Fully tears down after an unlock: the state goes to UNLOCKED, the activity is finished, and
     * the delegate's view is destroyed before a GC is requested.
     */
    public void resetAndGc() {
        setLockState(LockState.UNLOCKED);
        finishActivity();
        pauseUpdates();
        System.gc();
        System.runFinalization();
    }

    public BaseLockscreenActivity getActivity() {
        return activityRef.get();
    }

    /**
     * Skipped entirely while the manager reports an unlock animation; the delegate must be a
     * LockScreenManager for this cast. resumeLock sets LOCKED first, then any attached activity is
     * finished and a fresh DefaultLockScreen is started.
     */
    public void lock(){
        if(!((LockScreenManager)delegate).isUnlockAnimating()) {
            Analytics.trackEvent("Lock");
            LockState previous = getState();
            resumeLock();
            BaseLockscreenActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            Intent i = new Intent(application, DefaultLockScreen.class);
            // NEW_TASK is required because the start comes from the application context, not an
            // activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(i);
            // The lock time is stored only on a change from UNLOCKED, so relocking from PAUSED
            // keeps the earlier time.
            if (previous == LockState.UNLOCKED) {
                Logger.debug("setLockTime");
                SettingsStore.setLastLockTime(Calendar.getInstance().getTimeInMillis());
            }
        }
    }

    public void relaunchLockScreen(){
        BaseLockscreenActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        Intent i = new Intent(application, DefaultLockScreen.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(i);
    }

    public void resumeLock() {
        Logger.debug("runtime resumeLock");
        // Calls from LOCKED do nothing, so the delegate's resumeLock is posted once for each
        // change into LOCKED.
        if (state != LockState.LOCKED) {
            setLockState(LockState.LOCKED);
            getHandler().postAtFrontOfQueue(new ResumeLockRunnable(this));
        }
    }

    public void onPowerKeyLongClick() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_observe_type", ObserveType.POWER_KEY_LONG_CLICK);
        markChanged();
        dispatchPowerKeyLongClick(bundle);
    }

    /**
     * Screen off always restarts the lock activity; if the lock was PAUSED, lock() then relocks
     * it, which finishes and starts the activity again.
     */
    public void onScreenOff() {
        relaunchLockScreen();
        if (state == LockState.PAUSED) {
            lock();
        }
    }

    public LockScreenPage getWallpaperView(){
        return delegate.getWallpaperView();
    }

    public void pauseUpdates() {
        delegate.destroyView();
    }

    public void resumeUpdates() {
        delegate.release();
    }
}
