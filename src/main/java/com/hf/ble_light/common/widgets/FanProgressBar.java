/*
 * Turns ArcView's three tracking hooks into calls on an OnSeekArcChangeListener, over an arc of
 * six levels. A drag reports its start, then each level change with fromUser true, then its stop;
 * setCurrentValues reports a change with fromUser false, and only when the level actually moved.
 */
package com.hf.ble_light.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The fan-level arc, levels 0 (off) to 6; the listener hears the end of a drag in
 * onStopTrackingTouch.
 */
public class FanProgressBar extends ArcView {

    public interface OnSeekArcChangeListener {
        /**
         * fromUser is false when the level was set by setCurrentValues.
         */
        void onProgressChanged(FanProgressBar seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(FanProgressBar seekArc);

        void onStopTrackingTouch(FanProgressBar seekArc);
    }

    private OnSeekArcChangeListener listener;

    public FanProgressBar(Context context) {
        this(context, null);
    }

    public FanProgressBar(Context context, AttributeSet attrs) {
        // With a maximum of 6, the arc's 270 degrees give 45 degrees per level, and a touch rounds
        // to the nearest level.
        super(context, attrs, 6, Color.rgb(0xFF, 0x6E, 0x9C));
    }

    public int getCurProgress() {
        return progress;
    }

    /**
     * Shows the level, kept within 0..6.
     */
    public void setCurrentValues(int value) {
        // show clamps the value, so setCurrentValues(9) shows 6 and reports nothing if the level
        // was already 6.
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
