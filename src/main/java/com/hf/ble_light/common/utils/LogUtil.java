/*
 * Writes debug lines to Logcat under one shared tag.
 */
package com.hf.ble_light.common.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "ble_light";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
