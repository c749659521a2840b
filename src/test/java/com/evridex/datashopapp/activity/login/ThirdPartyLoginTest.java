package com.evridex.datashopapp.activity.login;

import static com.evridex.datashopapp.activity.login.LoginActivityTest.assertSignedIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evridex.datashopapp.ServerTest;
import com.evridex.datashopapp.bean.event.WxBaseRespEvent;
import com.evridex.datashopapp.module.UserManager;
import com.renvolia.rx.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WeChat and QQ sign-in: the SDKs are not installed here, so the tests hand the screen what the SDK callback would. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends ServerTest {

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void wechatAnswers(String code) {
        WxBaseRespEvent event = new WxBaseRespEvent();
        event.setWxCode(code);
        RxBus.getDefault().post(event);
    }

    @Test
    public void wechatButtonSaysNotInstalled() {
        LoginActivity a = open();
        tap(a.protocolCheckBox);
        tap(a.loginWechat);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unboundWechatIsBoundToAccountThenSignsInDirectly() throws Exception {
        LoginActivity a = open();
        wechatAnswers("wx-open-1");
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BindWechatActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-open-1", bind.getStringExtra("open_id"));

        BindWechatActivity b = Robolectric.buildActivity(BindWechatActivity.class, bind).setup().get();
        b.txtUsername.setText("wangwu");
        b.txtPassword.setText("wang1234");
        tap(b.btnLogin);
        await(b::isFinishing);
        assertEquals("wangwu", UserManager.getUserInfo().getUser_id());

        UserManager.saveUser(null);
        LoginActivity again = open();
        wechatAnswers("wx-open-1");
        await(again::isFinishing);
        assertSignedIn(again, "wangwu");
    }

    @Test
    public void unboundQqOpensBindingAsQq() throws Exception {
        LoginActivity a = open();
        a.qqLoginCallback.onComplete("{\"access_token\":\"qq-open-1\"}");
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("qq-open-1", bind.getStringExtra("open_id"));
        assertEquals(1, bind.getIntExtra("login_type", 0));
    }
}
