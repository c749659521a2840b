/*
 * Holds steps shared by the demand tests: opening the detail screen of one demand, waiting for its
 * status text, reaching a laid-out chat row, and answering a file picker with a real temporary
 * file. Files are created in a TemporaryFolder rule, so each test gets new files that are removed
 * after it, and settle is also called after every test.
 */
package com.evridex.datashopapp.demand;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.ServerTest;
import com.evridex.datashopapp.activity.demand.DemandDetailActivity;
import com.evridex.selectfile.bean.FileItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The demand tests' shared steps on the server and sign-in of ServerTest. */
abstract class DemandTestSupport extends ServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void settleAnswers() throws Exception {
        settle();
    }

    /** The seeded demand R1001 in the detail screen. */
    static DemandDetailActivity detail(int demandType, String flag) {
        // The caller's demandType and flag go into the intent as demand_type and flag, beside the
        // fixed requirement code. Callers can therefore open the same demand in different views.
        return Robolectric.buildActivity(DemandDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DemandDetailActivity.class)
                .putExtra("demand_type", demandType).putExtra("requirement_code", "R1001").putExtra("flag", flag)).setup().get();
    }

    /**
     * Returns await's answer for whether the status text equals the given state, so callers can
     * assert on a status that only appears later.
     */
    static boolean shows(DemandDetailActivity activity, String state) {
        TextView status = activity.findViewById(R.id.demand_status_detail);
        return await(() -> state.equals(status.getText().toString()));
    }

    /** A chat row of the detail screen, as its list lays it out. */
    static View chatRow(DemandDetailActivity activity, int position) {
        RecyclerView chat = activity.findViewById(R.id.demand_recyclerView);
        // The main looper's pending tasks are run so the list lays out its rows. Without this the
        // view holder can be null and itemView would throw.
        shadowOf(Looper.getMainLooper()).idle();
        return chat.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the file picker the screen started with a new local file, and waits for its upload to show. */
    void pickFile(Activity activity, String name) throws Exception {
        // The caller's tap must already have started the picker for a result. This call takes that
        // request so the reply matches it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = folder.newFile(name);
        // Three bytes are written so the file is not empty.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        FileItem item = new FileItem();
        item.setName(name);
        item.setPath(file.getPath());
        ArrayList<FileItem> files = new ArrayList<>();
        files.add(item);
        // The reply carries result code 200 and a "file" extra holding a one-item list of
        // FileItem.
        shadowOf(activity).receiveResult(pick, 200, new Intent().putParcelableArrayListExtra("file", files));
        RecyclerView chosen = activity.findViewById(R.id.demand_send_enclosure_recyclerview);
        // Waits until the screen's attachment list has an adapter holding exactly one item.
        assertTrue(await(() -> chosen.getAdapter() != null && chosen.getAdapter().getItemCount() == 1));
        enableClicks();
    }
}
