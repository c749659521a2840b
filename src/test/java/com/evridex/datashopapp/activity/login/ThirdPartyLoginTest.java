/*
 * Tests WeChat and QQ sign-in without either app present. wechatAnswers builds the authorisation
 * reply WeChat would send, delivers it through the SDK's message channel, and runs the
 * WXEntryActivity that delivery starts. The login screen then opens BindWechatActivity for an
 * unknown open id, or signs in directly once that id is bound. QQ's answer goes straight to the
 * screen's qqLoginCallback. A refused WeChat answer must post nothing on RxBus.
 */
package com.evridex.datashopapp.activity.login;

import static com.evridex.datashopapp.activity.login.LoginActivityTest.assertSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.evridex.datashopapp.ServerTest;
import com.evridex.datashopapp.bean.event.WxBaseRespEvent;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.wxapi.WXEntryActivity;
import com.renvolia.rx.RxBus;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.observers.TestObserver;

/** WeChat and QQ sign-in: the SDKs are not installed here, so the tests hand the app what they would: WeChat's answer through its callback page, QQ's to the screen's listener. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends ServerTest {

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The WeChat app answers an authorisation: it opens the callback page with the SDK's message carrying the response. */
    private static void wechatAnswers(int errCode, String code) {
        // The response is written into the bundle in the SDK's own format, so WXEntryActivity
        // reads it as a genuine reply.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args message = new MMessageActV2.Args();
        message.bundle = new Bundle();
        resp.toBundle(message.bundle);
        Application app = RuntimeEnvironment.getApplication();
        // With this app's package as the target, send starts an activity that the assert below
        // requires to be WXEntryActivity.
        message.targetPkgName = app.getPackageName();
        message.content = "weixin://sendresp";
        MMessageActV2.send(app, message);
        // The token extra is added to the started intent before WXEntryActivity is built from it.
        Intent callback = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        shadowOf(app).clearNextStartedActivities(); // the login screen's checks read what it starts next
        assertEquals(WXEntryActivity.class.getName(), callback.getComponent().getClassName());
        // The callback page must finish itself once it has handled the answer.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get().isFinishing());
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
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-open-1");
        // peek instead of get, so the awaited intent stays queued for the next line.
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BindWechatActivity.class.getName(), bind.getComponent().getClassName());
        // The code passed as the authorisation code arrives as open_id on the binding screen.
        assertEquals("wx-open-1", bind.getStringExtra("open_id"));

        BindWechatActivity b = Robolectric.buildActivity(BindWechatActivity.class, bind).setup().get();
        b.txtUsername.setText("wangwu");
        b.txtPassword.setText("wang1234");
        tap(b.btnLogin);
        await(b::isFinishing);
        assertEquals("wangwu", UserManager.getUserInfo().getUser_id());

        // Clearing the stored user makes the second attempt start signed out, so assertSignedIn
        // proves the bound id alone signs in wangwu.
        UserManager.saveUser(null);
        LoginActivity again = open();
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-open-1");
        await(again::isFinishing);
        assertSignedIn(again, "wangwu");
    }

    @Test
    public void refusedWechatAuthorisationPostsNoCode() {
        // Subscribed before the answer is sent, so any WxBaseRespEvent posted while it is
        // delivered is recorded.
        TestObserver<WxBaseRespEvent> posted = RxBus.getDefault().toObservable(WxBaseRespEvent.class).test();
        wechatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, "wx-open-1");
        // A denied answer must post no event at all.
        posted.assertNoValues();
        posted.dispose();
    }

    @Test
    public void unboundQqOpensBindingAsQq() throws Exception {
        LoginActivity a = open();
        // QQ's answer is a JSON string, and its access_token comes back as the open id.
        a.qqLoginCallback.onComplete("{\"access_token\":\"qq-open-1\"}");
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("qq-open-1", bind.getStringExtra("open_id"));
        // login_type 1 marks the binding as QQ; the default of 0 keeps a missing extra from
        // passing.
        assertEquals(1, bind.getIntExtra("login_type", 0));
    }
}
