package com.hf.ble_light.common.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

/**
 * The phone's Bluetooth adapter, and a BLE scan that hands each advertisement's bytes to the
 * callback.
 */
public class BlueUtils {

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mScanner;
    private Callbacks mCallback;

    public interface Callbacks {
        /**
         * advFlag is the whole advertisement, as ScanRecord.getBytes() gives it.
         */
        void Callback(byte[] advFlag);
    }

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (mCallback != null && result.getScanRecord() != null) {
                mCallback.Callback(result.getScanRecord().getBytes());
            }
        }
    };

    /**
     * Looks up the adapter; it stays null on a phone without Bluetooth.
     */
    public void getInitialization(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = manager != null ? manager.getAdapter() : null;
    }

    public boolean isSupportBlue() {
        return mBluetoothAdapter != null;
    }

    public BluetoothAdapter getmBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    public void setCallback(Callbacks callback) {
        mCallback = callback;
    }

    /**
     * Starts a BLE scan. The scanner exists only while Bluetooth is on, so with it off nothing
     * starts.
     */
    public void startBlue() {
        mScanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (mScanner != null) {
            mScanner.startScan(mScanCallback);
        }
    }

    public void stopBlue() {
        if (mScanner != null) {
            mScanner.stopScan(mScanCallback);
            mScanner = null;
        }
    }
}
