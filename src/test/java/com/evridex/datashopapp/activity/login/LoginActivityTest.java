/*
 * Covers LoginActivity against the test server: account and SMS-code sign-in, plus the refusals
 * for a wrong password, an unticked agreement and a short phone number. It also covers the hidden
 * host switch and the privacy link. accountLogin and assertSignedIn are public statics that the
 * main-screen and third-party login tests also call. Their steps and checks therefore define what
 * a successful sign-in means across those files.
 */
package com.evridex.datashopapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.ServerTest;
import com.evridex.datashopapp.activity.launcher.UserProtocolActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    /**
     * A fresh login screen with nothing filled in or ticked.
     */
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * A successful sign-in finishes with RESULT_OK and an isLogin extra. It also leaves the
     * expected user in UserManager and a cookie starting with bgToken=. The caller must already
     * have waited for isFinishing.
     */
    public static void assertSignedIn(LoginActivity a, String userId) {
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isLogin", false));
        assertEquals(userId, UserManager.getUserInfo().getUser_id());
        assertTrue(CookieUtils.getCookie(a).startsWith("bgToken="));
    }

    /** Signs in on the account tab with the agreement accepted. */
    public static LoginActivity accountLogin(String user, String password) throws InterruptedException {
        // The account tab is chosen explicitly and the agreement ticked before the fields are
        // filled; without the tick the button only shows a toast.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(a.tabAccount);
        tap(a.protocolCheckBox);
        a.txtUsername.setText(user);
        a.txtPassword.setText(password);
        tap(a.btnLogin);
        // Returns without waiting, so each caller awaits isFinishing or a toast itself.
        return a;
    }

    @Test
    public void accountLoginStoresUserAndCookieAndFinishes() throws Exception {
        LoginActivity a = accountLogin("zhangsan", "zhang123");
        await(a::isFinishing);
        assertSignedIn(a, "zhangsan");
        // the password is not kept on the device
        assertNull(PrefsUtils.getString2(a, "password", null));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity a = accountLogin("zhangsan", "wrong");
        // Waits until some toast has appeared before requiring its text, and then checks that the
        // screen stays open with no user stored.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(UserManager.getUserInfo());
    }

    @Test
    public void loginRefusedUntilProtocolAccepted() throws Exception {
        LoginActivity a = open();
        a.txtUsername.setText("zhangsan");
        a.txtPassword.setText("zhang123");
        tap(a.btnLogin);
        // Checked straight after the tap, with no await, and the screen must remain open.
        assertEquals("请同意用户及隐私协议", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void smsCodeLoginWithCountdown() throws Exception {
        LoginActivity a = open();
        tap(a.tabPhone);
        tap(a.protocolCheckBox);
        // An eleven-digit number; shortPhoneNumberGetsNoCode shows ten digits are refused.
        a.txtUsername.setText("13800000003");
        tap(a.txtSendMessage);
        // While the countdown runs, the button text ends with the countdown suffix and the button
        // is not clickable.
        await(() -> a.txtSendMessage.getText().toString().endsWith("秒后再次获取"));
        assertFalse(a.txtSendMessage.isClickable());
        // The code is read back from the test server for this number instead of from a message.
        a.txtPassword.setText(server.smsCode("13800000003"));
        tap(a.btnLogin);
        await(a::isFinishing);
        // On the test server this number belongs to lisi, so the phone login must sign in that
        // account.
        assertSignedIn(a, "lisi");
    }

    @Test
    public void shortPhoneNumberGetsNoCode() throws Exception {
        LoginActivity a = open();
        tap(a.tabPhone);
        a.txtUsername.setText("1380000000");
        tap(a.txtSendMessage);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        // The server holds no code for the ten-digit number, so no code was requested.
        assertNull(server.smsCode("1380000000"));
    }

    @Test
    public void longPressOnThePanelSwitchesTheHost() {
        LoginActivity a = open();
        // performLongClick returns true only when a long-click listener consumed the event, so
        // this also requires the panel to have one.
        assertTrue(a.findViewById(R.id.loginPanel).performLongClick());
        Dialog hosts = ShadowDialog.getLatestDialog();
        tap(hosts.findViewById(R.id.dmall_env));
        String chosen = ApiUrls.baseUrl;
        String backup = ApiUrls.backupBaseUrl;
        // Both URLs are pointed back at the test server at once, so the rest of the run never
        // reaches the chosen host.
        ApiUrls.baseUrl = ApiUrls.backupBaseUrl = server.baseUrl(); // no request goes to that host
        assertEquals("https://market.example", chosen);
        // Choosing that environment set baseUrl and backupBaseUrl to the same host.
        assertEquals(chosen, backup);
        assertFalse(hosts.isShowing());
    }

    @Test
    public void privacyLinkOpensPrivacyPage() {
        LoginActivity a = open();
        Spanned text = (Spanned) a.txtPrivacyPolicy.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // links[1] is the second clickable span in the text; it must open the page with
        // is_protocol false.
        links[1].onClick(a.txtPrivacyPolicy);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserProtocolActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("is_protocol", true));
    }
}
