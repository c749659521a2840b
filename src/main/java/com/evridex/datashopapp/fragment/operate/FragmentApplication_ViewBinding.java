/*
 * Connects 28 view fields of FragmentApplication to views found by id under a source view, and
 * unbind sets all 28 back to null. The views are MPAndroidChart line and bar charts, MyPieChart
 * charts, six SegmentView tabs, a RecyclerView, layouts, and text and image views. Each view is
 * cast to the class given in its lookup. Any lookup throws an IllegalStateException naming the
 * field if its id is missing or the view has another type, so the layout must contain every id
 * listed.
 */
package com.evridex.datashopapp.fragment.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.views.mpchart.picechart.MyPieChart;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.renvolia.R;
import com.renvolia.button.SegmentView;

public class FragmentApplication_ViewBinding implements Unbinder {
  private FragmentApplication target;

  public FragmentApplication_ViewBinding(FragmentApplication target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The first two line charts have matching number, proportion and image views, bound near the
    // end of the constructor.
    target.lineChartYhs = Utils.findRequiredViewAsType(source, R.id.line_chart_yhs, "field 'lineChartYhs'", LineChart.class);
    target.lineChartCs = Utils.findRequiredViewAsType(source, R.id.line_chart_cs, "field 'lineChartCs'", LineChart.class);
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", LinearLayout.class);
    // The order of lookups has no effect, since each one is independent. In the earlier sections
    // the tab is bound before its chart.
    target.tabKgProTypeAnalysis = Utils.findRequiredViewAsType(source, R.id.tab_kg_pro_type_analysis, "field 'tabKgProTypeAnalysis'", SegmentView.class);
    target.pieChartProTypeAnalysis = Utils.findRequiredViewAsType(source, R.id.pie_chart_pro_type_analysis, "field 'pieChartProTypeAnalysis'", MyPieChart.class);
    target.pieChartProApprovalStatus = Utils.findRequiredViewAsType(source, R.id.pie_chart_pro_approval_status, "field 'pieChartProApprovalStatus'", MyPieChart.class);
    target.tabKgAppDomainStatistics = Utils.findRequiredViewAsType(source, R.id.tab_kg_app_domain_statistics, "field 'tabKgAppDomainStatistics'", SegmentView.class);
    // pieChartAppDomainStatistics and pieChartAppSouceAnalysis are both bound as BarChart, so
    // their fields must hold a BarChart whatever the names say.
    target.pieChartAppDomainStatistics = Utils.findRequiredViewAsType(source, R.id.pie_chart_app_domain_statistics, "field 'pieChartAppDomainStatistics'", BarChart.class);
    target.pieChartAppSouceAnalysis = Utils.findRequiredViewAsType(source, R.id.pie_chart_app_souce_analysis, "field 'pieChartAppSouceAnalysis'", BarChart.class);
    target.tabKgAppDeploymentRanking = Utils.findRequiredViewAsType(source, R.id.tab_kg_app_deployment_ranking, "field 'tabKgAppDeploymentRanking'", SegmentView.class);
    target.recyclerDyRanking = Utils.findRequiredViewAsType(source, R.id.recycler_dy_ranking, "field 'recyclerDyRanking'", RecyclerView.class);
    // Two MyPieChart views are bound separately, as status1 and status2.
    target.pieChartAppOnLineStatus1 = Utils.findRequiredViewAsType(source, R.id.pie_chart_app_on_line_status1, "field 'pieChartAppOnLineStatus1'", MyPieChart.class);
    target.pieChartAppOnLineStatus2 = Utils.findRequiredViewAsType(source, R.id.pie_chart_app_on_line_status2, "field 'pieChartAppOnLineStatus2'", MyPieChart.class);
    // From here on, each chart is bound before its tab.
    target.linChartAppTotalTrend = Utils.findRequiredViewAsType(source, R.id.lin_chart_app_total_trend, "field 'linChartAppTotalTrend'", LineChart.class);
    target.tabKgAppTotalTrend = Utils.findRequiredViewAsType(source, R.id.tab_kg_app_total_trend, "field 'tabKgAppTotalTrend'", SegmentView.class);
    target.linChartAppFrequencyAnalysis = Utils.findRequiredViewAsType(source, R.id.lin_chart_app_frequency_analysis, "field 'linChartAppFrequencyAnalysis'", LineChart.class);
    target.tabKgAppFrequencyAnalysis = Utils.findRequiredViewAsType(source, R.id.tab_kg_app_frequency_analysis, "field 'tabKgAppFrequencyAnalysis'", SegmentView.class);
    target.linChartApprovalTrend = Utils.findRequiredViewAsType(source, R.id.lin_chart_approval_trend, "field 'linChartApprovalTrend'", LineChart.class);
    target.tabKgApprovalTrend = Utils.findRequiredViewAsType(source, R.id.tab_kg_approval_trend, "field 'tabKgApprovalTrend'", SegmentView.class);
    // Number, proportion text and image for lineChartYhs, then the same three for lineChartCs.
    target.linchartYhsNum = Utils.findRequiredViewAsType(source, R.id.linchart_yhs_num, "field 'linchartYhsNum'", TextView.class);
    target.linchartYhsProportion = Utils.findRequiredViewAsType(source, R.id.linchart_yhs_proportion, "field 'linchartYhsProportion'", TextView.class);
    target.linchartYhsProportionImg = Utils.findRequiredViewAsType(source, R.id.linchart_yhs_proportion_img, "field 'linchartYhsProportionImg'", ImageView.class);
    target.linchartCsNum = Utils.findRequiredViewAsType(source, R.id.linchart_cs_num, "field 'linchartCsNum'", TextView.class);
    target.linchartCsProportion = Utils.findRequiredViewAsType(source, R.id.linchart_cs_proportion, "field 'linchartCsProportion'", TextView.class);
    target.linchartCsProportionImg = Utils.findRequiredViewAsType(source, R.id.linchart_cs_proportion_img, "field 'linchartCsProportionImg'", ImageView.class);
    // These two, like table, are plain LinearLayout containers.
    target.linAppApprovalStatus = Utils.findRequiredViewAsType(source, R.id.lin_app_approval_status, "field 'linAppApprovalStatus'", LinearLayout.class);
    target.linAppApprovalTrend = Utils.findRequiredViewAsType(source, R.id.lin_app_approval_trend, "field 'linAppApprovalTrend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentApplication target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding keeps no reference to the fragment.
    this.target = null;

    // Every field set in the constructor is nulled here, leaving FragmentApplication with no
    // reference to the old view tree.
    target.scrollView = null;
    target.lineChartYhs = null;
    target.lineChartCs = null;
    target.table = null;
    target.tabKgProTypeAnalysis = null;
    target.pieChartProTypeAnalysis = null;
    target.pieChartProApprovalStatus = null;
    target.tabKgAppDomainStatistics = null;
    target.pieChartAppDomainStatistics = null;
    target.pieChartAppSouceAnalysis = null;
    target.tabKgAppDeploymentRanking = null;
    target.recyclerDyRanking = null;
    target.pieChartAppOnLineStatus1 = null;
    target.pieChartAppOnLineStatus2 = null;
    target.linChartAppTotalTrend = null;
    target.tabKgAppTotalTrend = null;
    target.linChartAppFrequencyAnalysis = null;
    target.tabKgAppFrequencyAnalysis = null;
    target.linChartApprovalTrend = null;
    target.tabKgApprovalTrend = null;
    target.linchartYhsNum = null;
    target.linchartYhsProportion = null;
    target.linchartYhsProportionImg = null;
    target.linchartCsNum = null;
    target.linchartCsProportion = null;
    target.linchartCsProportionImg = null;
    target.linAppApprovalStatus = null;
    target.linAppApprovalTrend = null;
  }
}
