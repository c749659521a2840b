/*
 * Runs a crop end to end under Robolectric. A caller starts the crop screen through the Crop
 * builder, and the test opens CropImageActivity with the intent that was started. It then confirms
 * the crop and reads the saved image back from the returned URI.
 */
package com.evridex.datashopapp.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.evridex.datashopapp.views.crop.Crop;
import com.evridex.datashopapp.views.crop.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CropTest {

    @Test
    public void confirmedCropIsASquareWithinMaxSize() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        File src = new File(caller.getCacheDir(), "src.png");
        try (FileOutputStream out = new FileOutputStream(src)) {
            // The source is 400x300, so a square crop is at most 300 on a side and the 200x200
            // limit must scale it down.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File dst = new File(caller.getCacheDir(), "jpg");
        Crop.of(Uri.fromFile(src), Uri.fromFile(dst)).asSquare().withMaxSize(200, 200).start(caller);

        // start launches for a result, so the intent and request code are read from the caller's
        // shadow instead of a real launch.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(6709, started.requestCode);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        // Clicking android.R.id.button1 confirms the crop, which writes dst and sets the RESULT_OK
        // checked below.
        crop.findViewById(android.R.id.button1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Uri output = Crop.getOutput(shadowOf(crop).getResultIntent());
        Bitmap result = BitmapFactory.decodeFile(output.getPath());
        assertEquals(200, result.getWidth());
        assertEquals(200, result.getHeight());
    }
}
