/*
 * Declares the view and presenter pair for the floodlight screen. Its presenter offers the fan
 * light's lighting, timer and status commands, but has no fan control and no fixed-hour timer
 * shortcuts.
 */
package com.hf.ble_light.modules.main.contract;

public interface FloodlightFragmentContract {

    interface View{
        void initView();
    }

    interface Presenter{
        void temp(int temp);
        void bright(int bright);
        void power(boolean isOn);
        //夜灯
        void nightLight(boolean isOn);
        //三色变换
        void threeColorChange();
        //电力输出
        void electricRelay(boolean isOn);
        //定时
        void clock(int hour, int minute);
        //查询设备状态
        void checkCode();
        //切换语音
        void voice();
        //切换七彩颜色
        void rgbChange(int value);
    }
}
