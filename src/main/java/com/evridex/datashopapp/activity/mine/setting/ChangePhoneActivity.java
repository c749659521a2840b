/*
 * Lets the user enter a new phone number, request a verification code for it, and submit the
 * number together with the code. The work is delegated to a ChangePhoneActivityPresenter that is
 * looked up through LifecycleDispatcher; attachBaseContext calls getPresenter so the presenter is
 * registered before onCreate runs. The code button calls submit(false), which requests a code, and
 * the toolbar's done button calls submit(true), which changes the number. The presenter reports
 * back through onSendCodeResult, which starts a 60-second countdown on the code button; onDestroy
 * cancels that timer.
 */
package com.evridex.datashopapp.activity.mine.setting;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.presenter.activity.ChangePhoneActivityPresenter;
import com.evridex.datashopapp.utils.CodeCountDownTimer;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.renvolia.filedeal.ToastUtil;
import com.renvolia.videoplay.StringUtil;

public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.change_phone)
    EditText changePhone;
    @BindView(R.id.change_phone_code)
    EditText changePhoneCode;
    @BindView(R.id.phone_code)
    TextView phoneCode;
    @BindView(R.id.change_phone_text)
    TextView changePhoneText;

    private Button rightButton;

    /**
     * Set only after a successful code request; onDestroy cancels it and sets it back to null.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        getPresenter();
    }

    /**
     * Returns the callback registered for this activity, registering it by class name the first
     * time; the cast assumes the registered callback is a ChangePhoneActivityPresenter.
     */
    public ChangePhoneActivityPresenter getPresenter() {
        ChangePhoneActivityPresenter presenter = (ChangePhoneActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.ChangePhoneActivityPresenter");
            presenter = (ChangePhoneActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.change_phone);
        setLeftNavigationIcon(R.mipmap.back_img);
        rightButton = getRightButton1();
        rightButton.setText(R.string.carry_out);
        rightButton.setTextColor(getResources().getColor(com.renvolia.R.color.main_tab));
        rightButton.setBackgroundColor(Color.TRANSPARENT);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The done button sends the number and the code together.
                submit(true);
            }
        });
    }

    @Override
    protected void initView() {
        String phone = getIntent().getStringExtra("phone");
        // Shows the current number, passed in the "phone" extra, after the prompt text.
        changePhoneText.setText(getString(R.string.prompt_phone) + phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initHead();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating phoneCode once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick({R.id.phone_code})
    public void onClick() {
        // The code button never changes the number; it only requests a code.
        submit(false);
    }

    /**
     * Submits the new number with its code, or requests a verification code when {@code isSubmit} is false.
     */
    private void submit(boolean isSubmit) {
        // The number must pass StringUtil.isPhoneNumberValid and also be at least 11 characters
        // long, so a 10-digit entry is rejected here even if the validator accepts it.
        if (!StringUtil.isPhoneNumberValid(changePhone.getText().toString()) || changePhone.getText().toString().length() < 11) {
            ToastUtil.showToast(context, "请输入正确的手机号格式");
            return;
        }
        if (isSubmit) {
            // Only emptiness is checked here; the code's content is left to the presenter call.
            if (TextUtils.isEmpty(changePhoneCode.getText().toString())) {
                ToastUtil.showToast(context, "请输入验证码");
                return;
            } else {
                getPresenter().changePhone(changePhone.getText().toString(), changePhoneCode.getText().toString());
            }
        } else {
            // The code field is shown as soon as a code is requested, before the presenter
            // answers.
            changePhoneCode.setVisibility(View.VISIBLE);
            getPresenter().sendVerifyCode(changePhone.getText().toString());
        }
    }

    /**
     * Receives the outcome of sendVerifyCode; on failure the tip is shown as a toast and no
     * countdown starts.
     */
    public void onSendCodeResult(boolean success, String tip) {
        if (success) {
            // 60000 ms in total with a 1000 ms interval gives a countdown of 60 one-second ticks
            // on phoneCode.
            countDownTimer = new CodeCountDownTimer(phoneCode, 60000, 1000);
            countDownTimer.start();
        } else {
            ToastUtil.showToast(this, tip);
        }
    }

}
