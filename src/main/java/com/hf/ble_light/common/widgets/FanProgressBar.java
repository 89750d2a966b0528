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
 * The fan-level arc, levels 0 (off) to 6. The arc opens at the bottom: it starts at the lower
 * left and runs clockwise over the top to the lower right. The level follows the finger's angle
 * around the centre; the listener hears the end of a drag in onStopTrackingTouch.
 */
public class FanProgressBar extends View {

    private static final int MAX = 6;
    /**
     * Degrees as Canvas counts them: 0 at three o'clock, growing clockwise.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    public interface OnSeekArcChangeListener {
        /**
         * fromUser is false when the level was set by setCurrentValues.
         */
        void onProgressChanged(FanProgressBar seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(FanProgressBar seekArc);

        void onStopTrackingTouch(FanProgressBar seekArc);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;
    private OnSeekArcChangeListener listener;

    public FanProgressBar(Context context) {
        this(context, null);
    }

    public FanProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.rgb(0xFF, 0x6E, 0x9C));
        thumbPaint.setColor(Color.rgb(0xFF, 0x6E, 0x9C));
    }

    public int getCurProgress() {
        return progress;
    }

    /**
     * Shows the level, kept within 0..6.
     */
    public void setCurrentValues(int value) {
        int level = Math.max(0, Math.min(MAX, value));
        if (level != progress) {
            progress = level;
            if (listener != null) {
                listener.onProgressChanged(this, progress, false);
            }
        }
        invalidate();
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumbRadius = trackPaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - thumbRadius;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = SWEEP_ANGLE * progress / MAX;
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint);
        double thumbAngle = Math.toRadians(START_ANGLE + sweep);
        canvas.drawCircle(cx + radius * (float) Math.cos(thumbAngle), cy + radius * (float) Math.sin(thumbAngle), thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                trackTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
        }
        return true;
    }

    private void trackTouch(MotionEvent event) {
        int level = progressAt(event.getX(), event.getY());
        if (level != progress) {
            progress = level;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, progress, true);
            }
        }
    }

    /**
     * Maps the touch's angle around the centre onto the arc: its start gives 0, its end 6. A touch
     * in the gap below the centre takes the nearer end.
     */
    private int progressAt(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        double fromStart = (angle - START_ANGLE + 720) % 360;
        if (fromStart > SWEEP_ANGLE) {
            fromStart = fromStart - SWEEP_ANGLE < (360 - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
        }
        return (int) Math.round(fromStart / SWEEP_ANGLE * MAX);
    }
}
