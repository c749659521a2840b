package com.evridex.datashopapp.activity.launcher;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.utils.StatusBarUtils;

/**
 * Shows either the bundled user agreement page or the online privacy policy in protocolWeb, chosen
 * by the "is_protocol" extra. initHead reads that extra into isProtocol and sets the matching
 * title. initView then configures the WebView and picks the URL from the same flag, so initHead
 * must run first.
 */
public class UserProtocolActivity extends com.evridex.component.base.BaseActivity {

    @BindView(R.id.protocol_web)
    WebView protocolWeb;
    private boolean isProtocol;

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.white));
        getCenterTextView().setTextColor(Color.BLACK);
        // A missing extra defaults to false, which selects the privacy policy page.
        isProtocol = getIntent().getBooleanExtra("is_protocol", false);
        if (isProtocol) {
            getCenterTextView().setText(R.string.user_protocol);
        } else {
            getCenterTextView().setText(R.string.user_privacy);
        }
        setLeftNavigationIcon(R.mipmap.back_img);
    }

    @Override
    protected void initView() {
        WebSettings webSettings = protocolWeb.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码为utf-8
        webSettings.setJavaScriptEnabled(true);
        // Lets pages loaded from file URLs read other file URLs, which matters for the asset page.
        webSettings.setAllowFileAccessFromFileURLs(true);
        // Lets an HTTPS page load HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        if (isProtocol) {
            protocolWeb.loadUrl("file:android_asset/www/user_protocol.html");
        } else {
            protocolWeb.loadUrl("https://portal.example/iam/login/#/policy");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, Color.WHITE);
        setContentView(R.layout.activity_user_protocol);
        ButterKnife.bind(this);
        initHead();
        // Depends on isProtocol, which initHead sets on the line above.
        initView();
    }
}
