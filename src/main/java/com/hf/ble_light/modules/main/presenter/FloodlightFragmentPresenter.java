/*
 * Turns floodlight actions from FloodlightFragment into command messages in the same way as the
 * fan-light presenter. Each method picks a KeyCode, a second byte and a three-byte payload, has
 * MsgGenerator.msgPacker build them into a message, and passes it to
 * AdvertiseManager.sendAdvertise. No state is kept between calls. There are no fan commands here,
 * and rgbChange picks between SET_50 and SET_100 rather than flash speeds.
 */
package com.hf.ble_light.modules.main.presenter;

import com.hf.ble_light.base.presenter.BaseFragmentPresenter;
import com.hf.ble_light.common.data.KeyCode;
import com.hf.ble_light.common.manage.AdvertiseManager;
import com.hf.ble_light.common.message.MsgGenerator;
import com.hf.ble_light.common.utils.CommonUtil;
import com.hf.ble_light.modules.main.contract.FloodlightFragmentContract;
import com.hf.ble_light.modules.main.fragment.FloodlightFragment;

/**
 * All state lives in BaseFragmentPresenter, so this class adds no fields of its own.
 */
public class FloodlightFragmentPresenter extends BaseFragmentPresenter<FloodlightFragment>
        implements FloodlightFragmentContract.Presenter {

    public FloodlightFragmentPresenter(FloodlightFragment view) {
        super(view);
    }

    @Override
    public void checkCode() {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.PAIR_CODE, (byte) 0x01, new byte[3]));
    }

    @Override
    public void power(boolean open) {
        if (open){
            AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                    .msgPacker(KeyCode.OPEN, (byte) 0x01, new byte[3]));
        }else {
            AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                    .msgPacker(KeyCode.CLOSE, (byte) 0x01, new byte[3]));
        }
    }

    @Override
    public void bright(int bright) {
        // The payload is a zero byte, then bytes 0 and 1 of the value cast to short; the converter
        // is called twice and only those two indexes are used.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.SET_BRIGHT, (byte) 0x01, new byte[]{0x0 ,CommonUtil.shortToByteArray((short) bright)[0],CommonUtil.shortToByteArray((short) bright)[1]}));
    }

    @Override
    public void temp(int temp) {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.SET_TEMP, (byte) 0x01, new byte[]{0x0 ,CommonUtil.shortToByteArray((short) temp)[0],CommonUtil.shortToByteArray((short) temp)[1]}));
    }

    @Override
    public void nightLight(boolean open) {
        // Open sends 0x01 and closed sends 0x02 as the second byte, with three zero bytes as the
        // payload.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.SET_NIGHT_LIGHT, open ? (byte) 0x01 : (byte) 0x02, new byte[3]));
    }

    @Override
    public void threeColorChange() {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.CHANGE_THREE_BRIGHT, (byte) 0x0, new byte[3]));
    }

    @Override
    public void electricRelay(boolean isOn) {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.SET_ELECTRIC_RELAY, isOn ? (byte) 0x01 : (byte) 0x02, new byte[3]));
    }

    @Override
    public void rgbChange(int value) {
        // Only a value of exactly 0 sends SET_50; any other value, negative ones included, sends
        // SET_100.
        if (value==0){
            AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                    .msgPacker(KeyCode.SET_50, (byte) 0x01, new byte[3]));
        }else {
            AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                    .msgPacker(KeyCode.SET_100, (byte)0x01,new byte[3]));
        }
    }

    @Override
    public void clock(int hour, int minutes) {
        // The timer payload is {hour, minutes, 0}, each cast to a byte with no range check, sent
        // with 0x02 as the second byte.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.SET_TIMER, (byte) 0x02, new byte[]{(byte) hour, (byte) minutes, 0x00}));
    }

    @Override
    public void voice() {
    }
}
