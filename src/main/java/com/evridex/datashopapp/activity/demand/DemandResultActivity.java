/*
 * Shows the result screen after a demand is submitted or transferred, and closes when its button
 * is tapped. The boolean "isTransfer" extra, false if absent, chooses the title. When it is true,
 * the tip text is replaced with a message saying the transfer succeeded; otherwise the layout's
 * own tip text stays.
 */
package com.evridex.datashopapp.activity.demand;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.utils.StatusBarUtils;

/**
 * 需求提交或转派结果
 */
public class DemandResultActivity extends BaseActivity {

    @BindView(R.id.demand_result_see)
    TextView demandResultSee;
    @BindView(R.id.tips)
    TextView tips;

    /**
     * Set only in initView and read by initHead, so initView has to run first.
     */
    private boolean transfer;

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.head_bg));
        getCenterTextView().setTextColor(Color.BLACK);
        if (transfer) {
            getCenterTextView().setText(R.string.submit_transfer);
        } else {
            getCenterTextView().setText(R.string.submit_success);
        }
        setLeftNavigationIcon(R.mipmap.back_black);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        transfer = intent.getBooleanExtra("isTransfer", false);
        if (transfer) {
            tips.setText("转派成功");
        }
    }

    @OnClick({R.id.demand_result_see})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.demand_result_see:
                finish();
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demand_result_success);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        ButterKnife.bind(this);
        initView();
        // Comes after initView on purpose, because the title it sets depends on transfer; in the
        // reverse order the transfer title would never show.
        initHead();
    }
}
