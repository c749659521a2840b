/*
 * Draws a horizontal track with six evenly spaced ticks and a round thumb on the selected tick,
 * and lets a touch drag or tap the thumb to the nearest tick. Every change goes through
 * setPosition, which clamps the index, redraws and notifies the listener. Drawing and touch share
 * the same geometry from radius and stepWidth, so the tick drawn at an x is the one a touch at
 * that x selects.
 */
package com.evridex.datashopapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字体大小滑杆：一条横线上有若干档，拖动或点击停在最近的一档，档位变化时回调 onChangeListener(position)。
 */
public class FontSizeView extends View {
    /**
     * Number of ticks; positions run from 0 to 5.
     */
    private static final int STEP_COUNT = 6;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position;
    private OnChangeCallbackListener listener;

    public interface OnChangeCallbackListener {
        void onChangeListener(int position);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFF999999);
        linePaint.setStrokeWidth(density);
        thumbPaint.setColor(0xFF3D7EFF);
    }

    public void setChangeCallbackListener(OnChangeCallbackListener listener) {
        this.listener = listener;
    }

    public void setDefaultPosition(int position) {
        setPosition(position);
    }

    private void setPosition(int position) {
        // Out-of-range input is clamped: -2 gives 0 and 9 gives 5. The listener hears the clamped
        // value, and setDefaultPosition notifies it even when the value does not change.
        this.position = Math.max(0, Math.min(STEP_COUNT - 1, position));
        invalidate();
        if (listener != null) {
            listener.onChangeListener(this.position);
        }
    }

    private float stepWidth() {
        // The thumb radius is kept free at each end so the thumb stays inside the view. For
        // example, width 340, no padding and radius 20 give (340 - 40) / 5 = 60 per step.
        return (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius()) / (STEP_COUNT - 1);
    }

    private float radius() {
        // A 10dp thumb radius. It also sets the measured height and the tick length.
        return 10 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is two thumb diameters plus padding; width takes whatever the parent offers.
        int height = (int) (4 * radius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + radius();
        // The track runs through the vertical middle of the padded area.
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float step = stepWidth();
        canvas.drawLine(left, y, left + step * (STEP_COUNT - 1), y, linePaint);
        for (int i = 0; i < STEP_COUNT; i++) {
            canvas.drawLine(left + step * i, y - radius() / 2, left + step * i, y + radius() / 2, linePaint);
        }
        canvas.drawCircle(left + step * position, y, radius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Maps x back to a tick by rounding. With the numbers above, x = 110 gives (110 -
                // 20) / 60 = 1.5, which rounds to 2. Clamping covers touches past either end.
                int nearest = Math.round((event.getX() - getPaddingLeft() - radius()) / stepWidth());
                nearest = Math.max(0, Math.min(STEP_COUNT - 1, nearest));
                // Only a real change calls setPosition, so dragging within one tick does not fire
                // the listener again and again.
                if (nearest != position) {
                    setPosition(nearest);
                }
                // Consuming DOWN is what lets MOVE and UP reach this view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
