/*
 * Shows the app name followed by the installed version name, read from the PackageManager. The
 * screen has a white status bar and a black-titled toolbar with a back icon.
 */
package com.evridex.datashopapp.activity.mine.setting;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.utils.StatusBarUtils;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // The layout must be set before initView, which looks up about_us_version in it.
        setContentView(R.layout.activity_about_us);
        initHead();
        initView();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText("关于我们");
        setLeftNavigationIcon(R.mipmap.back_img);
    }

    @Override
    protected void initView() {
        // Stays empty when the package lookup fails, so the text then ends in a bare "V". With a
        // version name of 2.1.0, it reads as the app name followed by " V2.1.0".
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.about_us_version)).setText(getString(R.string.app_name) + " V" + versionName);
    }
}
