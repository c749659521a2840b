/*
 * Connects a FragmentProduct to the views of its inflated layout through ButterKnife's Unbinder
 * contract. The constructor resolves each resource id under the given root, checks that the view
 * has the expected class, and assigns it to the matching fragment field; these fields must be
 * reachable from this package. unbind() clears every field that was assigned. The single fragment
 * reference is the only state: it is set while bound and becomes null after unbinding, so binding
 * must happen after inflation and unbind() may run only once.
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

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.views.mpchart.picechart.MyPieChart;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.renvolia.button.SegmentView;

public class FragmentProduct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value here is what makes a second
   * unbind() call throw.
   */
  private FragmentProduct fragment;

  /**
   * Every lookup throws IllegalStateException when its id is absent under view or the view found
   * is not an instance of the given class. The quoted field name appears in that message so the
   * failing field can be identified. An exception part way through leaves fields assigned before
   * it still set, and no binding is returned to clear them.
   */
  public FragmentProduct_ViewBinding(FragmentProduct fragment, View view) {
    this.fragment = fragment;

    fragment.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    fragment.lineChartYhs = Utils.findRequiredViewAsType(view, R.id.line_chart_yhs, "field 'lineChartYhs'", LineChart.class);
    fragment.lineChartCs = Utils.findRequiredViewAsType(view, R.id.line_chart_cs, "field 'lineChartCs'", LineChart.class);
    fragment.table = Utils.findRequiredViewAsType(view, R.id.table, "field 'table'", LinearLayout.class);
    fragment.tabKgProTypeAnalysis = Utils.findRequiredViewAsType(view, R.id.tab_kg_proTypeAnalysis, "field 'tabKgProTypeAnalysis'", SegmentView.class);
    // The class argument here is BarChart, so the layout element with this id must be a BarChart
    // or a subclass, or the lookup throws; the domain-statistics and source-analysis fields below
    // are bound the same way.
    fragment.pieChartProTypeAnalysis = Utils.findRequiredViewAsType(view, R.id.pie_chart_proTypeAnalysis, "field 'pieChartProTypeAnalysis'", BarChart.class);
    // MyPieChart comes from the project's own views package, and the type check accepts it or any
    // subclass of it.
    fragment.pieChartProApprovalStatus = Utils.findRequiredViewAsType(view, R.id.pie_chart_proApprovalStatus, "field 'pieChartProApprovalStatus'", MyPieChart.class);
    fragment.pieChartProDomainStatistics = Utils.findRequiredViewAsType(view, R.id.pie_chart_proDomainStatistics, "field 'pieChartProDomainStatistics'", BarChart.class);
    fragment.tabKgProDomainStatistics = Utils.findRequiredViewAsType(view, R.id.tab_kg_proDomainStatistics, "field 'tabKgProDomainStatistics'", SegmentView.class);
    fragment.pieChartProSourceAnalysis = Utils.findRequiredViewAsType(view, R.id.pie_chart_proSourceAnalysis, "field 'pieChartProSourceAnalysis'", BarChart.class);
    // Three separate ids fill three pie-chart fields, so the layout must contain all three for
    // binding to succeed.
    fragment.pieChartProOpenAnalysis1 = Utils.findRequiredViewAsType(view, R.id.pie_chart_proOpenAnalysis1, "field 'pieChartProOpenAnalysis1'", MyPieChart.class);
    fragment.pieChartProOpenAnalysis2 = Utils.findRequiredViewAsType(view, R.id.pie_chart_proOpenAnalysis2, "field 'pieChartProOpenAnalysis2'", MyPieChart.class);
    fragment.pieChartProOpenAnalysis3 = Utils.findRequiredViewAsType(view, R.id.pie_chart_proOpenAnalysis3, "field 'pieChartProOpenAnalysis3'", MyPieChart.class);
    fragment.tabKgProOpenAnalysis = Utils.findRequiredViewAsType(view, R.id.tab_kg_proOpenAnalysis, "field 'tabKgProOpenAnalysis'", SegmentView.class);
    // The resource id recycler_dy_ranking is looked up only under this fragment's root view, so it
    // resolves to whichever view carries that id in this layout.
    fragment.recyclerDyRanking = Utils.findRequiredViewAsType(view, R.id.recycler_dy_ranking, "field 'recyclerDyRanking'", RecyclerView.class);
    fragment.tabKgProCallRanking = Utils.findRequiredViewAsType(view, R.id.tab_kg_proCallRanking, "field 'tabKgProCallRanking'", SegmentView.class);
    fragment.linChartProTotalTrend = Utils.findRequiredViewAsType(view, R.id.lin_chart_proTotalTrend, "field 'linChartProTotalTrend'", LineChart.class);
    fragment.tabKgProTotalTrend = Utils.findRequiredViewAsType(view, R.id.tab_kg_proTotalTrend, "field 'tabKgProTotalTrend'", SegmentView.class);
    fragment.linChartProServiceFrequencyAnalysis = Utils.findRequiredViewAsType(view, R.id.lin_chart_proServiceFrequencyAnalysis, "field 'linChartProServiceFrequencyAnalysis'", LineChart.class);
    fragment.tabKgProServiceFrequencyAnalysis = Utils.findRequiredViewAsType(view, R.id.tab_kg_proServiceFrequencyAnalysis, "field 'tabKgProServiceFrequencyAnalysis'", SegmentView.class);
    fragment.linChartProApprovalTrend = Utils.findRequiredViewAsType(view, R.id.lin_chart_proApprovalTrend, "field 'linChartProApprovalTrend'", LineChart.class);
    fragment.tabKgProApprovalTrend = Utils.findRequiredViewAsType(view, R.id.tab_kg_proApprovalTrend, "field 'tabKgProApprovalTrend'", SegmentView.class);
    fragment.linProApprovalStatus = Utils.findRequiredViewAsType(view, R.id.lin_proApprovalStatus, "field 'linProApprovalStatus'", LinearLayout.class);
    fragment.linProApprovalTrend = Utils.findRequiredViewAsType(view, R.id.lin_proApprovalTrend, "field 'linProApprovalTrend'", LinearLayout.class);
    // The number text, the proportion text and the proportion image for each of the two line
    // charts are bound as separate TextView and ImageView fields, independent of the LineChart
    // fields bound earlier.
    fragment.linchartYhsNum = Utils.findRequiredViewAsType(view, R.id.linchart_yhs_num, "field 'linchartYhsNum'", TextView.class);
    fragment.linchartYhsProportion = Utils.findRequiredViewAsType(view, R.id.linchart_yhs_proportion, "field 'linchartYhsProportion'", TextView.class);
    fragment.linchartYhsProportionImg = Utils.findRequiredViewAsType(view, R.id.linchart_yhs_proportion_img, "field 'linchartYhsProportionImg'", ImageView.class);
    fragment.linchartCsNum = Utils.findRequiredViewAsType(view, R.id.linchart_cs_num, "field 'linchartCsNum'", TextView.class);
    fragment.linchartCsProportion = Utils.findRequiredViewAsType(view, R.id.linchart_cs_proportion, "field 'linchartCsProportion'", TextView.class);
    fragment.linchartCsProportionImg = Utils.findRequiredViewAsType(view, R.id.linchart_cs_proportion_img, "field 'linchartCsProportionImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local and the field is nulled before the view fields are
    // cleared. A repeated unbind() then reaches the null check and throws IllegalStateException
    // rather than clearing twice.
    FragmentProduct fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Each field assigned in the constructor is set to null here, so the fragment holds no charts,
    // lists or layouts after unbinding. Code that reads these fields afterwards gets null until a
    // new binding is made.
    fragment.scrollView = null;
    fragment.lineChartYhs = null;
    fragment.lineChartCs = null;
    fragment.table = null;
    fragment.tabKgProTypeAnalysis = null;
    fragment.pieChartProTypeAnalysis = null;
    fragment.pieChartProApprovalStatus = null;
    fragment.pieChartProDomainStatistics = null;
    fragment.tabKgProDomainStatistics = null;
    fragment.pieChartProSourceAnalysis = null;
    fragment.pieChartProOpenAnalysis1 = null;
    fragment.pieChartProOpenAnalysis2 = null;
    fragment.pieChartProOpenAnalysis3 = null;
    fragment.tabKgProOpenAnalysis = null;
    fragment.recyclerDyRanking = null;
    fragment.tabKgProCallRanking = null;
    fragment.linChartProTotalTrend = null;
    fragment.tabKgProTotalTrend = null;
    fragment.linChartProServiceFrequencyAnalysis = null;
    fragment.tabKgProServiceFrequencyAnalysis = null;
    fragment.linChartProApprovalTrend = null;
    fragment.tabKgProApprovalTrend = null;
    fragment.linProApprovalStatus = null;
    fragment.linProApprovalTrend = null;
    fragment.linchartYhsNum = null;
    fragment.linchartYhsProportion = null;
    fragment.linchartYhsProportionImg = null;
    fragment.linchartCsNum = null;
    fragment.linchartCsProportion = null;
    fragment.linchartCsProportionImg = null;
  }
}
