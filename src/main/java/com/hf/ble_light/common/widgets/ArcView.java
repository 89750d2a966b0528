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
 * An arc for a value from 0 to a maximum. The arc opens at the bottom: it starts at the lower left
 * and runs clockwise over the top to the lower right. The value follows the finger's angle around
 * the centre; subclasses tell their listeners through the three hooks.
 */
abstract class ArcView extends View {

    /**
     * Degrees as Canvas counts them: 0 at three o'clock, growing clockwise.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final int max;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    int progress;

    ArcView(Context context, AttributeSet attrs, int max, int color) {
        super(context, attrs);
        this.max = max;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        trackPaint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        progressPaint.set(trackPaint);
        progressPaint.setColor(color);
        thumbPaint.setColor(color);
    }

    void onStartTracking() {
    }

    void onProgressChanged(boolean fromUser) {
    }

    void onStopTracking() {
    }

    /**
     * Shows the value, kept within 0..max, and returns whether it changed.
     */
    boolean show(int value) {
        int clamped = Math.max(0, Math.min(max, value));
        boolean changed = clamped != progress;
        progress = clamped;
        invalidate();
        return changed;
    }

    float fraction() {
        return (float) progress / max;
    }

    /**
     * The arc's radius; the thumb, as wide as the track, stays inside the view.
     */
    float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - trackPaint.getStrokeWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = radius();
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = SWEEP_ANGLE * fraction();
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint);
        double thumbAngle = Math.toRadians(START_ANGLE + sweep);
        canvas.drawCircle(cx + radius * (float) Math.cos(thumbAngle), cy + radius * (float) Math.sin(thumbAngle), trackPaint.getStrokeWidth(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                onStartTracking();
                trackTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                onStopTracking();
                break;
            case MotionEvent.ACTION_CANCEL:
                onStopTracking();
                break;
        }
        return true;
    }

    private void trackTouch(MotionEvent event) {
        if (show(progressAt(event.getX(), event.getY()))) {
            onProgressChanged(true);
        }
    }

    /**
     * Maps the touch's angle around the centre onto the arc: its start gives 0, its end the
     * maximum. A touch in the gap below the centre takes the nearer end.
     */
    private int progressAt(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        double fromStart = (angle - START_ANGLE + 720) % 360;
        if (fromStart > SWEEP_ANGLE) {
            fromStart = fromStart - SWEEP_ANGLE < (360 - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
        }
        return (int) Math.round(fromStart / SWEEP_ANGLE * max);
    }
}
