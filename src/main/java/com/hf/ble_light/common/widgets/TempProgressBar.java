/*
 * Turns ArcView's three tracking hooks into calls on an OnSeekArcChangeListener, over a scale of 0
 * to 1000. A drag reports its start, then each value change with fromUser true, then its stop;
 * setCurrentValues reports a change with fromUser false, and only when the value actually moved.
 */
package com.hf.ble_light.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The colour-temperature arc, 0 to 1000; the listener hears the end of a drag in
 * onStopTrackingTouch.
 */
public class TempProgressBar extends ArcView {

    public interface OnSeekArcChangeListener {
        /**
         * fromUser is false when the value was set by setCurrentValues.
         */
        void onProgressChanged(TempProgressBar seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(TempProgressBar seekArc);

        void onStopTrackingTouch(TempProgressBar seekArc);
    }

    private OnSeekArcChangeListener listener;

    public TempProgressBar(Context context) {
        this(context, null);
    }

    public TempProgressBar(Context context, AttributeSet attrs) {
        // 1000 spread over 270 degrees: each degree of finger travel moves the value by about 3.7.
        super(context, attrs, 1000, Color.rgb(0xFF, 0xB7, 0x4D));
    }

    public int getCurProgress() {
        return progress;
    }

    /**
     * Shows the value, kept within 0..1000.
     */
    public void setCurrentValues(int value) {
        // Setting the same value again, or one that clamps to it (1200 when already at 1000),
        // reports nothing.
        if (show(value)) {
            onProgressChanged(false);
        }
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    @Override
    void onStartTracking() {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    @Override
    void onProgressChanged(boolean fromUser) {
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    void onStopTracking() {
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }
}
