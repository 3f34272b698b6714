/*
 * Drives the camera flash as a torch through process-wide static state: one open Camera, an on
 * flag and a list of listeners. turnOn opens the camera if none is held, attaches the preview
 * surface, sets torch mode and starts preview. turnOff switches the flash off, stops preview and
 * releases the camera. Both are synchronized on the class and tell each registered listener the
 * outcome.
 */
package com.garvinex.suite.utils.toggles;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪光灯点亮工具类
 * <p/>
 * 闪光灯可能繁忙，也可能打开或关闭失败
 */
public class Flashlight {

    /**
     * Created lazily by the first addListener; while it is null, every notification loop is
     * skipped.
     */
    private static List<FlashlightListener> listeners;//闪光灯当前状态观察者
    private static Camera camera;
    /**
     * Set true only after turnOn completes, and back to false whenever the camera is released.
     */
    private static boolean enabled = false;//闪光灯状态   true：点亮  false：熄灭

    /**
     * 闪光灯状态监听器
     *
     * @param listener 监听器
     */
    public static void addListener(FlashlightListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<FlashlightListener>();
        }
        listeners.add(listener);
    }

    /**
     * 熄灭闪光灯并释放camera
     *
     * @return 成功或失败
     */
    public synchronized static boolean turnOff() {
        try {
            if (camera != null) {
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    if (!Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(parameters);
                    }
                    camera.stopPreview();
                } finally {
                    // Release happens in finally, so the camera is freed and the state reset even
                    // if changing the flash mode throws. In that case the exception then reaches
                    // the outer catch, which returns false without calling onFlashOff.
                    camera.release();
                    camera = null;
                    enabled = false;
                }
                if (listeners != null)
                    for (int i = 0; i < listeners.size(); i++)
                        listeners.get(i).onFlashOff();
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * 点亮camera
     *
     * @param preview 预览view
     * @return 成功或失败
     */
    @SuppressWarnings("deprecation")
    public synchronized static boolean turnOn(SurfaceView preview) {
        try {
            // An already open camera is reused, so a second turnOn only re-applies torch mode and
            // sends onFlashOn again.
            if (camera == null) {
                try {
                    try {
                        camera = Camera.open();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the default open throws, camera 0 is tried instead.
                        camera = Camera.open(0);
                    }
                    // Camera.open() returns null on devices with no back-facing camera; this path
                    // returns false without telling listeners.
                    if (camera == null)
                        return false;
                    SurfaceHolder holder = preview.getHolder();
                    camera.setPreviewDisplay(holder);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (camera != null) {
                        camera.release();
                        camera = null;
                    }
                    if (listeners != null)
                        for (int i = 0; i < listeners.size(); i++) listeners.get(i).onFlashError();
                    return false;
                }
            }
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            camera.startPreview();
            enabled = true;
            if (listeners != null) for (int i = 0; i < listeners.size(); i++) listeners.get(i).onFlashOn();
            return true;
        } catch (Throwable t) {
            // Any failure after the camera is opened releases it, so the next turnOn starts from a
            // fresh open.
            if (camera != null) {
                camera.release();
                camera = null;
                enabled = false;
            }
            if (listeners != null)
                for (int i = 0; i < listeners.size(); i++) listeners.get(i).onFlashError();
            return false;
        }
    }

    /**
     * 释放监听器对象（建议在Activity的onDestroy()方法内使用）
     *
     * @param listener 监听器
     */
    public static void removeListener(FlashlightListener listener) {
        if (listeners != null && listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * 检测camera状态
     * <p/>
     * true：点亮  false：熄灭
     *
     * @return camera状态
     */
    public static boolean isOn() {
        return enabled;
    }

}
