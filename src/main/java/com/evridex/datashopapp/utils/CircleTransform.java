/*
 * Glide bitmap transformation that turns an image into a circle. transform takes the centered
 * square of the source and draws it through a shader as a circle. The circle goes onto a square
 * bitmap taken from Glide's pool or newly created, and that bitmap is returned.
 */
package com.evridex.datashopapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 裁成圆形（头像）：取中间的正方形，圆外透明。
 */
public class CircleTransform extends BitmapTransformation {

    public CircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // Offsets of the centered square: for a 200x100 source, size is 100, x is 50 and y is 0.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Shifting the shader by -x, -y moves the square's corner to the canvas origin; with both
        // offsets zero the source is already square and needs no matrix.
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key, so all instances count as the same transformation.
        return CircleTransform.class.getName();
    }
}
