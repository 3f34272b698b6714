/*
 * Flips airplane mode in a way that depends on the API level. From API 17 on, getSettingsIntent
 * only builds an Intent to a settings page for the caller to start. Below 17 it reads the current
 * state through isAirplaneModeOn, writes the opposite value itself and announces the change by
 * broadcast. isAirplaneModeOn reads the Global table from API 17 and the System table before it.
 */
package com.garvinex.suite.utils.toggles;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * 飞行模式工具类
 */
public class AirplaneMode {

    /**
     * Supplies the content resolver for both the read and the write path, and sends the broadcast.
     */
    private Context context;

    public AirplaneMode(Context context) {
        this.context = context;
    }

    /**
     * 4.2及以上系统返回跳转飞行模式（或系统）设置页面的Intent；
     * 4.2以下系统直接切换飞行模式并返回null
     *
     * @return 结果
     */
    public Intent getSettingsIntent() {
        if(Build.VERSION.SDK_INT > 16) {   //4.2及以上系统不能直接修改，返回设置页面
            try {
                // Custom ROMs get the general settings page instead of the airplane mode page.
                if (DeviceUtils.isCustomRom()) {
                    try {
                        Intent rtn = new Intent(Settings.ACTION_SETTINGS);
                        rtn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        return rtn;
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                Intent rtn = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                rtn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return rtn;
            } catch (ActivityNotFoundException e) {
                try {
                    Intent rtn = new Intent(Settings.ACTION_SETTINGS);
                    rtn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    return rtn;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }else{   //4.2以下系统直接修改系统设置
            //先得到状态
            boolean currentState = isAirplaneModeOn();
            //得到系统设置
            ContentResolver cR = context.getContentResolver();
            // The new value is the opposite of the state read just before: on (1) becomes 0, and
            // off becomes 1.
            Settings.System.putInt(cR, Settings.Global.AIRPLANE_MODE_ON, currentState ? 0 : 1);
            //发送广播，通知有变化
            Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The extra carries the new state, so if the mode was on before, state is false.
            intent.putExtra("state", currentState ? false : true);
            context.sendBroadcast(intent);
            return null;
        }
        // Reached only when the fallback in the ActivityNotFoundException branch also fails, so
        // callers on API 17 and up must handle null too.
        return null;
    }

    /**
     * 飞行模式状态判断
     *
     * @return on&off
     */
    public boolean isAirplaneModeOn() {
        try {
            if (Build.VERSION.SDK_INT > 16) {
                return (Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1);
            } else {
                return (Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1);
            }
        } catch (Throwable t) {
            // Any failure reads as off.
            return false;
        }
    }

}
