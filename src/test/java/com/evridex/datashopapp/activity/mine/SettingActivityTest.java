/*
 * Checks that logging out from the settings screen ends the session both on the device and on the
 * server. The test signs in through the login screen and keeps the session cookie. It then taps
 * logout in settings and confirms the dialog. It expects the main screen to be started, the stored
 * password and cookie to read as empty strings, no user info to be held, and the server to refuse
 * the old cookie.
 */
package com.evridex.datashopapp.activity.mine;

import static com.evridex.datashopapp.activity.login.LoginActivityTest.accountLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.ServerTest;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends ServerTest {

    @Test
    public void logoutEndsSessionAndReturnsToMain() throws Exception {
        // accountLogin is the shared helper from LoginActivityTest; the login screen finishing is
        // the sign that the sign-in went through.
        LoginActivity login = accountLogin("zhangsan", "zhang123");
        await(login::isFinishing);
        // The cookie is read before logout, so the server can later be asked with the very session
        // that logout should have ended.
        String cookie = CookieUtils.getCookie(login);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logout first asks for confirmation; the positive button of the latest dialog is the one
        // that goes ahead.
        tap(a.findViewById(R.id.tv_logout_user));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(a::isFinishing);
        // Only the started intent is checked; the main screen itself is never built.
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("", PrefsUtils.getString2(a, "password", null));
        assertEquals("", CookieUtils.getCookie(a));
        assertNull(com.evridex.datashopapp.module.UserManager.getUserInfo());
        // A plain URLConnection carries no cookie of its own, so the saved cookie is set by hand
        // and the reply must be the server's "登录已失效" message.
        URLConnection c = new URL(ApiUrls.baseUrl + "/apaas/backmgt/user/getCurrentUser").openConnection();
        c.setRequestProperty("cookie", cookie);
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("登录已失效"));
    }
}
