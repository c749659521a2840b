/*
 * Shows the registration chooser and starts the user form with a numeric type code. The home panel
 * offers three rows, and the enterprise row swaps in a second panel with headquarters and
 * subsidiary rows instead of opening a form. homeShowing records which panel is visible, and both
 * the on-screen back control and the system back key use it. If the started form reports RESULT_OK
 * for request code 1, this chooser finishes too.
 */
package com.evridex.datashopapp.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.utils.StatusBarUtils;

public class RegisterActivity extends Activity
{
    /**
     * True while register_lin_home is visible and false while register_lin_enterprise_regis is
     * visible. Every place that changes the two visibilities also sets this flag, so the back
     * handling knows whether to leave the screen or go back to the home panel.
     */
    private boolean homeShowing = true;

    @BindView(R.id.register_img_back)
    RelativeLayout register_img_back;

    @BindView(R.id.register_lin_home)
    LinearLayout register_lin_home;
    @BindView(R.id.register_rel_government)
    RelativeLayout register_rel_government;
    @BindView(R.id.register_rel_enterprise)
    RelativeLayout register_rel_enterprise;
    @BindView(R.id.register_rel_personal)
    RelativeLayout register_rel_personal;

    @BindView(R.id.register_lin_enterprise_regis)
    LinearLayout register_lin_enterprise_regis;
    @BindView(R.id.register_rel_enterprise_mian)
    RelativeLayout register_rel_enterprise_mian;
    @BindView(R.id.register_rel_enterprise_son)
    RelativeLayout register_rel_enterprise_son;
    @BindView(R.id.register_tv_login)
    TextView register_tv_login;

    @BindView(R.id.status_bar_view)
    View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // This must come after ButterKnife.bind, because statusBarView is null until the binding
        // fills it in.
        StatusBarUtils.setFitStatusBar(this, statusBarView);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Puts registerType in the "type" extra and uses request code 1, the only code
     * onActivityResult reacts to. For example, the personal row calls this with 4, so the form
     * starts with type 4.
     */
    private void openRegisterUser(int registerType)
    {
        Intent intent = new Intent(this, RegisterUserActivity.class);
        intent.putExtra("type", registerType);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a finished registration (request 1, RESULT_OK) closes the chooser, so the user does
        // not land back on it. A cancelled form leaves the chooser open on whichever panel was
        // showing.
        if(requestCode == 1 && resultCode == RESULT_OK){
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.register_img_back, R.id.register_rel_government, R.id.register_rel_enterprise,
               R.id.register_rel_personal,
              R.id.register_rel_enterprise_mian, R.id.register_rel_enterprise_son, R.id.register_tv_login})
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.register_img_back:    //返回键
            {
                // Same logic as onBackPressed: leave the screen from the home panel, otherwise go
                // back from the enterprise panel to the home panel.
                if (homeShowing) { finish(); }
                else
                {
                    homeShowing = true;
                    register_lin_home.setVisibility(View.VISIBLE);
                    register_lin_enterprise_regis.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.register_rel_government: //政府注册
            {
                openRegisterUser(1);
                break;
            }
            case R.id.register_rel_enterprise: //企业注册
            {
                // Clearing the flag makes the next back press return to the home panel instead of
                // finishing.
                homeShowing = false;
                register_lin_home.setVisibility(View.GONE);
                register_lin_enterprise_regis.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.register_rel_personal:    //个人注册
            {
                openRegisterUser(4);
                break;
            }
            case R.id.register_rel_enterprise_mian: //企业总部注册
            {
                openRegisterUser(2);
                break;
            }
            case R.id.register_rel_enterprise_son:   //企业子公司
            {
                openRegisterUser(3);
                break;
            }
            case R.id.register_tv_login:
            {
                finish();
                break;
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Keep this in step with the register_img_back branch of onClick, which does the same
        // thing for the on-screen back control.
        if (homeShowing)
        {
            finish();
        }
        else
        {
            homeShowing = true;
            register_lin_home.setVisibility(View.VISIBLE);
            register_lin_enterprise_regis.setVisibility(View.GONE);
        }
    }
}
