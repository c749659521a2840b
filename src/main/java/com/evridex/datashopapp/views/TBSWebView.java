/*
 * A subclass of the imported SDK WebView that switches JavaScript on in its constructor, so every
 * instance, including those inflated from layout XML, runs page scripts.
 */
package com.evridex.datashopapp.views;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * X5 内核的 WebView，开启 JavaScript（FileSeeActivity 注入了 JS 接口）。
 */
public class TBSWebView extends WebView {

    public TBSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
