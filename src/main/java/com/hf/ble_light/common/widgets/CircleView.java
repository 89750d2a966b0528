/*
 * Draws the brightness control on top of ArcView: onDraw paints a disc whose colour moves from dim
 * grey to warm yellow as the value rises, lets ArcView draw the arc and thumb over it, then writes
 * the percentage in the middle. Only the end of a touch reaches the listener; setProgress changes
 * the picture without calling it.
 */
package com.hf.ble_light.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The brightness wheel, 0 to 1000: an arc around a disc that grows lighter with the value and
 * shows it in percent. The listener hears the value when the finger lifts.
 */
public class CircleView extends ArcView {

    private static final int DIM_COLOR = Color.rgb(0x60, 0x60, 0x60);
    private static final int BRIGHT_COLOR = Color.rgb(0xFF, 0xE0, 0x82);

    public interface ProgressChangeListener {
        void onProgressChange(int progress);
    }

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ProgressChangeListener listener;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        // With a maximum of 1000, each step of the value is a tenth of a percent.
        super(context, attrs, 1000, Color.rgb(0xFF, 0x6E, 0x9C));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the value, kept within 0..1000; the listener is not told.
     */
    public void setProgress(int value) {
        show(value);
    }

    public void setProgressChangeListener(ProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    void onStopTracking() {
        // Runs when the finger lifts and also when the touch is cancelled, passing whatever value
        // was last shown.
        if (listener != null) {
            listener.onProgressChange(progress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float fraction = fraction();
        discPaint.setColor(blend(DIM_COLOR, BRIGHT_COLOR, fraction));
        // The disc's radius is 70% of the arc's, so it sits inside the track; drawing it before
        // super.onDraw puts the arc and thumb on top.
        canvas.drawCircle(cx, cy, radius() * 0.7f, discPaint);
        super.onDraw(canvas);
        // Centres the text vertically: ascent is negative, so subtracting half of ascent plus
        // descent lowers the baseline; progress 455 gives fraction 0.455 and shows 46%.
        canvas.drawText(Math.round(fraction * 100) + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    private static int blend(int from, int to, float fraction) {
        // Blends each channel linearly; at fraction 0.5, red is 96 + (255 − 96) × 0.5 = 175.5,
        // rounded to 176.
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }
}
