/*
 * Turns an HTML string into styled text in which each link is drawn in the main_tab colour with an
 * underline. linkifyHtml parses the string with Html.fromHtml, then replaceUrlSpan swaps each
 * URLSpan for a ClickableSpan over the same range.
 */
package com.evridex.datashopapp.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.evridex.datashopapp.base.BaseApp;
import com.renvolia.R;

/**
 * 网页链接设置颜色
 *
 */
public class HtmlLinkUtils {

    public static void replaceUrlSpan(SpannableStringBuilder ssb, URLSpan urlSpan) {
        int start = ssb.getSpanStart(urlSpan);
        int end = ssb.getSpanEnd(urlSpan);
        int flags = ssb.getSpanFlags(urlSpan);
        // updateDrawState runs whenever the span is drawn, so the colour is looked up through
        // BaseApp's resources at draw time rather than stored here.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(BaseApp.getInstance().getResources().getColor(R.color.main_tab));
                ds.setUnderlineText(true);
            }
        };
        // Reuses the original span's flags and range, and removes the URLSpan so only the
        // new span stays on the text.
        ssb.removeSpan(urlSpan);
        ssb.setSpan(clickableSpan, start, end, flags);
    }

    public static CharSequence linkifyHtml(String html) {
        Spanned text = Html.fromHtml(html);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // The spans are collected into an array before the loop, so replacing them during
        // iteration does not change which spans are visited.
        URLSpan[] urlSpans = ssb.getSpans(0, text.length(), URLSpan.class);
        /*处理结果*/
        for (URLSpan urlSpan : urlSpans) {
            replaceUrlSpan(ssb, urlSpan);
        }
        return ssb;
    }
}
