/*
 * Tests the personal archives screens: showing the profile, editing fields through the shared
 * UpdatePersonalArchivesActivity editor, uploading a cropped photo, and editing the system name
 * and IP whitelist. An edit goes like this: tap a row, build the editor from the started intent,
 * type and confirm, wait for the editor to finish with RESULT_OK, then build a fresh archives
 * screen that shows the stored value. Refused input gets a toast, and the editor stays open. The
 * photo test checks the upload on the server itself through a direct HTTP request that carries the
 * app's cookie.
 */
package com.evridex.datashopapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.mine.PersonalArchivesActivity;
import com.evridex.datashopapp.activity.mine.PersonalArchivesSystemInfoActivity;
import com.evridex.datashopapp.activity.mine.UpdatePersonalArchivesActivity;
import com.evridex.datashopapp.bean.response.PersonalArchivesBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.views.crop.Crop;
import com.evridex.selectfile.activity.LocalFileActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalArchivesTest extends MineTestSupport {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the archives, waits for the shown name, taps the row and builds the editor it starts. */
    private static UpdatePersonalArchivesActivity openEditor(PersonalArchivesActivity archives, int row) throws Exception {
        // The tap waits for a non-empty name, so it happens only after the profile has loaded.
        assertTrue(MineTestSupport.await(() -> !text(archives, R.id.personal_name).isEmpty()));
        tap(archives.findViewById(row));
        Intent next = shadowOf(archives).getNextStartedActivity();
        return Robolectric.buildActivity(UpdatePersonalArchivesActivity.class, next).setup().get();
    }

    private static void confirm(UpdatePersonalArchivesActivity editor, String value) {
        ((EditText) editor.findViewById(R.id.updatePersonalEdt)).setText(value);
        tap(editor.findViewById(R.id.updatePersonalConfirm));
    }

    private static PersonalArchivesActivity archivesOf(String user, String password) throws Exception {
        MineTestSupport.login(user, password);
        return Robolectric.buildActivity(PersonalArchivesActivity.class).setup().get();
    }

    /** Confirms the value, waits for the editor to close with RESULT_OK and reopens the archives. */
    private static PersonalArchivesActivity save(UpdatePersonalArchivesActivity editor, String value) throws Exception {
        confirm(editor, value);
        // The editor closes asynchronously, so isFinishing goes to await instead of being read
        // once.
        assertTrue(MineTestSupport.await(editor::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // A new archives screen is built, so the values checked come from a fresh load and not
        // from the old screen.
        return Robolectric.buildActivity(PersonalArchivesActivity.class).setup().get();
    }

    @Test
    public void showsTheArchivesAndSavesANewEmail() throws Exception {
        PersonalArchivesActivity archives = archivesOf("zhangsan", "zhang123");
        UpdatePersonalArchivesActivity editor = openEditor(archives, R.id.rel_person_email);
        // These values are checked after openEditor, because its wait makes sure the profile has
        // loaded.
        assertEquals("张三", text(archives, R.id.personal_name));
        assertEquals("交通运输局", text(archives, R.id.person_enterprise));
        assertEquals("邮箱：", text(editor, R.id.updatePersonalTitle));

        PersonalArchivesActivity again = save(editor, "zs@example.org");
        assertTrue(MineTestSupport.await(() -> text(again, R.id.person_email).equals("zs@example.org")));
    }

    @Test
    public void theEditorChecksEmptyEmailAndIdNumberBeforeSaving() throws Exception {
        PersonalArchivesActivity archives = archivesOf("wangwu", "wang1234");
        UpdatePersonalArchivesActivity editor = openEditor(archives, R.id.rel_person_card_number);
        // This placeholder shows while the account has no ID number on record.
        assertEquals("请完善", text(archives, R.id.personal_card_number));

        confirm(editor, "");
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        // Worked example: the weighted sum of these 17 digits is 106, and 106 mod 11 is 7.
        // Position 7 of the check string is 5, so valid ends in 5 and the altered number below
        // ends in 0.
        String valid = MineTestSupport.idNumber("11010119900101001");
        // Putting 1 in place of a final 0, or 0 in place of anything else, always gives a
        // character other than the one correct check character.
        confirm(editor, valid.substring(0, 17) + (valid.charAt(17) == '0' ? '1' : '0'));
        assertEquals("身份证号码不合法，请重新输入", ShadowToast.getTextOfLatestToast());
        PersonalArchivesActivity again = save(editor, valid);
        assertTrue(MineTestSupport.await(() -> text(again, R.id.personal_card_number).equals(valid)));

        UpdatePersonalArchivesActivity mail = openEditor(again, R.id.rel_person_email);
        // The email format is refused before any save, so the editor stays open with the format
        // toast.
        confirm(mail, "not-an-email");
        assertEquals("请输入正确的邮箱格式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedAndCroppedPhotoIsUploadedAndSaved() throws Exception {
        PersonalArchivesActivity archives = archivesOf("zhangsan", "zhang123");
        assertTrue(MineTestSupport.await(() -> !text(archives, R.id.personal_name).isEmpty()));
        // Both storage permissions are granted before the photo tap, which is expected to start
        // the file picker.
        shadowOf(archives.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        archives.findViewById(R.id.person_photo).performClick();
        assertEquals(LocalFileActivity.class.getName(), shadowOf(archives).getNextStartedActivity().getComponent().getClassName());

        File picked = new File(archives.getCacheDir(), "picked.png");
        File cropped = new File(archives.getCacheDir(), "jpg");
        // Both files are created with content because the crop intent and its result point at
        // them.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        // The crop is started from the archives activity, so receiveResult below is matched to
        // that request and reaches the archives' onActivityResult.
        Crop.of(Uri.fromFile(picked), Uri.fromFile(cropped)).asSquare().withMaxSize(200, 200).start(archives);
        Intent crop = shadowOf(archives).getNextStartedActivity();
        shadowOf(archives).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropped)));
        OkHttpClient client = new OkHttpClient();
        // The user detail is read straight from the server with the app's session cookie, so the
        // check sees the stored picture path and not the screen.
        Request detail = new Request.Builder().url(ApiUrls.baseUrl + "/apaas/backmgt/user/detail/zhangsan")
                .addHeader("cookie", CookieUtils.getCookie(archives)).build();
        assertTrue(MineTestSupport.await(() -> {
            try {
                // An IOException counts as false for that check instead of failing the test.
                return client.newCall(detail).execute().body().string().contains("\"picture_path\":\"/apaas/static/files/");
            } catch (IOException e) {
                return false;
            }
        }));
    }

    @Test
    public void systemInfoEditsTheNameAndAddsAWhitelistIp() throws Exception {
        MineTestSupport.login("admin", "admin123");
        PersonalArchivesBean bean = new PersonalArchivesBean();
        bean.setUser_id("admin");
        bean.setSystem_name("旧系统");
        // The screen takes its data from the archivesBean extra, in which only the user id and the
        // system name are set.
        Intent start = new Intent().putExtra("archivesBean", bean);
        PersonalArchivesSystemInfoActivity info = Robolectric.buildActivity(PersonalArchivesSystemInfoActivity.class, start).setup().get();
        assertEquals("旧系统", text(info, R.id.system_info_name));

        tap(info.findViewById(R.id.rel_system_info_name));
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals("systemFile", next.getStringExtra("pageType"));
        UpdatePersonalArchivesActivity editor = Robolectric.buildActivity(UpdatePersonalArchivesActivity.class, next).setup().get();
        confirm(editor, "新系统");
        assertTrue(MineTestSupport.await(editor::isFinishing));
        // The editor's result code and intent are handed back by hand; the new name shows at once,
        // so the info screen takes it from the result intent.
        shadowOf(info).receiveResult(next, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("新系统", text(info, R.id.system_info_name));

        tap(info.findViewById(R.id.rel_system_info_IP_white));
        UpdatePersonalArchivesActivity ips = Robolectric.buildActivity(UpdatePersonalArchivesActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView list = ips.findViewById(R.id.recycler_view_ip);
        // The add tap comes before confirm, so confirm adds an IP to the list instead of closing
        // the editor, as the last check shows.
        tap(ips.findViewById(R.id.lin_add_ip));
        confirm(ips, "10.0.0.1");
        assertTrue(MineTestSupport.await(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(!ips.isFinishing());
    }
}
