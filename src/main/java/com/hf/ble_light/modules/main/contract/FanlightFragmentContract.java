/*
 * Declares the view and presenter pair for the fan light screen. The view exposes only initView,
 * while the presenter takes every command: colour temperature, brightness, power, fan level,
 * rotation direction, fixed and custom timers, and status queries.
 */
package com.hf.ble_light.modules.main.contract;

public interface FanlightFragmentContract {

    interface View{
        void initView();
    }

    interface Presenter{

        void temp(int temp);
        void bright(int bright);
        void power(boolean isOn);
        //风扇强度
        void fanlevel(int level);
        //是否顺时针
        void clockwise(boolean clockwise);
        //夜灯
        void nightLight(boolean isOn);
        //三色变换
        void threeColorChange();
        //电力输出
        void electricRelay(boolean isOn);
        //定时
        void clock(int hour, int minute);
        //定时
        void oneHour();
        void twoHour();
        void fourHour();
        void eightHour();
        //查询设备状态
        void checkCode();
        //切换语音
        void voice();
        //切换七彩颜色
        void rgbChange(int value);
    }
}
