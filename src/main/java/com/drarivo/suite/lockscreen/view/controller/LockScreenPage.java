/*
 * Runs the main lock screen page. On the first show() it inflates the layout, picks a theme panel
 * from the saved setting, builds the floating menu and wires all listeners. Wallpaper and
 * notification loading run on one background thread. Active status bar notifications become
 * StatusBarItem objects, and addNotification either merges each into an existing entry of the
 * shared notificationItems list or inserts it. Screen on/off broadcasts start and stop a 2-second
 * refresh tick and the panel animations. hide() detaches everything, recycles the wallpaper
 * bitmaps and nulls rootView, so the next show() inflates the views again; calls that touch views
 * assume show() has already inflated them.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.umeng.analytics.MobclickAgent;
import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.toggles.Flashlight;
import com.garvinex.suite.utils.toggles.FlashlightListener;
import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.view.custom.BaseLockView;
import com.drarivo.suite.lockscreen.LockState;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.ObserveType;
import com.drarivo.suite.lockscreen.adapter.NotificationAdapter;
import com.drarivo.suite.lockscreen.battery.BatteryInfo;
import com.drarivo.suite.lockscreen.battery.Keyword;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.model.MissedCallItem;
import com.drarivo.suite.lockscreen.model.Notification2;
import com.drarivo.suite.lockscreen.model.NotificationType;
import com.drarivo.suite.lockscreen.model.SmsItem;
import com.drarivo.suite.lockscreen.model.StatusBarItem;
import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.receiver.BatteryReceiver;
import com.drarivo.suite.lockscreen.service.SystemNotificationListener2;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.LockPolicy;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.AccelerometerImageView;
import com.drarivo.suite.lockscreen.view.custom.ControlPanelCallback;
import com.drarivo.suite.lockscreen.view.custom.ControlPanelGuideView;
import com.drarivo.suite.lockscreen.view.custom.ControlPanelView;
import com.drarivo.suite.lockscreen.view.custom.FloatingMenuStyle;
import com.drarivo.suite.lockscreen.view.custom.SwipeView;
import com.drarivo.suite.lockscreen.view.theme.AbstractThemeView;
import com.drarivo.suite.lockscreen.view.theme.AnalogClockThemeView;
import com.drarivo.suite.lockscreen.view.theme.DateClockThemeView;
import com.drarivo.suite.lockscreen.view.theme.Theme10View;
import com.drarivo.suite.lockscreen.view.theme.DefaultThemeView;
import com.drarivo.suite.lockscreen.view.theme.MusicDateThemeView;
import com.drarivo.suite.lockscreen.view.theme.FlipClockThemeView;
import com.drarivo.suite.lockscreen.view.theme.Theme11View;
import com.drarivo.suite.lockscreen.view.theme.Theme8View;
import com.drarivo.suite.lockscreen.view.theme.TopBottomLineThemeView;
import com.drarivo.suite.lockscreen.view.theme.Theme7View;
import com.drarivo.suite.lockscreen.view.theme.Theme12View;
import com.drarivo.suite.lockscreen.view.theme.LockScreenThemeView;
import com.drarivo.ui.floatingactionmenu.FloatingActionMenu;
import com.drarivo.ui.floatingactionmenu.FloatingActionMenuBuilder;
import com.drarivo.ui.floatingactionmenu.FloatingActionMenuContainer;
import com.drarivo.ui.floatingactionmenu.FloatingSubActionItem;
import com.drarivo.ui.gesture.GestureRecognizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import weather.plugin.sdk.WeatherInfo;
import weather.plugin.sdk.WeatherManager;

/**
 * A page hosted by a BaseLockView; getHost() and getContainer() from BasePage supply the page
 * registry and the parent view this page's root is added to.
 */
public class LockScreenPage extends BasePage {
    /**
     * Obtained again in initKeyguard and updateWeather, and bound to the context in initKeyguard;
     * hide() unbinds it.
     */
    private WeatherManager weatherManager;
    PowerManager powerManager;
    /**
     * Created in initKeyguard with SCREEN_BRIGHT_WAKE_LOCK | ACQUIRE_CAUSES_WAKEUP, so acquiring
     * it turns the screen on; addNotification holds it for 5 seconds and a screen-off broadcast
     * releases it if still held.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Null means the views are not built: initKeyguard inflates only when it is null, isAttached
     * needs it non-null with a parent, and hide() sets it back to null after detaching.
     */
    ViewGroup rootView;
    ViewGroup container2;
    SurfaceView surfaceView;
    AccelerometerImageView wallpaperImage;
    AccelerometerImageView wallpaperBlurImage;
    /**
     * The theme view returned by createPanel; most screen and battery handlers call it without a
     * null check, so they rely on inflateViews having run.
     */
    AbstractThemeView contentPanel;

    View unlockTipsView;
    View smartStartTipsBox;

    SwipeListView notificationList;
    ImageView clearNotificationsButton;
    ImageView smartStartButton;
    View msgBgMask;
    View menuBgMask;
    SwipeView unlockSwipeView;
    ImageView unlockArrow;
    ImageView unlockArrowStable;
    private ImageView controlPanelGuideImg;
    RelativeLayout controlPanelGuideNewUserBox;
    private ControlPanelGuideView controlPanelGuideNewUserImg;
    FloatingActionMenuContainer floatingMenuContainer;
    ControlPanelView controlPanelView;

    private TextView flashlightLabel;
    ImageView flashlightIcon;

    NotificationAdapter notificationAdapter;
    /**
     * Backing list handed to the adapter in the constructor; addNotification, removeNotification
     * and hide() mutate it, and the adapter is told about changes through notifyDataSetChanged or
     * the list actions.
     */
    List<Notification2> notificationItems = new ArrayList<Notification2>();
    /**
     * Created lazily by showNotificationPopup and reused afterwards, with only its listener
     * replaced.
     */
    private SmartStartController notificationPopup;
    UnlockCallback notificationCard;
    Wallpaper wallpaperInfo;

    /**
     * Cleared for good in inflateViews when the theme is not 1 or the new-user guide is pending;
     * after that startRefreshTimer returns without posting.
     */
    boolean autoRefreshEnabled = true;
    /**
     * Single-thread executor, so wallpaper loading, notification loading and deferred
     * background-drawable work run one at a time, off the main thread, in the order they are
     * submitted.
     */
    Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    boolean timerActive = true;
    /**
     * While true, showPanel does nothing and a screen-off broadcast skips resetting the content
     * panel.
     */
    boolean suppressed = false;
    boolean pendingTouchLock = false;
    GestureRecognizer gestureRecognizer;
    boolean wasSwiped = false;
    boolean screenOffHandled = false;
    private boolean pendingWakeup = true;
    /**
     * Read once in the constructor; when false, both guide flags below are forced to true so no
     * guide views are shown and the refresh timer never starts.
     */
    boolean featureEnabled = false;
    boolean guideDismissed = false;
    boolean newUserGuideDone = false;
    boolean swipeHintShown = false;
    static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(0.75f);
    static final Interpolator accelerateInterpolator = new AccelerateInterpolator();
    ViewPagerPanelController lockStateTracker;
    /**
     * Runs on the main looper; message what == 1 is the refresh tick posted by startRefreshTimer.
     */
    Handler timerHandler = new ClockTickHandler(this, Looper.getMainLooper());
    private FlashlightListener flashlightStateListener;
    private ControlPanelCallback panelListener = new SwipeUnlockListener(this);
    boolean controlPanelVisible = false;
    /**
     * System long-press duration in milliseconds, read once when the page is constructed.
     */
    int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    Runnable longPressRunnable = new HapticHintRunnable(this);

    /**
     * One fifth of the screen width, negative for the left side; see the constructor for a worked
     * value.
     */
    int leftSwipeOffset;

    int rightSwipeOffset;

    /**
     * Pixel values of 30, 110 and 180 dp, fixed at construction from the display density.
     */
    float smallPaddingPx;

    float menuOffsetPx;

    float largePaddingPx;

    /**
     * Precomputes size values from the display metrics, reads the guide flags and attaches the
     * adapter to the shared list; no views are created here.
     */
    public LockScreenPage(BaseLockView pageContainer) {
        super(pageContainer);
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // The unary minus binds before the division, and integer division truncates toward zero:
        // width 1080 gives -216 and 216, and width 1081 also gives -216 and 216.
        leftSwipeOffset = -metrics.widthPixels / 5;
        rightSwipeOffset = metrics.widthPixels / 5;
        // applyDimension multiplies dp by density: at density 3.0, 30, 110 and 180 dp become 90,
        // 330 and 540 px.
        smallPaddingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, metrics);
        menuOffsetPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, metrics);
        largePaddingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, metrics);

        featureEnabled = SettingsStore.isUnlockTipsDone();
        if (featureEnabled) {
            guideDismissed = SettingsStore.isTipsAlwaysEnabled();
            newUserGuideDone = SettingsStore.isControlPanelTipsDone();
        } else {
            guideDismissed = true;
            newUserGuideDone = true;
        }
        // The adapter wraps the same list instance, so every later change to notificationItems is
        // visible to it; the observer reacts to its data-set changes.
        notificationAdapter = new NotificationAdapter(getContext(), notificationItems);
        notificationAdapter.registerDataSetObserver(new AdapterStateObserver(this));
    }

    /**
     * Shared by show() and the screen-on broadcast: the tick is queued first, then the theme panel
     * is told the screen is on.
     */
    private void resumeFromScreenOn() {
        startRefreshTimer();
        contentPanel.onScreenOn();
    }

    /**
     * Shared by the screen-off broadcast and hide(); stopping the tick before notifying the panel
     * leaves no pending tick once the panel has paused.
     */
    private void pauseFromScreenOff() {
        stopRefreshTimer();
        contentPanel.onScreenOff();
    }

    /**
     * Does nothing when the feature is off or auto refresh was disabled. Removing any queued
     * message 1 before posting keeps at most one tick pending, so repeated calls only restart the
     * 2000 ms delay.
     */
    final void startRefreshTimer() {
        if (!featureEnabled || !autoRefreshEnabled) {
            return;
        }
        timerActive = true;
        timerHandler.removeMessages(1);
        timerHandler.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * Clears the flag and drops a queued tick, but does not stop one that is already being
     * handled.
     */
    final void stopRefreshTimer() {
        timerActive = false;
        timerHandler.removeMessages(1);
    }

    /**
     * Guarded by rootView, so before inflation or after hide() the panel is not touched.
     */
    private void updateContentPanel() {
        if (rootView != null){
            contentPanel.resetToHidden();
        }
    }

    final void onPanelHidden() {
    }

    /**
     * Slides a view from its place to one full width to the left over 200 ms. The width is read
     * when the animator is built, so a view with width 0 does not move.
     */
    private ObjectAnimator createSlideOutAnimator(View view, int startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, -view.getWidth());
        animator.setDuration(200);
        animator.setStartDelay(startDelay);
        return animator;
    }

    /**
     * Maps the stored theme number 1–12 to its view class; any other value, such as 0 or 13, falls
     * back to DefaultThemeView, the same view as theme 1.
     */
    private AbstractThemeView createPanel(int themeType) {
        AbstractThemeView view;
        switch (themeType) {
            case 1:
                view = new DefaultThemeView(getContext());
                break;
            case 2:
                view = new DateClockThemeView(getContext());
                break;
            case 3:
                view = new MusicDateThemeView(getContext());
                break;
            case 4:
                view = new TopBottomLineThemeView(getContext());
                break;
            case 5:
                view = new AnalogClockThemeView(getContext());
                break;
            case 6:
                view = new FlipClockThemeView(getContext());
                break;
            case 7:
                view = new Theme7View(getContext());
                break;
            case 8:
                view = new Theme8View(getContext());
                break;
            case 9:
                view = new LockScreenThemeView(getContext());
                break;
            case 10:
                view = new Theme10View(getContext());
                break;
            case 11:
                view = new Theme11View(getContext());
                break;
            case 12:
                view = new Theme12View(getContext());
                break;
            default:
                view = new DefaultThemeView(getContext());
                break;
        }
        return view;
    }

    /**
     * Callers pass the existing list entry first and the new item second, so the index looked up
     * is that of the stored entry; indexOf uses equals and yields -1 when nothing matches.
     */
    private void mergeNotification(final Notification2 notification, Notification2 old) {
        int index = notificationItems.indexOf(notification);
        notificationList.a(index, new MoveItemAction(this, notification, old));
    }

    /**
     * If the popup is already attached, this returns so a second one is not stacked. Otherwise the
     * host is made inactive and one controller instance is reused with the new callback.
     */
    void showNotificationPopup(UnlockCallback callback) {
        if (notificationPopup != null && notificationPopup.isAttached()) {
            return;
        }
        // The host's locked flag is cleared before the controller is created or shown.
        getHost().setLocked(false);
        if (notificationPopup == null) {
            notificationPopup = new SmartStartController(getHost(), callback);
        } else {
            notificationPopup.setListener(callback);
        }
        notificationPopup.show();
    }

    /**
     * Hides the unlock tips by alpha before the panel animates in after delay milliseconds; show()
     * and the screen-on broadcast both pass 50.
     */
    private void showPanel(int delay) {
        if (!isAttached() || suppressed) return;
        if (unlockTipsView != null) unlockTipsView.setAlpha(0);
        contentPanel.animateInDelayed(delay, new PatternFadeListener(this));
    }

    /**
     * Static entry point that forwards to showNotificationPopup on the given page.
     */
    static void access$7100(LockScreenPage page, UnlockCallback callback) {
        page.showNotificationPopup(callback);
    }

    // Returns true when the notification duplicates or was merged into an existing item.
    private boolean tryMergeDuplicate(Notification2 notification) {
        // Only missed calls, SMS, and app items that carry a StatusBarNotification or belong to a
        // package in the im_apps resource array take part in merging; any other item returns false
        // at once and is inserted as new.
        boolean mergeDuplicate = notification.getType() == NotificationType.MISS_CALL
                || notification.getType() == NotificationType.SMS
                || (notification.getType() == NotificationType.APP &&
                        (((StatusBarItem)notification).getNotification() != null ||
                        Arrays.asList(getContext().getResources().getStringArray(R.array.im_apps)).
                                contains(notification.getPackageName())));
        if (!mergeDuplicate) {
            return false;
        }
        // Scans stored items in list order; each branch below compares only items of the same type
        // as the incoming one.
        for (int index = 0; index < notificationItems.size(); index++) {
            Notification2 oldNotification = notificationItems.get(index);
            if (oldNotification.getType() == NotificationType.MISS_CALL &&
                    notification.getType() == NotificationType.MISS_CALL) {
                long oldCallTime = ((MissedCallItem) oldNotification).getCallTime();
                long newCallTime = ((MissedCallItem) notification).getCallTime();
                String oldCallNumber = ((MissedCallItem) oldNotification).getNumber();
                String newCallNumber = ((MissedCallItem) notification).getNumber();

                // Equal call time means the same missed call arrived again, so it is dropped. The
                // same number with a different time is merged: priority works as a repeat count,
                // so an old count 2 plus a new 1 gives 3, and the content gets " (3)" appended.
                if (oldCallTime == newCallTime) {
                    return true;
                } else if (oldCallNumber.equals(newCallNumber)) {

                    notification.setPriority(oldNotification.getPriority()
                            + notification.getPriority());

                    notification.setContent(notification.getContent() + " ("
                            + notification.getPriority() + ")");
                    mergeNotification(oldNotification, notification);

                    return true;
                }
                // The scan ends at the first stored missed call that matches neither time nor
                // number, and the method returns false, so later missed calls are not compared.
                break;
            } else if (notification.getType() == NotificationType.APP
                    && oldNotification.getType() == NotificationType.APP) {
                // App items are compared only within the same package.
                if (oldNotification.getPackageName().equals(notification.getPackageName())) {
                    StatusBarNotification notificationNew = ((StatusBarItem) notification).getNotification();
                    // An app item without a StatusBarNotification, which only passes the filter
                    // above when its package is in im_apps, merges with the first stored item of
                    // that package; the counts are summed.
                    if (notificationNew == null) {
                        notification.setPriority(oldNotification.getPriority()
                                + notification.getPriority());

                        mergeNotification(oldNotification, notification);
                        return true;
                    }

                    // StatusBarNotification.getId needs API 18; items from the same package merge
                    // only when their notification ids match.
                    if (Build.VERSION.SDK_INT >= 18) {
                        StatusBarNotification notificationOld = ((StatusBarItem) oldNotification).getNotification();
                        if (notificationOld != null && notificationNew.getId() == notificationOld.getId()) {
                            notification.setPriority(oldNotification.getPriority()
                                    + notification.getPriority());
                            Logger.debug("RepeatTimes = " + (oldNotification.getPriority()
                                    + notification.getPriority()));
                            mergeNotification(oldNotification, notification);
                            return true;
                        }
                    }
                }
            } else if (oldNotification.getType() == NotificationType.SMS
                    && notification.getType() == NotificationType.SMS) {
                //是否所有的短信信息都合并成一条信息
                Logger.info("Notifications", "SMS MSG");
                // The same SMS date with a different delivery mode counts as one message seen
                // twice, so the new copy is dropped.
                if (((SmsItem) oldNotification).getDate() == (((SmsItem) notification).getDate()) &&
                        (((SmsItem) notification).getDeliveryMode() !=
                                ((SmsItem) oldNotification).getDeliveryMode())) {
                    return true;
                }

                // When SMS content is hidden, every new SMS folds into the existing one. The
                // summed count chooses the text: 1 + 1 = 2 picks the plural sms_notifies string,
                // and a count of 1 or less picks sms_notify. When content is shown, SMS items are
                // never merged.
                if (!SettingsStore.isSmsShowContent()) {
                    notification.setPriority(oldNotification.getPriority()
                            + notification.getPriority());

                    if (notification.getPriority() > 1) {
                        notification.setContent(getContext().getString(R.string.sms_notifies,
                                notification.getPriority()));
                    } else {
                        notification.setContent(getContext().getString(R.string.sms_notify,
                                notification.getPriority()));
                    }
                    mergeNotification(oldNotification, notification);
                    return true;
                }
            }
        }
        // Reached when no stored item matched; the caller then inserts the notification as a new
        // row.
        return false;
    }

    /**
     * Queued on the single background thread, so on a first show() it runs after the wallpaper
     * task that inflateViews submitted.
     */
    private void loadNotifications() {
        backgroundExecutor.execute(new UpgradeCheckRunnable(this));
    }

    /**
     * Posting through the list view runs the task on the UI thread 1500 ms later; skipped entirely
     * when the feature is off.
     */
    private void scheduleListRefresh() {
        if (!featureEnabled) return;
        notificationList.postDelayed(new DeferredCallRunnable(this), 1500);
    }

    /**
     * Requires API 18 and a running listener instance. The whole loop sits in one try, so an
     * exception stops the remaining notifications and is reported through the analytics agent.
     */
    final void loadActiveNotifications() {
        if (Build.VERSION.SDK_INT >= 18) {
            try {
                SystemNotificationListener2 listener2 = SystemNotificationListener2.getInstance();
                if (listener2 != null) {
                    for (StatusBarNotification sbn : listener2.getActiveNotifications()) {
                        // Ongoing notifications and packages the user did not enable are skipped.
                        if (!sbn.isOngoing() && SettingsStore.isNeedNotifyMsg(sbn.getPackageName())) {
                            Notification n = sbn.getNotification();
                            CharSequence title = "";
                            CharSequence content = "";
                            CharSequence[] lines = null;
                            // Extras are read only on API 19 and later; below that, title and
                            // content stay empty and fall back to the app name and ticker text.
                            if (Build.VERSION.SDK_INT >= 19) {
                                Bundle bundle = n.extras;
                                if (bundle != null) {
                                    title = bundle.getCharSequence(Notification.EXTRA_TITLE);
                                    content = bundle.getCharSequence(Notification.EXTRA_TEXT);
                                    // An empty main text falls back to the summary text.
                                    if (TextUtils.isEmpty(content)) {
                                        content = n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT);
                                    }
                                    lines = bundle.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
                                    Logger.debug("title = " + title);
                                    Logger.debug("content = " + bundle.getCharSequence(Notification.EXTRA_TEXT));
                                    Logger.debug("EXTRA_SUMMARY_TEXT = " + n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT));
                                    Logger.debug("contentLines = " + lines);
                                }
                            }
                            if (TextUtils.isEmpty(title)) {
                                title = AppInfo.getAppName(getContext(), sbn.getPackageName());
                            }
                            // With no text, summary or ticker the notification is skipped, so
                            // every added item has some content.
                            if (TextUtils.isEmpty(content)) {
                                if (!TextUtils.isEmpty(n.tickerText)) {
                                    content = n.tickerText;
                                } else {
                                    continue;
                                }
                            }

                            // WhatsApp 额外处理
                            if (sbn.getPackageName().equals("com.whatsapp")) {
                                // 优先级低于 1 的 WhatsApp 通知不显示
                                if (n.priority < 1) {
                                    continue;
                                }

                                if (lines != null && lines.length > 0) {
                                    String contentWhatsApp = "";
                                    int number = 0;
                                    for (int index = lines.length - 1; index >= 0; index--) {
                                        if (number >= 4) {
                                            break;
                                        }
                                        number++;
                                        contentWhatsApp += lines[index] + "\n";
                                    }
                                    // At least one line was appended, so the string ends in "\n"
                                    // and trimming one character cannot go out of range.
                                    contentWhatsApp = contentWhatsApp.substring(0, contentWhatsApp.length() - 1);
                                    if (lines.length > 4) {
                                        contentWhatsApp += "\n...";
                                    }
                                    content = contentWhatsApp;

                                    // A summary is shown in the title, such as "Title ( summary
                                    // )".
                                    if (Build.VERSION.SDK_INT >= 19) {
                                        CharSequence summaryText = n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT);
                                        if (!TextUtils.isEmpty(summaryText)) {
                                            title = title + " ( " + summaryText.toString() + " )";
                                        }
                                    }
                                }
                            }

                            StatusBarItem statusBarItem = new StatusBarItem();
                            statusBarItem.setNotification(sbn);
                            statusBarItem.setTitle(title.toString());
                            statusBarItem.setPackageName(sbn.getPackageName());
                            // Starts the count at 1 for later merges; marking the item not
                            // dismissible means addNotification never wakes the screen for
                            // notifications loaded here.
                            statusBarItem.setPriority(1);
                            statusBarItem.setDismissible(false);
                            // The null check covers content being set from a null ticker or extras
                            // value.
                            statusBarItem.setContent(content == null ? "" : content.toString());
                            statusBarItem.setIcon(AppInfo.getAppIcon(getContext(), sbn.getPackageName()));
                            statusBarItem.setLines(lines);
                            statusBarItem.setTime(n.when);
                            statusBarItem.setContentIntent(n.contentIntent);
                            addNotification(statusBarItem);
                        }
                    }
                }
            } catch (Exception ex) {
                MobclickAgent.reportError(getContext(), ex);
            }
        }
    }

    /**
     * Runs last in inflateViews because it needs both controlPanelView and unlockSwipeView to be
     * looked up.
     */
    private void initControlPanel() {
        controlPanelView.setVisibility(View.INVISIBLE);
        controlPanelView.setOnControlPanelClickListener(panelListener);
        unlockSwipeView.setSwipeViewVerticalListener(new ViewStateListener(this));
    }

    /**
     * Does work only when no views exist, so a second show() while views are alive reuses them.
     * Failures while binding the weather plugin are caught and ignored, leaving the page without
     * weather.
     */
    private void initKeyguard() {
        if (this.rootView == null) {
            powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when addNotification acquires this lock.
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "wake_lock");
            inflateViews();
            setupListeners();
            try {
                weatherManager = WeatherManager.getInstance();
                weatherManager.bind(getContext());
            } catch (Exception e) {
            }
        }
    }

    @SuppressLint("NewApi")
    private void inflateViews() {
        // Order matters below: contentPanel must exist before updateWeather and
        // getMusicControllerView, and the adapter is set only after the list view is found.
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.keyguard_view, null);
        // Created fully transparent and not added to rootView here.
        surfaceView = new SurfaceView(getContext());
        surfaceView.setAlpha(0);
        controlPanelView = (ControlPanelView) rootView.findViewById(R.id.control_panel_view);
        controlPanelView.setVisibility(View.INVISIBLE);
        controlPanelGuideImg = (ImageView) rootView.findViewById(R.id.control_panel_guide_img);
        controlPanelGuideNewUserBox = (RelativeLayout) rootView.findViewById(R.id.control_panel_guide_new_user_box);
        controlPanelGuideNewUserImg = (ControlPanelGuideView) rootView.findViewById(R.id.control_panel_guide_new_user_img);
        floatingMenuContainer = (FloatingActionMenuContainer) rootView.findViewById(R.id.floating_menu_container);
        container2 = (ViewGroup) rootView.findViewById(R.id.container);
        notificationList = (SwipeListView) rootView.findViewById(R.id.list_notifications);
        notificationList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        clearNotificationsButton = (ImageView) rootView.findViewById(R.id.btn_clear_notifications);

        menuBgMask = rootView.findViewById(R.id.img_menu_bg_mask);
        msgBgMask = rootView.findViewById(R.id.img_msg_bg_mask);

        wallpaperImage = (AccelerometerImageView) rootView.findViewById(R.id.img_wallpper);
        wallpaperBlurImage = (AccelerometerImageView) rootView.findViewById(R.id.img_wallpper_blur);

        clearNotificationsButton.getViewTreeObserver().addOnPreDrawListener(new PreDrawRemover(this));
        // The stored theme number picks the panel class and decides the auto-refresh and
        // unlock-tips behaviour below.
        int theme = SettingsStore.getSelectedLockScreenTheme();
        contentPanel = createPanel(theme);
        container2.addView(contentPanel);

        updateWeather();

        // Any theme other than 1, or a pending new-user guide, turns auto refresh off;
        // stopRefreshTimer first clears a tick that may already be queued.
        if (theme != 1 || !newUserGuideDone) {
            stopRefreshTimer();
            autoRefreshEnabled = false;
        }
        unlockSwipeView = (SwipeView) rootView.findViewById(R.id.unlock);
        unlockArrow = (ImageView) rootView.findViewById(R.id.img_unlock_arrow);
        unlockArrowStable = (ImageView) rootView.findViewById(R.id.img_unlock_arrow_stable);

        smartStartButton = (ImageView) rootView.findViewById(R.id.btn_smart_start);
        smartStartTipsBox = rootView.findViewById(R.id.box_smart_start_tips);
        smartStartButton.setVisibility(SettingsStore.isSmartStartButtonShown() ? View.VISIBLE : View.GONE);

        // First-time users on the default theme see the unlock tips, and the music controller is
        // hidden so the two do not overlap.
        if (!featureEnabled && theme == 1) {
            unlockTipsView = rootView.findViewById(R.id.view_unlock_tips);
            unlockTipsView.setVisibility(View.VISIBLE);
            contentPanel.getMusicControllerView().setVisibility(View.GONE);
        }

        if (!guideDismissed) {
            smartStartTipsBox.setVisibility(View.VISIBLE);
        }

        // The new-user control panel guide is shown and animated only until the stored flag says
        // it is done.
        if (!newUserGuideDone) {
            controlPanelGuideNewUserBox.setVisibility(View.VISIBLE);
            controlPanelGuideNewUserImg.startGuide();
        } else {
            controlPanelGuideNewUserBox.setVisibility(View.GONE);
        }

        // rootView is already set here, so the panel is reset to hidden before the page is shown.
        updateContentPanel();
        notificationList.setAdapter(notificationAdapter);
        notificationList.setSwipeActionLeft(1);
        notificationList.setSwipeActionRight(3);
        clearNotificationsButton.addOnLayoutChangeListener(new TagAnimLayoutListener(this));
        buildFloatingMenu();
        loadWallpaper();
        initControlPanel();
    }

    /**
     * Needs the views from inflateViews. Taking focus in touch mode lets the key listener on
     * rootView receive volume keys.
     */
    private void setupListeners() {
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new VolumeKeyListener(this));
        unlockSwipeView.setSwipeViewListener(new SwipeStateListener(this));
        wallpaperImage.setOnScrollListener(new ScrollListener(this));
        // One recognizer handles drag, drag-end and long-press callbacks.
        gestureRecognizer = new GestureRecognizer(getContext(), new ContentDragListener(this));
        gestureRecognizer.setDragEndListener(new ContentDragEndListener(this));
        gestureRecognizer.setLongPressListener(new LongPressListener(this));
        unlockSwipeView.setOnTouchListener(new ContainerTouchListener(this));
        setupButtonListeners();
    }

    private void setupButtonListeners() {
        smartStartButton.setOnClickListener(new SmartStartClickListener(this));
        contentPanel.getMusicControllerView().addPlayStateListener(new MusicVisibilityListener(this));
        clearNotificationsButton.setOnClickListener(new ClickActionListener(this));
        notificationList.setSwipeListViewListener(new NotificationSwipeListener(this));
    }

    /**
     * Queued on the single background thread ahead of any later notification load.
     */
    private void loadWallpaper() {
        backgroundExecutor.execute(new LoadWallpaperRunnable(this));
    }

    /**
     * Registers a flashlight listener that hide() removes. At density 2.0, the 87 dp item size
     * becomes 174 px.
     */
    private void buildFloatingMenu() {
        flashlightStateListener = new FlashlightToggleCallback(this);
        Flashlight.addListener(flashlightStateListener);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int menuRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 87, dm);

        // A single builder produces all four sub-action items; its content view and label are
        // replaced before each build() call.
        FloatingSubActionItem subActionItemBuilder = new FloatingSubActionItem(
                getContext());
        subActionItemBuilder.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.button_sub_action_dark_selector));
        subActionItemBuilder.setBackgroundDrawable(new ColorDrawable(0));
        FrameLayout.LayoutParams subActionViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        subActionItemBuilder.setLayoutParams(subActionViewLayoutParams);
        subActionItemBuilder.setLayoutParams(new FrameLayout.LayoutParams(menuRadius, menuRadius));

        ImageView iconSettings = new ImageView(getContext());
        ImageView iconDial = new ImageView(getContext());
        flashlightIcon = new ImageView(getContext());
        ImageView iconWallpaper = new ImageView(getContext());

        iconSettings.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_menu_setting_selector));
        iconDial.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_menu_dial_selector));

        // The flashlight icon reflects the flashlight state at the time the menu is built.
        if (Flashlight.isOn()) {
            flashlightIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_menu_turn_off_flashlight_selector));
        } else {
            flashlightIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_menu_turn_on_flashlight_selector));
        }

        iconWallpaper.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_menu_wallpaper_selector));

        // Label padding at density 2.0 is 4 px vertical and 30 px horizontal.
        int paddingY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        int paddingX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);

        TextView textSettings = new TextView(getContext());
        textSettings.setText(R.string.menu_setting);
        textSettings.setTextColor(getContext().getResources().getColor(R.color.menu_setting));
        // setTextSize(float) uses scaled-pixel units, so the labels follow the user's font scale.
        textSettings.setTextSize(15);
        textSettings.setBackgroundResource(R.drawable.menu_note_bg);
        textSettings.setPadding(paddingX, paddingY, paddingX, paddingY);

        TextView textDial = new TextView(getContext());
        textDial.setText(R.string.menu_dial);
        textDial.setSingleLine(true);
        textDial.setTextColor(getContext().getResources().getColor(R.color.menu_dial));
        textDial.setTextSize(15);
        textDial.setBackgroundResource(R.drawable.menu_note_bg);
        textDial.setPadding(paddingX, paddingY, paddingX, paddingY);
        flashlightLabel = new TextView(getContext());
        flashlightLabel.setText(R.string.menu_flightlight);
        flashlightLabel.setTextColor(getContext().getResources().getColor(R.color.menu_flashlight));
        flashlightLabel.setTextSize(15);
        flashlightLabel.setBackgroundResource(R.drawable.menu_note_bg);
        flashlightLabel.setPadding(paddingX, paddingY, paddingX, paddingY);
        TextView textWallpaper = new TextView(getContext());
        textWallpaper.setText(R.string.menu_wallpaper);
        textWallpaper.setTextColor(getContext().getResources().getColor(R.color.menu_wallpaper));
        textWallpaper.setTextSize(15);
        textWallpaper.setBackgroundResource(R.drawable.menu_note_bg);
        textWallpaper.setPadding(paddingX, paddingY, paddingX, paddingY);

        /* Menu Style */
        FloatingMenuStyle menuStyle = new FloatingMenuStyle();

        // Items are added in the order dial, flashlight, wallpaper, settings, each with its own
        // click listener.
        FloatingActionMenuBuilder builder = new FloatingActionMenuBuilder(
                getContext()).setStyle(menuStyle)
                .addSubActionView(subActionItemBuilder.setContentView(iconDial, subActionViewLayoutParams).setLabel(textDial).build(), new DialMenuClickListener(this))
                .addSubActionView(subActionItemBuilder.setContentView(flashlightIcon, subActionViewLayoutParams).setLabel(flashlightLabel).build(), new FlashlightMenuClickListener(this))
                .addSubActionView(subActionItemBuilder.setContentView(iconWallpaper, subActionViewLayoutParams).setLabel(textWallpaper).build(), new WallpaperMenuClickListener(this))
                .addSubActionView(subActionItemBuilder.setContentView(iconSettings, subActionViewLayoutParams).setLabel(textSettings).build(), new SettingsMenuClickListener(this))
                .attachTo(floatingMenuContainer);
        FloatingActionMenu actionMenu = builder.build();
        // At density 2.0, the 110 dp radius is 220 px.
        actionMenu.setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, dm));
        actionMenu.setCenterCircleRadius((int) getContext().getResources().getDimension(R.dimen.floating_action_menu_center_circle_radius));
        actionMenu.setAnimationListener(new MenuAnimationListener(this));
        floatingMenuContainer.setFloatingActionMenu(actionMenu);
    }

    /**
     * Only visible rows are animated; footer views are left out by subtracting their count from
     * the child count. Row i starts after 50*i ms, so four rows start at 0, 50, 100 and 150 ms.
     */
    final void animateNotificationsIn() {
        AnimatorSet set = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<Animator>();
        int count = notificationList.getChildCount() - notificationList.getFooterViewsCount();
        for (int i = 0; i < count; ++i) {
            animators.add(createSlideOutAnimator(notificationList.getChildAt(i),
                    50 * i));
        }
        set.playTogether(animators);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new ClearNotificationsAnimationListener(this));
        set.start();
    }

    /**
     * Restores position and opacity for every visible child, footers included, after a slide-out.
     */
    final void resetNotificationItems() {
        int count = notificationList.getChildCount();
        for (int i = 0; i < count; ++i) {
            notificationList.getChildAt(i).setTranslationX(0);
            notificationList.getChildAt(i).setAlpha(1f);
        }
    }

    /**
     * A null WeatherInfo means no data is available, so the panel gets a click handler instead of
     * values. Temperature is truncated to an int, so 23.7 is shown as "23°".
     */
    private void updateWeather() {
        weatherManager = WeatherManager.getInstance();
        if (contentPanel != null) {
            WeatherInfo weatherInfo = weatherManager.getWeather(getContext());
            if (weatherInfo == null) {
                contentPanel.setWeatherOnclickListener(new WeatherUninstallCallback(this));
            } else {
                contentPanel.setWeatherType(weatherInfo.getWeatherType());
                contentPanel.setTemperature((int) weatherInfo.getTemperature() + "°");
                contentPanel.setWeatherCondition(weatherInfo.getCondition());
            }
        }
    }

    /**
     * Plays the panel's exit animation; the listener reacts when it finishes.
     */
    final void bindSmartPanel() {
        contentPanel.animateOut(new UnlockAnimationListener(this));
    }

    /**
     * Page keys are copied into a list first, so a hide() that changes the host's map does not
     * disturb iteration. Pages are hidden in reverse key order, and this page is skipped by its
     * class-name key.
     */
    public void dismissOtherPages() {
        Map<String, BasePage> existingPages = getHost().getViews();
        Iterator<String> ite = existingPages.keySet().iterator();
        List<String> dismissPages = new ArrayList<String>();
        while (ite.hasNext()) {
            dismissPages.add(ite.next());
        }
        for (int index = dismissPages.size() - 1; index >= 0; index--) {
            if (!LockScreenPage.class.getName().equals(
                    dismissPages.get(index))) {
                BasePage page = existingPages.get(dismissPages.get(index));
                if (page != null) {
                    page.hide();
                }
            }
        }
    }

    public void setWallpaperOffset(float offset) {
        if (wallpaperImage != null) {
            wallpaperImage.setOffset(offset);
        }
    }

    /**
     * Needs controlPanelView, so it must not run before the first show().
     */
    public void onNewIntent(Intent intent) {
        controlPanelView.handleIntent(intent);
    }

    /**
     * If either drawable is missing, the same arguments go to a background task. Otherwise both
     * images are set, aligned and saved, and autoSelected also records the current time as the
     * manual wallpaper date.
     */
    public void setWallpaper(Drawable original, Drawable blurred, Wallpaper wallpaper, boolean autoSelected) {
        if (wallpaperImage != null) {
            if (original == null || blurred == null) {
                backgroundExecutor.execute(new LoadBackgroundRunnable(this, original, wallpaper,
                        blurred, autoSelected));
            } else {
                wallpaperImage.setImageDrawable(original);
                wallpaperBlurImage.setImageDrawable(blurred);
                wallpaperInfo = wallpaper;
                alignWallpapers();
                SettingsStore.saveSelectedWallpaper(wallpaper);
                if (autoSelected) {
                    Calendar c = Calendar.getInstance();
                    SettingsStore.saveManualWallpaperDate(c.getTime());
                }
            }
        }
    }

    public void onLockEvent(BatteryInfo batteryInfo) {
        contentPanel.updateBattery(batteryInfo);
    }

    /**
     * Screen on: the analytics counts, then weather refresh, the panel animation and the tick
     * resume. Screen off: collapses the control panel, reports a drag of 0, hides other pages,
     * pauses, and releases the wake lock.
     */
    public void onScreenBroadcast(Keyword keyword) {
        if (Intent.ACTION_SCREEN_ON.equals(keyword.keyword)) {
            Analytics.trackEvent("ScreenOn");
            if (notificationAdapter.getCount() > 0) {
                Analytics.trackEvent("ScreenOnWithMsg");
            }
            updateWeather();
            showPanel(50);
            resumeFromScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(keyword.keyword)) {
            screenOffHandled = false;
            if(controlPanelView != null) {
                controlPanelView.collapse();
                if(panelListener != null) {
                    panelListener.onDrag(0);
                }
            }
            dismissOtherPages();
            pauseFromScreenOff();
            if (!suppressed) {
                updateContentPanel();
            }
            // The catch also covers a wakeLock that was never created because show() never ran.
            try {
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only app items can be removed. A stored entry is removed when the package matches and both
     * items carry a StatusBarNotification with the same id.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public synchronized void removeNotification(Notification2 notification) {
        if (notification == null || (notification.getType() != NotificationType.APP)) return;
        for (int index = 0; index < notificationItems.size(); index++) {
            Notification2 oldNotification = notificationItems.get(index);
            if (notification.getType() == oldNotification.getType() &&
                    notification.getPackageName().equals(oldNotification.getPackageName())) {
                StatusBarNotification sbn = null;
                StatusBarNotification oldSbn = null;
                if (notification.getType() == NotificationType.APP) {
                    sbn = ((StatusBarItem)notification).getNotification();
                    oldSbn = ((StatusBarItem)oldNotification).getNotification();
                }

                if (sbn != null && oldSbn != null) {
                    if (sbn.getId() == oldSbn.getId()) {
                        notificationItems.remove(oldNotification);

                        notificationAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    public void setScrollingEnabled(boolean enabled) {
        if (wallpaperImage != null) {
            wallpaperImage.setScrollingEnable(enabled);
        }
    }

    /**
     * A long press of the power key is always reported as handled. When a password is needed, it
     * also stops the tick and hides the charging box, swipe content and visible control panel.
     * Every other event type returns false.
     */
    @Override
    public boolean handleEvent(BaseLockView container, Bundle extras) {
        if (extras != null) {
            ObserveType observeType = (ObserveType) extras
                    .getSerializable("extra_observe_type");
            if (observeType != null) {
                switch (observeType) {
                    case POWER_KEY_LONG_CLICK:
                        if (LockPolicy.needsPassword()) {
                            stopRefreshTimer();
                            contentPanel.hideChargingBox();
                            unlockSwipeView.hideContent();
                            if (controlPanelView != null && controlPanelView.getVisibility() == View.VISIBLE) {
                                controlPanelView.setAlpha(0f);
                            }
                        }
                        return true;
                    default:
                        break;
                }
            }
        }
        return false;
    }

    /**
     * Scrolls each image's content to the view's current Y position so the sharp and blurred
     * wallpapers line up.
     */
    public void alignWallpapers() {
        wallpaperImage.scrollTo(0, (int) wallpaperImage.getY());
        wallpaperBlurImage.scrollTo(0, (int) wallpaperBlurImage.getY());
    }

    /**
     * Synchronized with removeNotification over the shared list. A duplicate is merged or dropped,
     * and anything else is inserted through a list action. The wake lock timeout of 5000 ms lets
     * the screen go off again without an explicit release.
     */
    public synchronized void addNotification(Notification2 notification) {
        if (notification == null) return;
        if (!tryMergeDuplicate(notification)) {
            Logger.info("Notifications", notification.getContent());
            notificationList.a(new InsertItemAction(this, notification));
        }
        if (SettingsStore.isWakeUpScreenOnMsg() && notification.isDismissible()) {
            wakeLock.acquire(5000);
        }
    }

    @Override
    public void show() {
        // Builds the views if needed; attaching happens only when rootView has no parent, so a
        // repeated show() on an attached page does nothing more.
        initKeyguard();
        if (this.rootView.getParent() == null) {
            BatteryReceiver.register(getContext());
            getContainer().addView(this.rootView, getDefaultLayoutParams());
            getHost().addView(this);

            // If the screen is on, the panel animates in; if it is off, the lock sound plays when
            // enabled.
            if (powerManager.isScreenOn()) {
                showPanel(50);
            }
            if (!powerManager.isScreenOn()) {
                if (SettingsStore.isLockSoundOn()) {
                    ((NiceLockApplication) getContext()).getSoundPlayer().playSound(1, 0);
                }
            }
            // Resumes the tick and panel first, then queues the notification load and the delayed
            // list refresh.
            resumeFromScreenOn();
            loadNotifications();
            scheduleListRefresh();
        }
    }

    @Override
    public void hide() {
        // Does nothing unless the page is attached. Only an unlocked host also hides other pages,
        // re-centres the swipe view and empties the notification list.
        if ((this.rootView != null) && (this.rootView.getParent() != null)) {
            BatteryReceiver.unregister(getContext());
            if (getHost().getState() == LockState.UNLOCKED) {
                dismissOtherPages();
                screenOffHandled = false;
                unlockSwipeView.showCenterPage();
                notificationItems.clear();
                notificationAdapter.notifyDataSetChanged();
            }

            getContainer().removeView(this.rootView);
            getHost().removeView(this);
            pauseFromScreenOff();

            Bitmap bm = null;
            // The wallpaper bitmaps are recycled only after rootView has left the container.
            if (wallpaperImage != null && wallpaperImage.getDrawable() instanceof BitmapDrawable) {
                bm = ((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap();
                if (bm != null) {
                    bm.recycle();
                }
            }

            if (wallpaperBlurImage != null && wallpaperBlurImage.getDrawable() instanceof BitmapDrawable) {
                bm = ((BitmapDrawable) wallpaperBlurImage.getDrawable()).getBitmap();
                if (bm != null) {
                    bm.recycle();
                }
            }
            // Removes the listener added in buildFloatingMenu; a later show() registers a new one
            // when the views are rebuilt.
            Flashlight.removeListener(flashlightStateListener);

            rootView.removeAllViews();
            // Nulling rootView makes the next show() run initKeyguard again and inflate fresh
            // views.
            rootView = null;

            weatherManager.unbind(getContext());
        }
    }

    @Override
    public boolean isAttached() {
        // True only while the inflated root is inside a parent view.
        return (this.rootView != null) && (this.rootView.getParent() != null);
    }
}
