/*
 * Turns each light-control action from its fragment into one Bluetooth advertisement: every method
 * builds a packet with MsgGenerator.msgPacker from a key code, one mode byte and a three-byte
 * payload, then hands it to the shared AdvertiseManager instance to send. The presenter keeps no
 * state of its own, so calls are independent and may come in any order. Most commands carry an
 * all-zero payload. Slider values and colours fill the payload bytes, and voice sends nothing.
 */
package com.hf.ble_light.modules.main.presenter;

import com.hf.ble_light.base.presenter.BaseFragmentPresenter;
import com.hf.ble_light.common.data.KeyCode;
import com.hf.ble_light.common.manage.AdvertiseManager;
import com.hf.ble_light.common.message.MsgGenerator;
import com.hf.ble_light.common.utils.CommonUtil;
import com.hf.ble_light.modules.main.contract.RGBlightFragmentContract;
import com.hf.ble_light.modules.main.fragment.RGBlightFragment;

public class RGBlightFragmentPresenter extends BaseFragmentPresenter<RGBlightFragment>
        implements RGBlightFragmentContract.Presenter {

    public RGBlightFragmentPresenter(RGBlightFragment view) {
        super(view);
    }

    @Override
    public void checkCode() {
        // The pairing check carries no data of its own: mode 1 and three zero bytes.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.PAIR_CODE, (byte) 1, new byte[3]));
    }

    @Override
    public void power(boolean on) {
        // On and off are told apart by key code, OPEN versus CLOSE, not by the mode byte as in
        // rgbPower.
        if (on) {
            AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.OPEN, (byte) 1, new byte[3]));
        } else {
            AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.CLOSE, (byte) 1, new byte[3]));
        }
    }



    @Override
    public void rgbPower(boolean on) {
        // The switch state travels in the mode byte, 1 for on and 2 for off, with an unused zero
        // payload.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.SET_COLOR_SWITCH, on ? (byte) 1 : (byte) 2, new byte[3]));
    }

    @Override
    public void temp(int progress) {
        // The progress is cut to a short, so values above 32767 wrap: 70000 becomes 4464. The
        // payload is a fixed 0 followed by the two bytes from shortToByteArray.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.SET_TEMP, (byte) 1, new byte[]{0,
                CommonUtil.shortToByteArray((short) progress)[0],
                CommonUtil.shortToByteArray((short) progress)[1]}));
    }

    @Override
    public void rgbBright(int progress) {
        // Same three-byte encoding as temp, sent under the colour-brightness key code.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.SET_COLOR_BRIGHT, (byte) 1, new byte[]{0,
                CommonUtil.shortToByteArray((short) progress)[0],
                CommonUtil.shortToByteArray((short) progress)[1]}));
    }

    @Override
    public void wtBright(int progress) {
        // Same encoding again, under the white-brightness key code.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.SET_BRIGHT, (byte) 1, new byte[]{0,
                CommonUtil.shortToByteArray((short) progress)[0],
                CommonUtil.shortToByteArray((short) progress)[1]}));
    }

    @Override
    public void red() {
        // Preset colours are chosen by key code alone, so each of these methods sends a zero
        // payload with mode 1.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.SET_COLOR_RED, (byte) 1, new byte[3]));
    }

    @Override
    public void green() {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.SET_COLOR_GREEN, (byte) 1, new byte[3]));
    }

    @Override
    public void blue() {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.SET_COLOR_BLUE, (byte) 1, new byte[3]));
    }

    @Override
    public void lightBlue() {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.SET_COLOR_BLUE_SHALLOW, (byte) 1, new byte[3]));
    }

    @Override
    public void yellow() {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.SET_COLOR_YELLOW, (byte) 1, new byte[3]));
    }

    @Override
    public void pink() {
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.SET_COLOR_PURPLE, (byte) 1, new byte[3]));
    }


    @Override
    public void rgb(int r, int g, int b) {
        // Each channel keeps only its low 8 bits, so 255 is sent as 0xFF and 256 wraps to 0.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.SET_COLOR, (byte) 1, new byte[]{(byte) r, (byte) g, (byte) b}));
    }

    @Override
    public void nightLight(boolean on) {
        // Same 1-for-on, 2-for-off mode convention as rgbPower.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.SET_NIGHT_LIGHT, on ? (byte) 1 : (byte) 2, new byte[]{0, 0, 0}));
    }

    @Override
    public void threeColorChange() {
        // Unlike the colour commands, this one and rgbChange use mode 0.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.CHANGE_THREE_BRIGHT, (byte) 0, new byte[]{0, 0, 0}));
    }

    @Override
    public void rgbChange(int progress) {
        // The progress argument is not used, so every call sends the same fixed packet.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.RGB_SLOW, (byte) 0, new byte[]{0, 0, 0}));
    }

    @Override
    public void clock(int hour, int minute) {
        // Mode 2, with hour and minute in the first two payload bytes, each cut to 8 bits.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.SET_TIMER, (byte) 2, new byte[]{(byte) hour, (byte) minute, 0}));
    }

    @Override
    public void electricRelay(boolean on) {
        // Relay state uses the same 1-for-on, 2-for-off mode byte.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.SET_ELECTRIC_RELAY, on ? (byte) 1 : (byte) 2, new byte[]{0, 0, 0}));
    }

    /**
     * Sends no message.
     */
    @Override
    public void voice() {
    }

}
