package com.hf.ble_light.common.data;

/**
 * Single-byte command codes sent to the light. Fields are not final, so any code can reassign
 * them. Each value must stay within 0x00..0x7F, because a (char) constant outside the byte range
 * no longer narrows implicitly and fails to compile.
 */
public class KeyCode {

    /**
     * 调节开灯模式中的温度
     */
    public static byte SET_TEMP             = (char) 0x0B;
    /**
     * 调节开灯模式中的亮度
     */
    public static byte SET_BRIGHT           = (char) 0x0C;
    //色彩模式，等同于按下彩色按钮。
    public static byte SET_COLOR            = (char) 0x0D;
    //彩灯开关，等同于按下开关按钮
    public static byte SET_COLOR_SWITCH     = (char) 0x0E;
    //设置彩色亮度
    public static byte SET_COLOR_BRIGHT     = (char) 0x0F;
    //喂食
    public static byte SET_FEED             = (char) 0x10;
    //风扇开关
    public static byte SET_FAN_SWITCH       = (char) 0x11;
    //开灯模式亮度50%
    public static byte SET_50               = (char) 0x12;
    //开灯模式亮度100%
    public static byte SET_100              = (char) 0x13;
    //开灯模式三挡变换亮度档
    public static byte CHANGE_THREE_BRIGHT  = (char) 0x1B;
    /**
     * Adjacent codes: RGB_FAST 0x1C, RGB_SLOW 0x1D.
     */
    public static byte RGB_FAST             = (char) 0x1C;
    public static byte RGB_SLOW             = (char) 0x1D;
    //色彩模式-手动更换开关
    public static byte RGB_HANDE_CHANGE     = (char) 0x27;
    //开关机配对码特殊说明，
    //开机表示配对模式.两遍按键可对下位机进行解绑，主要为服务端使用，当前本地操作的是先解绑后再配对
    //开机
    public static byte PAIR_CODE            = (char) 0x01;
    //关机
    public static byte ClOSE                = (char) 0x02;

    /**
     * Separate from PAIR_CODE (0x01), which per its comment also powers on and enters pairing.
     */
    public static byte OPEN                 = (char) 0x03;

    public static byte SET_YELLOW           = (char) 0x15;
    //和点亮上面的灯一个功能
    public static byte SET_WHITE            = (char) 0x16;
    //自然光
    public static byte SET_NORMAL           = (char) 0x17;
    //开启或关闭夜灯
    public static byte SET_NIGHT_LIGHT      = (char) 0x18;
    public static byte SET_ELECTRIC_RELAY   = (char) 0x19;
    public static byte SET_TIMER            = (char) 0x1A;

    public static byte SET_COLOR_RED            = (char) 0x1F;
    public static byte SET_COLOR_GREEN          = (char) 0x20;
    public static byte SET_COLOR_BLUE           = (char) 0x21;
    public static byte SET_COLOR_YELLOW         = (char) 0x22;
    public static byte SET_COLOR_BLUE_SHALLOW   = (char) 0x23;
    public static byte SET_COLOR_PURPLE         = (char) 0x24;

    /**
     * Four speed steps use the consecutive codes 0x33 to 0x36.
     */
    public static byte FOUR_SPEED_ONE       = (char) 0x33;
    public static byte FOUR_SPEED_TWO       = (char) 0x34;
    public static byte FOUR_SPEED_THREE     = (char) 0x35;
    public static byte FOUR_SPEED_FOUR      = (char) 0x36;

    /**
     * Six speed codes run consecutively from 0x3C to 0x42.
     */
    public static byte SIX_SPEED_ZERO       = (char) 0x3C;
    public static byte SIX_SPEED_ONE        = (char) 0x3D;
    public static byte SIX_SPEED_TWO        = (char) 0x3E;
    public static byte SIX_SPEED_THREE      = (char) 0x3F;
    public static byte SIX_SPEED_FOUR       = (char) 0x40;
    /**
     * Holds 0x41, the step between SIX_SPEED_FOUR and SIX_SPEED_SIX.
     */
    public static byte SIX_SPEED_FIX     = (char) 0x41;
    public static byte SIX_SPEED_SIX        = (char) 0x42;

    /**
     * Codes are consecutive (0x29 to 0x2C) even though the hours double, so a code cannot be
     * computed from the hour count.
     */
    public static byte FAN_TIME_ONE_HOURS     = (char) 0x29;
    public static byte FAN_TIME_TWO_HOURS     = (char) 0x2A;
    public static byte FAN_TIME_FOUR_HOURS     = (char) 0x2B;
    public static byte FAN_TIME_EIGHT_HOURS     = (char) 0x2C;

    public static byte FAN_ANTI_CLOCKWISE     = (char) 0x2D;
    public static byte FAN_CLOCKWISE     = (char) 0x2E;

    public static byte TEMP_ADD     = (char) 0x47;
    public static byte TEMP_REDUCE     = (char) 0x48;

    public static byte BRIGHT_ADD     = (char) 0x49;
    public static byte BRIGHT_REDUCE     = (char) 0x4A;

    public static byte CANCEL_TIME     = (char) 0x5B;
    public static byte CLEAR_DEV_CODE     = (char) 0x5C;

}
