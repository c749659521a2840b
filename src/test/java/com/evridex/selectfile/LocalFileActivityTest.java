/*
 * Walks LocalFileActivity through a real directory. It writes a three-byte file under external
 * storage, opens the docs folder and then the file by their list labels, and checks the result
 * returned to the caller.
 */
package com.evridex.selectfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evridex.selectfile.activity.LocalFileActivity;
import com.evridex.selectfile.bean.FileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LocalFileActivityTest {

    @Test
    public void pickingAFileReturnsItWithResult200() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "docs");
        dir.mkdirs();
        File doc = new File(dir, "plan.pdf");
        try (FileOutputStream out = new FileOutputStream(doc)) {
            out.write(new byte[]{1, 2, 3});
        }
        // With max at 1, one click on a file is enough for the activity to set its result and
        // finish.
        Intent start = new Intent().putExtra("max", 1);
        LocalFileActivity activity = Robolectric.buildActivity(LocalFileActivity.class, start).setup().get();
        // The list is the first child of the content view, so it is found without an id.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Folders are labelled with a trailing slash.
        clickItem(list, "docs/");
        clickItem(list, "plan.pdf");

        ShadowActivity shadow = shadowOf(activity);
        // The picker returns result code 200, not Activity.RESULT_OK, with the chosen FileItems
        // under the file extra.
        assertEquals(200, shadow.getResultCode());
        ArrayList<FileItem> files = shadow.getResultIntent().getParcelableArrayListExtra("file");
        assertEquals(1, files.size());
        assertEquals(doc.getAbsolutePath(), files.get(0).getPath());
        assertEquals(3, files.get(0).getFileSize());
        assertTrue(files.get(0).isFile());
        assertTrue(activity.isFinishing());
    }

    private static void clickItem(ListView list, String label) {
        // Items are compared with the label by equals, so the adapter's items must be the shown
        // strings. A missing label fails the test instead of silently clicking nothing.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }
}
