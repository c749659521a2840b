/*
 * Follows a service order from application to cancellation, and re-applies approved orders, all
 * against the seeded test server under Robolectric's paused looper. signIn() logs in before each
 * test. applyWithFile() creates a pending order by getting past the file requirement.
 * openFromList() opens a detail screen the way a user would, from a row on a given state tab of
 * the order list. Screens are built one after another: each started intent is taken from the
 * shadow of the activity that fired it and passed to the next screen's builder.
 */
package com.evridex.datashopapp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.demand.FileSeeActivity;
import com.evridex.datashopapp.activity.mall.ApplyImmediatelyActivity;
import com.evridex.datashopapp.activity.mall.ApplySuccessActivity;
import com.evridex.datashopapp.activity.order.OrderDetailActivity;
import com.evridex.datashopapp.activity.order.OrderListActivity;
import com.evridex.datashopapp.cart.CartTestSupport;
import com.evridex.selectfile.activity.LocalFileActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * In PAUSED mode, work posted to the main looper does not run by itself, which is why each step
 * that waits for an answer goes through waitFor.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderDetailTest extends CartTestSupport {
    @Before
    public void signIn() {
        login("zhangsan", "zhang123");
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the order at this row of the list on this state tab. */
    private static OrderDetailActivity openFromList(int tab, int row) throws Exception {
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("order_type", tab)).setup().get();
        // Waits for more than row entries, so the row index exists before touchRow reaches it.
        waitFor(() -> orders.getmList().size() > row);
        touchRow(orders.getListView(), row);
        // getNextStartedActivity also removes the intent from the shadow's queue, so a later call
        // sees only newer starts.
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
    }

    /** A product that asks for a file: refused without one, then the file is picked and sent with the application. */
    private static void applyWithFile() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        // A file holding only a PDF header line, enough for the picker to list it under external
        // storage.
        Files.write(new File(storage, "plan.pdf").toPath(), "%PDF-1.4\n".getBytes());
        ApplyImmediatelyActivity apply = Robolectric.buildActivity(ApplyImmediatelyActivity.class, new Intent()
                .putExtra("shop_id", "4").putExtra("price_count", "80.00").putExtra("spec_id", 105).putExtra("apply_mouth", "1")).setup().get();
        View upload = apply.findViewById(R.id.apply_immediately_upload_file_layout);
        // The upload layout turning visible shows that this product asks for a file; the refusal
        // below depends on it.
        waitFor(() -> upload.getVisibility() == View.VISIBLE);
        ((TextView) apply.findViewById(R.id.apply_contact_person)).setText("张三");
        ((TextView) apply.findViewById(R.id.apply_contact_phone)).setText("13800000002");
        tap(apply.findViewById(R.id.shop_apply_btn));
        // Without a file, the first tap is refused with this toast.
        assertEquals("请上传申请文件", ShadowToast.getTextOfLatestToast());
        tap(apply.findViewById(R.id.apply_immediately_upload_file));
        Intent pick = shadowOf(apply).getNextStartedActivity();
        LocalFileActivity files = Robolectric.buildActivity(LocalFileActivity.class, pick).setup().get();
        // The picker's content view has the file list as its first child, and row 0 is clicked as
        // the user's pick.
        ListView rows = (ListView) ((ViewGroup) files.findViewById(android.R.id.content)).getChildAt(0);
        rows.performItemClick(null, 0, 0);
        // The picker's result is handed back to the applying screen by hand, as Robolectric does
        // not route results between activities built separately.
        shadowOf(apply).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        waitFor(() -> apply.findViewById(R.id.send_file_layout).getVisibility() == View.VISIBLE);
        tap(apply.findViewById(R.id.shop_apply_btn));
        // peek leaves the intent queued, so the next line can still take and check it.
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertEquals(ApplySuccessActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }

    /** The order, its applicant and file show; the file downloads into the reader; the order is cancelled. */
    @Test
    public void aPendingOrderShowsOpensItsFileAndIsCancelled() throws Exception {
        applyWithFile();
        OrderDetailActivity detail = openFromList(1, 0);
        // The stored name gains an underscore and digits before the extension, e.g. plan_12.pdf,
        // so only the pattern is checked.
        waitFor(() -> text(detail, R.id.order_detail_pdf).matches("plan_\\d+\\.pdf")); // stored as <name>_<id>.<ext>
        assertEquals("医院床位信息", text(detail, R.id.order_detail_title));
        assertEquals("申 请 人：张三", text(detail, R.id.order_detail_person));
        assertEquals(detail.getString(R.string.cancel_order), text(detail, R.id.order_application_item));

        tap(detail.findViewById(R.id.order_detail_pdf));
        Intent see = shadowOf(detail).getNextStartedActivity();
        assertEquals(FileSeeActivity.class.getName(), see.getComponent().getClassName());
        FileSeeActivity reader = Robolectric.buildActivity(FileSeeActivity.class, see).setup().get();
        ViewGroup root = reader.findViewById(R.id.rl_root);
        // The reader view added as the last child of rl_root is the sign that the file arrived.
        waitFor(() -> root.getChildAt(root.getChildCount() - 1) instanceof TbsReaderView);

        tap(detail.findViewById(R.id.order_application_item));
        // The cancel goes through the confirmation dialog's positive button.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "订单取消成功！".equals(ShadowToast.getTextOfLatestToast()));
        // once cancelled the order is listed on the cancelled tab
        OrderListActivity cancelled = Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("order_type", 5)).setup().get();
        waitFor(() -> cancelled.getmList().size() == 1);
        assertEquals("医院床位信息", cancelled.getmList().get(0).getName());
    }

    /** An approved app order applies again with the app's market info; a service order with its own spec. */
    @Test
    public void anApprovedOrderAppliesAgain() throws Exception {
        // On tab 3, row 1 holds the app order and row 0 the service order, as the titles checked
        // below show.
        OrderDetailActivity app = openFromList(3, 1);
        waitFor(() -> text(app, R.id.order_detail_title).equals("城市交通一张图") && text(app, R.id.order_detail_person).endsWith("张三"));
        assertEquals(app.getString(R.string.order_move_info), text(app, R.id.order_application_item));
        tap(app.findViewById(R.id.order_application_item));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(ApplyImmediatelyActivity.class.getName(), again.getComponent().getClassName());
        // isApp marks the re-application as one for an app, carrying the app's market info.
        assertTrue(again.getBooleanExtra("isApp", false));
        assertEquals("1", again.getStringExtra("shop_id"));
        // the contact comes filled in: once the account has loaded the organisation, it can be sent
        ApplyImmediatelyActivity apply = Robolectric.buildActivity(ApplyImmediatelyActivity.class, again).setup().get();
        waitFor(() -> apply.findViewById(R.id.shop_apply_btn).isEnabled());

        OrderDetailActivity service = openFromList(3, 0);
        waitFor(() -> text(service, R.id.order_detail_title).equals("人口基础信息查询"));
        tap(service.findViewById(R.id.order_application_item));
        again = shadowOf(service).getNextStartedActivity();
        assertEquals("1", again.getStringExtra("shop_id"));
        // A service order keeps its own spec, 101, where the app order above carried isApp
        // instead.
        assertEquals(101, again.getIntExtra("spec_id", 0));
    }
}
