/*
 * Formats price and payment-status text and shows a payment dialog at the bottom of the screen.
 * The dialog and its builder sit in static fields shared by showPaymentDialog and dismissDialog.
 * As a result, dismissDialog can reach only the most recently shown dialog, and the builder keeps
 * the Context from its first call until dismissDialog clears it.
 */
package com.evridex.datashopapp.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evridex.component.thread.DisplayUtils;
import com.evridex.datashopapp.R;

public class DialogUtils {
    private static AlertDialog.Builder dialogBuilder;

    private static AlertDialog dialog;

    public static void setPriceText(Context context, TextView tv_price, String priceText, String tip) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // An empty or null priceText prints 0.0. The colour span starts after tip, so only the
        // amount and 元 appear in main_tab colour. Example: tip 合计 with price 12 gives 合计12元, with
        // 12元 coloured.
        builder.append(tip + (TextUtils.isEmpty(priceText) ? "0.0" : priceText) + "元");
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_tab)), tip.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price.setMovementMethod(LinkMovementMethod.getInstance());
        tv_price.setText(builder);
    }

    /**
     * Branches are tested in order and the first match wins. The first two set a text and return
     * false, the fifth sets none and returns false, and the rest set a text and return true.
     * Example: payOrderid 5, thirdPayWay 2 and payStatus 0 miss the first four branches and reach
     * the fifth, so the result is false with the text unchanged.
     */
    public static boolean setPayStatusText(TextView orderState, int payOrderid, int thirdPayWay, int payStatus) {
        if (payOrderid != -1 && thirdPayWay == 0 && payStatus == 0) {
            orderState.setText(R.string.error_prompt_wallet_payment_failed);
            return false;
        } else if (payOrderid != -1 && thirdPayWay == 1 && payStatus == 0) {
            orderState.setText(R.string.error_prompt_wallet_payment_processing);
            return false;
        } else if (thirdPayWay == -1 || payStatus == -1) {
            orderState.setText(R.string.title_state_pay_not_yet);
            return true;
        } else if (payOrderid != -1 && payStatus == 1) {
            orderState.setText(R.string.error_prompt_wallet_payment_auth_failed);
            return true;
        } else if (payOrderid != -1 || thirdPayWay == -1 || payStatus == -1) {
            return false;
        } else {
            orderState.setText(R.string.error_prompt_wallet_payment);
            return true;
        }
    }

    /**
     * The builder is reused; each call shows a new dialog at the bottom of the screen.
     */
    public static void showPaymentDialog(Context context, String title) {
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(context, R.style.transparent_dialog);
        }
        // Each call shows a fresh dialog from the shared builder and overwrites the static field,
        // so a dialog from an earlier call can no longer be closed through dismissDialog.
        dialog = dialogBuilder.show();
        View paymentView = LayoutInflater.from(context).inflate(R.layout.alipay_dialog_view, null);
        WindowManager.LayoutParams dialogParams = dialog.getWindow().getAttributes();
        dialogParams.width = DisplayUtils.getScreenWidth(context);
        // Clearing these two flags and requesting a visible soft input lets views in the content
        // take focus and bring up the keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The full-screen width put into dialogParams takes effect only through this setAttributes
        // call, which comes after the dialog is shown.
        dialog.getWindow().setAttributes(dialogParams);
        dialog.getWindow().setContentView(paymentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        ImageView close_pay = paymentView.findViewById(R.id.close_pay);
        RadioButton tv_ali_pay = paymentView.findViewById(R.id.tv_ali_pay);
        TextView tv_concel = paymentView.findViewById(R.id.tv_concel);
        tv_ali_pay.setText("主体扣款");
        tv_ali_pay.setOnClickListener(v -> {
            dialog.dismiss();
        });
        close_pay.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tv_concel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    public static void dismissDialog() {
        // Dropping the builder makes the next showPaymentDialog create a new one with that call's
        // Context.
        if (dialogBuilder != null)
            dialogBuilder = null;
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.cancel();
            dialog = null;
        }
    }

}
