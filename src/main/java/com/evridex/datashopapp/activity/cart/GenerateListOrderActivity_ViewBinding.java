/*
 * ButterKnife view binding for GenerateListOrderActivity: the constructor finds the three views,
 * assigns them to the activity's fields and routes clicks on the submit button to target.onClick,
 * and unbind reverses all of it.
 */
package com.evridex.datashopapp.activity.cart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class GenerateListOrderActivity_ViewBinding implements Unbinder {
    private GenerateListOrderActivity target;

    private View shopApplyBtnView;

    /**
     * Each findRequired call throws if its id is missing from the source view, so the layout must
     * contain all three ids.
     */
    public GenerateListOrderActivity_ViewBinding(final GenerateListOrderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.shop_apply_btn, "field 'shopApplyBtn' and method 'onClick'");
        target.shopApplyBtn = Utils.castView(view, R.id.shop_apply_btn, "field 'shopApplyBtn'", TextView.class);
        shopApplyBtnView = view;
        // DebouncingOnClickListener drops clicks that come in right after one it has just handled,
        // so a quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.generateRecycler = Utils.findRequiredViewAsType(source, R.id.generate_recycler, "field 'generateRecycler'", RecyclerView.class);
        target.applyTotalPrice = Utils.findRequiredViewAsType(source, R.id.apply_total_price, "field 'applyTotalPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        GenerateListOrderActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopApplyBtn = null;
        target.generateRecycler = null;
        target.applyTotalPrice = null;

        // Detaching the listener drops the last reference from the button back to the activity.
        shopApplyBtnView.setOnClickListener(null);
        shopApplyBtnView = null;
    }
}
