package com.hf.ble_light.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ripple: a filled core circle from which rings grow outwards to the view's edge, fading as they
 * grow. start begins the rings, stop ends them and leaves the core.
 */
public class DiffuseView extends View {

    /**
     * Time a ring takes from the core to the edge.
     */
    private static final long RING_DURATION = 3000;
    /**
     * Rings on the way at once; a new one leaves the core every RING_DURATION / RING_COUNT.
     */
    private static final int RING_COUNT = 3;
    private static final int COLOR = Color.rgb(0xFF, 0x6E, 0x9C);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public DiffuseView(Context context) {
        this(context, null);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(COLOR);
    }

    public void start() {
        running = true;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float coreRadius = maxRadius / 3;
        if (running) {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            for (int i = 0; i < RING_COUNT; i++) {
                long ringElapsed = elapsed - i * RING_DURATION / RING_COUNT;
                if (ringElapsed < 0) {
                    continue;
                }
                float fraction = (float) (ringElapsed % RING_DURATION) / RING_DURATION;
                paint.setAlpha(Math.round(255 * (1 - fraction)));
                canvas.drawCircle(cx, cy, coreRadius + (maxRadius - coreRadius) * fraction, paint);
            }
            postInvalidateOnAnimation();
        }
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, coreRadius, paint);
    }
}
