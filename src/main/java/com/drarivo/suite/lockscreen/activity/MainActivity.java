/*
 * Entry point that routes the user and then always finishes itself. On first run, before the guide
 * has been displayed, it stores the theme id from the "extra_layout_id" extra. It may also switch
 * on immersive mode, shuts down a running locker, and opens SplashActivity. Later launches with a
 * positive id select that theme without showing any screen; other launches open SettingsActivity.
 */
package com.drarivo.suite.lockscreen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.Window;

import com.drarivo.suite.lockscreen.DaemonServiceProxy;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.service.DaemonService;
import com.drarivo.suite.lockscreen.utils.DmUtil;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.garvinex.suite.utils.toggles.DeviceUtils;
import com.garvinex.suite.utils.log.Logger;

public class MainActivity extends Activity {

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent extraData = getIntent();
        // Is -1 when the extra is absent. On first run the value is stored as it is, while later
        // runs treat only positive values as a theme.
        int layoutId = extraData.getIntExtra("extra_layout_id", -1);
        Logger.verbose("MainActivity themeId = " + layoutId);

        if (!SettingsHelper.isGuideAlreadyDisplay()){
            SettingsHelper.setThemeIdFromOtherApp(layoutId);

            // Immersive mode is set only on KitKat or later, on a device that supports it and is
            // not a custom ROM, when the permission is absent and the status has not been set up
            // before. The last check means this happens at most once.
            if (DeviceUtils.supportsImmersiveMode(getApplicationContext())
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && !DeviceUtils.isCustomRom()
                    && !DeviceUtils.hasPermission(this)
                    && !SettingsHelper.isInImmersiveModeStatusInited()) {
                SettingsHelper.setInImmersiveModeStatus(true);
            }

            if(!closeLockerService()){
                // When no daemon proxy is connected, MainRefreshRunnable runs after 200 ms
                // instead.
                new Handler().postDelayed(new MainRefreshRunnable(this), 200);
            }
            startActivity(new Intent(this, SplashActivity.class));
        }else{
            if (layoutId > 0){
                SettingsHelper.setSelectedLockScreenTheme(layoutId);
            }else{
                startActivity(new Intent(this, SettingsActivity.class));
            }
        }
        this.finish();
    }


    /**
     * Returns true only when the daemon proxy exists. A RemoteException from closeLocker is just
     * printed, and the service is still stopped, DmUtil.killDm is called and the lock is recorded
     * as off.
     */
    final boolean closeLockerService() {
        boolean ret = false;
        DaemonServiceProxy proxy = ((NiceLockApplication) getApplicationContext()).getDaemonService();
        if (proxy != null) {
            try {
                proxy.closeLocker();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            stopService(new Intent(getBaseContext(), DaemonService.class));
            DmUtil.killDm();
            SettingsHelper.setLockOnOffStatus(false);
            Logger.verbose("close locker");
            ret = true;
        }

        return ret;
    }
}
