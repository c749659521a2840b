/*
 * Drives the registration form against the test server for the account types passed in the "type"
 * extra (4 personal, 1 government, 2 enterprise in these tests) and for the subsidiary path
 * reached through the RegisterActivity chooser. fill builds the screen, types the user name, the
 * same password twice and the phone, and asks for a code. It waits until the server has recorded
 * an SMS code for that phone, types that code in and ticks the agreement. registerAndLogin then
 * submits and, on a finished screen with RESULT_OK, signs the new account in. The refusal tests
 * submit and check the toast instead.
 */
package com.evridex.datashopapp.activity.register;

import static com.evridex.datashopapp.activity.login.LoginActivityTest.accountLogin;
import static com.evridex.datashopapp.activity.login.LoginActivityTest.assertSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.ServerTest;
import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.module.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterUserActivityTest extends ServerTest {

    /** Registers the filled form, then signs the new account in on the login screen. */
    private static void registerAndLogin(RegisterUserActivity a, String user, String password) throws Exception {
        // The screen finishing with RESULT_OK is the sign that the server accepted the
        // registration.
        tap(a.register_tv);
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        LoginActivity login = accountLogin(user, password);
        await(login::isFinishing);
        assertSignedIn(login, user);
    }

    /** Picks an entry of the list that the last popup shows. */
    private static String pick(TextView shown, int position) {
        // The choices live in the most recent popup window the application showed, in its
        // listView.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView);
        // The position is passed both as the position and as the row id; the returned text is what
        // the field shows after the pick, for comparing with what the server stored.
        list.performItemClick(list.getChildAt(position), position, position);
        return shown.getText().toString();
    }

    /** The form of this account type filled in with a code the server sent, agreement accepted. */
    private RegisterUserActivity fill(int type, String user, String password, String phone) throws Exception {
        return fill(new Intent(RuntimeEnvironment.getApplication(), RegisterUserActivity.class).putExtra("type", type), user, password, phone);
    }

    private RegisterUserActivity fill(Intent intent, String user, String password, String phone) throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are filled.
        RegisterUserActivity a = Robolectric.buildActivity(RegisterUserActivity.class, intent).setup().get();
        a.register_edt_yhm.setText(user);
        a.register_edt_set_pwd.setText(password);
        // The confirmation gets the same password, so only the password's own rule can make the
        // local checks fail.
        a.register_edt_confirm_pwd.setText(password);
        a.register_edt_phone.setText(phone);
        tap(a.register_tv_get_code);
        // server.smsCode returns null until the code request has reached the server, so the code
        // is typed only after it exists.
        await(() -> server.smsCode(phone) != null);
        a.register_edt_code.setText(server.smsCode(phone));
        tap(a.protocolCheckBox);
        return a;
    }

    @Test
    public void personalAccountRegistersAndLogsIn() throws Exception {
        registerAndLogin(fill(4, "zhaoliu", "Zhao@1234", "13800000009"), "zhaoliu", "Zhao@1234");
    }

    @Test
    public void governmentAccountTakesChosenDepartment() throws Exception {
        RegisterUserActivity a = fill(1, "qianqi", "Qian@1234", "13800000008");
        tap(a.register_rel_government_zzjg);
        // The second department (index 1) is picked; its shown name must come back as the
        // signed-in user's department.
        String department = pick(a.register_tv_government_zzjg, 1);
        registerAndLogin(a, "qianqi", "Qian@1234");
        assertEquals(department, UserManager.getUserInfo().getDepartment_name());
    }

    @Test
    public void passwordWithoutSymbolRefused() throws Exception {
        // "Zhao12345" has letters and digits but no symbol, so the form refuses it with a toast
        // and stays open.
        RegisterUserActivity a = fill(4, "zhaoliu", "Zhao12345", "13800000009");
        tap(a.register_tv);
        assertEquals("密码由字母、数字、特殊符号组成", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        RegisterUserActivity a = fill(4, "zhaoliu", "Zhao@1234", "13800000009");
        // Any six digits other than the sent code will do: if the server sent "000000", "111111"
        // is typed, otherwise "000000".
        a.register_edt_code.setText("000000".equals(server.smsCode("13800000009")) ? "111111" : "000000");
        tap(a.register_tv);
        // This refusal comes back from the server, so the test waits for the toast rather than
        // reading it at once.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    /** The enterprise form: name, the first enterprise type, this unified social credit code. */
    private RegisterUserActivity enterpriseForm(String creditCode) throws Exception {
        RegisterUserActivity a = fill(2, "yunfan", "Yun@12345", "13800000007");
        a.register_edt_qymc.setText("云帆网络有限公司");
        tap(a.register_rel_government_qylx);
        pick(a.register_tv_government_qylx, 0);
        a.register_edt_xydm.setText(creditCode);
        return a;
    }

    @Test
    public void enterpriseAccountWithCreditCode() throws Exception {
        // This code passes; the one in invalidCreditCodeRefused differs only in its last, check
        // character and is refused before any request.
        RegisterUserActivity a = enterpriseForm("91320100MA1XY0001L");
        registerAndLogin(a, "yunfan", "Yun@12345");
        assertEquals("云帆网络有限公司", UserManager.getUserInfo().getEnterprise_name());
    }

    @Test
    public void invalidCreditCodeRefused() throws Exception {
        RegisterUserActivity a = enterpriseForm("91320100MA1XY0001M");
        tap(a.register_tv);
        assertEquals("统一社会信用代码不合法，请重新输入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subsidiaryAccountJoinsEnterpriseFoundBySearch() throws Exception {
        // A subsidiary form is reached through the chooser, enterprise then subsidiary; the intent
        // the chooser starts is what builds the form, so its extras decide the form type.
        RegisterActivity chooser = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        tap(chooser.register_rel_enterprise);
        tap(chooser.register_rel_enterprise_son);
        RegisterUserActivity a = fill(shadowOf(chooser).getNextStartedActivity(), "haiyue01", "Hai@12345", "13800000006");
        tap(a.register_rel_enterprise_son_qymc);
        // Tapping the enterprise name field starts the search screen; that intent also serves as
        // the request key when the result is handed back.
        Intent search = shadowOf(a).getNextStartedActivity();
        RegisterEnterpriseSonSearchActivity s = Robolectric.buildActivity(RegisterEnterpriseSonSearchActivity.class, search).setup().get();
        // The field has no adapter until the enterprise names arrive, so typing waits for it.
        await(() -> s.edt_enterprise_son_name.getAdapter() != null);
        s.edt_enterprise_son_name.setText("海岳");
        // Typing "海岳" must narrow the names to a single match.
        await(() -> s.edt_enterprise_son_name.getAdapter().getCount() == 1);
        // The row is made by the adapter with a fresh parent and clicked; choosing an entry
        // finishes the search screen with a result.
        s.edt_enterprise_son_name.getAdapter().getView(0, null, new FrameLayout(s)).performClick();
        assertTrue(s.isFinishing());
        // The search screen's result is passed to the form as Android would on return, so the form
        // holds the chosen enterprise before submitting.
        shadowOf(a).receiveResult(search, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        registerAndLogin(a, "haiyue01", "Hai@12345");
        assertEquals("海岳数据服务有限公司", UserManager.getUserInfo().getEnterprise_name());
    }
}
