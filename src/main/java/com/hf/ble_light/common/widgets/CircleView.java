package com.hf.ble_light.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The brightness wheel, 0 to 1000: a ring whose arc opens at the bottom (from the lower left,
 * clockwise over the top, to the lower right) around a disc that grows lighter with the value and
 * shows it in percent. The value follows the finger's angle around the centre; the listener hears
 * it when the finger lifts.
 */
public class CircleView extends View {

    private static final int MAX = 1000;
    /**
     * Degrees as Canvas counts them: 0 at three o'clock, growing clockwise.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final int DIM_COLOR = Color.rgb(0x60, 0x60, 0x60);
    private static final int BRIGHT_COLOR = Color.rgb(0xFF, 0xE0, 0x82);

    public interface ProgressChangeListener {
        void onProgressChange(int progress);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;
    private ProgressChangeListener listener;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.rgb(0xFF, 0x6E, 0x9C));
        thumbPaint.setColor(Color.rgb(0xFF, 0x6E, 0x9C));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
    }

    /**
     * Shows the value, kept within 0..1000; the listener is not told.
     */
    public void setProgress(int value) {
        progress = Math.max(0, Math.min(MAX, value));
        invalidate();
    }

    public void setProgressChangeListener(ProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumbRadius = trackPaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - thumbRadius;
        float fraction = (float) progress / MAX;
        discPaint.setColor(blend(DIM_COLOR, BRIGHT_COLOR, fraction));
        canvas.drawCircle(cx, cy, radius - 3 * thumbRadius, discPaint);
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = SWEEP_ANGLE * fraction;
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint);
        double thumbAngle = Math.toRadians(START_ANGLE + sweep);
        canvas.drawCircle(cx + radius * (float) Math.cos(thumbAngle), cy + radius * (float) Math.sin(thumbAngle), thumbRadius, thumbPaint);
        canvas.drawText(Math.round(fraction * 100) + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                trackTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                if (listener != null) {
                    listener.onProgressChange(progress);
                }
                break;
        }
        return true;
    }

    private void trackTouch(MotionEvent event) {
        int value = progressAt(event.getX(), event.getY());
        if (value != progress) {
            progress = value;
            invalidate();
        }
    }

    /**
     * Maps the touch's angle around the centre onto the arc: its start gives 0, its end 1000. A
     * touch in the gap below the centre takes the nearer end.
     */
    private int progressAt(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        double fromStart = (angle - START_ANGLE + 720) % 360;
        if (fromStart > SWEEP_ANGLE) {
            fromStart = fromStart - SWEEP_ANGLE < (360 - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
        }
        return (int) Math.round(fromStart / SWEEP_ANGLE * MAX);
    }

    private static int blend(int from, int to, float fraction) {
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }
}
