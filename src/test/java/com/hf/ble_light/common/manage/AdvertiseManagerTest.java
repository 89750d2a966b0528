/*
 * Exercises the singleton that broadcasts command packets through BLE advertising and scans for
 * packets from others. setUp stores a fanlight "_all_" group with id 0 and fixes the phone
 * address, so the packets it builds carry id 0 and address bytes 0a 1b. The tests send through the
 * presenter or straight through sendAdvertise, then read what the shadow advertiser received via
 * TestSupport.advertised(). They cover five-fold repetition, replacement of a pending queue, the
 * path without BLE, big-endian byte conversion, and starting and stopping the scan.
 */
package com.hf.ble_light.common.manage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.hf.ble_light.TestSupport;
import com.hf.ble_light.common.data.KeyCode;
import com.hf.ble_light.common.message.MsgGenerator;
import com.hf.ble_light.common.model.Group;
import com.hf.ble_light.common.utils.CommonUtil;
import com.hf.ble_light.modules.main.presenter.FanlightFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseManagerTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        CommonUtil.setDevAddr("0a1b2c3d4e");
        Group all = new Group();
        all.setId(0);
        all.setName("_all_");
        all.setType(Group.TYPE.FANLIGHT);
        GroupManager.getInstance().saveInfo(all);
    }

    @Test
    public void aCommandIsAdvertisedAsBothPacketsFiveTimes() {
        // BLE must be on first; without it sendAdvertise only shows a toast, as
        // withoutBleNothingIsSent shows.
        TestSupport.bleOn();

        new FanlightFragmentPresenter(null).power(true);

        List<byte[]> sent = TestSupport.advertised();
        // msgPacker gives a long and a short packet and the pair is sent five times, so there are
        // 10 entries that alternate: even indexes equal entry 0 and odd ones equal entry 1, which
        // the i % 2 comparison checks.
        assertEquals(10, sent.size());
        for (int i = 0; i < sent.size(); i++) {
            assertArrayEquals(sent.get(i % 2), sent.get(i));
        }
        assertEquals(26, sent.get(0).length);
        // Offset 11 of the 26-byte packet holds the key code, matching the layout pinned in
        // PacketTest.
        assertEquals(KeyCode.OPEN, sent.get(0)[11]);
        // In the short packet, byte 2 is the group id 0 and bytes 3-4 are the first two address
        // bytes from setUp, followed by the key, the three zero data bytes and a final byte that
        // varies with the contents.
        assertArrayEquals(new byte[]{0x55, 1, 0, 0x0a, 0x1b, KeyCode.OPEN, 0, 0, 0, (byte) 0x7e}, sent.get(1));
    }

    @Test
    public void aNewCommandReplacesThePendingQueueAndAnEmptyOneSendsNothing() {
        TestSupport.bleOn();
        AdvertiseManager manager = AdvertiseManager.getInstance();

        manager.sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.OPEN, (byte) 1, new byte[3]));
        // Idling between the two sends runs whatever the first send posted to the main looper
        // before the second command arrives.
        ShadowLooper.idleMainLooper();
        manager.sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.CLOSE, (byte) 1, new byte[3]));
        // An empty list comes last; the assertions show that it neither clears the CLOSE queue nor
        // adds any packets.
        manager.sendAdvertise(new ArrayList<byte[]>());

        List<byte[]> sent = TestSupport.advertised();
        // All ten packets carry CLOSE, read at offset 11 in long packets and offset 5 in short
        // ones, so nothing from the OPEN command is left in what was advertised.
        assertEquals(10, sent.size());
        for (byte[] packet : sent) {
            assertEquals(KeyCode.CLOSE, packet[packet.length == 26 ? 11 : 5]);
        }
    }

    @Test
    public void bytesReadAsABigEndianUnsignedNumber() {
        // bytesToInt treats the first byte as the high one and each byte as unsigned, so {0x01,
        // 0xff} is 1*256 + 255 = 511 rather than using -1 for 0xff.
        assertEquals(0x1111, AdvertiseManager.getInstance().getManID());
        assertEquals(0x01ff, AdvertiseManager.bytesToInt(new byte[]{0x01, (byte) 0xff}));
    }

    @Test
    public void withoutBleNothingIsSent() {
        ShadowToast.reset();
        // BLE was never switched on in this test, so sending ends in a toast instead of an
        // advertisement.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.OPEN, (byte) 1, new byte[3]));
        ShadowLooper.idleMainLooper();

        assertEquals("蓝牙不支持", ShadowToast.getTextOfLatestToast());
        // The adapter is enabled only after the send so that its advertiser can be fetched; the
        // advertiser having no last data shows nothing was advertised while BLE was off.
        BluetoothAdapter.getDefaultAdapter().enable();
        assertNull(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getLastAdvertisingData());
    }

    @Test
    public void startBleLogsWhatOthersSendAndCloseBleStops() {
        TestSupport.bleOn();
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());

        // These scan record bytes are expected back in the log as lowercase hex, 02010603035501,
        // at the end of a message under the tag ble_light.
        byte[] bytes = {0x02, 0x01, 0x06, 0x03, 0x03, 0x55, 0x01};
        scanner.addScanResult(new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(bytes), -50, 0));

        AdvertiseManager.getInstance().startBle();
        // startBle must register exactly one scan with the shadow scanner, and closeBle must
        // remove it again.
        assertEquals(1, scanner.getActiveScans().size());
        AdvertiseManager.getInstance().closeBle();

        // The check passes if any log line under ble_light ends with the record's hex.
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ble_light")) {
            logged |= item.msg.endsWith("02010603035501");
        }
        assertTrue(logged);
        assertTrue(scanner.getActiveScans().isEmpty());
    }
}
