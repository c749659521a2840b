package com.evridex.datashopapp.activity.mine.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.bean.response.AccountSecurityInfoBean;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.utils.StatusBarUtils;

/**
 * 账号与安全：修改密码、修改手机号、实名认证，资料取自已登录的用户
 */
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {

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
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(2131231209));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText("账号与安全");
        setLeftNavigationIcon(2131624064);
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_change_password).setOnClickListener(this);
        findViewById(R.id.tv_change_phone).setOnClickListener(this);
        findViewById(R.id.tv_certification).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        UserInfo userInfo = UserManager.getCurrentUser();
        switch (view.getId()) {
            case R.id.tv_change_password:
                startActivity(new Intent(context, ChangePwActivity.class));
                break;
            case R.id.tv_change_phone:
                startActivity(new Intent(context, ChangePhoneActivity.class).putExtra("phone", userInfo.getPhone()));
                break;
            case R.id.tv_certification:
                // 企业用户按企业认证（authType 2），其余按个人认证（authType 1）；UserInfo 不带认证状态，按未认证打开
                AccountSecurityInfoBean.VerifiedMapDTO verified = new AccountSecurityInfoBean.VerifiedMapDTO();
                verified.setAuthType(RequestCodes.TAB_CATEGORY.equals(userInfo.getUser_category()) ? 2 : 1);
                verified.setIsVerified(0);
                verified.setUserName(userInfo.getUser_name());
                verified.setIdNumber(userInfo.getId_number());
                verified.setEnterpriseName(userInfo.getEnterprise_name());
                startActivity(new Intent(context, CertificationActivity.class).putExtra("verified", verified));
                break;
        }
    }
}
