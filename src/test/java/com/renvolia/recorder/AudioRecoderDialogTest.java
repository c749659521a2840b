/*
 * Checks that AudioRecoderDialog shows the recording level in an image and the time as text.
 */
package com.renvolia.recorder;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioRecoderDialogTest {

    @Test
    public void showsTheLevelAndTheRecordedTime() {
        AudioRecoderDialog dialog = new AudioRecoderDialog(RuntimeEnvironment.getApplication());
        dialog.setLevel(50);
        dialog.setTime(3725000);
        ImageView image = dialog.getContentView().findViewById(android.R.id.progress);
        TextView text = dialog.getContentView().findViewById(android.R.id.text1);
        // The expected values fix the dialog's mappings: level 50 sets drawable level 6000, and
        // time 3725000 is shown as 02:05.
        assertEquals(6000, image.getDrawable().getLevel());
        assertEquals("02:05", text.getText().toString());
    }
}
