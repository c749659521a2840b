/*
 * Builds the agreement line under a login form: a prefix string, then two link segments joined by
 * "与", each clickable and colored. The two spans are static and shared by every TextView this is
 * applied to. Clicking one calls BaseApp.openUserProtocol, with true for the user agreement and
 * false for the privacy terms.
 */
package com.evridex.datashopapp.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.base.BaseApp;

/**
 * 用户协议/隐私条款半段页面的工具类
 */
public class AgreementSpans {

    /**
     * 用户协议
     */
    public static ClickableSpan agreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            //用户协议
            BaseApp.openUserProtocol(true);
        }

        // Paints the span in the paint's link color with no underline; setAgreementText also lays
        // a ForegroundColorSpan over the same range.
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    };
    /**
     * 隐私条款
     */
    public static ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            //隐私条款
            BaseApp.openUserProtocol(false);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    };


    public static void setAgreementText(Context ctx, TextView textView) {
        String content = ctx.getString(R.string.login_agree);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(content).append(ctx.getString(R.string.pricacy_policy1));
        // The range runs from the prefix length to the current length, so only the first policy
        // text is clickable and the prefix stays plain.
        spannableString.setSpan(agreementSpan, content.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.shop_login_color_policy)), content.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append("与");
        // Captured after the connector, so "与" stays plain text and only the second policy text
        // gets the privacy span and color.
        int start = spannableString.length();
        spannableString.append(ctx.getString(R.string.pricacy_policy2));
        spannableString.setSpan(privacySpan, start, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.shop_login_color_policy)), start, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans, and
        // the links do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }
}
