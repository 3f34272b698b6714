package com.garvinex.suite.utils.toggles;

/**
 * 闪光灯状态监听器
 */
public interface FlashlightListener {

    /**
     * 当闪光灯开启时回调<br/>
     * 需传入监听器对象
     */
    public abstract void onFlashOn();

    /**
     * 当闪光灯关闭时回调<br/>
     * 需传入监听器对象
     */
    public abstract void onFlashOff();

    /**
     * 当闪光灯开启出错时，回调<br/>
     * 需传入监听器对象
     */
    public abstract void onFlashError();
}
