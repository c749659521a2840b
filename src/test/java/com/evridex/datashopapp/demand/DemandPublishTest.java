/*
 * Drives the demand publishing screen under Robolectric and fills its form as a user would,
 * setting fields and tapping controls. The open helper starts the screen with the isSuper extra
 * and then picks the second of four demand types from the type popup, so each test begins with a
 * type already chosen. In the first test the admin account publishes to a chosen organisation with
 * an attached file. The second test checks the form's validation toasts in order and sends a
 * demand with no receiver. It then signs in as admin, finds that demand in the manage list and
 * accepts it.
 */
package com.evridex.datashopapp.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.demand.DemandDetailActivity;
import com.evridex.datashopapp.activity.demand.DemandManageActivity;
import com.evridex.datashopapp.activity.demand.DemandPublishActivity;
import com.evridex.datashopapp.activity.demand.DemandResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DemandPublishTest extends DemandTestSupport {

    /**
     * Because isSuper is passed in the intent given to buildActivity, the activity has it from
     * creation on. settle runs before the first tap and again after the row is chosen, so the
     * choice has taken effect before the caller reads the form.
     */
    private static DemandPublishActivity open(boolean isSuper) throws Exception {
        DemandPublishActivity activity = Robolectric.buildActivity(DemandPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DemandPublishActivity.class).putExtra("isSuper", isSuper)).setup().get();
        settle();
        tap(activity.findViewById(R.id.demand_publish_select_type));
        // The type list is in the latest popup window the application showed, not in the
        // activity's own view tree, so it is looked up through the application shadow.
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        // Exactly four types must be offered. Row 1 is the second of them, which the first test
        // reads back as 行业数据.
        assertEquals(4, types.getAdapter().getCount());
        touchRow(types, 1);
        settle();
        return activity;
    }

    /**
     * Sets the field's text directly instead of typing key by key, so no key events or input
     * method are involved.
     */
    private static void type(DemandPublishActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aSuperUserPublishesToAChosenOrganisationWithAFile() throws Exception {
        login("admin", "admin123");
        DemandPublishActivity activity = open(true);
        assertEquals("行业数据", ((TextView) activity.findViewById(R.id.demand_publish_type_tv)).getText().toString());

        // The organisation selector first shows a popup of receiver kinds. Touching row 1 opens a
        // dialog with an autocomplete box.
        tap(activity.findViewById(R.id.demand_select_organization_layout));
        ListView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        touchRow(kinds, 1); // 组织机构
        // The chooser is the latest dialog shown. The name typed into its box is what confirm
        // copies into the screen's organisation field, as the assertion below checks.
        Dialog chooser = ShadowDialog.getLatestDialog();
        ((TextView) chooser.findViewById(R.id.autocomplete_textview)).setText("交通运输局");
        tap(chooser.findViewById(R.id.txt_confirm));
        assertEquals("交通运输局", ((TextView) activity.findViewById(R.id.demand_select_organization_tv)).getText().toString());

        type(activity, R.id.demand_publish_title, "公交客流数据");
        type(activity, R.id.demand_publish_describe, "按线路统计的客流");
        // Tapping the date row opens a date picker. Pressing its positive button accepts the
        // default date, so no date is typed by hand here.
        tap(activity.findViewById(R.id.demand_publish_date_layout));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        type(activity, R.id.demand_publish_user_name, "管理员");
        type(activity, R.id.demand_publish_phone, "13800000001");

        // Choosing a file starts a picker for a result. pickFile answers that request and waits
        // until one attachment is listed.
        tap(activity.findViewById(R.id.demand_publish_select_file));
        pickFile(activity, "plan.pdf");

        // Submitting should finish the publish screen and start the result screen. The finish is
        // awaited rather than checked right after the tap.
        tap(activity.findViewById(R.id.demand_commit_detail));
        assertTrue(await(activity::isFinishing));
        assertEquals(DemandResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFormIsCheckedThenSentAndTheSuperUserAcceptsIt() throws Exception {
        // This is the ordinary account, and the screen is opened with isSuper false, so no
        // organisation is chosen.
        login("zhangsan", "zhang123");
        DemandPublishActivity activity = open(false);
        // The empty form is rejected first on its title, with a toast asking for a demand title.
        tap(activity.findViewById(R.id.demand_commit_detail));
        assertEquals("请输入需求标题", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.demand_publish_title, "公交客流数据");
        type(activity, R.id.demand_publish_describe, "按线路统计的客流");
        // Here the date is typed as text instead of being picked.
        type(activity, R.id.demand_publish_date, "2024-8-1");
        type(activity, R.id.demand_publish_user_name, "张三");
        // A five-digit phone number passes every earlier check, so the next toast is the
        // phone-format one.
        type(activity, R.id.demand_publish_phone, "12345");
        tap(activity.findViewById(R.id.demand_commit_detail));
        assertEquals("请输入正确的手机号或座机号码格式", ShadowToast.getTextOfLatestToast());

        // sent without a receiver: the super user accepts it from 全部
        type(activity, R.id.demand_publish_phone, "13800000002");
        settle();
        activity.findViewById(R.id.demand_commit_detail).performClick();
        assertTrue(await(activity::isFinishing));
        // The session changes to admin before the manage screen is built, so the screen loads its
        // list for the super user.
        login("admin", "admin123");
        DemandManageActivity manage = Robolectric.buildActivity(DemandManageActivity.class).setup().get();
        // Two entries are awaited. The first row is then opened and must read 待处理.
        assertTrue(await(() -> manage.getmList().size() == 2));
        manage.getListView().performItemClick(null, 0, 0);
        // The detail screen is built from the intent that the item click started, so it gets the
        // extras the manage screen put there.
        DemandDetailActivity detail = Robolectric.buildActivity(DemandDetailActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        assertTrue(shows(detail, "待处理"));
        // Committing a pending demand accepts it, which moves its status to 处理中.
        tap(detail.findViewById(R.id.demand_commit_detail));
        assertTrue(shows(detail, "处理中"));
    }
}
