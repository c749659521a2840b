/*
 * A fluent builder for an Intent that starts CropImageActivity with the source image as data, the
 * destination URI as output, and optional aspect and maximum-size extras. A static helper reads
 * the output URI back from the result Intent.
 */
package com.evridex.datashopapp.views.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 裁剪图片：Crop.of(源, 目标).asSquare().withMaxSize(w, h).start(activity)；
 * 结果以 REQUEST_CROP 回到 onActivityResult，成功为 RESULT_OK，getOutput(intent) 是裁好的图片，失败为 RESULT_ERROR。
 */
public class Crop {
    /**
     * Request code passed to startActivityForResult; compare it in onActivityResult.
     */
    public static final int REQUEST_CROP = 6709;
    /**
     * A failure result code, distinct from RESULT_OK and RESULT_CANCELED.
     */
    public static final int RESULT_ERROR = 404;

    /**
     * Package-private, so only classes in this package can refer to these extra keys.
     */
    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_MAX_X = "max_x";
    static final String EXTRA_MAX_Y = "max_y";

    private final Intent cropIntent;

    private Crop(Uri source, Uri destination) {
        cropIntent = new Intent();
        cropIntent.setData(source);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    public Crop asSquare() {
        // A 1:1 aspect ratio.
        cropIntent.putExtra(EXTRA_ASPECT_X, 1);
        cropIntent.putExtra(EXTRA_ASPECT_Y, 1);
        return this;
    }

    public Crop withMaxSize(int width, int height) {
        cropIntent.putExtra(EXTRA_MAX_X, width);
        cropIntent.putExtra(EXTRA_MAX_Y, height);
        return this;
    }

    public void start(Activity activity) {
        // The target class is set at start time because it needs a context.
        cropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        // Reads the output extra from the result Intent; null if it is absent.
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }
}
