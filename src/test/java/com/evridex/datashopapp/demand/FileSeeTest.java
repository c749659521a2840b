/*
 * Checks how attachments in the demand chat open: an image opens in the photo viewer, and a
 * document opens in the file viewer screen, which adds a TbsReaderView. The test uploads two local
 * files through UploadUtils to get their paths and sends both in one message through the detail
 * screen's presenter. It then taps the image and file views of the new chat rows and inspects the
 * intents they start.
 */
package com.evridex.datashopapp.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.demand.DemandDetailActivity;
import com.evridex.datashopapp.activity.demand.FileSeeActivity;
import com.evridex.datashopapp.utils.UploadCallback;
import com.evridex.datashopapp.utils.UploadUtils;
import com.evridex.selectfile.activity.PhotoViewActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileSeeTest extends DemandTestSupport {

    /**
     * Writes a small file that begins with a PDF header, uploads it and returns the first path
     * given to the success callback. A list holds the result because the anonymous callback can
     * only write through an effectively final reference.
     */
    private String upload(String name) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), "%PDF-1.4\n".getBytes());
        List<String> url = new ArrayList<>();
        UploadUtils.uploadImage(file.getPath(), new UploadCallback() {
            @Override
            public void onSuccess(String path) {
                url.add(path);
            }

            @Override
            public void onFailure() {
            }
        });
        // onFailure adds nothing, so a failed upload leaves the list empty and the wait does not
        // succeed.
        assertTrue(await(() -> !url.isEmpty()));
        return url.get(0);
    }

    /** Taps a view of a chat row and returns the screen it starts. */
    private static Intent open(DemandDetailActivity activity, int position, int id) {
        // chatRow lays out the rows first, so the view holder exists when the view is tapped.
        tap(chatRow(activity, position).findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anImageOpensInThePhotoViewAndADocumentInTheReader() throws Exception {
        login("admin", "admin123");
        DemandDetailActivity activity = detail(1, "receive");
        assertTrue(shows(activity, "待处理"));
        // Both paths are joined with a comma and sent in a single message. Three chat items are
        // expected afterwards, and rows 1 and 2 are then used as the image and the document.
        activity.getPresenter().sendCommunication("R1001", "附件", upload("map.png") + "," + upload("plan.pdf"));
        RecyclerView chat = activity.findViewById(R.id.demand_recyclerView);
        assertTrue(await(() -> chat.getAdapter() != null && chat.getAdapter().getItemCount() == 3));

        Intent photo = open(activity, 1, R.id.img_right_pic);
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        // The viewer receives exactly one URL.
        assertEquals(1, photo.getStringArrayListExtra("urlList").size());

        Intent see = open(activity, 2, R.id.right_file_layout);
        assertEquals(FileSeeActivity.class.getName(), see.getComponent().getClassName());
        FileSeeActivity reader = Robolectric.buildActivity(FileSeeActivity.class, see).setup().get();
        ViewGroup root = reader.findViewById(R.id.rl_root);
        // The reader view is expected to be the last child of the root layout once the file has
        // been opened.
        assertTrue(await(() -> root.getChildAt(root.getChildCount() - 1) instanceof TbsReaderView));
    }
}
