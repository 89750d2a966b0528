package com.hf.ble_light.common.utils;

import android.widget.Toast;

import com.hf.ble_light.BleApp;

/**
 * Toasts on the application context; call it on the main thread.
 */
public class ToastUtil {

    private static final ToastUtil instance = new ToastUtil();

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return instance;
    }

    public void shortToast(String msg) {
        Toast.makeText(BleApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
