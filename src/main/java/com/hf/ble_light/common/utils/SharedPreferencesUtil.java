package com.hf.ble_light.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.hf.ble_light.BleApp;

/**
 * The app's one preferences file.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "ble_light";

    private static SharedPreferences prefs() {
        return BleApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void keepShared(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void keepShared(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * False when the key was never kept.
     */
    public static boolean queryBooleanValue(String key) {
        return prefs().getBoolean(key, false);
    }

    /**
     * An empty string when the key was never kept.
     */
    public static String queryValue(String key) {
        return prefs().getString(key, "");
    }
}
