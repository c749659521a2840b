/*
 * Gates first launch behind a privacy dialog. onCreate reads the "isFirst" preference and either
 * shows the dialog or goes straight to MainActivity. Agreeing clears the flag, reveals the skip
 * and time views and starts a five-second SplashCountDownTimer, which updates time and opens
 * MainActivity when it ends. Declining just closes. countDownTimer is shared with that timer and
 * is cancelled by onClick and onDestroy so MainActivity is never started twice.
 */
package com.evridex.datashopapp.activity.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.base.BaseApp;
import com.evridex.datashopapp.utils.PrefsUtils;

public class SplashActivity extends Activity {


    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.jump_over)
    TextView jumpOver;
    /**
     * Null until the user agrees; SplashCountDownTimer reads it in onFinish.
     */
    CountDownTimer countDownTimer;

    private void showPrivacyDialog() {

        final Dialog dialog = new Dialog(this, R.style.style_dialog);
        dialog.setContentView(R.layout.dialog_privacy_policy);
        // With both of these turned off, back and outside taps do nothing, so the user must press
        // one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        TextView xyTv = dialog.findViewById(R.id.tv_xy);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String one = "请您务必审慎阅读、充分理解“";
        String two = "用户协议";
        String three = "”和“";
        String four = "隐私政策";
        String five = "”各条款，包括但不限于：为了向您提供数据平台基本功能，我们会收集、使用必要的信息。你可阅读《用户协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”接受我们的服务。";

        // The span offsets below index into this joined text.
        spannableStringBuilder.append(one + two + three + four + five);
        // 《用户协议》
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(SplashActivity.this, UserProtocolActivity.class).putExtra("is_protocol", true));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_FF575A66));
                ds.setUnderlineText(false);
            }
        }, 70, 76, 0);
        // 《隐私政策》
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(SplashActivity.this, UserProtocolActivity.class).putExtra("is_protocol", false));

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_FF575A66));
                ds.setUnderlineText(false);
            }
        }, 77, 83, 0);
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans.
        xyTv.setMovementMethod(LinkMovementMethod.getInstance());
        xyTv.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        // A transparent highlight hides the background flash when a link is tapped.
        xyTv.setHighlightColor(ContextCompat.getColor(SplashActivity.this, com.renvolia.R.color.transparent));
        // isFirst is left unchanged, so the dialog appears again on the next launch.
        dialog.findViewById(R.id.cannel).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.findViewById(R.id.confirm).setOnClickListener(v -> {
            BaseApp.onPrivacyAgreed();
            dialog.dismiss();
            jumpOver.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            // From now on onCreate skips the dialog and jumps to MainActivity.
            PrefsUtils.putBoolean(SplashActivity.this, "isFirst", false);
            // Counts 5000 ms in 1000 ms ticks; onTick shows the remaining whole seconds.
            countDownTimer = new SplashCountDownTimer(SplashActivity.this, 5000, 1000);
            countDownTimer.start();
        });

    }

    /**
     * Bound to both skip and time. Cancelling first stops onFinish from launching MainActivity a
     * second time.
     */
    @OnClick({R.id.skip, R.id.time})
    public void onClick() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_splash);
        
        ButterKnife.bind(this);
        // The default true means a fresh install, with no stored value, shows the dialog.
        if (PrefsUtils.getBoolean2(SplashActivity.this, "isFirst", true)) {
            showPrivacyDialog();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            // Zero animations make the hand-off to MainActivity appear instant.
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views or starting MainActivity after
        // this activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
