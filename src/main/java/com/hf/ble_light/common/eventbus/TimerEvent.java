package com.hf.ble_light.common.eventbus;

public class TimerEvent {

    /**
     * Public and mutable; holds the seconds value passed to the constructor.
     */
    public int second;

    public TimerEvent(int second) {
        this.second = second;
    }
}
