/*
 * Singleton that reads and writes the jmlink_sp preferences file, looking up
 * JMlinkInterfaceImpl.context afresh on every call, so a context set later takes effect and a null
 * one fails inside sp().
 */
package cn.jiguang.jmlinksdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.jmlinksdk.core.JMlinkInterfaceImpl;

/**
 * SharedPreferences 读写，基于 JMlinkInterfaceImpl.context
 */
public class SpHelper {

    private static final SpHelper INSTANCE = new SpHelper();

    private SpHelper() {}

    public static SpHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return JMlinkInterfaceImpl.context.getSharedPreferences("jmlink_sp", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp().getString(key, null);
    }

    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public void put(String key, long value) {
        // apply() writes to disk in the background, but a read right after the put already sees
        // the new value, as CommonUtilsTest relies on.
        sp().edit().putLong(key, value).apply();
    }
}
