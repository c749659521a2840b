/*
 * Exercises how MainActivity reacts to sign-in state against the test server. One case ends the
 * session on the server and checks that the home screen clears the stored user and cookie and
 * restarts itself towards sign-in. The other checks that tapping the cart icon while logged out
 * detours through login and then goes on to the message centre. Both reuse accountLogin from the
 * login tests, so changing that helper's steps changes what these checks exercise.
 */
package com.evridex.datashopapp.activity;

import static com.evridex.datashopapp.activity.login.LoginActivityTest.accountLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.ServerTest;
import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.activity.message.MessageCenterActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.URL;
import java.net.URLConnection;

@RunWith(RobolectricTestRunner.class)
public class MainActivityLoginTest extends ServerTest {

    @Test
    public void anAnswerThatTheTokenIsInvalidBringsBackSignIn() throws Exception {
        login("zhangsan", "zhang123");
        Application app = RuntimeEnvironment.getApplication();
        // The logout request sends the cookie left by the sign-in above, so the server drops
        // exactly the session the activity will use next.
        URLConnection logout = new URL(ApiUrls.baseUrl + "/iam/api/logout").openConnection();
        logout.setRequestProperty("cookie", CookieUtils.getCookie(app));
        logout.getInputStream().readAllBytes(); // signed out elsewhere: the server forgets the token
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get(); // its home tab asks with the cookie
        await(a::isFinishing);
        // The first MainActivity finishes and starts a new one carrying tokenInvalid. The asserts
        // after it require the user, the cookie and the isInterceptor flag to be reset before that
        // restart.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertTrue(main.getBooleanExtra("tokenInvalid", false));
        assertNull(UserManager.getUserInfo());
        assertEquals("", CookieUtils.getCookie(app));
        assertTrue(PrefsUtils.getBoolean2(app, "isInterceptor", false));

        // Launched with that intent, the screen must send the user straight to login, select tab 0
        // and clear isInterceptor. That is why the default passed to getBoolean2 here is true: a
        // flag that was never written would fail the assert.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, again.bnbBottomNavibar.getCurrentSelectedPosition());
        assertFalse(PrefsUtils.getBoolean2(again, "isInterceptor", true));
    }

    @Test
    public void messagesWhenLoggedOutGoThroughLogin() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(a.findViewById(R.id.iv_cart));
        ShadowActivity.IntentForResult forLogin = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());
        // Login runs as its own activity. Its result code and intent are handed back by hand with
        // receiveResult, under the intent MainActivity originally sent.
        LoginActivity login = accountLogin("zhangsan", "zhang123");
        await(login::isFinishing);
        shadowOf(a).receiveResult(forLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
