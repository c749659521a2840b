/*
 * Links a third-party login identity to an existing account by asking for a username and password.
 * The open id, nickname and login type come in through the launching Intent. onCreate inflates the
 * layout and binds views through ButterKnife, then runs initHead and initView; initView reads
 * those extras and builds the tappable register prompt. The login button checks both fields, then
 * passes the account, the MD5 hash of the password and the stored extras to the presenter that
 * LifecycleDispatcher keeps for this activity. If the user registers instead and RegisterActivity
 * returns RESULT_OK, this screen passes that result on to its own caller and closes.
 */
package com.evridex.datashopapp.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.register.RegisterActivity;
import com.evridex.datashopapp.presenter.activity.BindWechatActivityPresenter;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.renvolia.filedeal.ToastUtil;
import com.renvolia.webview.MD5Utils;

public class BindWechatActivity extends BaseActivity {

    @BindView(R.id.txtUsername)
    AppCompatEditText txtUsername;
    @BindView(R.id.txtPassword)
    AppCompatEditText txtPassword;
    @BindView(R.id.btn_login)
    AppCompatButton btnLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;

    /**
     * initView fills these once from the Intent, and they are read only when the bind request goes
     * out; loginType falls back to 0 when the extra is absent.
     */
    private int loginType;
    private String openId, nickName;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Looking the presenter up here registers it as soon as the base context is attached, so
        // every later lifecycle callback and click already finds it in place.
        super.attachBaseContext(newBase);
        // 确保 presenter 已注册
        getPresenter();
    }

    /**
     * Asks LifecycleDispatcher for the callback tied to this activity; only on null does it
     * register the presenter by class name and read it back, so later calls skip registration. The
     * name string must denote BindWechatActivityPresenter, because the result is cast to that
     * type.
     */
    public BindWechatActivityPresenter getPresenter() {
        BindWechatActivityPresenter presenter = (BindWechatActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.BindWechatActivityPresenter");
            presenter = (BindWechatActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }
    
    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        setLeftNavigationIcon(R.mipmap.back_img);
    }

    @Override
    protected void initView() {
        // A missing extra leaves openId or nickName null, and that null is passed on to the
        // presenter unchanged.
        openId = getIntent().getStringExtra("open_id");
        nickName = getIntent().getStringExtra("nick_name");
        loginType = getIntent().getIntExtra("login_type", 0);

        String uiplus = getString(R.string.register_tip);
        String action = getString(R.string.register_tip_action);
        SpannableStringBuilder mSStringBuilder = new SpannableStringBuilder();
        mSStringBuilder.append(uiplus).append(action);
        // Both spans cover only the appended action text, from the end of the tip to the end of
        // the builder; a 10-char tip and a 4-char action give the range 10..14, so only the last 4
        // characters are colored and tappable.
        mSStringBuilder.setSpan(registerSpan, uiplus.length(), mSStringBuilder.length(), (int) SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_primary)), uiplus.length(), mSStringBuilder.length(), (int) SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        tvRegister.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegister.setText(mSStringBuilder);
    }

    /**
     * Starts registration with request code 1, the code onActivityResult waits for;
     * updateDrawState keeps the link color but drops the underline.
     */
    private final ClickableSpan registerSpan = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            startActivityForResult(new Intent(context, RegisterActivity.class), 1);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);// 设置颜色
            ds.setUnderlineText(false);// 去掉下划线
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful registration (code 1, RESULT_OK) hands its data Intent to this
        // activity's caller and closes; any other result leaves the screen open, and super still
        // runs in every case.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_login})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_login) {
            String account = txtUsername.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showToast(this, "请输入账号");
                return;
            }
            String password = txtPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showToast(this, "请输入密码");
                return;
            }
            // Both fields are trimmed, so whitespace-only input counts as empty; the password
            // reaches the presenter only as its MD5 hash.
            getPresenter().bindWechatAccount(account, MD5Utils.md5(password), openId, nickName, loginType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wechat);
        // Binding must follow setContentView so the views exist, and precede initView, which
        // writes to tvRegister.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initHead();
        initView();
    }
}
