/*
 * Settings screen that links to account-security, universal, about-us and development pages, and
 * offers logout and a customer-service call through confirm dialogs. The SettingActivityPresenter
 * is looked up through LifecycleDispatcher for this activity and registered by class name on first
 * use. attachBaseContext calls getPresenter early, so the presenter exists before onCreate. Logout
 * reaches the presenter only through the dialog's positive button. returnToMain sends the user
 * back to MainActivity and restarts the app.
 */
package com.evridex.datashopapp.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.activity.mall.DevelopmentActivity;
import com.evridex.datashopapp.activity.mine.setting.AboutUsActivity;
import com.evridex.datashopapp.activity.mine.setting.AccountSecurityActivity;
import com.evridex.datashopapp.activity.mine.setting.UniversalActivity;
import com.evridex.datashopapp.base.BaseApp;
import com.evridex.datashopapp.presenter.activity.SettingActivityPresenter;
import com.evridex.datashopapp.utils.AlertUtils;
import com.evridex.datashopapp.utils.StatusBarUtils;

public class SettingActivity extends BaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The return value is ignored; the call is made so the presenter is registered as early in
        // the lifecycle as possible.
        getPresenter();
    }

    public void returnToMain() {
        // The order of steps is: start MainActivity, ask BaseApp to restart, then finish this
        // screen.
        Intent intent = new Intent(context, MainActivity.class);
        //Intent.FLAG_ACTIVITY_CLEAR_TOP：销毁目标Activity和它之上的所有Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        BaseApp.getInstance().restartApp();
        finish();
    }

    public SettingActivityPresenter getPresenter() {
        // The cast assumes that whatever callback is registered for this activity is a
        // SettingActivityPresenter.
        SettingActivityPresenter availablePresenter=(SettingActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if(availablePresenter == null){
            // The presenter is named by its full class name as a string, so renaming or moving
            // that class is not caught at compile time.
            LifecycleDispatcher.registerActivityCallback(this,"com.evridex.datashopapp.presenter.activity.SettingActivityPresenter");
            availablePresenter=(SettingActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return availablePresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // The layout must be set before ButterKnife.bind, or the view lookups by id find nothing.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initHead();
        initView();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.mySetting);
        setLeftNavigationIcon(R.mipmap.back_img);
    }

    @Override
    protected void initView() {

    }

    DialogInterface.OnClickListener callPhoneListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The neutral button, and any button not listed, does nothing.
            switch (which){
                case Dialog.BUTTON_NEUTRAL:
                    break;
                case Dialog.BUTTON_POSITIVE:
                    // The number comes from the same string resource shown as the dialog message.
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Uri data = Uri.parse("tel:" + getString(R.string.setting_customer_description));
                    Intent intent= new Intent(Intent.ACTION_DIAL,data);
                    context.startActivity(intent);
                    break;
            }
        }
    };
    DialogInterface.OnClickListener logoutListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case Dialog.BUTTON_NEUTRAL:
                    break;
                case Dialog.BUTTON_POSITIVE:
                    // getPresenter registers the presenter if it is missing, so this null check
                    // only covers a failed registration.
                    if(getPresenter()!=null){
                        getPresenter().logout();
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.tv_account_security, R.id.tv_universal, R.id.tv_about_us, R.id.tv_development,R.id.tv_logout_user, R.id.tv_consult_customer_service})
    public void onClick(View view) {
        // One Intent variable is reused by every branch; the logout and service rows use no Intent
        // and open dialogs instead.
        Intent intent= null;
        switch (view.getId()) {
            case R.id.tv_account_security:
                intent = new Intent(context, AccountSecurityActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_universal:
                intent = new Intent(context, UniversalActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_about_us:
                intent = new Intent(context, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_development:
                intent = new Intent(context, DevelopmentActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_logout_user:
                // The title and message come from resources, and logoutListener decides what each
                // button does.
                AlertUtils.showConfirmDialog(this.context, getString(R.string.prompt), getString(R.string.prompt_description), logoutListener);
                break;
            case R.id.tv_consult_customer_service:
                AlertUtils.showConfirmDialog(this.context, getString(R.string.setting_customer), getString(R.string.setting_customer_description), callPhoneListener);
                break;
        }
    }
}
