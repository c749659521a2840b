/*
 * Draws five stars in a row, first all in the empty colour. Each star is then filled with the fill
 * colour, clipped to the share of the mark that falls on it, so fractional marks show a partly
 * filled star. setStarMark clamps the mark to 0..5 and requests a redraw. The star outline is
 * rebuilt at each draw to fit the available size.
 */
package com.evridex.datashopapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 五星评分（只显示）：setStarMark(0..5)，可显示半颗以下的部分星。
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFDDDDDD);
        fillPaint.setColor(0xFFFFB400);
    }

    public void setStarMark(float mark) {
        // For example, 7 becomes 5 and -1 becomes 0.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is 16dp per star, with five in a row.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star's box is square: the smaller of a fifth of the inner width and the inner
        // height.
        float size = Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT,
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn when the padding leaves no room.
        if (size <= 0) {
            return;
        }
        buildStar(size);
        for (int i = 0; i < STAR_COUNT; i++) {
            // save and restore undo both the translation and the clip, so the next star starts
            // clean.
            canvas.save();
            canvas.translate(getPaddingLeft() + i * size, getPaddingTop());
            canvas.drawPath(star, emptyPaint);
            // The part of the mark that falls on star i, clamped to 0..1. For example, mark 3.4
            // gives 1, 1, 1, 0.4, 0, so the fourth star is filled on its left 40% only.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, size * fill, size);
                canvas.drawPath(star, fillPaint);
            }
            canvas.restore();
        }
    }

    private void buildStar(float size) {
        star.reset();
        // An outer radius just under half the box leaves a small margin; the inner points sit at
        // 40% of it.
        float c = size / 2, outer = size * 0.48f, inner = outer * 0.4f;
        // Ten points alternate between outer and inner, 36 degrees apart. They start straight up
        // at minus 90 degrees, because y grows downward.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = c + (float) (r * Math.cos(angle));
            float y = c + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
