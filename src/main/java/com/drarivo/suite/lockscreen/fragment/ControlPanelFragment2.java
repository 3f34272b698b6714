/*
 * Drives the lock-screen control panel: a grid of system toggles (Wi-Fi, mobile data, Bluetooth,
 * flashlight, auto brightness, ringer, airplane mode, GPS), a brightness slider, a row of
 * fast-launch shortcuts and the panel's slide behavior. createView reads each setting once into a
 * cached field and draws its icon and ripple; later, onSystemBroadcast and handleDelayedMessage
 * re-read a setting and redraw, with a toast, only when it differs from the cached value. Shortcut
 * taps pass through launchShortcut, which builds an intent and hands it to the
 * ControlPanelCallback instead of starting it here. initData must run before createView, which
 * reads the shortcut list and the config helper that initData sets up; onDestroy stops the worker
 * thread and executor and unregisters every observer and listener.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.activity.SettingSmartStartAppsActivity;
import com.drarivo.suite.lockscreen.adapter.SmartStartAdapter;
import com.drarivo.suite.lockscreen.bus.BusProvider;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.logic.GlobalConfigHelper;
import com.drarivo.suite.lockscreen.model.HomeEntry;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.AppListUtils;
import com.drarivo.suite.lockscreen.utils.CameraLauncher;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.TaskUtils;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.suite.lockscreen.view.custom.ControlPanelBrightnessView;
import com.drarivo.suite.lockscreen.view.custom.ControlPanelCallback;
import com.drarivo.suite.lockscreen.view.custom.ControlPanelScrollController;
import com.drarivo.ui.base.BaseFragment;
import com.drarivo.ui.rippleview.ZMRippleView;
import com.garvinex.sdk.analytics.EventLogger;
import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.toggles.AirplaneMode;
import com.garvinex.suite.utils.toggles.Bluetooth;
import com.garvinex.suite.utils.toggles.Brightness;
import com.garvinex.suite.utils.toggles.DeviceUtils;
import com.garvinex.suite.utils.toggles.Flashlight;
import com.garvinex.suite.utils.toggles.FlashlightListener;
import com.garvinex.suite.utils.toggles.GpsSettings;
import com.garvinex.suite.utils.toggles.MobileData;
import com.garvinex.suite.utils.toggles.RapidClickGuard;
import com.garvinex.suite.utils.toggles.RingerMode;
import com.garvinex.suite.utils.toggles.WifiToggle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ControlPanelFragment2 extends BaseFragment {
    private final int messageDelay = 5000;
    ControlPanelScrollController panelStateListener;
    ControlPanelCallback panelListener;
    DisplayImageOptions imageOptions;
    ImageLoader imageLoader;
    private Handler handler = new Handler();
    Handler delayHandler = new DisplayHandler(this);
    /**
     * Message codes for delayHandler; handleDelayedMessage maps each to a re-read of one setting,
     * and the matching branch of onSystemBroadcast or updateBrightnessState cancels any pending
     * message of that code. Mobile data and GPS have no code.
     */
    private final int wifiMessage = 11;
    private final int bluetoothMessage = 13;
    private final int flashlightMessage = 14;
    private final int ringerMessage = 15;
    private final int brightnessMessage = 16;
    private final int airplaneMessage = 17;
    /**
     * Shortcut entries in display order, shared by reference with fastLaunchAdapter and read by
     * index in buildFastLaunchItems, so loadSmartStartApps refills this same list instead of
     * replacing it.
     */
    private List<String> smartStartPackages = new ArrayList();
    /**
     * One worker thread, so tasks submitted here run one at a time in submission order; onDestroy
     * casts it to ExecutorService to shut it down, which relies on this initializer.
     */
    private Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Registered with Flashlight in createView and removed in onDestroy; handleDelayedMessage also
     * calls it directly to push the current flashlight state.
     */
    private FlashlightListener flashlightListener = new DelayedStateListener(this);
    /**
     * Started once by startRefreshThread, then interrupted and set to null in onDestroy.
     */
    private Thread refreshThread = new StateMonitorThread(this);
    /**
     * Each flag is only set, never cleared, in onSlide, so each of its two analytics events is
     * sent at most once while its flag stays set.
     */
    private boolean openReported;
    private boolean closeReported;
    long wifiToggleTime;
    long mobileDataToggleTime;
    long bluetoothToggleTime;
    long flashlightToggleTime;
    long brightnessToggleTime;
    ImageView wifiImageView;
    ZMRippleView wifiRipple;
    WifiToggle wifiMonitor;
    /**
     * Cached setting; the broadcast handlers compare a fresh reading against it and redraw and
     * toast only when the two differ, so a repeated broadcast with the same state stays silent.
     */
    boolean wifiOn;
    ZMRippleView mobileDataRipple;
    ImageView mobileDataImage;
    MobileData mobileDataHelper;
    boolean mobileDataOn;
    ImageView bluetoothImage;
    ZMRippleView bluetoothRipple;
    Bluetooth bluetoothHelper;
    /**
     * Holds a BluetoothAdapter state constant; onSystemBroadcast only ever stores STATE_ON or
     * STATE_OFF here, so an intermediate reading still counts as a change on the next ON or OFF.
     */
    int bluetoothState;
    ImageView flashlightImage;
    ZMRippleView flashlightRipple;
    ImageView silentImage;
    ZMRippleView silentRipple;
    RingerMode ringerHelper;
    SeekBar brightnessSeekBar;
    private ControlPanelBrightnessView brightnessView;
    ImageView autoBrightnessImage;
    ZMRippleView autoBrightnessRipple;
    Brightness autoBrightnessHelper;
    /**
     * One-shot switch: the next brightness-mode change that updateBrightnessState detects clears
     * it instead of showing a toast.
     */
    boolean suppressBrightnessToast;
    RelativeLayout brightnessBox;
    private BrightnessObserver brightnessObserver;
    /**
     * Last brightness mode read from the system, compared in updateBrightnessState to detect a
     * change.
     */
    int brightnessMode;
    private ImageView airplaneImage;
    ZMRippleView airplaneRipple;
    AirplaneMode airplaneHelper;
    boolean airplaneOn;
    private ImageView gpsImage;
    ZMRippleView gpsRipple;
    GpsSettings gpsHelper;
    boolean gpsOn;
    LinearLayout secondRowView;
    LinearLayout firstRowView;
    int pendingCount;
    RelativeLayout gpsBox;
    RelativeLayout airplaneBox;
    RelativeLayout switchBox;
    RelativeLayout bluetoothBox;
    RelativeLayout foldFirstBox;
    private RelativeLayout foldSecondBox;
    RelativeLayout fastLaunchRootBox;
    private RelativeLayout virtualRoomBox;
    private RelativeLayout silentBox;
    private RelativeLayout shadowBottomBox;
    LinearLayout fastLaunchBox;
    private LinearLayout fastLaunchClickBox;
    SmartStartAdapter fastLaunchAdapter;
    private LinearLayout fastLaunchContentBox;
    private TextView wallpaperText;
    private TextView layoutText;
    private TextView settingsText;
    TextView promoteText;
    ImageView promoteImage;
    LinearLayout promoteBox;
    GlobalConfigHelper smartStartLogic;
    HomeEntry settingsStore;
    private View panelView;
    /**
     * Slide geometry in pixels used by onSlide and exposed through the getters below; the code
     * shown never assigns them, so they stay 0 until set from outside this listing.
     */
    int openThreshold;
    int slideOffset;
    int slideRange;
    /**
     * Set false in initData and true at the start of onDestroy.
     */
    boolean destroyed;

    /**
     * Builds the fragment and hands inflater and container to setup, passing the container on as
     * the panel's parent.
     */
    public static ControlPanelFragment2 newInstance(LayoutInflater inflater, ViewGroup container) {
        ControlPanelFragment2 fragment = new ControlPanelFragment2();
        fragment.setup(inflater, container);
        return fragment;
    }

    // Re-reads the toggle state once a delayed check message arrives
    private void handleDelayedMessage(int what) {
        // Every branch except the flashlight and brightness ones builds a synthetic intent and
        // runs it through onSystemBroadcast, which re-reads the setting and cancels any further
        // pending message of that kind. An unknown code is ignored.
        if (what == wifiMessage) {
            onSystemBroadcast(new Intent("android.net.wifi.WIFI_STATE_CHANGED"));
        } else if (what == ringerMessage) {
            onSystemBroadcast(new Intent("android.media.RINGER_MODE_CHANGED"));
        } else if (what == flashlightMessage) {
            // The flashlight has no broadcast branch, so its current state is pushed straight to
            // the listener; the null check covers a listener that was never assigned.
            if (Flashlight.isOn()) {
                if (flashlightListener != null)
                    flashlightListener.onFlashOn();
            } else {
                if (flashlightListener != null)
                    flashlightListener.onFlashOff();
            }
        } else if (what == bluetoothMessage) {
            onSystemBroadcast(new Intent("android.bluetooth.adapter.action.STATE_CHANGED"));
        } else if (what == brightnessMessage) {
            updateBrightnessState();
        } else if (what == airplaneMessage) {
            onSystemBroadcast(new Intent("android.intent.action.AIRPLANE_MODE"));
        }
    }

    /**
     * Static bridges that let other classes call the private handleDelayedMessage and
     * launchShortcut on a given fragment.
     */
    static void access$6800(ControlPanelFragment2 fragment, int what) {
        fragment.handleDelayedMessage(what);
    }

    static void access$7000(ControlPanelFragment2 fragment, String pkgName) {
        fragment.launchShortcut(pkgName);
    }

    /**
     * Resolves a shortcut entry to an action: the "add", "dial" and "camera" entries are special,
     * and any other value is treated as a package name. Each accepted tap is reported to analytics
     * with the package name before it is handled.
     */
    private void launchShortcut(String pkgName) {
        // The whole tap, including the analytics event, is dropped when RapidClickGuard judges it
        // too soon after the previous one.
        if (!RapidClickGuard.isRapidClick()) {
            Map<String, String> param = new HashMap<String, String>();
            param.put("packageName", pkgName);
            Analytics.trackEvent("ControlPanelClickFastLaunch", param);

            // The "add" entry opens the shortcut settings screen with extra_add set; NEW_TASK is
            // needed because the intent may not come from an activity context, and TaskUtils may
            // add further task flags.
            if ("add".equals(pkgName)) {
                Intent intent = new Intent(getContext(), SettingSmartStartAppsActivity.class);
                intent.putExtra("extra_add", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                TaskUtils.addTaskFlagIfNeeded(getContext(), intent);
                dispatchIntent(intent);
            } else if ("dial".equals(pkgName)) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                TaskUtils.addTaskFlagIfNeeded(getContext(), intent);
                dispatchIntent(intent);
            } else if ("camera".equals(pkgName)) {
                // The camera is launched here directly instead of through dispatchIntent; the lock
                // screen is then engaged and the panel closed. DelayedRefreshRunnable is queued on
                // the single worker thread first.
                backgroundExecutor.execute(new DelayedRefreshRunnable(this));
                CameraLauncher.launchCamera(getContext());
                ((NiceLockApplication) getContext().getApplicationContext()).getController().lockScreen();
                if (panelListener != null) {
                    panelListener.onClose();
                }
            } else {
                // getLaunchIntentForPackage returns null for a package with no launcher entry, and
                // that value is passed to dispatchIntent unchanged.
                PackageManager packageManager = getContext().getPackageManager();
                Intent i = packageManager.getLaunchIntentForPackage(pkgName);
                dispatchIntent(i);
            }
        }
    }

    /**
     * Hands the intent to the panel callback, which decides how to start it; with no callback set
     * the tap does nothing.
     */
    final void dispatchIntent(Intent intent) {
        if (panelListener != null) {
            panelListener.onLaunchIntent(intent);
        }
    }

    /**
     * Recreates the main-thread-less default Handler only when the field has been set to null;
     * otherwise returns the one built with the fragment, bound to the thread that created it.
     */
    final Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    /**
     * Rebuilds the shortcut list from settings, keeping the configured order. Duplicates in the
     * configuration are kept as they are.
     */
    private void loadSmartStartApps() {
        smartStartPackages.clear();
        List<String> configPackages = SettingsHelper.getSmartStartAppList();
        for (int i = 0; i < configPackages.size(); i++) {
            // The camera and dial entries are always kept; any other entry survives only if its
            // package is still installed, so uninstalled apps drop out silently.
            if ("camera".equals(configPackages.get(i)) ||
                "dial".equals(configPackages.get(i)) ||
                AppInfo.isInstalled(getContext(), configPackages.get(i))) {
                smartStartPackages.add(configPackages.get(i));
            }
        }

        // Appends the "add" entry only when there is room: with 11 kept entries the list grows to
        // 12, with 12 or more nothing is added.
        if (smartStartPackages.size() < 12) {
            smartStartPackages.add("add");
        }
        EventLogger.cacheLog(getContext(), "");
    }

    private void startLogic() {
        // smartStartLogic is created in initData; calling this before initData would dereference
        // null.
        smartStartLogic.loadConfig(getContext(), new PromotionCallback(this));
    }

    /**
     * Lays an invisible tap target over each shortcut column; the adapter draws the icons, and
     * these views only catch clicks. Old targets are removed first so a rebuild does not stack
     * them.
     */
    private void buildFastLaunchItems() {
        fastLaunchClickBox.removeAllViews();

        // Each target is as tall as one icon plus the vertical spacing, e.g. a 48 px icon and 12
        // px spacing give 60 px.
        int width = getContext().getResources().getDimensionPixelOffset(R.dimen.control_panel_smart_start_app_icon_width) + getContext().getResources().getDimensionPixelOffset(R.dimen.control_panel_smart_start_vertical_spacing);
        int count = fastLaunchAdapter.getColumns();
        for (int i = 0; i < count; i++) {
            View v = new View(getContext());
            String packageName;
            // With more columns than entries the extra targets get a null package; e.g. 4 columns
            // and 2 entries leave columns 3 and 4 with null.
            if (smartStartPackages.size() > i) {
                packageName = smartStartPackages.get(i);
            } else {
                packageName = null;
            }
            v.setOnClickListener(new UrlClickListener(this, packageName));

            // Width 0 with weight 1 splits the row equally among all targets.
            LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(0, width);
            lay.weight = 1;
            fastLaunchClickBox.addView(v, lay);
        }
    }

    /**
     * A Thread can be started only once, so calling this a second time on the same thread throws
     * IllegalThreadStateException; after onDestroy the field is null and the call does nothing.
     */
    private void startRefreshThread() {
        if (refreshThread != null) {
            refreshThread.start();
        }
    }

    /**
     * Unlike the broadcast branches, this reads the setting and redraws without comparing against
     * mobileDataOn, so it shows a toast on every call. Any exception stops the update at that
     * point and is ignored.
     */
    final void updateMobileDataState() {
        try {
            if (mobileDataHelper != null) {

                if (mobileDataHelper.isMobileDataEnabled()) {
                    mobileDataImage.setImageResource(R.drawable.control_data_flow_on);
                    mobileDataImage.setSelected(false);
                    mobileDataRipple.showOn();
                    Toaster.showToast(R.string.control_panel_mobile_data_opened);
                } else {
                    mobileDataImage.setImageResource(R.drawable.control_data_flow_off);
                    mobileDataRipple.animateOff();

                    mobileDataImage.setSelected(false);
                    Toaster.showToast(R.string.control_panel_mobile_data_closed);
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Reads the current mode, cancels any pending brightness re-check, and redraws only when the
     * mode differs from brightnessMode.
     */
    final void updateBrightnessState() {
        if (autoBrightnessHelper != null) {
            int flag = autoBrightnessHelper.getBrightnessMode();
            // Cancelled before the comparison, so a pending re-check is dropped even when nothing
            // changed.
            delayHandler.removeMessages(brightnessMessage);

            if (brightnessMode != flag) {
                brightnessMode = flag;

                if (brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                    autoBrightnessImage.setImageResource(R.drawable.control_autoluminance_on);
                    autoBrightnessImage.setSelected(false);
                    autoBrightnessRipple.showOn();
                    // When suppressBrightnessToast is set, this change consumes it without a
                    // toast; the next change toasts normally.
                    if (suppressBrightnessToast) {
                        suppressBrightnessToast = false;
                    } else {
                        Toaster.showToast(R.string.control_panel_brightness_opened);
                    }
                } else {
                    autoBrightnessImage.setSelected(false);
                    autoBrightnessImage.setImageResource(R.drawable.control_autoluminance_off);
                    autoBrightnessRipple.animateOff();
                    // Scales the 0..255 brightness to a percentage and truncates: 128 gives 128 /
                    // 255 * 100 = 50.2, shown as 50.
                    int value = (int) (autoBrightnessHelper.getBrightness() / 255f * 100f);
                    if (suppressBrightnessToast) {
                        suppressBrightnessToast = false;
                    } else {
                        Toaster.showToast(String.format(getContext().getString(R.string.control_panel_brightness_closed), value));
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Order matters: the shortcut list is filled before createView builds the adapter on it,
        // and smartStartLogic must exist before createView calls startLogic.
        destroyed = false;
        loadSmartStartApps();
        startRefreshThread();
        smartStartLogic = new GlobalConfigHelper();
        imageLoader = ImageLoader.getInstance();
        imageOptions = AppListUtils.defaultDisplayOptions().build();
        // Registers this fragment on the event bus; onDestroy unregisters it.
        BusProvider.getInstance().register(this);
    }

    /**
     * Called while the panel is dragged; top is the signed offset, and only its absolute value is
     * used.
     */
    public void onSlide(int top, boolean shown) {
        // The open event fires once the drag first reaches openThreshold + slideOffset, e.g. 400 +
        // 20 = 420 px.
        if (!openReported && Math.abs(top) >= (openThreshold + slideOffset)) {
            openReported = true;
            Analytics.trackEvent("ControlPanelOpened");
        }

        // The close event fires only when the offset is exactly 0.
        if (!closeReported && Math.abs(top) == 0) {
            closeReported = true;
            Analytics.trackEvent("ControlPanelClosed");
        }

        if (shown) {
            // getFastLaunchPage returns the adapter's page count; with one page the shortcut row
            // appears 8 px before full travel, otherwise 6 px. E.g. openThreshold 400 and
            // slideRange 300 with one page show it from 692 px.
            float factor = getFastLaunchPage() == 1 ? 8f : 6f;
            if (Math.abs(top) >= openThreshold + slideRange - factor) {
                fastLaunchRootBox.setVisibility(View.VISIBLE);
            } else {
                fastLaunchRootBox.setVisibility(View.INVISIBLE);
            }

            // The tap targets are visible only at exactly openThreshold + slideOffset, so
            // shortcuts can be tapped only while the panel rests at that position.
            if (Math.abs(top) == (openThreshold + slideOffset)) {
                fastLaunchClickBox.setVisibility(View.VISIBLE);
            } else {
                fastLaunchClickBox.setVisibility(View.GONE);
            }

            // The bottom shadow shows while short of full travel and hides exactly at it; past
            // full travel its visibility is left unchanged.
            if (Math.abs(top) <= openThreshold + slideRange) {
                if (Math.abs(top) < openThreshold + slideRange) {
                    shadowBottomBox.setVisibility(View.VISIBLE);
                } else {
                    shadowBottomBox.setVisibility(View.GONE);
                }
            }

            if (panelListener != null) {
                // Drag progress as a fraction of full travel, e.g. 350 / (400 + 300) = 0.5.
                float offset = ((float) Math.abs(top)) / ((float) (openThreshold + slideRange));
                panelListener.onDrag(offset);
            }
        }
    }

    /**
     * Routes a system or synthetic intent to the toggle it concerns by action; actions not listed
     * are ignored. String.matches treats each literal as a regular expression that must cover the
     * whole action.
     */
    public void onSystemBroadcast(Intent intent) {
        // Both the adapter state change and the A2DP connection change trigger a fresh read of the
        // adapter state.
        if (intent.getAction().matches("android.bluetooth.adapter.action.STATE_CHANGED") || intent.getAction().matches("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
            if (bluetoothHelper != null) {
                int flag = bluetoothHelper.getState();
                delayHandler.removeMessages(bluetoothMessage);

                // Only the final ON and OFF states redraw; a reading that differs but is neither,
                // such as turning on, leaves the icon and cached state unchanged.
                if (bluetoothState != flag) {
                    if (flag == BluetoothAdapter.STATE_ON) {
                        bluetoothState = flag;
                        bluetoothImage.setImageResource(R.drawable.control_bluetooth_on);
                        bluetoothImage.setSelected(false);
                        bluetoothRipple.showOn();
                        Toaster.showToast(R.string.control_panel_bluetooth_opened);
                    } else if (flag == BluetoothAdapter.STATE_OFF) {
                        bluetoothState = flag;
                        bluetoothImage.setImageResource(R.drawable.control_bluetooth_off);
                        bluetoothImage.setSelected(false);
                        Toaster.showToast(R.string.control_panel_bluetooth_closed);
                        bluetoothRipple.animateOff();
                    }
                }
            }
        } else if (intent.getAction().matches("android.net.wifi.WIFI_STATE_CHANGED")) {
            // Wi-Fi follows the cached-flag pattern: it cancels the pending re-check, then redraws
            // and toasts only when wifiOn changes.
            if (wifiMonitor != null) {
                boolean on = wifiMonitor.isWifiEnabled();
                delayHandler.removeMessages(wifiMessage);
                if (wifiOn != on) {
                    wifiOn = on;
                    if (wifiOn) {
                        wifiImageView.setImageResource(R.drawable.control_wifi_on);
                        wifiRipple.showOn();
                        wifiImageView.setSelected(false);
                        Toaster.showToast(R.string.control_panel_wifi_opened);
                    } else {
                        wifiImageView.setImageResource(R.drawable.control_wifi_off);
                        wifiRipple.animateOff();
                        wifiImageView.setSelected(false);
                        Toaster.showToast(R.string.control_panel_wifi_closed);
                    }
                }
            }
        } else if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
            // GPS has no delayed message code, so there is nothing to cancel here; gpsOn still
            // gates the redraw.
            if (gpsHelper != null) {
                boolean on = gpsHelper.isGpsEnabled();
                if (gpsOn != on) {
                    gpsOn = on;

                    if (gpsOn) {
                        gpsImage.setImageResource(R.drawable.control_gps_on);
                        gpsRipple.showOn();
                        Toaster.showToast(R.string.control_panel_gps_opened);
                    } else {
                        gpsImage.setImageResource(R.drawable.control_gps_off);
                        gpsRipple.showOff();

                        Toaster.showToast(R.string.control_panel_gps_closed);
                    }
                }
            }
        } else if (intent.getAction().matches("android.intent.action.AIRPLANE_MODE")) {
            // Airplane mode also changes how the mobile-data icon looks, without touching
            // mobileDataOn.
            if (airplaneHelper != null) {
                boolean on = airplaneHelper.isAirplaneModeOn();
                delayHandler.removeMessages(airplaneMessage);
                if (airplaneOn != on) {
                    airplaneOn = on;
                    if (airplaneOn) {
                        airplaneImage.setImageResource(R.drawable.control_airplanemode_on);
                        airplaneRipple.showOn();
                        Toaster.showToast(R.string.control_panel_airplane_opened);

                        // With airplane mode on, data is drawn as off even when the data setting
                        // is enabled, matching the check createView makes at startup.
                        if (mobileDataHelper.isMobileDataEnabled()) {
                            mobileDataImage.setImageResource(R.drawable.control_data_flow_off);
                            mobileDataRipple.showOff();
                        }
                    } else {
                        // On API 16 and lower the off animation runs before showOff is applied.
                        if (Build.VERSION.SDK_INT <= 16) {
                            airplaneRipple.animateOff();
                        }

                        airplaneRipple.showOff();
                        Toaster.showToast(R.string.control_panel_airplane_closed);
                        airplaneImage.setImageResource(R.drawable.control_airplanemode_off);

                        if (mobileDataHelper.isMobileDataEnabled()) {
                            mobileDataImage.setImageResource(R.drawable.control_data_flow_on);
                            mobileDataRipple.showOn();
                        }
                    }
                }
            }
        } else if (intent.getAction().matches("android.media.RINGER_MODE_CHANGED")) {
            // The ringer branch has no cached value to compare, so every ringer broadcast redraws
            // and shows a toast. Modes other than the three listed leave the icon as it is.
            if (ringerHelper != null) {
                int state = ringerHelper.getRingerMode();
                delayHandler.removeMessages(ringerMessage);
                switch (state) {
                    case AudioManager.RINGER_MODE_SILENT:
                        silentImage.setImageResource(R.drawable.control_silence);
                        silentRipple.setRippleColor(R.color.control_panel_silent_color);
                        Toaster.showToast(R.string.control_panel_silent_opened);
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE:

                        silentImage.setImageResource(R.drawable.control_shake_on);
                        silentRipple.setRippleColor(R.color.control_panel_shake_color);
                        Toaster.showToast(R.string.control_panel_shake_opened);

                        break;
                    case AudioManager.RINGER_MODE_NORMAL:

                        silentImage.setImageResource(R.drawable.control_phonesound);
                        silentRipple.setRippleColor(R.color.control_panel_phone_sound_color);
                        Toaster.showToast(R.string.control_panel_phone_sound_opened);

                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void bindListeners(View view) {
        promoteBox.setOnClickListener(new ControlPanelClickListener(this));
        wallpaperText.setOnClickListener(new WallpaperSettingsClickListener(this));
        layoutText.setOnClickListener(new LayoutSettingsClickListener(this));
        settingsText.setOnClickListener(new SettingsClickListener(this));
        fastLaunchAdapter.setListener(new ForwardingValueListener(this));
        // Three global-layout listeners observe the switch area, the fast-launch box and the first
        // row after layout passes.
        switchBox.getViewTreeObserver().addOnGlobalLayoutListener(new HeightMeasureListener(this));
        fastLaunchBox.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHeightListener(this));

        firstRowView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this));
        // The fold boxes get the root view so their listeners can reach the whole panel.
        foldFirstBox.setOnClickListener(new UnfoldClickListener(this, view));
        foldSecondBox.setOnClickListener(new FoldClickListener(this, view));
        brightnessView.setOnDispatchTouchListener(new TouchInterceptListener(this));
        wifiRipple.setOnViewClickListener(new WifiToggleListener(this));
        mobileDataRipple.setOnViewClickListener(new MobileDataToggleListener(this));
        bluetoothRipple.setOnViewClickListener(new BluetoothToggleListener(this));
        flashlightRipple.setOnViewClickListener(new FlashlightRippleHandler(this));
        autoBrightnessRipple.setOnViewClickListener(new AutoBrightnessRippleHandler(this));
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        silentRipple.setOnClickListener(new SilentModeClickListener(this));
        airplaneRipple.setOnViewClickListener(new AirplaneRippleHandler(this));
        gpsRipple.setOnViewClickListener(new GpsRippleHandler(this));
    }

    public void setPanelStateListener(ControlPanelScrollController listener) {
        panelStateListener = listener;
    }

    public void setPanelListener(ControlPanelCallback listener) {
        panelListener = listener;
    }

    public int getSlideRange() {
        return slideRange;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the container as root; inflate then attaches the layout and returns the
        // container itself, which becomes panelView.
        View panel = inflater.inflate(R.layout.keyguard_control_panel_view, container);
        panelView = panel;

        brightnessView = (ControlPanelBrightnessView) panel.findViewById(R.id.control_panel_brightness_seekBar_box);
        silentBox = (RelativeLayout) panel.findViewById(R.id.control_panel_silent_box);
        silentBox.setVisibility(View.VISIBLE);
        bluetoothBox = (RelativeLayout) panel.findViewById(R.id.control_panel_bluetooth_box);
        bluetoothBox.setVisibility(View.GONE);
        foldFirstBox = (RelativeLayout) panel.findViewById(R.id.control_panel_fold_first_box);
        foldFirstBox.setVisibility(View.VISIBLE);
        firstRowView = (LinearLayout) panel.findViewById(R.id.control_panel_first_row_view);
        secondRowView = (LinearLayout) panel.findViewById(R.id.control_panel_second_row_view);
        secondRowView.setVisibility(View.GONE);
        foldSecondBox = (RelativeLayout) panel.findViewById(R.id.control_panel_fold_second_box);
        foldSecondBox.setVisibility(View.VISIBLE);
        this.shadowBottomBox = (RelativeLayout) panel.findViewById(R.id.control_panel_shadow_bottom_box);
        fastLaunchRootBox = (RelativeLayout) panel.findViewById(R.id.control_panel_fast_launch_root_box);
        fastLaunchBox = (LinearLayout) panel.findViewById(R.id.control_panel_fast_launch_box);
        fastLaunchContentBox = (LinearLayout) panel.findViewById(R.id.control_panel_fast_launch_content_box);
        switchBox = (RelativeLayout) panel.findViewById(R.id.control_panel_switch_box);
        fastLaunchClickBox = (LinearLayout) panel.findViewById(R.id.control_panel_fast_launch_click_box);
        // The adapter receives the live smartStartPackages list, so it sees whatever
        // loadSmartStartApps put there before this call.
        fastLaunchAdapter = new SmartStartAdapter(getContext(), fastLaunchContentBox, smartStartPackages);
        fastLaunchAdapter.refresh();
        wifiRipple = (ZMRippleView) panel.findViewById(R.id.control_panel_wifi_rippleView);
        wifiImageView = (ImageView) panel.findViewById(R.id.control_panel_wifi_imgView);
        wifiImageView.setSelected(false);
        wifiMonitor = new WifiToggle(getContext());
        // Each toggle below follows the same pattern: cache the setting, then draw icon and ripple
        // with showOn or showOff.
        wifiOn = wifiMonitor.isWifiEnabled();

        if (wifiMonitor.isWifiEnabled()) {
            wifiImageView.setImageResource(R.drawable.control_wifi_on);
            wifiRipple.showOn();
        } else {
            wifiImageView.setImageResource(R.drawable.control_wifi_off);
            wifiRipple.showOff();
        }

        airplaneBox = (RelativeLayout) panel.findViewById(R.id.control_panel_airplane_box);
        virtualRoomBox = (RelativeLayout) panel.findViewById(R.id.control_panel_virtual_room_first_box);
        airplaneImage = (ImageView) panel.findViewById(R.id.control_panel_airplane_imgView);
        airplaneRipple = (ZMRippleView) panel.findViewById(R.id.control_panel_airplane_rippleView);
        airplaneHelper = new AirplaneMode(getContext());
        airplaneOn = airplaneHelper.isAirplaneModeOn();

        if (airplaneHelper.isAirplaneModeOn()) {
            airplaneImage.setImageResource(R.drawable.control_airplanemode_on);

            airplaneRipple.showOn();
        } else {
            airplaneImage.setImageResource(R.drawable.control_airplanemode_off);
            airplaneRipple.showOff();
        }

        // On API 17+ devices that support it, the virtual-room box takes the airplane box's slot;
        // otherwise the virtual-room box is hidden and the airplane box is left as the layout set
        // it.
        if (DeviceUtils.isVirtualRoomSupported() && Build.VERSION.SDK_INT > 16) {
            airplaneBox.setVisibility(View.GONE);
            virtualRoomBox.setVisibility(View.VISIBLE);
        } else {
            virtualRoomBox.setVisibility(View.GONE);
        }

        mobileDataRipple = (ZMRippleView) panel.findViewById(R.id.control_panel_ripple_mobile_data_rippleView);
        mobileDataImage = (ImageView) panel.findViewById(R.id.control_panel_ripple_mobile_data_imgView);
        mobileDataImage.setSelected(false);
        mobileDataHelper = new MobileData(getContext());
        // mobileDataOn caches only the data setting, while the icon below is drawn on only when
        // data is enabled, airplane mode is off and a SIM is present.
        mobileDataOn = mobileDataHelper.isMobileDataEnabled();

        if (mobileDataHelper.isMobileDataEnabled() && !airplaneHelper.isAirplaneModeOn() && mobileDataHelper.hasSim()) {
            mobileDataImage.setImageResource(R.drawable.control_data_flow_on);
            mobileDataRipple.showOn();
        } else {
            mobileDataImage.setImageResource(R.drawable.control_data_flow_off);
            mobileDataRipple.showOff();
        }

        flashlightImage = (ImageView) panel.findViewById(R.id.control_panel_flashlight_imgView);
        flashlightImage.setSelected(false);
        flashlightRipple = (ZMRippleView) panel.findViewById(R.id.control_panel_flashlight_rippleView);

        if (Flashlight.isOn()) {
            flashlightImage.setImageResource(R.drawable.control_flashlight_on);
            flashlightRipple.showOn();
        } else {
            flashlightImage.setImageResource(R.drawable.control_flashlight_off);
            flashlightRipple.showOff();
        }

        // Registered after the initial draw so later flashlight changes reach flashlightListener;
        // onDestroy removes it.
        Flashlight.addListener(flashlightListener);
        bluetoothImage = (ImageView) panel.findViewById(R.id.control_panel_bluetooth_imgView);
        bluetoothImage.setSelected(false);
        bluetoothRipple = (ZMRippleView) panel.findViewById(R.id.control_panel_ripple_bluetooth_rippleView);
        bluetoothHelper = new Bluetooth(getContext());

        bluetoothState = bluetoothHelper.getState();

        // Only STATE_OFF draws the off icon; every other state, including turning on or off, draws
        // the on icon.
        if (bluetoothHelper.getState() == BluetoothAdapter.STATE_OFF) {
            bluetoothImage.setImageResource(R.drawable.control_bluetooth_off);
            bluetoothRipple.showOff();
        } else {
            bluetoothImage.setImageResource(R.drawable.control_bluetooth_on);
            bluetoothRipple.showOn();
        }

        brightnessBox = (RelativeLayout) panel.findViewById(R.id.control_panel_brightness_box);
        autoBrightnessImage = (ImageView) panel.findViewById(R.id.control_panel_auto_brightness_imageView);
        autoBrightnessRipple = (ZMRippleView) panel.findViewById(R.id.control_panel_auto_brightness_rippleView);
        autoBrightnessHelper = new Brightness(getContext());
        suppressBrightnessToast = false;
        brightnessMode = autoBrightnessHelper.getBrightnessMode();

        // Mode 0 is Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, drawn as auto brightness off;
        // any other value draws it as on.
        if (autoBrightnessHelper.getBrightnessMode() == 0) {
            autoBrightnessImage.setImageResource(R.drawable.control_autoluminance_off);
            autoBrightnessRipple.showOff();
        } else {
            autoBrightnessImage.setImageResource(R.drawable.control_autoluminance_on);
            autoBrightnessRipple.showOn();
        }

        // The observer uses getHandler for its callbacks; registered here and unregistered in
        // onDestroy.
        brightnessObserver = new BrightnessObserver(this, getHandler());
        brightnessObserver.register();
        brightnessSeekBar = (SeekBar) panel.findViewById(R.id.control_panel_brightness_seekBar);

        // API 21 and newer use a separate thumb drawable.
        if (Build.VERSION.SDK_INT >= 21) {
            Drawable d = getContext().getResources().getDrawable(
                R.drawable.control_bringtness_control_v21);
            brightnessSeekBar.setThumb(d);
        } else {
            Drawable d = getContext().getResources().getDrawable(
                R.drawable.control_bringtness_control);
            brightnessSeekBar.setThumb(d);
        }

        // The slider is set to the raw brightness value, the same value updateBrightnessState
        // scales by 255.
        int progress = autoBrightnessHelper.getBrightness();
        brightnessSeekBar.setProgress(progress);
        silentImage = (ImageView) panel.findViewById(R.id.control_panel_silent_imgView);
        silentRipple = (ZMRippleView) panel.findViewById(R.id.control_panel_silent_rippleView);
        ringerHelper = new RingerMode(getContext());

        // The ringer ripple always starts in its on state; only its icon and color change with the
        // mode.
        silentRipple.showOn();

        // Three display rules apply. Where DeviceUtils.isSilentOnlyDevice is true, only normal
        // versus everything else is shown. On API 21+ without a ringer cycle, non-normal modes use
        // the shake icon. Otherwise silent, normal and vibrate each get their own icon.
        if (DeviceUtils.isSilentOnlyDevice(getContext())) {
            if (ringerHelper.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                silentImage.setImageResource(R.drawable.control_phonesound);
                silentRipple.setRippleColor(R.color.control_panel_phone_sound_color);
            } else {
                silentImage.setImageResource(R.drawable.control_silence);
                silentRipple.setRippleColor(R.color.control_panel_silent_color);
            }
        } else if (Build.VERSION.SDK_INT >= 21 && !DeviceUtils.canCycleRingerMode()) {
            if (ringerHelper.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                silentImage.setImageResource(R.drawable.control_phonesound);
                silentRipple.setRippleColor(R.color.control_panel_phone_sound_color);
            } else {
                silentImage.setImageResource(R.drawable.control_shake_on);
                silentRipple.setRippleColor(R.color.control_panel_shake_color);
            }
        } else if (ringerHelper.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            silentImage.setImageResource(R.drawable.control_silence);
            silentRipple.setRippleColor(R.color.control_panel_silent_color);
        } else if (ringerHelper.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            silentImage.setImageResource(R.drawable.control_phonesound);
            silentRipple.setRippleColor(R.color.control_panel_phone_sound_color);
        } else {
            silentImage.setImageResource(R.drawable.control_shake_on);
            silentRipple.setRippleColor(R.color.control_panel_shake_color);
        }

        gpsBox = (RelativeLayout) panel.findViewById(R.id.control_panel_gps_box);
        gpsImage = (ImageView) panel.findViewById(R.id.control_panel_gps_imgView);
        gpsRipple = (ZMRippleView) panel.findViewById(R.id.control_panel_gps_rippleView);
        gpsHelper = new GpsSettings(getContext());
        gpsOn = gpsHelper.isGpsEnabled();

        if (gpsHelper.isGpsEnabled()) {
            gpsImage.setImageResource(R.drawable.control_gps_on);
            gpsRipple.showOn();
        } else {
            gpsImage.setImageResource(R.drawable.control_gps_off);
            gpsRipple.showOff();
        }

        wallpaperText = (TextView) panel.findViewById(R.id.control_panel_wallpaper);
        layoutText = (TextView) panel.findViewById(R.id.control_panel_layout);
        settingsText = (TextView) panel.findViewById(R.id.control_panel_settings);
        promoteText = (TextView) panel.findViewById(R.id.control_panel_promote_text);
        promoteImage = (ImageView) panel.findViewById(R.id.control_panel_promote_img);
        promoteBox = (LinearLayout) panel.findViewById(R.id.control_panel_promote_box);
        // The promotion box starts hidden; this code never shows it.
        promoteBox.setVisibility(View.GONE);
        // Runs after the adapter exists, because the number of tap targets comes from its column
        // count.
        buildFastLaunchItems();
        // Requires smartStartLogic from initData; the result arrives through PromotionCallback.
        startLogic();
        return panel;
    }

    /**
     * The view createView returned, that is the container the panel was inflated into.
     */
    public final View getPanelView() {
        return panelView;
    }

    public int getOpenThreshold() {
        return openThreshold;
    }

    public int getSlideOffset() {
        return slideOffset;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Set first so code that checks destroyed sees it before the rest of the teardown
            // runs.
            destroyed = true;

            if (refreshThread != null) {
                // Interrupting only requests a stop; nulling the field makes a later
                // startRefreshThread a no-op.
                refreshThread.interrupt();
                refreshThread = null;
            }

            ((ExecutorService) backgroundExecutor).shutdown();

            if (brightnessObserver != null) {
                brightnessObserver.unregister();
            }

            if (flashlightListener != null) {
                Flashlight.removeListener(flashlightListener);
            }

            // Each ripple is released only if createView assigned it.
            if (wifiRipple != null) {
                wifiRipple.release();
            }

            if (mobileDataRipple != null) {
                mobileDataRipple.release();
            }

            if (bluetoothRipple != null) {
                bluetoothRipple.release();
            }

            if (flashlightRipple != null) {
                flashlightRipple.release();
            }

            if (silentRipple != null) {
                silentRipple.release();
            }

            if (autoBrightnessRipple != null) {
                autoBrightnessRipple.release();
            }

            if (airplaneRipple != null) {
                airplaneRipple.release();
            }

            if (gpsRipple != null) {
                gpsRipple.release();
            }

            // Matches the register call in initData.
            BusProvider.getInstance().unregister(this);
        } catch (Throwable e) {
            // Any Throwable from the teardown is reported to analytics with its message instead of
            // being rethrown.
            MobclickAgent.reportError(getContext(), "Don't worry,Test:ControlPanelFragment onDestroy error =" + e.getMessage());
        }
    }

    /**
     * Returns 0 before createView has built the adapter, which makes onSlide use the 6 px margin.
     */
    public int getFastLaunchPage() {
        return fastLaunchAdapter != null ? fastLaunchAdapter.getPageCount() : 0;
    }
}
