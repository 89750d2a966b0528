/*
 * A field-less event class: an instance carries no data, so the event's type alone is the message.
 */
package com.hf.ble_light.common.eventbus;

public class UpdateEvent {
}
