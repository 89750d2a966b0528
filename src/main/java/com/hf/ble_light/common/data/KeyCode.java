/*
 * Holds static byte constants grouped by function: lamp temperature and brightness, colour mode,
 * feeding, fan power, speeds and timers, pairing and power, and add/reduce step codes. Each field
 * is assigned a literal in its declaration, and every field currently has a distinct value, so a
 * new code must avoid the values already used.
 */
package com.hf.ble_light.common.data;

/**
 * Single-byte command codes sent to the light. Fields are not final, so any code can reassign
 * them.
 */
public class KeyCode {

    /**
     * 调节开灯模式中的温度
     */
    public static byte SET_TEMP             = 0x0B;
    /**
     * 调节开灯模式中的亮度
     */
    public static byte SET_BRIGHT           = 0x0C;
    //色彩模式，等同于按下彩色按钮。
    public static byte SET_COLOR            = 0x0D;
    //彩灯开关，等同于按下开关按钮
    public static byte SET_COLOR_SWITCH     = 0x0E;
    //设置彩色亮度
    public static byte SET_COLOR_BRIGHT     = 0x0F;
    //喂食
    public static byte SET_FEED             = 0x10;
    //风扇开关
    public static byte SET_FAN_SWITCH       = 0x11;
    //开灯模式亮度50%
    public static byte SET_50               = 0x12;
    //开灯模式亮度100%
    public static byte SET_100              = 0x13;
    //开灯模式三挡变换亮度档
    public static byte CHANGE_THREE_BRIGHT  = 0x1B;
    /**
     * The two RGB speed codes continue on from CHANGE_THREE_BRIGHT: 0x1B, then 0x1C and 0x1D.
     */
    public static byte RGB_FAST             = 0x1C;
    public static byte RGB_SLOW             = 0x1D;
    //色彩模式-手动更换开关
    public static byte RGB_HANDE_CHANGE     = 0x27;
    //开关机配对码特殊说明，
    //开机表示配对模式.两遍按键可对下位机进行解绑，主要为服务端使用，当前本地操作的是先解绑后再配对
    //开机
    public static byte PAIR_CODE            = 0x01;
    //关机
    public static byte CLOSE                = 0x02;

    /**
     * OPEN is 0x03 and is separate from PAIR_CODE (0x01), which the notes above describe as the
     * power-on pairing command.
     */
    public static byte OPEN                 = 0x03;

    public static byte SET_YELLOW           = 0x15;
    //和点亮上面的灯一个功能
    public static byte SET_WHITE            = 0x16;
    //自然光
    public static byte SET_NORMAL           = 0x17;
    //开启或关闭夜灯
    public static byte SET_NIGHT_LIGHT      = 0x18;
    public static byte SET_ELECTRIC_RELAY   = 0x19;
    public static byte SET_TIMER            = 0x1A;

    /**
     * The six fixed colours use the consecutive values 0x1F to 0x24, in declaration order.
     */
    public static byte SET_COLOR_RED            = 0x1F;
    public static byte SET_COLOR_GREEN          = 0x20;
    public static byte SET_COLOR_BLUE           = 0x21;
    public static byte SET_COLOR_YELLOW         = 0x22;
    public static byte SET_COLOR_BLUE_SHALLOW   = 0x23;
    public static byte SET_COLOR_PURPLE         = 0x24;

    /**
     * The four-step speed codes run in order from 0x33 to 0x36, one value per step.
     */
    public static byte FOUR_SPEED_ONE       = 0x33;
    public static byte FOUR_SPEED_TWO       = 0x34;
    public static byte FOUR_SPEED_THREE     = 0x35;
    public static byte FOUR_SPEED_FOUR      = 0x36;

    /**
     * The six-speed set starts at a ZERO step, so it has seven codes, 0x3C to 0x42.
     */
    public static byte SIX_SPEED_ZERO       = 0x3C;
    public static byte SIX_SPEED_ONE        = 0x3D;
    public static byte SIX_SPEED_TWO        = 0x3E;
    public static byte SIX_SPEED_THREE      = 0x3F;
    public static byte SIX_SPEED_FOUR       = 0x40;
    public static byte SIX_SPEED_FIVE       = 0x41;
    public static byte SIX_SPEED_SIX        = 0x42;

    /**
     * The durations 1, 2, 4 and 8 hours map to the consecutive codes 0x29 to 0x2C, not to the hour
     * counts.
     */
    public static byte FAN_TIME_ONE_HOURS     = 0x29;
    public static byte FAN_TIME_TWO_HOURS     = 0x2A;
    public static byte FAN_TIME_FOUR_HOURS     = 0x2B;
    public static byte FAN_TIME_EIGHT_HOURS     = 0x2C;

    public static byte FAN_ANTI_CLOCKWISE     = 0x2D;
    public static byte FAN_CLOCKWISE     = 0x2E;

    /**
     * The step codes come in add/reduce pairs: temperature uses 0x47 and 0x48, and brightness uses
     * 0x49 and 0x4A.
     */
    public static byte TEMP_ADD     = 0x47;
    public static byte TEMP_REDUCE     = 0x48;

    public static byte BRIGHT_ADD     = 0x49;
    public static byte BRIGHT_REDUCE     = 0x4A;

    public static byte CANCEL_TIME     = 0x5B;
    public static byte CLEAR_DEV_CODE     = 0x5C;

}
