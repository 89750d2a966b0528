package com.hf.ble_light.common.eventbus;

public class TimerEvent {

    /**
     * Public and mutable; holds the minutes passed to the constructor.
     */
    public int minutes;

    public TimerEvent(int minutes) {
        this.minutes = minutes;
    }
}
