package com.hf.ble_light;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.pm.PackageManager;
import android.os.ParcelUuid;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.hf.ble_light.common.manage.AdvertiseManager;
import com.hf.ble_light.common.manage.DbManager;
import com.hf.ble_light.common.manage.GroupManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the tests share: a fresh start for the app's static singletons (Robolectric keeps them
 * from one test to the next), a phone with BLE, and the packets the advertiser sent.
 */
public final class TestSupport {

    /** The last advertisement already handed out by advertised(). */
    private static AdvertiseData lastSeen;

    private TestSupport() {
    }

    /**
     * Forgets the singletons' state, as a new process would, and lets ButterKnife take clicks
     * again (a click blocks the next until the main looper runs, which a test may not do).
     */
    public static void freshStart() throws Exception {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(GroupManager.class, "instance", null);
        setStatic(AdvertiseManager.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        Field liteOrm = DbManager.class.getDeclaredField("liteOrm");
        liteOrm.setAccessible(true);
        liteOrm.set(DbManager.getInstance(), null);
    }

    /** Gives the phone BLE and readies the advertiser, as BleApp does on such a phone. */
    public static void bleOn() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        AdvertiseManager.getInstance().initBLE();
        lastSeen = null;
    }

    /**
     * Lets the send queue run out and returns every packet advertised since the last call, in
     * order, read back from its 16-bit service UUIDs.
     */
    public static List<byte[]> advertised() {
        BluetoothLeAdvertiser advertiser = BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser();
        ShadowBluetoothLeAdvertiser shadow = shadowOf(advertiser);
        List<byte[]> packets = new ArrayList<>();
        AdvertiseData seen = lastSeen;
        ShadowLooper.idleMainLooper();
        while (shadow.getLastAdvertisingData() != seen) {
            seen = shadow.getLastAdvertisingData();
            List<ParcelUuid> uuids = seen.getServiceUuids();
            byte[] packet = new byte[uuids.size() * 2];
            for (int i = 0; i < uuids.size(); i++) {
                int value = (int) (uuids.get(i).getUuid().getMostSignificantBits() >>> 32);
                packet[2 * i] = (byte) value;
                packet[2 * i + 1] = (byte) (value >> 8);
            }
            packets.add(packet);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        lastSeen = seen;
        return packets;
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first EditText in the view's tree, or null. */
    public static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        EditText found = null;
        for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
            found = findEditText(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
