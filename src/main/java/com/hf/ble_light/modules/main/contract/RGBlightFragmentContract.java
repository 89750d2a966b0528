/*
 * Declares the RGB light screen's view and presenter pair. Its presenter offers six preset
 * colours, a free rgb(r, g, b) setting and a colour switch by index. It keeps separate brightness
 * for colour and white light, alongside the power, timer and status commands.
 */
package com.hf.ble_light.modules.main.contract;

public interface RGBlightFragmentContract {

    interface View{
        void initView();
    }

    interface Presenter{
        //七彩灯开关
        void rgbPower(boolean isOn);
        //切换七彩颜色
        void rgbChange(int index);
        void red();
        void green();
        void blue();
        void pink();
        void yellow();
        void lightBlue();
        void rgb(int r, int g, int b);
        void checkCode();
        //色温
        void temp(int temp);
        //颜色亮度
        void rgbBright(int bright);
        //白光亮度
        void wtBright(int bright);
        void voice();
        void power(boolean isOn);
        //夜灯
        void nightLight(boolean isOn);
        //三色变换
        void threeColorChange();
        //电力输出
        void electricRelay(boolean isOn);
        //定时
        void clock(int hour, int minute);
    }
}
