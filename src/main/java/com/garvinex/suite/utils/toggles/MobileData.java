/*
 * Reads and sets the mobile data switch by calling ConnectivityManager's getMobileDataEnabled and
 * setMobileDataEnabled through reflection. It also checks whether a SIM is present and builds an
 * Intent for the system data usage screen. The reflective calls report failure as false instead of
 * throwing.
 */
package com.garvinex.suite.utils.toggles;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * 移动数据（4G/3G/2G网络）设置工具类
 */
public class MobileData {

    private ConnectivityManager connectivityManager;
    private Context context;
    private Handler handler = new Handler();

    public MobileData(Context context) {
        this.context = context;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 获取4G/3G/2G网络状态
     *
     * @return 开关状态 true：开启 false：关闭或获取失败
     */
    public boolean isMobileDataEnabled() {
        Boolean mobileDataEnabled = null;
        Class cmClass = connectivityManager.getClass();
        try {
            // The method is looked up by name at run time, so a missing method or a refused call
            // lands in the catch and the result stays null.
            Method method = cmClass.getMethod("getMobileDataEnabled");
            mobileDataEnabled = (Boolean) method.invoke(connectivityManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null, meaning the call failed, counts as false, the same as a real false.
        return mobileDataEnabled != null && mobileDataEnabled;
    }

    /**
     * 修改4G/3G/2G网络状态 (注：设置后必须等待数秒钟才会改变开关状态)
     *
     * @param enable 开关状态 (true：开启 false：关闭)
     * @return 是否成功
     */
    public boolean setMobileDataEnabled(boolean enable) {
        try {
            //找到ConnectivityManager中setMobileDataEnabled方法的Method对象
            Method method = ConnectivityManager.class.getMethod("setMobileDataEnabled", Boolean.TYPE);
            // Boolean.TYPE matches a primitive boolean parameter. True is returned once invoke
            // returns, which shows the call went through, not that the switch has already changed.
            method.setAccessible(true);//最后，执行 它(即--setMobileDataEnabled方法)
            method.invoke(connectivityManager, enable);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检测是否插入SIM卡
     *
     * @return 成功或失败
     */
    public boolean hasSim() {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // An unknown SIM state reports false, the same as an absent card.
        return mTelephonyManager != null && mTelephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT && mTelephonyManager.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * 获取打开数据用量页面的Intent
     */
    public Intent getDataUsageIntent() {
        Intent intent = new Intent();
        // Names the activity in the system settings package directly rather than by action.
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

}
