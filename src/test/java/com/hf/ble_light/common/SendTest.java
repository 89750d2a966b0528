package com.hf.ble_light.common;

import static org.junit.Assert.assertEquals;

import com.hf.ble_light.TestSupport;
import com.hf.ble_light.common.data.KeyCode;
import com.hf.ble_light.common.manage.AdvertiseManager;
import com.hf.ble_light.common.message.MsgGenerator;
import com.hf.ble_light.common.utils.CommonUtil;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendTest {

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        TestSupport.freshStart();
        TestSupport.bleOn();
    }

    @Test
    public void everyCommandLeavesAsBothPacketsFiveTimes() {
        new com.hf.ble_light.modules.main.presenter.MainActivityPresenter(null).initFirstGroupData();
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.OPEN, (byte) 1, new byte[3]));
        List<byte[]> sent = TestSupport.advertised();
        assertEquals(10, sent.size());
        System.out.println(CommonUtil.bytesToHexString(sent.get(0)) + " " + CommonUtil.bytesToHexString(sent.get(1)) + " " + CommonUtil.getDevAddr());
    }
}
