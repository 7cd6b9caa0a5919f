package com.ralrerel.iocl.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of three grey dots: the loading sign of the dashboard counters, shown while a count is
 * fetched.
 */
public class HorizontalDottedProgress extends View {
    private static final int DOTS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalDottedProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getHeight(), getWidth() / (DOTS * 3f)) / 2f;
        for (int i = 0; i < DOTS; i++) {
            canvas.drawCircle(radius + i * radius * 3, getHeight() / 2f, radius, paint);
        }
    }
}
