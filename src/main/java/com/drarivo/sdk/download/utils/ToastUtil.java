/*
 * Shows a text toast built from a custom layout, placed near the bottom of the screen and raised
 * higher on devices that report a smart bar. Every showToast overload ends in the four-argument
 * String version, which inflates the layout, fills its text view and picks the vertical offset
 * from hasSmartBar. hasSmartBar only probes the system further when isMeizu matches the device
 * brand.
 */
package com.drarivo.sdk.download.utils;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.downloadsdk.res.Ids;
import com.downloadsdk.res.Layouts;

import java.lang.reflect.Method;
import java.util.Locale;

public class ToastUtil {

    /**
     * Returns false at once for any brand isMeizu rejects, so reflection is only tried on matching
     * devices.
     */
    public static boolean hasSmartBar() {
        if (!isMeizu()) {
            return false;
        }
        // Any reflection failure, such as the method being absent, is ignored and the device-name
        // check below decides.
        try {
            // 反射调用Build.hasSmartBar()
            Method method = Class.forName("android.os.Build").getMethod("hasSmartBar");
            return ((Boolean) method.invoke(null)).booleanValue();
        } catch (Exception e) {}
        // 反射不到Build.hasSmartBar()，则用Build.DEVICE判断
        if (Build.DEVICE.equals("mx")) {
            return false;
        }
        if (Build.DEVICE.equals("m9")) {
            return false;
        }
        return true;
    }

    public static boolean isMeizu() {
        String brand = Build.BRAND;
        if(brand == null){
            return false;
        }
        // Lowercasing with Locale.ENGLISH keeps the match independent of the default locale, such
        // as a Turkish locale changing how "I" lowercases; a null brand was already rejected
        // above.
        if (brand.toLowerCase(Locale.ENGLISH).indexOf("meizu") > -1) {
            return true;
        }
        return false;

    }

    public static void showToast(Context context, int resid) {
        showToast(context, context.getString(resid), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resid, int duration) {
        showToast(context, context.getString(resid), duration);
    }

    public static void showToast(Context context, String content) {
        showToast(context, content, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String content, int duration) {
        View view = LayoutInflater.from(context).inflate(Layouts.drarivo_sdk_download_layout_toast,
                null);
        TextView toastView = (TextView) view.findViewById(Ids.toast_text);
        toastView.setText(content);
        Toast toast = new Toast(context);
        // The offsets are pixels from the bottom edge: 200 with a smart bar, 100 without.
        if (hasSmartBar()) {
            toast.setGravity(Gravity.BOTTOM, 0, 200);
        } else {
            toast.setGravity(Gravity.BOTTOM, 0, 100);
        }
        // A negative duration falls back to LENGTH_SHORT; any other value goes to setDuration
        // unchanged.
        if (duration < 0) {
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(duration);
        }
        toast.setView(view);
        toast.show();
    }

}
