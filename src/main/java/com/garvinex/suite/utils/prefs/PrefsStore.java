package com.garvinex.suite.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用SharedPreferences存储功能类
 * <p/>
 * 通过PrefsStore类可以实现SharedPreferences的读取、修改等操作，仅使用了SharedPreferences的部分功能。
 * 该类将SharedPreferences的常用操作封装于类方法，调用更加方便快捷。
 * <p/>
 * 用法 （注：此为一种常用单例模式调用方式，非固定调用）<br/>
 * 存储：PrefsStore.getInstance(context).putBoolean("key", true);
 * <br/>
 * 读取：PrefsStore.getInstance(context).getBoolean("key", false);
 * <br/>
 *
 * 也可自己选择方法的调用方式
 *
 */
public class PrefsStore {

    /**
     * Shared by every getInstance caller. It is created on the first call and kept for the life of
     * the process.
     */
    private static PrefsStore instance = null;

    private SharedPreferences prefs = null;

    /**
     * The application whose preferences the shared instance opened.
     */
    private Context owner;

    private final String fileName = "brixd.prefs";

    protected PrefsStore(Context context) {
        // The default instance always opens the file named brixd.prefs, with the multi-process
        // flag added to private mode.
        prefs = context.getSharedPreferences("brixd.prefs", Context.MODE_PRIVATE + Context.MODE_MULTI_PROCESS);
        owner = context.getApplicationContext();
    }

    /**
     * 受保护的构造方法
     *
     * @param context 上下文
     * @param nicheng 根据name而生成的SharedPreferences
     */
    protected PrefsStore(Context context, String nicheng) {
        // Each name maps to its own preferences file, opened in private mode only.
        prefs = context.getSharedPreferences(nicheng, Context.MODE_PRIVATE);
    }

    /**
     * 获取 单例（默认文件名） 的PrefsStore （直接操作文件的方式）
     *
     * @param context 上下文
     * @return 单例
     */
    public static PrefsStore getInstance(Context context) {
        // One instance per application, which a process has one of: later calls return the same
        // instance, whatever context of that application they pass.
        if (instance == null || instance.owner != context.getApplicationContext()) {
            instance = new PrefsStore(context);
        }
        return instance;
    }

    /**
     * 获取 新实例（用户输入文件名） 的PrefsStore （直接操作文件的方式）
     *
     * @param context 上下文
     * @param nicheng 输入的文件名
     * @return 新实例
     */
    public static PrefsStore open(Context context, String nicheng) {
        // This is not cached. Every call builds a new wrapper, so callers may hold several for the
        // same name.
        return new PrefsStore(context, nicheng);
    }

    /**
     * 添加/修改 Int类型的字段
     */
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // commit() writes synchronously, and its result is not passed back to the caller.
        editor.commit();
    }

    /**
     * 添加/修改 Long类型的字段
     */
    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 添加/修改 String类型的字段
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 添加/修改 Boolean类型的字段
     */
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * 返回Boolean类型的字段，若不存在会返回defValue
     *
     * @param key      key
     * @param defValue 默认返回值
     * @return 具体值 / 默认返回值
     */
    public boolean getBoolean(String key, Boolean defValue) {
        // defValue is unboxed here, so passing null throws a NullPointerException.
        return prefs.getBoolean(key, defValue);
    }

    /**
     * 返回Int类型的字段，若不存在会返回defValue
     *
     * @param key      key
     * @param defValue 默认返回值
     * @return 具体值 / 默认返回值
     */
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * 返回long类型的字段，若不存在会返回defValue
     *
     * @param key      key
     * @param defValue 默认返回值
     * @return 具体值 / 默认返回值
     */
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * 返回String类型的字段，若不存在会返回defValue
     *
     * @param key      key
     * @param defValue 默认返回值
     * @return 具体值 / 默认返回值
     */
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

}
