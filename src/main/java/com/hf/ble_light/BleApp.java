package com.hf.ble_light;

import android.app.Application;

import com.hf.ble_light.common.manage.AdvertiseManager;

import skin.support.SkinCompatManager;

/**
 * The application: gives the app's singletons their context, restores the chosen skin and readies
 * the BLE advertiser, so the first command is sent rather than spent on setting it up.
 */
public class BleApp extends Application {

    private static BleApp instance;

    public static BleApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SkinCompatManager.init(this);
        AdvertiseManager.getInstance().initBLE();
    }
}
