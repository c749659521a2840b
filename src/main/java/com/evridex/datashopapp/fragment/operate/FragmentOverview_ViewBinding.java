/*
 * Connects a FragmentOverview to the views of its inflated layout and later disconnects it,
 * following ButterKnife's Unbinder contract. The constructor finds every view by resource id under
 * the given root and writes it straight into the fragment's fields, so those fields must be
 * reachable from this package. unbind() sets the same fields back to null. The one fragment
 * reference held here marks whether the bindings are live: build the binding after the layout is
 * inflated, and call unbind() exactly once before the views are dropped.
 */
package com.evridex.datashopapp.fragment.operate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.renvolia.button.SegmentView;

public class FragmentOverview_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding and cleared by unbind(); a null value is how a repeated unbind
   * is detected.
   */
  private FragmentOverview fragment;

  /**
   * Each lookup searches the hierarchy under view for the id and checks the result against the
   * given class. A missing id or a view of another type makes findRequiredViewAsType throw
   * IllegalStateException, and the quoted field name goes into that message. If a lookup throws,
   * fields assigned before it stay set on the fragment, because no binding object is returned to
   * undo them.
   */
  public FragmentOverview_ViewBinding(FragmentOverview fragment, View view) {
    this.fragment = fragment;

    fragment.scrollView = Utils.findRequiredViewAsType(view, R.id.overview_scroll_view, "field 'scrollView'", NestedScrollView.class);
    fragment.linChartUserNum = Utils.findRequiredViewAsType(view, R.id.lin_chart_user_num, "field 'linChartUserNum'", LineChart.class);
    fragment.barChartPublishNum = Utils.findRequiredViewAsType(view, R.id.bar_chart_publish_num, "field 'barChartPublishNum'", BarChart.class);
    fragment.barChartApplicationNum = Utils.findRequiredViewAsType(view, R.id.bar_chart_application_num, "field 'barChartApplicationNum'", BarChart.class);
    fragment.recyclerDyRanking = Utils.findRequiredViewAsType(view, R.id.recycler_dy_ranking, "field 'recyclerDyRanking'", RecyclerView.class);
    fragment.recyclerBsRanking = Utils.findRequiredViewAsType(view, R.id.recycler_bs_ranking, "field 'recyclerBsRanking'", RecyclerView.class);
    fragment.tabKgAppDeploymentRanking = Utils.findRequiredViewAsType(view, R.id.tab_kg_AppDeploymentRanking, "field 'tabKgAppDeploymentRanking'", SegmentView.class);
    fragment.tabKg = Utils.findRequiredViewAsType(view, R.id.tab_kg, "field 'tabKg'", SegmentView.class);
    fragment.tab_kg_rank_Num = Utils.findRequiredViewAsType(view, R.id.tab_kg_rank_Num, "field 'tab_kg_rank_Num'", SegmentView.class);
    fragment.overviewsttisticslayout = Utils.findRequiredViewAsType(view, R.id.overview_sttistics_layout, "field 'overviewsttisticslayout'", LinearLayout.class);
    fragment.overviewyhslayout = Utils.findRequiredViewAsType(view, R.id.overview_yhs_layout, "field 'overviewyhslayout'", LinearLayout.class);
    fragment.overviewyhsTitle = Utils.findRequiredViewAsType(view, R.id.overview_yhs_title, "field 'overviewyhsTitle'", TextView.class);
    fragment.overviewyhs = Utils.findRequiredViewAsType(view, R.id.overview_yhs, "field 'overviewyhs'", TextView.class);
    fragment.overviewzxyhslayout = Utils.findRequiredViewAsType(view, R.id.overview_zxyhs_layout, "field 'overviewzxyhslayout'", LinearLayout.class);
    fragment.overviewzxyhs = Utils.findRequiredViewAsType(view, R.id.overview_zxyhs, "field 'overviewzxyhs'", TextView.class);
    fragment.overviewcpzslayout = Utils.findRequiredViewAsType(view, R.id.overview_cpzs_layout, "field 'overviewcpzslayout'", LinearLayout.class);
    fragment.overviewcpzs = Utils.findRequiredViewAsType(view, R.id.overview_cpzs, "field 'overviewcpzs'", TextView.class);
    // The untyped lookup accepts any View found at this id, so only its presence is checked, not
    // its class.
    fragment.overviewline = Utils.findRequiredView(view, R.id.overview_line, "field 'overviewline'");
    fragment.overviewyyzslayout = Utils.findRequiredViewAsType(view, R.id.overview_yyzs_layout, "field 'overviewyyzslayout'", LinearLayout.class);
    fragment.overviewyyzs = Utils.findRequiredViewAsType(view, R.id.overview_yyzs, "field 'overviewyyzs'", TextView.class);
    fragment.overviewsttisticsyygllayout = Utils.findRequiredViewAsType(view, R.id.overview_sttistics_yygl_layout, "field 'overviewsttisticsyygllayout'", LinearLayout.class);
    fragment.overviewzzsl = Utils.findRequiredViewAsType(view, R.id.overview_zzsl, "field 'overviewzzsl'", TextView.class);
    fragment.overviewyhsl = Utils.findRequiredViewAsType(view, R.id.overview_yhsl, "field 'overviewyhsl'", TextView.class);
    fragment.overviewqysl = Utils.findRequiredViewAsType(view, R.id.overview_qysl, "field 'overviewqysl'", TextView.class);
    fragment.overviewyysl = Utils.findRequiredViewAsType(view, R.id.overview_yysl, "field 'overviewyysl'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and this.fragment is nulled before any field is cleared.
    // A second unbind() call therefore hits the null check and throws instead of clearing again.
    FragmentOverview fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // After this point, any fragment code that reads these fields sees null. Views touched after
    // unbind() must be looked up again by a new binding.
    fragment.scrollView = null;
    fragment.linChartUserNum = null;
    fragment.barChartPublishNum = null;
    fragment.barChartApplicationNum = null;
    fragment.recyclerDyRanking = null;
    fragment.recyclerBsRanking = null;
    fragment.tabKgAppDeploymentRanking = null;
    fragment.tabKg = null;
    fragment.tab_kg_rank_Num = null;
    fragment.overviewsttisticslayout = null;
    fragment.overviewyhslayout = null;
    fragment.overviewyhsTitle = null;
    fragment.overviewyhs = null;
    fragment.overviewzxyhslayout = null;
    fragment.overviewzxyhs = null;
    fragment.overviewcpzslayout = null;
    fragment.overviewcpzs = null;
    fragment.overviewline = null;
    fragment.overviewyyzslayout = null;
    fragment.overviewyyzs = null;
    fragment.overviewsttisticsyygllayout = null;
    fragment.overviewzzsl = null;
    fragment.overviewyhsl = null;
    fragment.overviewqysl = null;
    fragment.overviewyysl = null;
  }
}
