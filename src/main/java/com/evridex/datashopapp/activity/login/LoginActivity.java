/*
 * Login screen offering account/password, phone plus SMS code, and QQ and WeChat login, all
 * blocked until the agreement toggle is on. onCreate binds views, hides the toolbar, restores the
 * last chosen mode from preferences through switchLoginMode, builds the register and agreement
 * texts, and subscribes to WeChat responses on RxBus. onClick validates input locally and then
 * delegates to the presenter's login, loginByMobile, sendVerifyCode or loginThirdParty; onSmsSent
 * is the public entry that starts the resend countdown. QQ results come in through
 * onActivityResult into qqLoginCallback, WeChat codes through the RxBus subscription, and
 * onDestroy cancels the timer and drops that subscription.
 */
package com.evridex.datashopapp.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.register.RegisterActivity;
import com.evridex.datashopapp.base.BaseApp;
import com.evridex.datashopapp.bean.event.WxBaseRespEvent;
import com.evridex.datashopapp.bean.response.TencentResponse;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.presenter.activity.LoginActivityPresenter;
import com.evridex.datashopapp.utils.AgreementSpans;
import com.evridex.datashopapp.utils.ChangeIPDialog;
import com.evridex.datashopapp.utils.CodeCountDownTimer;
import com.evridex.datashopapp.utils.LoginManager;
import com.evridex.datashopapp.utils.PrefsUtils;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.tencent.tauth.Tencent;
import com.renvolia.filedeal.ToastUtil;
import com.renvolia.rx.RxBus;
import com.renvolia.rx.RxSubscriptions;
import com.renvolia.videoplay.StringUtil;
import com.renvolia.webview.MD5Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.loginWechat)
    ImageView loginWechat;
    @BindView(R.id.loginWeibo)
    ImageView loginWeibo;
    @BindView(R.id.loginQq)
    ImageView loginQq;
    @BindView(R.id.protocol_check_box)
    ImageView protocolCheckBox;
    @BindView(R.id.txtPrivacyPolicy)
    TextView txtPrivacyPolicy;
    @BindView(R.id.txtPassword)
    AppCompatEditText txtPassword;
    @BindView(R.id.txtUsername)
    AppCompatEditText txtUsername;
    @BindView(R.id.txtSendMessage)
    TextView txtSendMessage;
    @BindView(R.id.tab_phone)
    TextView tabPhone;
    @BindView(R.id.tab_account)
    TextView tabAccount;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.btn_login)
    AppCompatButton btnLogin;

    /**
     * Starts false on every creation and is flipped only by the protocol_check_box case; while
     * false, the login button and the third-party entries stop at a toast.
     */
    private boolean protocolAccepted = false;
    
    private Tencent tencentApi;
    private IWBAPI weiboApi;
    private int weiboAuthResult;
    private Disposable wxSubscription;
    /**
     * Any stored value other than 0 or 1 is saved but leaves the fields untouched, and the login
     * button then does nothing.
     */
    private int loginFlag;
    private CodeCountDownTimer smsTimer;
    /**
     * Set to true as soon as a code request is sent for an 11-plus character number, before the
     * presenter reports success; this class never clears it, and loginWithPhone refuses while it
     * is false.
     */
    private boolean codeSent;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // 确保 presenter 已注册
        getPresenter();
    }

    /**
     * Same lazy lookup as in BindWechatActivity: it registers LoginActivityPresenter by name only
     * when LifecycleDispatcher has none for this activity.
     */
    public LoginActivityPresenter getPresenter() {
        LoginActivityPresenter presenter = (LoginActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.LoginActivityPresenter");
            presenter = (LoginActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    @OnLongClick({R.id.loginPanel})
    void onLoginClick() {
        new ChangeIPDialog(this).show();
    }
    
    /**
     * Account and password are trimmed and must be non-empty; only the MD5 hash of the password
     * reaches the presenter.
     */
    void loginWithAccount() {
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
        getPresenter().login(account, MD5Utils.md5(password));
    }

    /**
     * Checks run in order: non-empty phone, format, non-empty code, digits only, code requested.
     * Each phone check also needs at least 11 characters, and the phone field's 11-char filter
     * makes that exactly 11, so "1380013800" (10 digits) is rejected. Unlike the account password,
     * the code is sent as typed.
     */
    void loginWithPhone() {
        String phone = txtUsername.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "请输入手机号");
            return;
        }
        if (!StringUtil.isPhoneNumberValid(phone) || phone.length() < 11) {
            ToastUtil.showToast(context, "请输入正确的手机号格式");
            return;
        }
        String password = txtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, "请输入验证码");
            return;
        }
        if (!StringUtil.isNumRic(phone) || phone.length() < 11) {
            ToastUtil.showToast(this, "请输入正确的手机号格式");
            return;
        }
        if (!codeSent) {
            ToastUtil.showToast(this, "请先获取验证码");
            return;
        }

        getPresenter().loginByMobile(phone, password);
    }

    /**
     * Opens registration without a request code, so its result never reaches onActivityResult
     * here, unlike in BindWechatActivity.
     */
    private final ClickableSpan registerSpan = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(context, RegisterActivity.class));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);// 设置颜色
            ds.setUnderlineText(false);// 去掉下划线
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_flat);
        ButterKnife.bind(this);
        // Fixed dark-blue status bar; dark mode off selects light status bar icons to suit it.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#2B4695"));
        StatusBarUtils.setStatusBarDarkMode(this, false);
        initHead();
        initView();

        //订阅微信登陆结果
        subscribeWxEvent();
    }

    @Override
    protected void initHead() {
        setToolbarVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // 1表示手机短信方式登录 0表示账号登录
        loginFlag = PrefsUtils.getInt2(this, "loginFlag", 0);
        // switchLoginMode writes the flag back and clears both fields, so the last tab chosen is
        // restored on the next launch.
        switchLoginMode(loginFlag);

        String uiplus = getString(R.string.register_tip);
        String action = getString(R.string.register_tip_action);
        SpannableStringBuilder mSStringBuilder = new SpannableStringBuilder();
        mSStringBuilder.append(uiplus).append(action);
        // Only the action part after the tip is tappable and colored, as in BindWechatActivity.
        mSStringBuilder.setSpan(registerSpan, uiplus.length(), mSStringBuilder.length(), (int) SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_primary)), uiplus.length(), mSStringBuilder.length(), (int) SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegister.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegister.setText(mSStringBuilder);

        AgreementSpans.setAgreementText(this, txtPrivacyPolicy);
    }

    public void onSmsSent(boolean sent, String error) {
        if (sent) {
            // A 60000 ms countdown in 1000 ms steps, i.e. 60 one-second ticks shown on
            // txtSendMessage; on failure the error text is shown instead and no timer starts.
            smsTimer = new CodeCountDownTimer(txtSendMessage, 60000, 1000);
            smsTimer.start();
        } else {
            ToastUtil.showToast(this, error);
        }
    }

    public void switchLoginMode(int type) {
        loginFlag = type;
        // Saved on every switch, including the initial restore from initView.
        PrefsUtils.putInt(this, "loginFlag", type);
        if (loginFlag == 1) {//手机短信方式登录
            txtSendMessage.setVisibility(View.VISIBLE);
            // Both fields are emptied on each switch, so text typed in one mode never carries over
            // to the other.
            txtUsername.setText("");
            txtPassword.setText("");
            txtUsername.setHint("请输入手机号");
            txtPassword.setHint("请输入验证码");
            txtUsername.setInputType(InputType.TYPE_CLASS_PHONE);
            txtPassword.setInputType(InputType.TYPE_CLASS_PHONE);
            // setFilters replaces any earlier filters: phone mode caps the number at 11 and the
            // code at 6 characters, while account mode allows 20 each.
            txtUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            txtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

            tabAccount.setTextColor(Color.parseColor("#666666"));
            tabAccount.setTextSize(13);
            tabPhone.setTextColor(Color.parseColor("#0D0D0D"));
            tabPhone.setTextSize(15);
            tabPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabAccount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (loginFlag == 0) {//账号方式登录
            txtSendMessage.setVisibility(View.GONE);
            txtUsername.setText("");
            txtPassword.setText("");
            txtUsername.setHint("请输入账号");
            txtPassword.setHint("请输入密码");
            txtUsername.setInputType(InputType.TYPE_CLASS_TEXT);
            // Adding the password variation to TEXT masks the typed characters.
            txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            txtUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            txtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

            tabPhone.setTextColor(Color.parseColor("#666666"));
            tabPhone.setTextSize(13);
            tabAccount.setTextColor(Color.parseColor("#0D0D0D"));
            tabAccount.setTextSize(15);
            tabAccount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabPhone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with RESULT_OK only sets weiboAuthResult; code 1 with RESULT_OK passes
        // the data on and finishes. Every result then also goes to the Weibo and QQ SDK objects
        // when they exist, whatever its code.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            weiboAuthResult = 1;
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }

        //微博登录
        if (weiboApi != null)
            weiboApi.authorizeCallback(requestCode, resultCode, data);
        //qq登录
        if (tencentApi != null)
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginCallback);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The "exit" extra makes backing out of this screen shut down the whole app instead of
        // just closing it.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("exit")) {
            //退出程序
            BaseApp.getInstance().exitApp();
        }
    }

    @OnClick({R.id.btn_login, R.id.tab_account, R.id.tab_phone, R.id.txtUsername, R.id.txtPassword, R.id.loginWeibo,
            R.id.loginQq, R.id.loginWechat, R.id.txtSendMessage, R.id.privacy_layout, R.id.protocol_check_box})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Same agreement gate as the third-party entries; the action then follows the
                // saved mode.
                if (!protocolAccepted) {
                    ToastUtil.showToast(this, "请同意用户及隐私协议");
                    return;
                }
                if (loginFlag == 0) {//账号登录
                    loginWithAccount();
                } else if (loginFlag == 1) {//手机登录
                    loginWithPhone();
                }
                break;
            case R.id.tab_account://普通登录
                switchLoginMode(0);
                break;
            case R.id.tab_phone://手机登录
                switchLoginMode(1);
                break;
            case R.id.loginQq:
            case R.id.loginWeibo:
                if (!protocolAccepted) {
                    ToastUtil.showToast(this, "请同意用户及隐私协议");
                    return;
                }
                // Keeps the returned Tencent object, because onActivityResult only forwards
                // results to QQ once it is non-null.
                tencentApi = LoginManager.getInstance().loginQQ(this, qqLoginCallback);
                break;
            case R.id.loginWechat:
                if (!protocolAccepted) {
                    ToastUtil.showToast(this, "请同意用户及隐私协议");
                    return;
                }
                //微信登录
                LoginManager.getInstance().loginWechat();
                break;
            case R.id.txtSendMessage:
                String phone = txtUsername.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(this, "请输入手机号");
                    return;
                }
                // Only an empty or short number is rejected here; format and digit checks happen
                // when logging in.
                if (phone.length() < 11) {
                    ToastUtil.showToast(this, "请输入11位手机号码");
                    return;
                }
                // Marked as sent before the request result is known.
                codeSent = true;
                getPresenter().sendVerifyCode(phone);
                break;
            case R.id.protocol_check_box:
            case R.id.privacy_layout:
                // Image and flag change together, so the icon always shows the current agreement
                // state.
                if (protocolAccepted) {
                    protocolCheckBox.setImageResource(R.mipmap.circle_unchecked);
                    protocolAccepted = false;
                } else {
                    protocolCheckBox.setImageResource(R.mipmap.check_icon);
                    protocolAccepted = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // The ticket comes from the "ticket" extra, or failing that from the "ticket" query
        // parameter of the data URI; the literal text "null" counts as absent.
        String ticket = "";
        if (intent != null) {
            ticket = intent.getStringExtra("ticket");
            if (TextUtils.isEmpty(ticket)) {
                Uri uri = intent.getData();
                if (uri != null) {
                    ticket = uri.getQueryParameter("ticket");
                }
            }
        }
        if (!TextUtils.isEmpty(ticket) && !TextUtils.equals("null", ticket)) {

        }
    }

    /**
     * Sends a non-empty QQ access token to the QQ endpoint with type 1 (WeChat uses 0); a response
     * with an empty token is ignored.
     */
    LoginManager.LoginListener qqLoginCallback = new LoginManager.LoginListener() {
        @Override
        protected void onResponse(TencentResponse tencentResponse) {
            if (!TextUtils.isEmpty(tencentResponse.getAccess_token())) {
                getPresenter().loginThirdParty(ApiUrls.baseUrl + "/iam/api/loginForQQ/", tencentResponse.getAccess_token(), 1);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from writing into txtSendMessage after the activity is
        // gone.
        if (smsTimer != null) {
            smsTimer.cancel();
            smsTimer = null;
        }
        
        //微信登陆消息订阅
        RxSubscriptions.remove(wxSubscription);
    }

    /**
     * 返回键：以未登录结果关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key ends the screen with RESULT_OK plus isLogin=false, so callers must read
        // that extra rather than the result code; returning true consumes the event.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            setResult(RESULT_OK, new Intent().putExtra("isLogin", false));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void subscribeWxEvent() {
        // Events are delivered on the main thread; an event with an empty code is ignored. The
        // subscription is registered with RxSubscriptions so that onDestroy can remove it.
        wxSubscription = RxBus.getDefault()
                .toObservable(WxBaseRespEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WxBaseRespEvent>() {
                    @Override
                    public void accept(WxBaseRespEvent event) throws Exception {
                        if (!TextUtils.isEmpty(event.getWxCode())) {
                            getPresenter().loginThirdParty(ApiUrls.baseUrl + "/iam/api/loginForWeChat/", event.getWxCode(), 0);
                        }
                    }
                });
        RxSubscriptions.add(wxSubscription);
    }

}
