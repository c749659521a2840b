/*
 * Shows the fixed activity_development layout with a white status bar and an action bar that
 * carries only the shared background and a back icon. It binds no views, sets no title text, and
 * its initView does nothing.
 */
package com.evridex.datashopapp.activity.mall;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.utils.StatusBarUtils;

public class DevelopmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_development);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        ButterKnife.bind(this);

        initHead();
        initView();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_bg));
        setLeftNavigationIcon(R.mipmap.title_back);
    }

    @Override
    protected void initView() {

    }
}
