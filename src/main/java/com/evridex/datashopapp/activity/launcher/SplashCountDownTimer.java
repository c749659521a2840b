package com.evridex.datashopapp.activity.launcher;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;

import com.evridex.datashopapp.activity.MainActivity;

/**
 * Drives the splash countdown: each tick writes the remaining whole seconds into the activity's
 * time view, and the end opens MainActivity and closes the splash.
 */
class SplashCountDownTimer extends CountDownTimer {
    final SplashActivity activity;

    SplashCountDownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left shows "4s".
        activity.time.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        Intent intent = new Intent(activity,MainActivity.class);
        activity.startActivity(intent);
        activity.countDownTimer.cancel();
        activity.finish();
    }
}
