package com.garvinex.suite.utils.toggles;

/**
 * 连续重复点击屏蔽工具类
 * <p/>
 * 在需要时于逻辑前主动调用一次，根据返回值来判断该次点击是否能处理
 */
public class RapidClickGuard {

    /**
     * One timestamp is shared by every caller, so an accepted click anywhere blocks clicks
     * everywhere within the window.
     */
    private static long lastTime = 0;

    /**
     * 检测该次是否为连续操作
     *
     * @return 结果 true:不响应本次事件 false：响应本次事件
     */
    public static boolean isRapidClick() {
        return isRapidClick(500);
    }

    /**
     * 检测该次是否为连续操作
     *
     * @param during 时间误差范围，当大于该时间误差时，仍处理
     * @return 结果 true:不响应本次事件 false：响应本次事件
     */
    public static boolean isRapidClick(int during) {
        long curTime = System.currentTimeMillis();
        long ebt = curTime - lastTime;
        // A gap of 0 or less counts as a new click. E.g. with during 500, a click 300 ms later is
        // rejected and lastTime is kept.
        if (0 < ebt && ebt < during) {
            return true;
        } else {
            lastTime = curTime;
        }
        return false;
    }

}
