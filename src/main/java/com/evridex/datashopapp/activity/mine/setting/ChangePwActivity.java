/*
 * Changes the login password through the toolbar's done button, which calls submit. submit reads
 * the old, new and confirmation fields, checks them in a fixed order and stops with a toast at the
 * first check that fails. Only when every check passes are the old and new passwords MD5-hashed
 * and passed to a ChangePwActivityPresenter, which is found or registered through
 * LifecycleDispatcher. attachBaseContext looks up the presenter before onCreate runs, so it is
 * registered before the screen can be used.
 */
package com.evridex.datashopapp.activity.mine.setting;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.app.AppHelper;
import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.presenter.activity.ChangePwActivityPresenter;
import com.evridex.datashopapp.utils.PasswordUtil;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.renvolia.filedeal.ToastUtil;
import com.renvolia.webview.MD5Utils;

public class ChangePwActivity extends BaseActivity {
    @BindView(R.id.change_old_pwd)
    EditText changeOldPwd;
    @BindView(R.id.change_new_pwd)
    EditText changeNewPwd;
    @BindView(R.id.change_new_pwd_two)
    EditText changeNewPwdTwo;

    private Button rightButton;

    /**
     * Filled from the trimmed field texts on each submit, so the empty initial values are never
     * used for checking.
     */
    private String oldPwd = "";
    private String newPwd = "";
    private String newPwdConfirm = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        getPresenter();
    }

    /**
     * Returns the presenter registered for this activity, registering it by class name if it is
     * absent.
     */
    public ChangePwActivityPresenter getPresenter() {
        ChangePwActivityPresenter presenter = (ChangePwActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.ChangePwActivityPresenter");
            presenter = (ChangePwActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.change_password);
        setLeftNavigationIcon(R.mipmap.back_img);
        rightButton = getRightButton1();
        rightButton.setText(R.string.carry_out);
        rightButton.setTextColor(getResources().getColor(com.renvolia.R.color.main_tab));
        rightButton.setBackgroundColor(Color.TRANSPARENT);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * Nothing needs preparing here: the fields are read only when the user submits.
     */
    @Override
    protected void initView() {

    }

    private void submit() {
        // Trimming means a password made only of spaces counts as empty, and leading or trailing
        // spaces never reach the checks or the hash.
        oldPwd = changeOldPwd.getText().toString().trim();
        newPwd = changeNewPwd.getText().toString().trim();
        newPwdConfirm = changeNewPwdTwo.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showToast(AppHelper.getContext(), getString(R.string.old_pwd_no_null));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showToast(AppHelper.getContext(), getString(R.string.new_pwd_no_null));
            return;
        }
        if (TextUtils.isEmpty(newPwdConfirm)) {
            ToastUtil.showToast(AppHelper.getContext(), getString(R.string.confirm_password));
            return;
        }
        // The comparison uses trimmed text, so "abc12345" typed as " abc12345 " still counts as
        // the same password.
        if (TextUtils.equals(oldPwd, newPwd)) {
            ToastUtil.showToast(context, getString(R.string.old_new_equals));
            return;
        }
        if (!TextUtils.equals(newPwd, newPwdConfirm)) {
            ToastUtil.showToast(context, getString(R.string.two_pwd_inconsistent));
            return;
        }
        // new password must be 8 to 20 characters and pass the format check
        if (newPwd.length() >= 8 && newPwd.length() <= 20 && PasswordUtil.isValidPassword(newPwd)) {
            // Only MD5 hashes of the trimmed passwords are passed to the presenter.
            getPresenter().changePassword(MD5Utils.md5(oldPwd), MD5Utils.md5(newPwd));
        } else {
            // A 7- or 21-character password ends up here, as does one of valid length that
            // PasswordUtil.isValidPassword rejects.
            ToastUtil.showToast(AppHelper.getContext(), getString(R.string.prompt_pwd));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_change_pw);
        ButterKnife.bind(this);
        initHead();
        initView();
    }

}
