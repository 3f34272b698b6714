/*
 * Reads and flips the Bluetooth state through the default adapter, which is taken once when the
 * object is built. toggle picks enable or disable from what getState reports. It returns true once
 * the request is accepted, before the radio finishes changing.
 */
package com.garvinex.suite.utils.toggles;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/**
 * 蓝牙开关控制功能类
 * 提供开启、关闭蓝牙和检测当前蓝牙状态功能
 */
public class Bluetooth {

    private Context context;
    /**
     * Null when the device has no Bluetooth adapter; getState checks for this before anything else
     * uses the adapter.
     */
    private BluetoothAdapter adapter;

    public Bluetooth(Context context) {
        this.context = context;
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 获取蓝牙状态，无蓝牙适配器时返回0
     * <br/>
     * STATE_OFF	10 <br/>
     * STATE_TURNING_ON	11 <br/>
     * STATE_ON	12 <br/>
     * STATE_TURNING_OFF	13 <br/>
     */
    public int getState() {
        try {
            // 0 matches no STATE_ constant, so toggle() falls to its default case and returns false.
            return adapter == null ? 0 : adapter.getState();
        } catch (Throwable t) {
            // If reading the state throws, it reads as STATE_OFF, so toggle would then try to
            // enable.
            return BluetoothAdapter.STATE_OFF;
        }
    }

    /**
     * 改变蓝牙开关状态，耗时片刻，需检测多次
     *
     * @return TRUE:成功或正在切换 FALSE:失败
     */
    public boolean toggle() {
        try {
            switch (getState()) {
                // A transition in progress is reversed: turning on leads to disable, and turning
                // off leads to enable.
                case BluetoothAdapter.STATE_TURNING_ON:
                    if (!adapter.disable())
                        throw new Exception();
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    if (!adapter.enable())
                        throw new Exception();
                    break;
                case BluetoothAdapter.STATE_ON:
                    if (!adapter.disable())
                        throw new Exception();
                    break;
                case BluetoothAdapter.STATE_OFF:
                    if (!adapter.enable())
                        throw new Exception();
                    break;
                default:
                    throw new Exception();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
