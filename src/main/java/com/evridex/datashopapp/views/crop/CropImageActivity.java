/*
 * Reads the image at the intent's data Uri, cuts the largest centred region with the requested
 * aspect ratio, shrinks it to fit the maximum size and shows it above two buttons. onCreate runs
 * crop once and keeps the result in cropped; save later writes that bitmap as JPEG to the path of
 * the EXTRA_OUTPUT Uri. output is read before crop so that save has it. A missing source, an
 * undecodable image or a read error ends the screen at once with Crop.RESULT_ERROR.
 */
package com.evridex.datashopapp.views.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop 启动的裁剪界面：按要求的宽高比从图片中间取最大的一块，缩到不超过最大尺寸，显示出来；
 * “确定”写成 JPEG 到目标文件（file Uri）并返回 RESULT_OK，“取消”返回 RESULT_CANCELED，图片读写失败返回 Crop.RESULT_ERROR。
 */
public class CropImageActivity extends Activity {
    /**
     * Set once in onCreate and reused by save, so the saved picture is exactly the one on screen.
     */
    private Bitmap cropped;
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            cropped = crop(intent);
        } catch (IOException e) {
            setResult(Crop.RESULT_ERROR);
            finish();
            return;
        }
        if (cropped == null) {
            setResult(Crop.RESULT_ERROR);
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageBitmap(cropped);
        // Zero height with weight 1 lets the image take all the height the button row leaves free.
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(done, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Returns null when there is no source Uri or the stream cannot be decoded; an IOException
     * from opening or closing the stream goes to onCreate.
     */
    private Bitmap crop(Intent intent) throws IOException {
        Uri source = intent.getData();
        if (source == null) {
            return null;
        }
        Bitmap bitmap;
        InputStream in = getContentResolver().openInputStream(source);
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int aspectX = intent.getIntExtra(Crop.EXTRA_ASPECT_X, 0);
        int aspectY = intent.getIntExtra(Crop.EXTRA_ASPECT_Y, 0);
        // Cropping happens only when both aspect extras are positive; otherwise the whole image is
        // kept. The side that is too long is cut: for a 400x300 image at 1:1, 400*1 > 300*1, so
        // width becomes 300*1/1 = 300.
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        float scale = 1;
        int maxX = intent.getIntExtra(Crop.EXTRA_MAX_X, 0);
        int maxY = intent.getIntExtra(Crop.EXTRA_MAX_Y, 0);
        if (maxX > 0 && maxY > 0) {
            // The scale is capped at 1, so the image is shrunk but never enlarged; a 300x300
            // region with max 200x100 gives min(0.667, 0.333) = 0.333 and a 100x100 result.
            scale = Math.min(1, Math.min(maxX / (float) width, maxY / (float) height));
        }
        // The offsets centre the region; with an original width of 400 and a cut width of 300, x
        // starts at (400-300)/2 = 50.
        Bitmap region = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        return Bitmap.createScaledBitmap(region, Math.round(width * scale), Math.round(height * scale), true);
    }

    /**
     * Writes at quality 90 and closes the stream even if compress throws; the screen finishes on
     * success and on failure alike.
     */
    private void save() {
        try {
            OutputStream out = new FileOutputStream(output.getPath());
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            // The same Uri goes back in EXTRA_OUTPUT so the caller can find the file.
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        } catch (IOException e) {
            setResult(Crop.RESULT_ERROR);
        }
        finish();
    }
}
