/*
 * Glide transformation that redraws a bitmap with rounded corners. The radius is given in dp and
 * converted to pixels once in the constructor. It is used both for drawing and in getId, so cached
 * results are kept apart per rounded radius.
 */
package com.evridex.datashopapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.evridex.component.thread.DisplayUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * 切圆角
 *
 */
public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private float radius = 0f;

    public RoundedCornersTransformation(Context context) {
        // The default radius is 4 dp.
        this(context, 4);
    }

    public RoundedCornersTransformation(Context context, int pixels) {
        super(context);
        this.radius = DisplayUtils.dp2px(context, pixels);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return drawRoundedBitmap(pool, toTransform);
    }

    @Override
    public String getId() {
        // Rounding means radii that differ by less than half a pixel can share an id; for example,
        // 10.2 px and 9.8 px both end in 10.
        return RoundedCornersTransformation.class.getName() + Math.round(radius);
    }


    private Bitmap drawRoundedBitmap(BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) return null;
        // outWidth and outHeight are ignored, and the output always has the source's dimensions. A
        // pooled ARGB_8888 bitmap is reused when one is available; otherwise a new one is
        // allocated.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps source pixels one-to-one onto the canvas, so drawing the round rect
        // paints only the area inside the rounded corners.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
