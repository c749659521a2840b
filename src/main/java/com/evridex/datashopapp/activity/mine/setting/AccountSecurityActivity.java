/*
 * Account and security screen with three entries. The password entry opens ChangePwActivity at
 * once, while the phone and certification entries pass on data from the last successful
 * accountSecurityInfo reply. onResume sends that GET request with the stored cookie each time the
 * screen comes to the front, so coming back from a sub-screen fetches fresh data. The response
 * callback fills securityInfo, and the click handler reads it.
 */
package com.evridex.datashopapp.activity.mine.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.bean.response.AccountSecurityInfoBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;
import com.renvolia.filedeal.ToastUtil;

/**
 * 账号与安全：修改密码、修改手机号、实名认证；手机号和认证资料每次回到本页时从服务端读取
 */
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until the first reply whose success is "1". A later failed reply shows its error
     * message but keeps the previous value.
     */
    private AccountSecurityInfoBean securityInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_account_security);
        initHead();
        initView();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText("账号与安全");
        setLeftNavigationIcon(R.mipmap.back_img);
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_change_password).setOnClickListener(this);
        findViewById(R.id.tv_change_phone).setOnClickListener(this);
        findViewById(R.id.tv_certification).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume rather than once in onCreate, so a number changed in
        // ChangePhoneActivity is reflected in the data passed on the next click.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/backmgt/user/accountSecurityInfo")
                .addHeader("cookie", CookieUtils.getCookie(context))
                .build()
                .execute(new ResponseCallBack<AccountSecurityInfoBean>(AccountSecurityInfoBean.class) {
                    @Override
                    public void onResponse(Response<AccountSecurityInfoBean> response, int id) {
                        // success is a string flag. TextUtils.equals returns false for a null
                        // value, so a reply without the flag takes the error branch.
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            securityInfo = response.getData();
                        } else {
                            ToastUtil.showToast(context, response.getErrMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:
                startActivity(new Intent(context, ChangePwActivity.class));
                break;
            case R.id.tv_change_phone:
                // 手机号和认证资料要等服务端答复后才有
                if (securityInfo != null) {
                    startActivity(new Intent(context, ChangePhoneActivity.class).putExtra("phone", securityInfo.getPhone()));
                }
                break;
            case R.id.tv_certification:
                if (securityInfo != null) {
                    startActivity(new Intent(context, CertificationActivity.class).putExtra("verified", securityInfo.getVerifiedMap()));
                }
                break;
        }
    }
}
