/*
 * Turns fan-light actions from FanlightFragment into command messages. Each method chooses a
 * KeyCode, a one-byte second argument and a three-byte payload, has MsgGenerator.msgPacker build
 * the message, and passes it to AdvertiseManager.sendAdvertise. The presenter keeps no state of
 * its own, so calls can come in any order and every call stands alone. Most commands carry their
 * meaning in the key and send three zero bytes. Brightness, temperature and the timer put a value
 * in the payload, and some switches put on or off in the second byte.
 */
package com.hf.ble_light.modules.main.presenter;

import com.hf.ble_light.base.presenter.BaseFragmentPresenter;
import com.hf.ble_light.common.data.KeyCode;
import com.hf.ble_light.common.manage.AdvertiseManager;
import com.hf.ble_light.common.message.MsgGenerator;
import com.hf.ble_light.common.utils.CommonUtil;
import com.hf.ble_light.common.utils.LogUtil;
import com.hf.ble_light.modules.main.contract.FanlightFragmentContract;
import com.hf.ble_light.modules.main.fragment.FanlightFragment;

/**
 * The view reference is held by BaseFragmentPresenter; this class adds no fields.
 */
public class FanlightFragmentPresenter extends BaseFragmentPresenter<FanlightFragment>
        implements FanlightFragmentContract.Presenter {


    public FanlightFragmentPresenter(FanlightFragment view) {
        super(view);
    }

    @Override
    public void checkCode() {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.PAIR_CODE, (byte) 0x01, new byte[3]));
    }

    @Override
    public void power(boolean open) {
        // On and off are sent as two separate keys, OPEN and CLOSE, both with 0x01. The fan,
        // night-light and relay switches below use one key and put the state in the second byte
        // instead.
        if (open) {
            AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                    .msgPacker(KeyCode.OPEN, (byte) 0x01, new byte[3]));
        } else {
            AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                    .msgPacker(KeyCode.CLOSE, (byte) 0x01, new byte[3]));
        }
    }

    /**
     * Not part of the contract interface, so callers must hold this concrete class to use it; true
     * sends 0x01 and false sends 0x02 with SET_FAN_SWITCH.
     */
    public void fanPower(boolean open) {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.SET_FAN_SWITCH, open ? (byte) 0x01 : (byte) 0x02, new byte[3]));
    }

    @Override
    public void bright(int bright) {
        // The payload is 0x00 followed by the first two bytes from CommonUtil.shortToByteArray.
        // Casting to short keeps only the low 16 bits, so 100 passes through unchanged but 70000
        // is sent as 4464.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.SET_BRIGHT, (byte) 0x01, new byte[]{0x0, CommonUtil.shortToByteArray((short) bright)[0], CommonUtil.shortToByteArray((short) bright)[1]}));
    }

    @Override
    public void temp(int temp) {
        // Same payload layout as bright: a leading zero byte, then the two converted bytes of the
        // value cast to short.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.SET_TEMP, (byte) 0x01, new byte[]{0x0, CommonUtil.shortToByteArray((short) temp)[0], CommonUtil.shortToByteArray((short) temp)[1]}));
    }

    @Override
    public void nightLight(boolean open) {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.SET_NIGHT_LIGHT, open ? (byte) 0x01 : (byte) 0x02, new byte[3]));
    }

    @Override
    public void threeColorChange() {
        // The only command in this class sent with 0x00 as the second byte; the payload is three
        // zero bytes.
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
        //0  快闪   其他 慢闪
        if (value == 0) {
            AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                    .msgPacker(KeyCode.RGB_FAST, (byte) 0x01, new byte[3]));
        } else {
            AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                    .msgPacker(KeyCode.RGB_SLOW, (byte) 0x01, new byte[3]));
        }
    }

    @Override
    public void fanlevel(int level) {
        LogUtil.d("fanlevel->" + level);
        // Levels 0 to 6 each map to their own SIX_SPEED key; any other level is only logged and no
        // message is sent.
        switch (level) {
            case 0:
                AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                        .msgPacker(KeyCode.SIX_SPEED_ZERO, (byte) 0x01, new byte[3]));
                break;
            case 1:
                AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                        .msgPacker(KeyCode.SIX_SPEED_ONE, (byte) 0x01, new byte[3]));
                break;
            case 2:
                AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                        .msgPacker(KeyCode.SIX_SPEED_TWO, (byte) 0x01, new byte[3]));
                break;
            case 3:
                AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                        .msgPacker(KeyCode.SIX_SPEED_THREE, (byte) 0x01, new byte[3]));
                break;
            case 4:
                AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                        .msgPacker(KeyCode.SIX_SPEED_FOUR, (byte) 0x01, new byte[3]));
                break;
            case 5:
                AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                        .msgPacker(KeyCode.SIX_SPEED_FIVE, (byte) 0x01, new byte[3]));
                break;
            case 6:
                AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                        .msgPacker(KeyCode.SIX_SPEED_SIX, (byte) 0x01, new byte[3]));
                break;
        }
    }

    @Override
    public void clockwise(boolean clockwise) {
        if (clockwise) {
            AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                    .msgPacker(KeyCode.FAN_CLOCKWISE, (byte) 0x01, new byte[3]));
        } else {
            AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                    .msgPacker(KeyCode.FAN_ANTI_CLOCKWISE, (byte) 0x01, new byte[3]));
        }
    }

    @Override
    public void oneHour() {
        // This and the next three timer presets each use their own key for the duration, so the
        // payload is always three zero bytes.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.FAN_TIME_ONE_HOURS, (byte) 0x01, new byte[3]));
    }

    @Override
    public void twoHour() {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.FAN_TIME_TWO_HOURS, (byte) 0x01, new byte[3]));
    }

    @Override
    public void fourHour() {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.FAN_TIME_FOUR_HOURS, (byte) 0x01, new byte[3]));
    }

    @Override
    public void eightHour() {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.FAN_TIME_EIGHT_HOURS, (byte) 0x01, new byte[3]));
    }

    @Override
    public void clock(int hour, int minutes) {
        // Uses 0x02 as the second byte and sends {hour, minutes, 0}; the byte cast keeps only the
        // low 8 bits, so hour 23 and minutes 45 go out as 23 and 45, and nothing checks the range.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.SET_TIMER, (byte) 0x02, new byte[]{(byte) hour, (byte) minutes, 0x00}));
    }

    @Override
    public void voice() {
    }
}
