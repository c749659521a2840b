package com.evridex.datashopapp.activity.register;

import static com.evridex.datashopapp.activity.login.LoginActivityTest.accountLogin;
import static com.evridex.datashopapp.activity.login.LoginActivityTest.assertSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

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

    /** The form of this account type filled in with a code the server sent, agreement accepted. */
    private RegisterUserActivity fill(int type, String user, String password, String phone) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterUserActivity.class).putExtra("type", type);
        RegisterUserActivity a = Robolectric.buildActivity(RegisterUserActivity.class, intent).setup().get();
        a.register_edt_yhm.setText(user);
        a.register_edt_set_pwd.setText(password);
        a.register_edt_confirm_pwd.setText(password);
        a.register_edt_phone.setText(phone);
        tap(a.register_tv_get_code);
        await(() -> server.smsCode(phone) != null);
        a.register_edt_code.setText(server.smsCode(phone));
        tap(a.protocolCheckBox);
        return a;
    }

    @Test
    public void personalAccountRegistersAndLogsIn() throws Exception {
        RegisterUserActivity a = fill(4, "zhaoliu", "Zhao@1234", "13800000009");
        tap(a.register_tv);
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        LoginActivity login = accountLogin("zhaoliu", "Zhao@1234");
        await(login::isFinishing);
        assertSignedIn(login, "zhaoliu");
    }

    @Test
    public void governmentAccountTakesChosenDepartment() throws Exception {
        RegisterUserActivity a = fill(1, "qianqi", "Qian@1234", "13800000008");
        tap(a.register_rel_government_zzjg);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView);
        list.performItemClick(list.getChildAt(1), 1, 1);
        String department = a.register_tv_government_zzjg.getText().toString();
        tap(a.register_tv);
        await(a::isFinishing);
        LoginActivity login = accountLogin("qianqi", "Qian@1234");
        await(login::isFinishing);
        assertEquals(department, UserManager.getUserInfo().getDepartment_name());
    }

    @Test
    public void passwordWithoutSymbolRefused() throws Exception {
        RegisterUserActivity a = fill(4, "zhaoliu", "Zhao12345", "13800000009");
        tap(a.register_tv);
        assertEquals("密码由字母、数字、特殊符号组成", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        RegisterUserActivity a = fill(4, "zhaoliu", "Zhao@1234", "13800000009");
        a.register_edt_code.setText("000000".equals(server.smsCode("13800000009")) ? "111111" : "000000");
        tap(a.register_tv);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
