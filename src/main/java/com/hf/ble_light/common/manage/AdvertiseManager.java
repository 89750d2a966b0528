/*
 * Sends commands to the light as BLE advertisements, packing each payload two bytes at a time into
 * 16-bit service UUIDs. sendAdvertise(List) loads five copies of the list into a queue and
 * advertises the head. After each successful start, the callback posts a message 100 ms later that
 * stops advertising, drops the head and advertises the next entry, until the queue is empty.
 * initBLE must succeed first; if the advertiser is still missing, a send call runs initBLE and
 * returns without sending. One shared instance comes from getInstance.
 */
package com.hf.ble_light.common.manage;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;

import com.hf.ble_light.BleApp;
import com.hf.ble_light.common.utils.BlueUtils;
import com.hf.ble_light.common.utils.CommonUtil;
import com.hf.ble_light.common.utils.LogUtil;
import com.hf.ble_light.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseManager {

    /**
     * Created in initBLE, so startBle and closeBle do nothing before then. It is always set before
     * mBluetoothLeAdvertiser, so the send methods can use it once the advertiser exists.
     */
    BlueUtils blueUtils;

    /**
     * The head of this queue is the packet on air. sendAdvertise(List) fills the queue, and
     * mHandler removes the head on each tick.
     */
    private List<byte[]> advertiseDataList = new ArrayList<>();

    /**
     * 单例模式创建
     */
    private AdvertiseManager() {
    }

    /**
     * The field is volatile so that double-checked locking never hands another thread a partly
     * built instance.
     */
    private static volatile AdvertiseManager instance;
    public static AdvertiseManager getInstance() {
        if (instance == null) {
            synchronized (AdvertiseManager.class) {
                if (instance == null) {
                    instance = new AdvertiseManager();
                }
            }
        }
        return instance;
    }

    /**
     * Uses the no-argument Handler constructor, so the handler binds to the Looper of the thread
     * that first calls getInstance; that thread must have a Looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtil.d("stop");
            stopToSend();
            // Worked example: a list of 2 packets gives a queue of 10. Each tick removes one entry
            // and sends the next, so 10 advertisements go out. The size check keeps remove(0) from
            // failing when a tick arrives after the queue is already empty.
            if (advertiseDataList.size() > 0) { //移除第一个后，有数据说明还需要重复发
                advertiseDataList.remove(0);
                if (advertiseDataList.size() > 0) {
                    sendAdvertise(advertiseDataList.get(0));
                }
            }
        }
    };

    private BluetoothManager mBluetoothManager;
    // 广播发送者
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    /**
     * This adapter is taken once, when the instance is built, and is used only for the isEnabled
     * checks. Enabling goes through blueUtils's adapter instead.
     */
    private BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * 初始化蓝牙
     *
     */
    public void initBLE() {

        // The checks run in order: Bluetooth support, the LE feature, the adapter, then the
        // advertiser. Any failure returns early and leaves mBluetoothLeAdvertiser null, so the
        // next send call retries initBLE. enable() only requests that the adapter be switched on.
        blueUtils = new BlueUtils();
        blueUtils.getInitialization(BleApp.getInstance());
        if (blueUtils.isSupportBlue()) {
            blueUtils.getmBluetoothAdapter().enable();
        } else {
            ToastUtil.getInstance().shortToast("蓝牙不支持");
            return;
        }

        if (BleApp.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
            mBluetoothManager =
                    (BluetoothManager) BleApp.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
        else {
            ToastUtil.getInstance().shortToast("蓝牙不支持");
            return;
        }
        // 获取BluetoothAdapter，并初始化广播发送相关参数
        BluetoothAdapter adapter = mBluetoothManager.getAdapter();
        if (adapter != null) {
            mBluetoothLeAdvertiser = adapter.getBluetoothLeAdvertiser();
            if (mBluetoothLeAdvertiser == null) {
                LogUtil.d("the device not support peripheral");
                return;
            }
        } else {
            ToastUtil.getInstance().shortToast("蓝牙不支持");
            return;
        }


        // The callback only logs received packets as hex.
        blueUtils.setCallback(new BlueUtils.Callbacks() {
            @Override
            public void Callback(byte[] advFlag) {
                LogUtil.d("接收到的广播包数据" + CommonUtil.bytesToHexString(advFlag));
            }
        });
    }

    public void startBle() {
        if (blueUtils != null) {
            blueUtils.startBlue();
        }
    }

    public void closeBle() {
        if (blueUtils != null) {
            blueUtils.stopBlue();
        }
    }

    public void stopToSend() {
        LogUtil.d("stopToSend");
        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.stopAdvertising(advertiseCallback);
        }
    }

    /**
     * An empty list returns before the queue is touched. Otherwise the queue is cleared first, so
     * a new command replaces any unsent copies of the previous one. For example, [A, B] becomes A,
     * B, A, B, A, B, A, B, A, B.
     */
    public void sendAdvertise(List<byte[]> dataList) {
        if (dataList.size()<=0){
            return;
        }
        // 每组数据重复发送五遍
        advertiseDataList.clear();
        advertiseDataList.addAll(dataList);
        advertiseDataList.addAll(dataList);
        advertiseDataList.addAll(dataList);
        advertiseDataList.addAll(dataList);
        advertiseDataList.addAll(dataList);
        stopToSend();
        sendAdvertise(advertiseDataList.get(0));

    }
    /**
     * 实现发送蓝牙广播
     */
    private void sendAdvertise(byte[] advertise) {
        // Without an advertiser this packet is not sent. It stays at the head of the queue, but no
        // callback fires to advance it, so it waits until the next list send clears the queue.
        if (mBluetoothLeAdvertiser == null) {
            initBLE();
            return;
        }
        // If the adapter is off, the code only requests enable(). Nothing is advertised and
        // nothing reschedules this packet.
        if (mBluetoothAdapter.isEnabled()) {
            mBluetoothLeAdvertiser.stopAdvertising(advertiseCallback);
            LogUtil.d("send->" + CommonUtil.bytesToHexString(advertise));
            // 3*60*1000 = 180000 ms, the longest timeout AdvertiseSettings accepts. The 100 ms
            // stop tick normally ends the advertisement much sooner.
            AdvertiseSettings settings = createAdvSettings(true, 3*60*1000);
            AdvertiseData data = createAdvertiseData(advertise);
            // Clears any pending stop-and-advance tick, so that a tick left over from the previous
            // queue cannot drop the head of a newly loaded one.
            if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
            stopToSend();
            mBluetoothLeAdvertiser.startAdvertising(settings, data, advertiseCallback);
        } else {
            blueUtils.getmBluetoothAdapter().enable();
        }

    }

    /**
     * 发送蓝牙广播
     */
    public void sendAdvertiseLongTime(byte[] advertise) {
        // Sends one payload outside the queue. It neither changes advertiseDataList nor removes
        // pending handler messages.
        if(mBluetoothLeAdvertiser ==null){
            initBLE();
            return;
        }
        mBluetoothLeAdvertiser.stopAdvertising(advertiseCallback);
        LogUtil.d("send->"+ CommonUtil.bytesToHexString(advertise));
        if (mBluetoothAdapter.isEnabled()) {
            mBluetoothLeAdvertiser.startAdvertising(
                    createAdvSettings(true, 3 * 60 * 1000),
                    createAdvertiseData(advertise),
                    advertiseCallback);
        }else{
            blueUtils.getmBluetoothAdapter().enable();
        }

    }

    /**
     * onStartSuccess sets the pacing: each packet stays on air for about 100 ms before the handler
     * stops it and moves on. onStartFailure only logs, so a failed start leaves the queue where it
     * is until the next list send.
     */
    AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            LogUtil.d("onStartSuccess()");

            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(0, 100);
            }

        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            LogUtil.d("onStartFailure,code=" + errorCode);
        }
    };

    /**
     * 设置广播参数
     *
     * @param connectable 是否可连接
     * @param timeoutMillis 持续时间
     * @return 返回广播参数
     */
    public AdvertiseSettings createAdvSettings(boolean connectable, int timeoutMillis) {
        AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder();
        // Uses low latency and high transmit power so the light picks up each short advertisement.
        // Every caller here passes connectable as true.
        builder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        builder.setConnectable(connectable);
        builder.setTimeout(timeoutMillis);
        builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        return builder.build();
    }

    /**
     * 创建广播数据，每两个字节组成一个16位服务UUID
     *
     * @param manufacturerData 传输的数据
     * @return 返回创建好的广播数据
     */
    public AdvertiseData createAdvertiseData(byte[] manufacturerData) {
        AdvertiseData.Builder builder = new AdvertiseData.Builder();

        // The loop stops at length - 2, so a trailing odd byte is dropped, and a payload shorter
        // than 2 bytes adds no UUIDs. Bytes are swapped within each pair, and %02x on a byte
        // always gives two hex digits. Example: {0x11, 0x22, 0x33} gives
        // 00002211-0000-1000-8000-00805f9b34fb, and 0x33 is ignored.
        for (int i = 0; i <= manufacturerData.length - 2; i+=2) {
            builder.addServiceUuid(ParcelUuid.fromString("0000"
                    + String.format("%02x%02x", manufacturerData[i + 1], manufacturerData[i])
                    + "-0000-1000-8000-00805f9b34fb"));
        }

        return builder.build();
    }

    /**
     * For {0x11, 0x11} this returns 17*256 + 17 = 4369.
     */
    public int getManID() {
        return bytesToInt(getManIDBytes());
    }

    public static byte[] getManIDBytes() {
        byte[] manId = {0x11, 0x11};
        // Logs the id on every call, including calls from getManID.
        LogUtil.d("man id->"+CommonUtil.bytesToHexString(manId));
        return manId;
    }

    public static int bytesToInt(byte[] bytesArray) {
        int ret = 0;
        for (int i = bytesArray.length-1; i >=0; i--) {
            // Big-endian: weights are powers of 256 and bytes are unsigned. The double result is
            // narrowed back to int by +=.
            ret += (bytesArray[i] & 0xff)*Math.pow(256,bytesArray.length-i-1);
        }
        return ret;
    }

}
