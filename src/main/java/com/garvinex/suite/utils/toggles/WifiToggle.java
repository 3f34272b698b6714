/*
 * Reports and switches the Wi-Fi radio through WifiManager, treating a request for the state Wi-Fi
 * is already in as success.
 */
package com.garvinex.suite.utils.toggles;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Wifi功能集类 <br/>
 * 提供判断Wifi状态、开启、关闭功能
 */
public class WifiToggle {
	
	private WifiManager wifiManager;
	private Context context;
	
	public WifiToggle(Context context) {
		this.context = context;
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}
	
	/**
	 * 判断Wifi是否处于开启状态<br/>
	 * 需要android.permission.ACCESS_WIFI_STATE权限
	 * 
	 * @return 是或否
	 */
	public boolean isWifiEnabled(){
		try {
			// Only WIFI_STATE_ENABLED counts as on; enabling, disabling and unknown states read as
			// false.
			return wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * 打开Wifi功能<br/>
	 * 需要android.permission.CHANGE_WIFI_STATE权限
	 * 
	 * @return 是否成功
	 */
	public boolean enableWifi(){
		// This check is outside the try, so an exception from it reaches the caller. When Wi-Fi is
		// already on, true is returned without calling setWifiEnabled.
		if (!wifiManager.isWifiEnabled()) {
			try {
				if (!wifiManager.setWifiEnabled(true)) {
					throw new Exception();
				}
			} catch (Exception ex) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 关闭Wifi功能<br/>
	 * 需要android.permission.CHANGE_WIFI_STATE权限
	 * 
	 * @return 是否成功
	 */
	public boolean disableWifi(){
		if (wifiManager.isWifiEnabled()) {
			try {
				if (!wifiManager.setWifiEnabled(false)) {
					throw new Exception();
				}
			} catch (Exception ex) {
				return false;
			}
		}
		return true;
	}
}
