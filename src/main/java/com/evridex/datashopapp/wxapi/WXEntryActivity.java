/*
 * Hands the launch intent to the WeChat SDK with this activity as the handler, then finishes
 * without ever showing a view.
 */
package com.evridex.datashopapp.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.evridex.datashopapp.bean.event.WxBaseRespEvent;
import com.evridex.datashopapp.utils.LoginManager;
import com.renvolia.rx.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：微信授权（LoginManager.loginWechat）后由微信打开，授权成功时把授权码经 RxBus 交给登录页，然后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, LoginManager.WX_APP_ID, true).handleIntent(getIntent(), this);
        finish();
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response posts an event. Other response types, cancellations and
        // errors post nothing, so the subscriber hears nothing on failure.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WxBaseRespEvent event = new WxBaseRespEvent();
            event.setWxCode(((SendAuth.Resp) resp).code);
            RxBus.getDefault().post(event);
        }
    }
}
