package com.evridex.datashopapp.activity;

import static com.evridex.datashopapp.activity.login.LoginActivityTest.accountLogin;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.ServerTest;
import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.activity.message.MessageCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityLoginTest extends ServerTest {

    @Test
    public void tokenInvalidOpensLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tokenInvalid", true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messagesWhenLoggedOutGoThroughLogin() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(a.findViewById(R.id.iv_cart));
        ShadowActivity.IntentForResult forLogin = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());
        LoginActivity login = accountLogin("zhangsan", "zhang123");
        await(login::isFinishing);
        shadowOf(a).receiveResult(forLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
