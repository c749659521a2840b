/*
 * Shows the result screen after an application. The see-bill button leads on to the order list,
 * and a cart icon added to the action bar leads to the shopping cart; both paths finish this
 * activity.
 */
package com.evridex.datashopapp.activity.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.cart.ShoppingCartActivity;
import com.evridex.datashopapp.activity.order.OrderListActivity;
import com.evridex.datashopapp.utils.ActivityUtils;
import com.evridex.datashopapp.utils.StatusBarUtils;

/**
 * 申请结果页面，可跳转到订单列表或购物车。
 */

public class ApplySuccessActivity extends BaseActivity {

    @BindView(R.id.see_bill)
    TextView seeBill;

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_bg));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText("申请结果");
        setLeftNavigationIcon(R.mipmap.title_back);
        // The cart icon sits on the right of the action bar. Clicking it opens
        // ShoppingCartActivity and closes this page, and ActivityUtils.hideForNonAdmin is left to
        // decide whether the icon is shown.
        ImageView shoppingImg = new ImageView(this);
        shoppingImg.setPadding(0, 0, 30, 0);
        addRightView(shoppingImg);
        shoppingImg.setImageDrawable(getResources().getDrawable(R.mipmap.nav_shopping));
        shoppingImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchForResult(ApplySuccessActivity.this, ShoppingCartActivity.class);
                finish();
            }
        });
        ActivityUtils.hideForNonAdmin(shoppingImg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up see_bill in it; the
        // header is built after binding.
        setContentView(R.layout.activity_apply_success);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        ButterKnife.bind(this);

        initHead();
        initView();
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.see_bill)
    public void onClick() {
        // Opens the order list with order_type 0 and then finishes, so pressing back from the list
        // does not return to this result page.
        Intent intent = new Intent(context, OrderListActivity.class)
                .putExtra("order_type", 0);
        startActivity(intent);
        finish();
    }
}
