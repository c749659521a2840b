/*
 * Looks up the five views OperationControlActivity uses, by id, and assigns them to its fields;
 * this screen binds no click handlers. Each lookup fails with the field's name if the layout lacks
 * that id. unbind nulls the fields once and throws if called again.
 */
package com.evridex.datashopapp.activity.operate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;
import com.google.android.material.tabs.TabLayout;

public class OperationControlActivity_ViewBinding implements Unbinder {
    private OperationControlActivity target;

    public OperationControlActivity_ViewBinding(OperationControlActivity target, View view) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.operationControlStatisticsLayout = Utils.findRequiredViewAsType(view, R.id.operation_control_statistics_layout, "field 'operationControlStatisticsLayout'", LinearLayout.class);
        target.operationControlCpzs = Utils.findRequiredViewAsType(view, R.id.operation_control_cpzs, "field 'operationControlCpzs'", TextView.class);
        target.operationControlYyzs = Utils.findRequiredViewAsType(view, R.id.operation_control_yyzs, "field 'operationControlYyzs'", TextView.class);
    }

    @Override
    public void unbind() {
        OperationControlActivity target = this.target;
        if (target == null) {
            // A null target means the bindings were already cleared, so calling unbind again
            // throws instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.operationControlStatisticsLayout = null;
        target.operationControlCpzs = null;
        target.operationControlYyzs = null;
    }
}
