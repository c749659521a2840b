package com.evridex.datashopapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.mine.PersonalArchivesActivity;
import com.evridex.datashopapp.activity.mine.PersonalArchivesSystemInfoActivity;
import com.evridex.datashopapp.activity.mine.UpdatePersonalArchivesActivity;
import com.evridex.datashopapp.bean.response.PersonalArchivesBean;
import com.evridex.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalArchivesTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = MineTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the archives, waits for the shown name, taps the row and builds the editor it starts. */
    private static UpdatePersonalArchivesActivity openEditor(PersonalArchivesActivity archives, int row) throws Exception {
        assertTrue(MineTestSupport.await(() -> !text(archives, R.id.personal_name).isEmpty()));
        archives.findViewById(row).performClick();
        Intent next = shadowOf(archives).getNextStartedActivity();
        return Robolectric.buildActivity(UpdatePersonalArchivesActivity.class, next).setup().get();
    }

    private static void confirm(UpdatePersonalArchivesActivity editor, String value) {
        ((EditText) editor.findViewById(R.id.updatePersonalEdt)).setText(value);
        editor.findViewById(R.id.updatePersonalConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A made-up 18-digit number whose last character follows the checksum rule PasswordUtil.checkIdCard applies. */
    private static String idNumber(String first17) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (first17.charAt(i) - '0') * weights[i];
        return first17 + "10X98765432".charAt(sum % 11);
    }

    @Test
    public void showsTheArchivesAndSavesANewEmail() throws Exception {
        MineTestSupport.login("zhangsan", "zhang123");
        PersonalArchivesActivity archives = Robolectric.buildActivity(PersonalArchivesActivity.class).setup().get();
        UpdatePersonalArchivesActivity editor = openEditor(archives, R.id.rel_person_email);
        assertEquals("张三", text(archives, R.id.personal_name));
        assertEquals("交通运输局", text(archives, R.id.person_enterprise));
        assertEquals("邮箱：", text(editor, R.id.updatePersonalTitle));

        confirm(editor, "zs@example.org");
        assertTrue(MineTestSupport.await(editor::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        PersonalArchivesActivity again = Robolectric.buildActivity(PersonalArchivesActivity.class).setup().get();
        assertTrue(MineTestSupport.await(() -> text(again, R.id.person_email).equals("zs@example.org")));
    }

    @Test
    public void theEditorChecksEmptyEmailAndIdNumberBeforeSaving() throws Exception {
        MineTestSupport.login("wangwu", "wang1234");
        PersonalArchivesActivity archives = Robolectric.buildActivity(PersonalArchivesActivity.class).setup().get();
        UpdatePersonalArchivesActivity editor = openEditor(archives, R.id.rel_person_card_number);
        assertEquals("请完善", text(archives, R.id.personal_card_number));

        confirm(editor, "");
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        String valid = idNumber("11010119900101001");
        confirm(editor, valid.substring(0, 17) + (valid.charAt(17) == '0' ? '1' : '0'));
        assertEquals("身份证号码不合法，请重新输入", ShadowToast.getTextOfLatestToast());
        confirm(editor, valid);
        assertTrue(MineTestSupport.await(editor::isFinishing));
        PersonalArchivesActivity again = Robolectric.buildActivity(PersonalArchivesActivity.class).setup().get();
        assertTrue(MineTestSupport.await(() -> text(again, R.id.personal_card_number).equals(valid)));

        UpdatePersonalArchivesActivity mail = openEditor(again, R.id.rel_person_email);
        confirm(mail, "not-an-email");
        assertEquals("请输入正确的邮箱格式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void systemInfoEditsTheNameAndAddsAWhitelistIp() throws Exception {
        MineTestSupport.login("admin", "admin123");
        PersonalArchivesBean bean = new PersonalArchivesBean();
        bean.setUser_id("admin");
        bean.setSystem_name("旧系统");
        Intent start = new Intent().putExtra("archivesBean", bean);
        PersonalArchivesSystemInfoActivity info = Robolectric.buildActivity(PersonalArchivesSystemInfoActivity.class, start).setup().get();
        assertEquals("旧系统", text(info, R.id.system_info_name));

        info.findViewById(R.id.rel_system_info_name).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals("systemFile", next.getStringExtra("pageType"));
        UpdatePersonalArchivesActivity editor = Robolectric.buildActivity(UpdatePersonalArchivesActivity.class, next).setup().get();
        confirm(editor, "新系统");
        assertTrue(MineTestSupport.await(editor::isFinishing));
        shadowOf(info).receiveResult(next, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("新系统", text(info, R.id.system_info_name));

        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.rel_system_info_IP_white).performClick();
        UpdatePersonalArchivesActivity ips = Robolectric.buildActivity(UpdatePersonalArchivesActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView list = ips.findViewById(R.id.recycler_view_ip);
        ips.findViewById(R.id.lin_add_ip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm(ips, "10.0.0.1");
        assertTrue(MineTestSupport.await(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(!ips.isFinishing());
    }
}
