/*
 * Draws a white 270-degree arc that turns by redrawing itself. While started, each onDraw paints
 * the arc at the current angle, moves the angle on and asks for another frame 16 ms later. stop()
 * ends the loop because the next onDraw returns without posting again.
 */
package com.sellanor.turbovpnsecurevpnproxy.junk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spinning arc shown in a junk group's header while that group is scanned: start() sets it
 * turning, stop() halts it.
 */
public class RotateLoading extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean started;
    public int angle;

    public RotateLoading(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(0xFFFFFFFF);
    }

    public void start() {
        started = true;
        invalidate();
    }

    public void stop() {
        started = false;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        // The 6-pixel inset matches the stroke width, so the stroke, which straddles the arc's
        // path, stays inside the view.
        canvas.drawArc(6f, 6f, getWidth() - 6f, getHeight() - 6f, angle, 270f, false, paint);
        // At 10 degrees a frame, 36 frames make one turn, at least about 0.6 s at 16 ms each; the
        // modulo keeps angle between 0 and 350.
        angle = (angle + 10) % 360;
        postInvalidateDelayed(16);
    }
}
