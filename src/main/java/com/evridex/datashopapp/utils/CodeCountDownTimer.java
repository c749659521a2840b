/*
 * Countdown that locks a verification-code TextView while it runs, showing the seconds left in
 * grey. When it ends, it restores the clickable 重新获取验证码 label in blue.
 */
package com.evridex.datashopapp.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CodeCountDownTimer extends CountDownTimer {

    private TextView textView;

    public CodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    /**
     * 计时器每经过一个countDownInterval执行一次
     */
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates: with 59500 ms left the label reads 59秒后再次获取.
        textView.setText(millisUntilFinished / 1000 + "秒后再次获取");
        textView.setTextColor(Color.parseColor("#999999"));
    }

    // 计时器正常结束 时执行
    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setTextColor(Color.parseColor("#4159A9"));
        textView.setClickable(true);
    }

}
