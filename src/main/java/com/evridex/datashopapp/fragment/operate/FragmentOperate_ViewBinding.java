/*
 * Binds the fragment's scroll view, pie charts, horizontal bar charts, line charts and segment
 * tabs from an inflated layout into its fields, and clears them again. The constructor looks up
 * each view by resource id in source and assigns it to the target; unbind nulls the same fields.
 * The constructor must run before unbind, and unbind may run only once per binding.
 */
package com.evridex.datashopapp.fragment.operate;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.views.mpchart.picechart.MyPieChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.renvolia.button.SegmentView;

public class FragmentOperate_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null marks the bindings as already cleared.
     */
    private FragmentOperate target;

    public FragmentOperate_ViewBinding(FragmentOperate target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, with the quoted
        // field description in the message, so the layout must contain all eleven views.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.page_scrollview, "field 'scrollView'", NestedScrollView.class);
        target.pieChartSubjectDistribution = Utils.findRequiredViewAsType(source, R.id.ch_subject_distribution, "field 'pieChartSubjectDistribution'", MyPieChart.class);
        target.pieChartUserType = Utils.findRequiredViewAsType(source, R.id.ch_user_type, "field 'pieChartUserType'", MyPieChart.class);
        target.pieChartUserStatus = Utils.findRequiredViewAsType(source, R.id.ch_user_status, "field 'pieChartUserStatus'", MyPieChart.class);
        target.pieChartOrderType = Utils.findRequiredViewAsType(source, R.id.ch_order_type, "field 'pieChartOrderType'", MyPieChart.class);
        target.parChartAturnoverBuyer = Utils.findRequiredViewAsType(source, R.id.ch_aturnover_buyer, "field 'parChartAturnoverBuyer'", HorizontalBarChart.class);
        target.parChartAturnoverSeller = Utils.findRequiredViewAsType(source, R.id.ch_aturnover_seller, "field 'parChartAturnoverSeller'", HorizontalBarChart.class);

        target.linChartUserTotalTrend = Utils.findRequiredViewAsType(source, R.id.ch_user_total_trend, "field 'linChartUserTotalTrend'", LineChart.class);
        target.tabKgUserTotalTrend = Utils.findRequiredViewAsType(source, R.id.tab_kg_user_total_trend, "field 'tabKgUserTotalTrend'", SegmentView.class);
        target.linChartUserTradingTrendsd = Utils.findRequiredViewAsType(source, R.id.ch_user_trading_trends, "field 'linChartUserTradingTrendsd'", LineChart.class);
        target.tabKgUserTradingTrends = Utils.findRequiredViewAsType(source, R.id.tab_kg_user_trading_trends, "field 'tabKgUserTradingTrends'", SegmentView.class);

    }

    @Override
    public void unbind() {
        FragmentOperate target = this.target;
        // A second unbind call fails here, so the owner must call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the fragment's references to the views, so none outlive
        // the unbind call through these fields.
        target.scrollView = null;
        target.pieChartSubjectDistribution = null;
        target.pieChartUserType = null;
        target.pieChartUserStatus = null;
        target.pieChartOrderType = null;
        target.parChartAturnoverBuyer = null;
        target.parChartAturnoverSeller = null;

        // The line charts and segment tabs are cleared just like the fields above, keeping
        // unbind's list the same as the constructor's.
        target.linChartUserTotalTrend = null;
        target.tabKgUserTotalTrend = null;
        target.linChartUserTradingTrendsd = null;
        target.tabKgUserTradingTrends = null;
    }
}
