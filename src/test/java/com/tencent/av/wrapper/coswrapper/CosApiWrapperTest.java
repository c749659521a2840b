/*
 * Tests CosApiWrapper.uploadFile through the ICosApiUploadDelegate callbacks, which the shared
 * delegate records in succeeded and failed. A real file must be stored and reported by a file URL
 * holding the same bytes. An empty or missing file must fail at once.
 */
package com.tencent.av.wrapper.coswrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CosApiWrapperTest {
    private final List<String> succeeded = new ArrayList<>();
    private final List<Integer> failed = new ArrayList<>();
    /**
     * onProgress is ignored, so only the final outcome is recorded.
     */
    private final CosApiWrapper.ICosApiUploadDelegate delegate = new CosApiWrapper.ICosApiUploadDelegate() {
        public void onSucc(String url) { succeeded.add(url); }
        public void onProgress(long current, long total) { }
        public void onFailed(int retcode) { failed.add(retcode); }
    };

    @Test
    public void uploadStoresTheFileAndReportsItsUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File voice = new File(app.getCacheDir(), "voice.amr");
        byte[] data = "#!AMR voice".getBytes("UTF-8");
        Files.write(voice.toPath(), data);
        CosApiWrapper.createInstance(app).uploadFile(voice.getPath(), delegate);
        // Waits up to 100 rounds of 50 ms, about five seconds, until either list has an entry.
        // Each round idles the main looper so that callbacks posted there run.
        for (int i = 0; i < 100 && succeeded.isEmpty() && failed.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(), failed);
        // The reported URL is a file URI, so the stored copy is read straight from disk and
        // compared with the bytes written.
        assertArrayEquals(data, Files.readAllBytes(new File(URI.create(succeeded.get(0))).toPath()));
    }

    @Test
    public void anEmptyOrMissingFileFailsBeforeTheUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File empty = new File(app.getCacheDir(), "empty.amr");
        empty.createNewFile();
        CosApiWrapper wrapper = CosApiWrapper.createInstance(app);
        wrapper.uploadFile(empty.getPath(), delegate);
        wrapper.uploadFile(new File(app.getCacheDir(), "gone.amr").getPath(), delegate);
        // Both failures are checked right after the calls, with no looper idling, and no COS
        // signature has been fetched.
        assertEquals(List.of(CosApiWrapper.VOICE_UPLOAD_FILE_ACCESSERROR, CosApiWrapper.VOICE_UPLOAD_FILE_ACCESSERROR), failed);
        assertEquals(null, wrapper.getCosSign());
    }
}
