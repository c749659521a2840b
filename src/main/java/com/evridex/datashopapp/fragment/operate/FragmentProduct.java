/*
 * Builds a scrolling dashboard of product statistics: pie, bar and line charts, a ranking list and
 * a small hot-search table. onCreateView binds the views, hides the two approval sections for some
 * user roles and styles the segment controls. lazyLoad then calls initTabs, which asks the
 * presenter for each data set and wires each segment control to reload its section with another
 * query key. The presenter answers through the public show methods, which turn beans into chart
 * entries and pass them to the chart manager helpers. Each of the three trend line charts keeps
 * its own manager, entry lists, value list and inited flag, so the first response sets the chart
 * up and later responses only refresh it. Scrolling, or the page stopping being visible, hides the
 * markers on those three charts.
 */
package com.evridex.datashopapp.fragment.operate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.datashopapp.adapter.DeployRankAdapter;
import com.evridex.datashopapp.adapter.base.ListDividerDecoration;
import com.evridex.component.base.BaseFragment;
import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.bean.response.ApplicationApprovalStatusBean;
import com.evridex.datashopapp.bean.response.DeployRankBean;
import com.evridex.datashopapp.bean.response.ProductApprovalTrendBean;
import com.evridex.datashopapp.bean.response.ProductCallFrequencyAnalysisBean;
import com.evridex.datashopapp.bean.response.ProductCallRankingBean;
import com.evridex.datashopapp.bean.response.ProductFieldStatisticsBean;
import com.evridex.datashopapp.bean.response.ProductHotSearchBean;
import com.evridex.datashopapp.bean.response.ProductOpenAnalysisBean;
import com.evridex.datashopapp.bean.response.ProductOverviewBean;
import com.evridex.datashopapp.bean.response.ProductTotalTrendBean;
import com.evridex.datashopapp.bean.response.ProductTypeAnalysisBean;
import com.evridex.datashopapp.bean.response.SeriesBean;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.presenter.fragment.FragmentProductPresenter;
import com.evridex.datashopapp.utils.DensityUtil;
import com.evridex.datashopapp.views.mpchart.MPBarChartManager;
import com.evridex.datashopapp.views.mpchart.MPLineChartManager;
import com.evridex.datashopapp.views.mpchart.picechart.MyPieChart;
import com.evridex.datashopapp.views.mpchart.picechart.MyPieChartManager;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.renvolia.R;
import com.renvolia.button.SegmentView;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the scroll listener so that any scroll of the page clears the trend chart markers;
 * onCreateView registers this object on the scroll view.
 */
public class FragmentProduct extends BaseFragment implements NestedScrollView.OnScrollChangeListener {
  
  // 图表 Charts
  @BindView(R.id.table) LinearLayout table;
  /**
   * Bound views exist only after ButterKnife.bind in onCreateView; setNoDataTexts and every show
   * method touch them, so none of them may run before binding.
   */
  @BindView(R.id.pie_chart_pro_approval_status) MyPieChart pieChartProApprovalStatus;
  /**
   * The domain statistics, type analysis and source analysis views are BarCharts despite their
   * prefix, and they are drawn through MPBarChartManager.showSingleView.
   */
  @BindView(R.id.pie_chart_pro_domain_statistics) BarChart pieChartProDomainStatistics;
  @BindView(R.id.recycler_dy_ranking) RecyclerView recyclerDyRanking;
  /**
   * The three open analysis pies each show one percentage from the bean against its remainder up
   * to 100.
   */
  @BindView(R.id.pie_chart_pro_open_analysis_1) MyPieChart pieChartProOpenAnalysis1;
  @BindView(R.id.pie_chart_pro_open_analysis_2) MyPieChart pieChartProOpenAnalysis2;
  @BindView(R.id.pie_chart_pro_open_analysis_3) MyPieChart pieChartProOpenAnalysis3;
  /**
   * These three line charts are driven by the MPLineChartManager fields below, one manager per
   * chart.
   */
  @BindView(R.id.lin_chart_proTotalTrend) LineChart linChartProTotalTrend;
  @BindView(R.id.lin_chart_proServiceFrequencyAnalysis) LineChart linChartProServiceFrequencyAnalysis;
  @BindView(R.id.lin_chart_proApprovalTrend) LineChart linChartProApprovalTrend;
  @BindView(R.id.pie_chart_proTypeAnalysis) BarChart pieChartProTypeAnalysis;
  @BindView(R.id.pie_chart_pro_source_analysis) BarChart pieChartProSourceAnalysis;

  // 折线图
  @BindView(R.id.line_chart_yhs) LineChart lineChartYhs;
  /**
   * lineChartYhs and lineChartCs are small charts styled by styleLineChart with no axes or touch;
   * the TextViews and ImageViews beside them show a count, a percentage and a trend icon filled by
   * showHotSearch.
   */
  @BindView(R.id.line_chart_cs) LineChart lineChartCs;
  @BindView(R.id.linchart_yhs_num) TextView linchartYhsNum;
  @BindView(R.id.linchart_yhs_proportion) TextView linchartYhsProportion;
  @BindView(R.id.linchart_yhs_proportion_img) ImageView linchartYhsProportionImg;
  @BindView(R.id.linchart_cs_num) TextView linchartCsNum;
  @BindView(R.id.linchart_cs_proportion) TextView linchartCsProportion;
  @BindView(R.id.linchart_cs_proportion_img) ImageView linchartCsProportionImg;

  /**
   * The two approval containers are hidden together in onCreateView, in the same branch that
   * clears approvalEnabled.
   */
  @BindView(R.id.lin_proApprovalStatus) LinearLayout linProApprovalStatus;
  @BindView(R.id.lin_proApprovalTrend) @SuppressLint("NonConstantResourceId") LinearLayout linProApprovalTrend;


  /**
   * Each segment control has two segments; the setup methods map index 0 and 1 to query keys and
   * ignore any other index.
   */
  @BindView(R.id.tab_kg_pro_type_analysis) SegmentView tabKgProTypeAnalysis;
  @BindView(R.id.tab_kg_pro_domain_statistics) SegmentView tabKgProDomainStatistics;
  @BindView(R.id.tab_kg_pro_open_analysis) SegmentView tabKgProOpenAnalysis;
  @BindView(R.id.tab_kg_pro_call_ranking) SegmentView tabKgProCallRanking;
  @BindView(R.id.tab_kg_pro_service_frequency_analysis) SegmentView tabKgProServiceFrequencyAnalysis;
  @BindView(R.id.tab_kg_pro_approval_trend) SegmentView tabKgProApprovalTrend;
  @BindView(R.id.tab_kg_pro_total_trend) SegmentView tabKgProTotalTrend;

  /**
   * Reset to the top after layout in onCreateView and observed through onScrollChange.
   */
  @BindView(R.id.scrollView) NestedScrollView scrollView;

  /**
   * 调用排行
   */
  private DeployRankAdapter callRankingAdapter;

  /**
   * Shared with callRankingAdapter: showCallRanking clears and refills this same list object and
   * then notifies the adapter, so the field must keep pointing at the list the adapter was built
   * with.
   */
  private List<DeployRankBean> rankingList = new ArrayList<>();

  // ================= 图表类 =================
  private MyPieChartManager openShareChartManager;
  /**
   * The pie chart managers are created anew on each response, unlike the line chart managers
   * below, which are created once on first use and then kept.
   */
  private MyPieChartManager openPrivacyChartManager;
  private MyPieChartManager openSensitiveChartManager;
  private MyPieChartManager approvalStatusChartManager;
  /**
   * Each line manager stays null until its show method first runs, which is why clearMarkers and
   * the segment listeners check for null before calling gongMarker.
   */
  private MPLineChartManager totalTrendChartManager;
  private MPLineChartManager callFrequencyChartManager;
  private MPLineChartManager approvalTrendChartManager;

  // ======== 图表状态 & 数据 ========
  private boolean totalTrendInited;
  /**
   * Each flag turns true on the first response for its chart. While it is false, the show method
   * adds every series through addData and then calls initLineChart; once true, the rebuilt entry
   * lists go through refreshLineChart instead.
   */
  private boolean callFrequencyInited;
  private boolean approvalTrendInited;

  /**
   * UI
   */
  private int leftMarginPx;
  /**
   * Held by getInstance and cleared in onDestroy.
   */
  private static FragmentProduct instance;
  /**
   * Cleared in onCreateView for users who get no approval sections; initTabs reads it to skip the
   * approval status and approval trend requests, so it only has an effect when onCreateView has
   * run before lazyLoad.
   */
  private boolean approvalEnabled = true;

  /**
   * Every point of every approval trend series in one flat list, used only to find the largest
   * value for the y axis top.
   */
  private List<Integer> approvalTrendValues = new ArrayList<>();
  /**
   * One entry list per approval trend series, rebuilt on each response and handed to
   * refreshLineChart after the first setup.
   */
  List<ArrayList<Entry>> approvalTrendEntries = new ArrayList<>();

  /**
   * Flat list of all call frequency values, used only for the y axis maximum.
   */
  private List<Integer> callFrequencyValues = new ArrayList<>();
  /**
   * Per-series entry lists for the call frequency chart, rebuilt on each response.
   */
  List<ArrayList<Entry>> callFrequencyEntries = new ArrayList<>();

  /**
   * Flat list of all total trend values, used only for the y axis maximum.
   */
  private List<Integer> totalTrendValues = new ArrayList<>();
  /**
   * Per-series entry lists for the total trend chart, rebuilt on each response.
   */
  List<ArrayList<Entry>> totalTrendEntries = new ArrayList<>();

  /**
   * Bar values of the type analysis chart, refilled on each response and used for the y axis
   * maximum.
   */
  List<Integer> typeAnalysisValues = new ArrayList<>();

  /**
   * First-time setup of a line chart, called only while the chart's inited flag is false and after
   * its series were added with addData; it ends with a 2500 ms Y animation and a redraw.
   */
  private void initLineChart(MPLineChartManager lmcm) {
    lmcm.setData();
    lmcm.setInteraction(true, true, true, true, false, false, false, false);
    lmcm.setLegend(10, Color.BLACK, Legend.LegendForm.CIRCLE);
    lmcm.animationY(2500);
    lmcm.invalidate();
  }

  /**
   * Returns the shared fragment, creating one when the field is null; since onDestroy sets the
   * field back to null, the next call after a destroy builds a new fragment.
   */
  public static FragmentProduct getInstance() {
    if (instance == null) {
      synchronized (FragmentProduct.class) {
        instance = new FragmentProduct();
      }
    }
    return instance;
  }

  /**
   * Hides the marker on each trend chart whose manager already exists; called from onScrollChange
   * and when onVisibilityChanged reports that the page is no longer visible.
   */
  private void clearMarkers() {
    if (totalTrendChartManager != null) totalTrendChartManager.gongMarker();
    if (callFrequencyChartManager != null) callFrequencyChartManager.gongMarker();
    if (approvalTrendChartManager != null) approvalTrendChartManager.gongMarker();
  }

  /**
   * Requests the register data at once, matching segment 0, and then reloads with register or
   * apply when the user picks segment 0 or 1.
   */
  private void bindDomainTab() {
    getPresenter().loadDomainStatistics("register");
    tabKgProDomainStatistics.setOnSegmentChangedListener(index -> {
      switch (index) {
        case 0: {
          getPresenter().loadDomainStatistics("register");
        }
        break;
        case 1: {
          getPresenter().loadDomainStatistics("apply");
        }
        break;
        default:
          break;
      }
    });
  }

  /**
   * Builds the RecyclerView before the first request, so callRankingAdapter already exists when
   * showCallRanking runs; the adapter holds rankingList, which later responses refill in place.
   */
  private void setupCallRankingTab() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    recyclerDyRanking.setLayoutManager(linearLayoutManager);
    recyclerDyRanking.addItemDecoration(
        new ListDividerDecoration(getActivity(), 1, R.drawable.overview_generate_divider));
    callRankingAdapter = new DeployRankAdapter(getActivity(), rankingList);
    recyclerDyRanking.setAdapter(callRankingAdapter);

    // The first load uses register, which matches segment 0.
    getPresenter().loadCallRanking("register");
    tabKgProCallRanking.setOnSegmentChangedListener(index -> {
      switch (index) {
        case 0: {
          getPresenter().loadCallRanking("register");
        }
        break;
        case 1: {
          getPresenter().loadCallRanking("apply");
        }
        break;

        default:
          break;
      }
    });
  }

  /**
   * Loads the 14-day window first. On a segment change it hides any open marker before requesting
   * day14 or day30, so no marker from the previous window stays on the chart.
   */
  private void setupApprovalTrendTab() {
    getPresenter().loadApprovalTrend("day14");
    tabKgProApprovalTrend.setOnSegmentChangedListener(index -> {
      switch (index) {
        case 0:
          if (approvalTrendChartManager != null) approvalTrendChartManager.gongMarker();
          getPresenter().loadApprovalTrend("day14");
          break;
        case 1:
          if (approvalTrendChartManager != null) approvalTrendChartManager.gongMarker();
          getPresenter().loadApprovalTrend("day30");
          break;
        default:
          break;
      }
    });
  }

  /**
   * Starts with the week key; segment 1 switches to mon. An open marker is hidden before each
   * reload.
   */
  private void setupCallFrequencyTab() {
    getPresenter().loadCallFrequency("week");
    tabKgProServiceFrequencyAnalysis.setOnSegmentChangedListener(index -> {
      switch (index) {
        case 0:
          if (callFrequencyChartManager != null) callFrequencyChartManager.gongMarker();
          getPresenter().loadCallFrequency("week");
          break;
        case 1:
          if (callFrequencyChartManager != null) callFrequencyChartManager.gongMarker();
          getPresenter().loadCallFrequency("mon");
          break;
        default:
          break;
      }
    });
  }

  /**
   * Same pattern as the approval trend: day14 first, then day14 or day30 by segment, with the
   * marker hidden before each request.
   */
  private void setupTotalTrendTab() {
    getPresenter().loadTotalTrend("day14");
    tabKgProTotalTrend.setOnSegmentChangedListener(index -> {
      switch (index) {
        case 0:
          if (totalTrendChartManager != null) totalTrendChartManager.gongMarker();
          getPresenter().loadTotalTrend("day14");
          break;
        case 1:
          if (totalTrendChartManager != null) totalTrendChartManager.gongMarker();
          getPresenter().loadTotalTrend("day30");
          break;
        default:
          break;
      }
    });
  }

  /**
   * Register first, then register or apply by segment; each response rebuilds all three open
   * analysis pies.
   */
  private void setupOpenAnalysisTab() {
    getPresenter().loadOpenAnalysis("register");
    tabKgProOpenAnalysis.setOnSegmentChangedListener(index -> {
      switch (index) {
        case 0: {
          getPresenter().loadOpenAnalysis("register");
        }
        break;
        case 1: {
          getPresenter().loadOpenAnalysis("apply");
        }
        break;
        default:
          break;
      }
    });
  }

  /**
   * Register first, then register or apply by segment for the type analysis bar chart.
   */
  private void setupTypeAnalysisTab() {
    getPresenter().loadTypeAnalysis("register");
    tabKgProTypeAnalysis.setOnSegmentChangedListener(index -> {
      switch (index) {
        case 0:
          getPresenter().loadTypeAnalysis("register");
          break;
        case 1:
          getPresenter().loadTypeAnalysis("apply");
          break;
        default:
          break;
      }
    });
  }

  /**
   * Sets the same chart_no_data string on all twelve charts, which is shown until data arrives; it
   * must run after ButterKnife.bind.
   */
  private void setNoDataTexts() {
    linChartProApprovalTrend.setNoDataText(getResources().getString(R.string.chart_no_data));
    linChartProTotalTrend.setNoDataText(getResources().getString(R.string.chart_no_data));
    linChartProServiceFrequencyAnalysis.setNoDataText(getResources().getString(R.string.chart_no_data));
    lineChartCs.setNoDataText(getResources().getString(R.string.chart_no_data));
    lineChartYhs.setNoDataText(getResources().getString(R.string.chart_no_data));
    pieChartProApprovalStatus.setNoDataText(getResources().getString(R.string.chart_no_data));
    pieChartProDomainStatistics.setNoDataText(getResources().getString(R.string.chart_no_data));
    pieChartProOpenAnalysis1.setNoDataText(getResources().getString(R.string.chart_no_data));
    pieChartProOpenAnalysis2.setNoDataText(getResources().getString(R.string.chart_no_data));
    pieChartProOpenAnalysis3.setNoDataText(getResources().getString(R.string.chart_no_data));
    pieChartProSourceAnalysis.setNoDataText(getResources().getString(R.string.chart_no_data));
    pieChartProTypeAnalysis.setNoDataText(getResources().getString(R.string.chart_no_data));
  }

  /**
   * Starts every request the page needs. Six sections go through setup methods that also attach
   * segment listeners, while source analysis and hot search are loaded once with no segment. The
   * approval requests run only while approvalEnabled is still true.
   */
  private void initTabs() {
    setupTypeAnalysisTab();
    bindDomainTab();
    getPresenter().loadSourceAnalysis();
    setupTotalTrendTab();
    setupCallFrequencyTab();
    setupCallRankingTab();
    getPresenter().loadHotSearch();
    setupOpenAnalysisTab();
    if (approvalEnabled) {
      // Approval status is always requested with the key "1" and has no segment control.
      getPresenter().loadApprovalStatus("1");
      setupApprovalTrendTab();
    }
  }

  // 审批趋势
  public void showApprovalTrend(ProductApprovalTrendBean data) {
    // Creates the manager on the first response only; it wraps linChartProApprovalTrend and is
    // reused for every later response.
    if (approvalTrendChartManager == null) {
      approvalTrendChartManager = new MPLineChartManager(getActivity(), linChartProApprovalTrend);
    }
    // Both lists are reused fields, so they are emptied before being rebuilt from this response.
    approvalTrendEntries.clear();
    approvalTrendValues.clear();

    // A null or empty x axis list selects the placeholder branch, which draws a single zero point;
    // data.getXAxis() itself has to be non-null.
    List<String> xAxisData = data.getXAxis().getData();
    if (xAxisData != null && xAxisData.size() > 0) {
      List<SeriesBean> seriesBeans = new ArrayList<>();
      List<ProductApprovalTrendBean.SeriesListBean> result = data.getSeries();
      // Within each series, j becomes the x position of each value, so a series with values 4, 9,
      // 2 gives points at (0, 4), (1, 9) and (2, 2), lined up with the first three x labels.
      for (int i = 0; i < result.size(); i++) {
        List<Integer> values = new ArrayList<>();
        SeriesBean seriesBean = new SeriesBean();
        ProductApprovalTrendBean.SeriesListBean seriesListBean = result.get(i);
        List<Integer> data1 = seriesListBean.getData();
        String name = seriesListBean.getName();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int j = 0; j < data1.size(); j++) {
          entries.add(new Entry(j, data1.get(j)));

          approvalTrendValues.add(data1.get(j));

          values.add(data1.get(j));
        }
        approvalTrendEntries.add(entries);
        // Series are handed to addData only before the first setup, with colours picked by series
        // index i from the line_color and loat_array resources; later responses reach the chart
        // through refreshLineChart with approvalTrendEntries.
        if (!approvalTrendInited)
          approvalTrendChartManager.addData(entries, name, 0f, getResources().getIntArray(R.array.line_color)[i], 8f, true,
              5f, getResources().getColor(R.color.chart_high_light), true,
              getResources().getIntArray(R.array.loat_array)[i]);

        // seriesBean keeps the name and raw values of each series for the selection listener set
        // at the end.
        seriesBean.setData(values);
        seriesBean.setName(name);
        seriesBeans.add(seriesBean);
      }

      // Collections.max needs at least one value across all series. The y axis top is maxCount
      // times 1.2 cut down to an int, so a largest value of 47 gives 56 and leaves space above the
      // highest point.
      Integer maxCount = Collections.max(approvalTrendValues);
      approvalTrendChartManager.setXAxis(true, true, 10f, getResources().getColor(R.color.chart_text),
          getResources().getColor(R.color.chart_axis_line), XAxis.XAxisPosition.BOTTOM, -60f, 1f, 0f, xAxisData.size());

      approvalTrendChartManager.setXDataValues(xAxisData);
      approvalTrendChartManager.setYAxis(true, true, 10f, getResources().getColor(R.color.chart_text),
          getResources().getColor(R.color.chart_axis_line), 1f, 0f, (int) (maxCount * 1.2f));
      // The first full response runs the setup; later responses push the rebuilt entry lists into
      // the existing datasets.
      if (!approvalTrendInited) {
        // 图表
        approvalTrendInited = true;
        initLineChart(approvalTrendChartManager);
      } else {
        refreshLineChart(approvalTrendChartManager, approvalTrendEntries);
      }
      // Set again on every response so the labels and per-series values given to the selection
      // listener match what is currently drawn.
      approvalTrendChartManager.setValueSelctedListener(xAxisData, seriesBeans);
    } else {
      // Empty response: a single point at (0, 0) with an empty name and plain colours is added
      // through addData.
      approvalTrendEntries.clear();
      ArrayList<Entry> entries = new ArrayList<>();
      entries.add(new Entry(0, 0));
      approvalTrendChartManager.addData(entries, "", 0f, getResources().getColor(R.color.pie1_1), 8f, false, 5f,
          getResources().getColor(R.color.chart_high_light), true, getResources().getColor(R.color.pie2_1));
      // On later calls the entries field gets the same one-point list, and the chart is only
      // animated and redrawn rather than refreshed with data.
      if (!approvalTrendInited) {
        approvalTrendInited = true;
        initLineChart(approvalTrendChartManager);
      } else {
        ArrayList<Entry> entries1 = new ArrayList<>();
        entries1.add(new Entry(0, 0));
        approvalTrendEntries.add(entries1);
        animateLineChart(approvalTrendChartManager);
      }
    }
  }

  /**
   * Overrides the base class loading hook; every data request of the page starts here through
   * initTabs.
   */
  @Override protected void lazyLoad() {
    initTabs();
  }

  /**
   * Looks up the presenter attached to this fragment through LifecycleDispatcher. On a miss it
   * registers one by its fully qualified class name and looks it up again. Each call repeats the
   * lookup, as the presenter is not kept in a field here.
   */
  public FragmentProductPresenter getPresenter() {
    FragmentProductPresenter fragmentCallback =
        (FragmentProductPresenter) LifecycleDispatcher.getFragmentCallback(FragmentProduct.this);
    if (fragmentCallback == null) {
      LifecycleDispatcher.registerFragmentCallback(FragmentProduct.this,
          "com.evridex.datashopapp.presenter.fragment.FragmentProductPresenter");
      fragmentCallback = (FragmentProductPresenter) LifecycleDispatcher.getFragmentCallback(FragmentProduct.this);
    }

    return fragmentCallback;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Calls getPresenter once so the presenter is registered as soon as the fragment is attached,
    // before any view is built.
    getPresenter();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_operate_product, container, false);
    // Binding must come first: setNoDataTexts and the visibility rules below use the bound views.
    ButterKnife.bind(this, view);

    setNoDataTexts();
    // The approval sections are hidden only when the category is not TAB_SHOP, is_admin is neither
    // CODE_SEVEN nor TAB_CATEGORY_DEFAULT, the category is TAB_HOME or TAB_CATEGORY, and is_admin
    // is not TAB_SHOP_DEFAULT; only that case clears approvalEnabled. Any other category with no
    // admin match touches nothing and keeps the layout's own visibility. userInfo has to be
    // non-null here.
    UserInfo userInfo = UserManager.getUserInfo();
    if (RequestCodes.TAB_SHOP.equals(userInfo.getUser_category())) {
      linProApprovalStatus.setVisibility(View.VISIBLE);
      linProApprovalTrend.setVisibility(View.VISIBLE);
    } else {
      if (RequestCodes.CODE_SEVEN.equals(userInfo.getIs_admin()) || RequestCodes.TAB_CATEGORY_DEFAULT.equals(userInfo.getIs_admin())) {
        linProApprovalStatus.setVisibility(View.VISIBLE);
        linProApprovalTrend.setVisibility(View.VISIBLE);
      } else {
        if (RequestCodes.TAB_HOME.equals(userInfo.getUser_category()) || RequestCodes.TAB_CATEGORY.equals(userInfo.getUser_category())) {
          if (RequestCodes.TAB_SHOP_DEFAULT.equals(userInfo.getIs_admin())) {
            linProApprovalStatus.setVisibility(View.VISIBLE);
            linProApprovalTrend.setVisibility(View.VISIBLE);
          } else {
            approvalEnabled = false;
            linProApprovalStatus.setVisibility(View.GONE);
            linProApprovalTrend.setVisibility(View.GONE);
          }
        }
      }
    }


    // Type, domain and open analysis share the tab_text_domain labels, whose indices 0 and 1 their
    // listeners map to register and apply; total trend and approval trend share tab_text_week,
    // mapped to day14 and day30.
    setupSegment(tabKgProTypeAnalysis, getResources().getStringArray(R.array.tab_text_domain));
    setupSegment(tabKgProDomainStatistics, getResources().getStringArray(R.array.tab_text_domain));
    setupSegment(tabKgProOpenAnalysis, getResources().getStringArray(R.array.tab_text_domain));
    setupSegment(tabKgProTotalTrend, getResources().getStringArray(R.array.tab_text_week));
    setupSegment(tabKgProServiceFrequencyAnalysis, getResources().getStringArray(R.array.tab_text_month));
    setupSegment(tabKgProApprovalTrend, getResources().getStringArray(R.array.tab_text_week));
    setupSegment(tabKgProCallRanking, getResources().getStringArray(R.array.tab_text_deploy_ranking));
    // Posted so the reset runs after layout, leaving the page at its top when the view is first
    // shown.
    scrollView.post(() -> scrollView.scrollTo(0, 0));
    // From here on every scroll clears the trend chart markers through onScrollChange.
    scrollView.setOnScrollChangeListener(FragmentProduct.this);
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the static reference so getInstance builds a fresh fragment next time.
    if (instance != null) instance = null;
  }

  // 数据源分析
  public void showSourceAnalysis(ProductFieldStatisticsBean productFieldAnalysisBean) {
    // One bar per legend label: bar i sits at x i + 1, so the first label pairs with x 1. The y
    // top is 1.2 times the largest value, so 25 becomes 30. A null or empty legend draws one zero
    // bar with an empty label and a maximum of 1 instead. The series list must hold at least one
    // value whenever the legend is non-empty, or Collections.max has nothing to compare.
    List<String> xValue = productFieldAnalysisBean.getLegendData();


    List<Integer> yList = productFieldAnalysisBean.getSeriesData();
    ArrayList<BarEntry> entries = new ArrayList<>();
    if (xValue != null && xValue.size() > 0) {
      int maxCount = Collections.max(yList);
      for (int i = 0; i < yList.size(); i++) {
        BarEntry barEntry = new BarEntry(i + 1, yList.get(i));
        entries.add(barEntry);
      }
      MPBarChartManager.showSingleView(pieChartProSourceAnalysis, xValue, entries, maxCount * 1.2f,
          getResources().getColor(R.color.pie1_1), getResources().getColor(R.color.chart_text),
          getResources().getColor(R.color.chart_axis_line));
    } else {
      List<String> data = new ArrayList<>();
      data.add("");
      entries.add(new BarEntry(1, 0));
      MPBarChartManager.showSingleView(pieChartProSourceAnalysis, data, entries, 1, getResources().getColor(R.color.pie1_1),
          getResources().getColor(R.color.chart_text), getResources().getColor(R.color.chart_axis_line));
    }
  }

  private void buildTop5Table(List<ProductHotSearchBean.Top5RankBean> top5_rank) {
    // Set here before any addCell call, because addCell reads it to indent the weight-2 name
    // column.
    leftMarginPx = DensityUtil.dip2px(getActivity(), 9f);
    //生成表格布局
    LinearLayout linearCols = new LinearLayout(getActivity());
    linearCols.setOrientation(LinearLayout.HORIZONTAL);
    linearCols.setBackgroundColor(getResources().getColor(R.color.form_bg));
    int vertPadding = DensityUtil.dip2px(getActivity(), 16f);
    int paddingPx = DensityUtil.dip2px(getActivity(), 12f);
    // Header cells use vertPadding and plain text; the weights 0.5, 2, 1 and 1.2 are repeated in
    // every data row so the columns line up.
    addCell("排名", linearCols, 12, getResources().getColor(R.color.form_title), vertPadding, 0.5f, false, "just");
    addCell("服务名称", linearCols, 12, getResources().getColor(R.color.form_title), vertPadding, 2f, false, "just");
    addCell("搜索次数", linearCols, 12, getResources().getColor(R.color.form_title), vertPadding, 1f, false, "just");
    addCell("日涨幅", linearCols, 12, getResources().getColor(R.color.form_title), vertPadding, 1.2f, false, "just");

    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the table width and is as
    // tall as its cells.
    table.addView(linearCols, -1, -2);
    //添加分隔线
    addHorizontalDivider(table);
    // Each data row adds a divider before its row view, so the table holds the header, a divider,
    // and then a divider and row pair for each entry.
    for (int n = 0; n < top5_rank.size(); n++) {
      //生成表格布局
      LinearLayout linearCols2 = new LinearLayout(getActivity());
      linearCols2.setOrientation(LinearLayout.HORIZONTAL);

      addCell(String.valueOf(top5_rank.get(n).getTop_rank()), linearCols2, 11, getResources().getColor(R.color.form_content), paddingPx,
          0.5f, false, "just");
      addCell(top5_rank.get(n).getService_name(), linearCols2, 11, getResources().getColor(R.color.form_content), paddingPx, 2f, false,
          "just");
      addCell(String.valueOf(top5_rank.get(n).getSearch_count()), linearCols2, 11, getResources().getColor(R.color.form_content),
          paddingPx, 1f, false, "just");
      // Only the last column passes isUpDn true with the entry's trend, so addCell can add an
      // arrow image after the percentage.
      addCell(String.valueOf(top5_rank.get(n).getPer()), linearCols2, 11, getResources().getColor(R.color.form_content), paddingPx, 1.2f,
          true, top5_rank.get(n).getTrend());

      addHorizontalDivider(table);

      table.addView(linearCols2, -1, -2);
    }
  }

  /**
   * A 1 px wide, full-height line in form_line colour; addCell appends one after every cell,
   * including the last of a row.
   */
  private void addVerticalDivider(LinearLayout linearCols) {
    TextView dividerView = new TextView(getActivity());
    LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
    dividerView.setLayoutParams(dividerLayoutParams);
    dividerView.setBackgroundColor(getResources().getColor(R.color.form_line));
    linearCols.addView(dividerView);
  }

  // 服务调用频率分析
  public void showCallFrequency(ProductCallFrequencyAnalysisBean data) {
    // Same flow as showApprovalTrend, except that the legend list decides between data and the
    // placeholder and the x labels come from data.getData().
    if (callFrequencyChartManager == null) {
      callFrequencyChartManager = new MPLineChartManager(getActivity(), linChartProServiceFrequencyAnalysis);
    }
    callFrequencyEntries.clear();
    callFrequencyValues.clear();
    List<String> legendData = data.getLegend().getData();
    if (legendData != null && legendData.size() > 0) {
      List<SeriesBean> seriesBeans = new ArrayList<>();
      // These labels also set the label count passed to setXAxis and are given to the selection
      // listener.
      List<String> xAxis = data.getData();
      List<ProductCallFrequencyAnalysisBean.SeriesBean> series = data.getSeries();
      for (int i = 0; i < series.size(); i++) {
        List<Integer> values = new ArrayList<>();
        ProductCallFrequencyAnalysisBean.SeriesBean seriesBean = series.get(i);
        List<Integer> seriesData = seriesBean.getData();
        String name = seriesBean.getName();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int j = 0; j < seriesData.size(); j++) {
          entries.add(new Entry(j, seriesData.get(j)));

          callFrequencyValues.add(seriesData.get(j));

          values.add(seriesData.get(j));
        }
        callFrequencyEntries.add(entries);
        // Before the first setup each series is added with a colour chosen by its index;
        // afterwards only callFrequencyEntries carries the new values.
        if (!callFrequencyInited)
          callFrequencyChartManager.addData(entries, name, 0f, getResources().getIntArray(R.array.line_color)[i], 8f, true, 5f,
              getResources().getColor(R.color.chart_high_light), true,
              getResources().getIntArray(R.array.loat_array)[i]);

        SeriesBean seriesBean1 = new SeriesBean();
        seriesBean1.setData(values);
        seriesBean1.setName(name);
        seriesBeans.add(seriesBean1);
      }

      // Needs at least one value across all series; a largest value of 10 gives a y top of 12.
      Integer maxCount = Collections.max(callFrequencyValues);
      callFrequencyChartManager.setXAxis(true, true, 10f, getResources().getColor(R.color.chart_text),
          getResources().getColor(R.color.chart_axis_line), XAxis.XAxisPosition.BOTTOM, -60f, 1f, 0f, xAxis.size());
      callFrequencyChartManager.setXDataValues(xAxis);
      callFrequencyChartManager.setYAxis(true, true, 10f, getResources().getColor(R.color.chart_text),
          getResources().getColor(R.color.chart_axis_line), 1f, 0f, (int) (maxCount * 1.2f));

      if (!callFrequencyInited) {
        // 图表
        callFrequencyInited = true;
        initLineChart(callFrequencyChartManager);
      } else {
        refreshLineChart(callFrequencyChartManager, callFrequencyEntries);
      }
      callFrequencyChartManager.setValueSelctedListener(xAxis, seriesBeans);
    } else {
      // Empty legend: one zero point is added through addData with an empty name.
      callFrequencyEntries.clear();
      ArrayList<Entry> entries = new ArrayList<>();
      entries.add(new Entry(0, 0));
      callFrequencyChartManager.addData(entries, "", 0f, getResources().getColor(R.color.pie1_1), 8f, false, 5f,
          getResources().getColor(R.color.chart_high_light), true, getResources().getColor(R.color.pie2_1));
      // On later calls the entries field gets a one-point list and the chart is only animated, as
      // in the approval trend chart.
      if (!callFrequencyInited) {
        callFrequencyInited = true;
        initLineChart(callFrequencyChartManager);
      } else {
        ArrayList<Entry> entries1 = new ArrayList<>();
        entries1.add(new Entry(0, 0));
        callFrequencyEntries.add(entries1);
        animateLineChart(callFrequencyChartManager);
      }
    }
  }

  // 总量趋势
  public void showTotalTrend(ProductTotalTrendBean bean) {
    // Same build as the other trend charts, using the legend list to choose the placeholder. In
    // its empty branch, later calls pass the one-point list through refreshLineChart instead of
    // only animating.
    if (totalTrendChartManager == null) {
      totalTrendChartManager = new MPLineChartManager(getActivity(), linChartProTotalTrend);
    }
    totalTrendEntries.clear();
    totalTrendValues.clear();
    List<String> legendData = bean.getLegendData();
    if (legendData != null && legendData.size() > 0) {
      List<SeriesBean> seriesBeans = new ArrayList<>();
      List<String> xAxisData = bean.getXAxisData();
      List<ProductTotalTrendBean.SeriesDataBean> seriesData = bean.getSeriesData();
      for (int i = 0; i < seriesData.size(); i++) {
        List<Integer> values = new ArrayList<>();
        SeriesBean seriesBean = new SeriesBean();
        ProductTotalTrendBean.SeriesDataBean seriesDataBean = seriesData.get(i);
        List<Integer> data = seriesDataBean.getData();
        String name = seriesDataBean.getName();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int j = 0; j < data.size(); j++) {
          entries.add(new Entry(j, data.get(j)));

          values.add(data.get(j));

          totalTrendValues.add(data.get(j));
        }
        totalTrendEntries.add(entries);
        if (!totalTrendInited)
          totalTrendChartManager.addData(entries, name, 0f, getResources().getIntArray(R.array.line_color)[i], 8f, true, 5f,
              getResources().getColor(R.color.chart_high_light), true,
              getResources().getIntArray(R.array.loat_array)[i]);

        seriesBean.setData(values);
        seriesBean.setName(name);
        seriesBeans.add(seriesBean);
      }

      // A largest value of 100 gives a y top of 120.
      Integer maxCount = Collections.max(totalTrendValues);
      totalTrendChartManager.setXAxis(true, true, 10f, getResources().getColor(R.color.chart_text),
          getResources().getColor(R.color.chart_axis_line), XAxis.XAxisPosition.BOTTOM, -60f, 2f, 0f, xAxisData.size());

      totalTrendChartManager.setYAxis(true, true, 10f, getResources().getColor(R.color.chart_text),
          getResources().getColor(R.color.chart_axis_line), 1f, 0f, (int) (maxCount * 1.2f));
      totalTrendChartManager.setXDataValues(xAxisData);
      if (!totalTrendInited) {//第一次进行属性的设置
        // 图表
        totalTrendInited = true;
        initLineChart(totalTrendChartManager);
      } else {
        refreshLineChart(totalTrendChartManager, totalTrendEntries);
      }
      totalTrendChartManager.setValueSelctedListener(xAxisData, seriesBeans);
    } else {
      totalTrendEntries.clear();
      ArrayList<Entry> entries = new ArrayList<>();
      entries.add(new Entry(0, 0));
      totalTrendChartManager.addData(entries, "", 0f, getResources().getColor(R.color.pie1_1), 8f, false, 5f,
          getResources().getColor(R.color.chart_high_light), true, getResources().getColor(R.color.pie2_1));
      if (!totalTrendInited) {
        totalTrendInited = true;
        initLineChart(totalTrendChartManager);
      } else {
        ArrayList<Entry> entries1 = new ArrayList<>();
        entries1.add(new Entry(0, 0));
        totalTrendEntries.add(entries1);
        refreshLineChart(totalTrendChartManager, totalTrendEntries);
      }
    }
  }

  /**
   * Replays the 2500 ms Y animation and redraws without touching data; used by the empty branches
   * of the approval trend and call frequency charts.
   */
  private void animateLineChart(MPLineChartManager callFrequencyChartManager) {
    callFrequencyChartManager.animationY(2500);
    callFrequencyChartManager.invalidate();
  }

  /**
   * Starts the animation, passes the rebuilt entry lists to the manager and redraws; entries holds
   * one list per series, in the order the series were built.
   */
  private void refreshLineChart(MPLineChartManager callFrequencyChartManager, List<ArrayList<Entry>> entries) {
    callFrequencyChartManager.animationY(2500);
    callFrequencyChartManager.refreshData(entries);
    callFrequencyChartManager.invalidate();
  }

  //数据开放分析
  public void showOpenAnalysis(ProductOpenAnalysisBean data) {
    // Each pie gets a value v from the bean and a grey remainder of 100 - v, so a shared value of
    // 35 gives slices 35 and 65 with the centre text 35% above its label. The bean values are
    // therefore treated as percentages out of 100.
    openShareChartManager = new MyPieChartManager(pieChartProOpenAnalysis1);
    List<PieEntry> entries = new ArrayList<>();
    entries.add(new PieEntry(data.getShared(), ""));
    entries.add(new PieEntry((100 - data.getShared()), ""));
    List<Integer> colors = new ArrayList<>();
    colors.add(getResources().getColor(R.color.pie_green));
    colors.add(getResources().getColor(R.color.pie_gray));
    String centerText = data.getShared() + "%\n共享";
    // Set when either slice is zero or below, for example v of 0 or 100, and passed on to
    // showView.
    boolean isHaveSlicePercentLess = false;
    for (PieEntry pieEntry : entries) {
      if (pieEntry.getValue() <= 0) {
        isHaveSlicePercentLess = true;
        break;
      }
    }
    openShareChartManager.showView(entries, colors, centerText, getResources().getColor(R.color.pie_text), false,
        isHaveSlicePercentLess, true);

    // Same build as the shared pie, with the privacy value and a yellow slice.
    openPrivacyChartManager = new MyPieChartManager(pieChartProOpenAnalysis2);
    List<PieEntry> entries1 = new ArrayList<>();
    entries1.add(new PieEntry(data.getPrivacy(), ""));
    entries1.add(new PieEntry((100 - data.getPrivacy()), ""));
    List<Integer> colors1 = new ArrayList<>();
    colors1.add(getResources().getColor(R.color.pie_yellow));
    colors1.add(getResources().getColor(R.color.pie_gray));
    String centerText1 = data.getPrivacy() + "%\n受限";
    boolean isHaveSlicePercentLess1 = false;
    for (PieEntry pieEntry : entries1) {
      if (pieEntry.getValue() <= 0) {
        isHaveSlicePercentLess1 = true;
        break;
      }
    }
    openPrivacyChartManager.showView(entries1, colors1, centerText1, getResources().getColor(R.color.pie_text), false,
        isHaveSlicePercentLess1, true);

    // Same build again, with the sensitive value and a blue slice.
    openSensitiveChartManager = new MyPieChartManager(pieChartProOpenAnalysis3);
    List<PieEntry> entries2 = new ArrayList<>();
    entries2.add(new PieEntry(data.getSensitive(), ""));
    entries2.add(new PieEntry((100 - data.getSensitive()), ""));
    List<Integer> colors2 = new ArrayList<>();
    colors2.add(getResources().getColor(R.color.line_blue));
    colors2.add(getResources().getColor(R.color.pie_gray));
    String centerText2 = data.getSensitive() + "%\n敏感";
    boolean isHaveSlicePercentLess2 = false;
    for (PieEntry pieEntry : entries2) {
      if (pieEntry.getValue() <= 0) {
        isHaveSlicePercentLess2 = true;
        break;
      }
    }
    openSensitiveChartManager.showView(entries2, colors2, centerText2, getResources().getColor(R.color.pie_text), false,
        isHaveSlicePercentLess2, true);
  }

  // 调用排行
  public void showCallRanking(List<ProductCallRankingBean> data) {
    // The shared list is cleared first, so a null or empty response leaves the ranking empty after
    // the adapter is notified.
    rankingList.clear();
    if (data != null && data.size() > 0) {
      for (ProductCallRankingBean serviceTypeDailyCount : data) {
        DeployRankBean deployRankBean = new DeployRankBean();
        // The service id and the service type are turned into strings for DeployRankBean.
        deployRankBean.setApp_id(String.valueOf(serviceTypeDailyCount.getService_id()));
        deployRankBean.setLogo(serviceTypeDailyCount.getCover());
        deployRankBean.setName(serviceTypeDailyCount.getService_name());
        deployRankBean.setNum(serviceTypeDailyCount.getRequest_count());
        deployRankBean.setSource(String.valueOf(serviceTypeDailyCount.getData_service_type1()));

        rankingList.add(deployRankBean);
      }
    }
    // Needed because the adapter reads rankingList directly and does not know it changed.
    callRankingAdapter.notifyDataSetChanged();
  }

  // 数据领域统计
  public void showDomainStatistics(ProductFieldStatisticsBean productFieldAnalysisBean) {
    // Same bar build as showSourceAnalysis: bars at x i + 1, a y top of 1.2 times the largest
    // value, and one zero bar with maximum 1 when the legend is null or empty.
    List<String> xValue = productFieldAnalysisBean.getLegendData();


    List<Integer> yList = productFieldAnalysisBean.getSeriesData();
    ArrayList<BarEntry> entries = new ArrayList<>();
    if (xValue != null && xValue.size() > 0) {
      int maxCount = Collections.max(yList);
      for (int i = 0; i < yList.size(); i++) {
        BarEntry barEntry = new BarEntry(i + 1, yList.get(i));
        entries.add(barEntry);
      }
      MPBarChartManager.showSingleView(pieChartProDomainStatistics, xValue, entries, maxCount * 1.2f,
          getResources().getColor(R.color.pie1_1), getResources().getColor(R.color.chart_text),
          getResources().getColor(R.color.chart_axis_line));
    } else {
      entries.add(new BarEntry(1, 0));
      List<String> data = new ArrayList<>();
      data.add("");
      MPBarChartManager.showSingleView(pieChartProDomainStatistics, data, entries, 1, getResources().getColor(R.color.pie1_1),
          getResources().getColor(R.color.chart_text), getResources().getColor(R.color.chart_axis_line));
    }
  }

  // 服务审批状态分析
  public void showApprovalStatus(ApplicationApprovalStatusBean data) {
    // Three outcomes: slices sized by their real values; equal slices when every value is zero or
    // below; or one full slice with centre text 0 when there is no series or the first series has
    // no data.
    approvalStatusChartManager = new MyPieChartManager(pieChartProApprovalStatus);
    List<ApplicationApprovalStatusBean.SeriesBean> series = data.getSeries();
    if (series != null && series.size() > 0) {
      // Only the first series is read; any further series are ignored.
      List<ApplicationApprovalStatusBean.SeriesBean.DataBean> data2 = series.get(0).getData();
      List<PieEntry> entries = new ArrayList<>();
      List<Integer> colors = new ArrayList<>();
      List<Integer> ints = new ArrayList<>();
      if (data2 != null && data2.size() > 0) {
        // The sum of all values becomes the number shown in the centre, above the label.
        int sum = 0;
        for (int i = 0; i < data2.size(); i++) {
          entries.add(new PieEntry(data2.get(i).getValue(), data2.get(i).getName()));
          // Slice colours come from the line_color array by position, so item i always gets colour
          // i.
          colors.add(getResources().getIntArray(R.array.line_color)[i]);
          ints.add(data2.get(i).getValue());
          sum = sum + data2.get(i).getValue();
        }
        String centerText = sum + "\n服务审批";

        // When the largest value is 0 or less, the real values give no slice sizes, so each item
        // gets 100 divided by the item count in integer maths: three items get 33 each.
        int maxCount = Collections.max(ints);
        if (maxCount <= 0) {
          entries.clear();
          int sum2 = 100;
          int averagePer = sum2 / data2.size();
          for (int i = 0; i < data2.size(); i++) {
            entries.add(new PieEntry(averagePer, data2.get(i).getName()));
          }
          boolean isHaveSlicePercentLess = false;
          for (PieEntry pieEntry : entries) {
            if (pieEntry.getValue() <= 0) {
              isHaveSlicePercentLess = true;
              break;
            }
          }
          approvalStatusChartManager.showView(entries, colors, centerText, getResources().getColor(R.color.pie_text), false,
              isHaveSlicePercentLess, false);
        } else {
          // Marks the chart when any slice is below 1 percent of the sum: values 1 and 199 give 1
          // / 200 * 100 = 0.5. getValue is a float, so the division does not truncate to zero.
          boolean isHaveSlicePercentLess = false;
          for (PieEntry pieEntry : entries) {
            if (pieEntry.getValue() / sum * 100 < 1) {
              isHaveSlicePercentLess = true;
              break;
            }
          }
          approvalStatusChartManager.showView(entries, colors, centerText, getResources().getColor(R.color.pie_text), true,
              isHaveSlicePercentLess, false);
        }
      } else {
        // The first series exists but has no items: one full slice in columnar_1 colour with
        // centre text 0.
        entries.add(new PieEntry(100, ""));
        colors.add(getResources().getColor(R.color.columnar_1));
        approvalStatusChartManager.showView(entries, colors, "0\n服务审批", getResources().getColor(R.color.pie_text), true,
            false, false);
      }
    } else {
      // No series at all: drawn the same way as an empty first series.
      List<PieEntry> entries = new ArrayList<>();
      entries.add(new PieEntry(100, ""));
      List<Integer> colors = new ArrayList<>();
      colors.add(getResources().getColor(R.color.columnar_1));
      approvalStatusChartManager.showView(entries, colors, "0\n服务审批", getResources().getColor(R.color.pie_text), true,
          false, false);
    }
  }

  // 数据类型分析
  public void showTypeAnalysis(ProductTypeAnalysisBean data) {
    // Labels come from the legend list and bar heights from seriesData; the legend only decides
    // between drawing bars and the zero placeholder.
    typeAnalysisValues.clear();
    List<String> data1 = data.getLegendData();
    List<ProductTypeAnalysisBean.SeriesDataBean> seriesData = data.getSeriesData();

    ArrayList<BarEntry> entries = new ArrayList<>();
    if (data1 != null && data1.size() > 0) {
      for (int i = 0; i < seriesData.size(); i++) {
        ProductTypeAnalysisBean.SeriesDataBean seriesDataBean = seriesData.get(i);

        typeAnalysisValues.add(seriesDataBean.getValue());

        Integer value = seriesDataBean.getValue();
        BarEntry barEntry = new BarEntry(i + 1, value);
        entries.add(barEntry);
      }
      // A largest value of 5 gives a y top of 6; seriesData must hold at least one item when the
      // legend is non-empty.
      int maxCount = Collections.max(typeAnalysisValues);
      MPBarChartManager.showSingleView(pieChartProTypeAnalysis, data1, entries, maxCount * 1.2f,
          getResources().getColor(R.color.pie1_1), getResources().getColor(R.color.chart_text),
          getResources().getColor(R.color.chart_axis_line));
    } else {
      // Placeholder: one zero bar at x 1 with an empty label and a y top of 1.
      entries.add(new BarEntry(1, 0));
      List<String> list = new ArrayList<>();
      list.add("");
      MPBarChartManager.showSingleView(pieChartProTypeAnalysis, list, entries, 1, getResources().getColor(R.color.pie1_1),
          getResources().getColor(R.color.chart_text), getResources().getColor(R.color.chart_axis_line));
    }
  }

  /**
   * Only the leaving case acts: markers on the trend charts are hidden when the page is no longer
   * visible.
   */
  @Override protected void onVisibilityChanged(boolean arrive) {
    if (!arrive) {
      clearMarkers();
    }
  }

  /**
   * Applies the labels, the white and chart_blue colour pairs and a text size of 22 to a segment
   * control; onCreateView calls it once for each of the seven controls.
   */
  private void setupSegment(SegmentView view, String[] texts) {
    view.setTexts(texts);
    view.setBackgroundColor(getResources().getColor(R.color.white), getResources().getColor(R.color.chart_blue));
    view.setTextColor(getResources().getColor(R.color.chart_blue), getResources().getColor(R.color.white));
    view.setTextSize(22);
  }

  /**
   * Fills the two summary blocks, the two small line charts and the top five table from one
   * response. Trend "up" and "down" each pick an icon; any other value, including null, makes the
   * icon INVISIBLE, which keeps its space in the layout.
   */
  @SuppressLint("SetTextI18n")
  public void showHotSearch(ProductHotSearchBean hotSearchBean) {
    ProductHotSearchBean.SearchUserBean searchUser = hotSearchBean.getSearch_user();
    linchartYhsNum.setText(String.valueOf(searchUser.getCount()));
    linchartYhsProportion.setText(searchUser.getPer() + "%");
    String trend = searchUser.getTrend();
    if ("up".equals(trend)) {
      linchartYhsProportionImg.setImageResource(R.mipmap.img_reduce);
    } else if ("down".equals(trend)) {
      linchartYhsProportionImg.setImageResource(R.mipmap.img_increase);
    } else {
      linchartYhsProportionImg.setVisibility(View.INVISIBLE);
    }
    ProductHotSearchBean.SearchUserAvgBean searchUserAvg = hotSearchBean.getSearch_user_avg();
    linchartCsNum.setText(String.valueOf(searchUserAvg.getCount()));
    linchartCsProportion.setText(searchUserAvg.getPer() + "%");
    String seTrend = searchUserAvg.getTrend();
    if ("up".equals(seTrend)) {
      linchartCsProportionImg.setImageResource(R.mipmap.img_reduce);
    } else if ("down".equals(seTrend)) {
      linchartCsProportionImg.setImageResource(R.mipmap.img_increase);
    } else {
      linchartCsProportionImg.setVisibility(View.INVISIBLE);
    }
    // Points start at x 1, so the first value is drawn at x 1.
    List<Float> seariesData = hotSearchBean.getSearch_user_avg_trend().getSeriesData();
    ArrayList<Entry> entries = new ArrayList<>();
    for (int i = 0; i < seariesData.size(); i++) {
      entries.add(new Entry(i + 1, seariesData.get(i)));
    }
    // Each small chart gets its line colour, a gradient drawable for API 18 and above, and a
    // colour array for older versions.
    styleLineChart(lineChartYhs, entries, getResources().getColor(R.color.line_blue), ContextCompat.getDrawable(getActivity(),
        R.drawable.chart_callserice_call_casecount_blue), getResources().getIntArray(R.array.area_blue));


    List<Float> seariesData2 = hotSearchBean.getSearch_user_trend().getSeriesData();
    ArrayList<Entry> entries2 = new ArrayList<>();
    for (int i = 0; i < seariesData2.size(); i++) {
      entries2.add(new Entry(i + 1, seariesData2.get(i)));
    }
    styleLineChart(lineChartCs, entries2, getResources().getColor(R.color.line_yellow),
        ContextCompat.getDrawable(getActivity(), R.drawable.chart_callserice_call_casecount_yellow), getResources().getIntArray(R.array.area_orange));

    // A null or empty ranking hides the table instead of building it.
    List<ProductHotSearchBean.Top5RankBean> top5Rank = hotSearchBean.getTop5_rank();
    if (top5Rank != null && top5Rank.size() > 0) {
      buildTop5Table(top5Rank);
    } else {
      table.setVisibility(View.GONE);
    }
  }

  /**
   * Appends one cell to a row and then a vertical divider after it. With isUpDn true the text sits
   * in a centred horizontal LinearLayout and may be followed by an arrow image; otherwise a single
   * TextView is added. Both kinds take width from weight and use vertPadding as top and bottom
   * margin.
   */
  private void addCell(String text, LinearLayout linearCols, int fontSize, int fontColor, int vertPadding, float weight, boolean isUpDn,
      String isUp) {
    if (isUpDn) {
      LinearLayout linearLayout = new LinearLayout(getActivity());
      linearLayout.setOrientation(LinearLayout.HORIZONTAL);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
      layoutParams.topMargin = vertPadding;
      layoutParams.bottomMargin = vertPadding;
      linearLayout.setLayoutParams(layoutParams);
      linearLayout.setGravity(Gravity.CENTER);

      TextView textView = new TextView(getActivity());
      textView.setText(text);
      textView.setTextSize(fontSize);
      textView.setTextColor(fontColor);
      textView.setEllipsize(TextUtils.TruncateAt.END);
      textView.setSingleLine(true);
      textView.setGravity(Gravity.CENTER);
      linearLayout.addView(textView);

      // Any isUp other than "just", including null, gets an image; "down" and unknown values both
      // take the image used for the non-up case.
      if (!"just".equals(isUp)) {
        boolean isT = false;
        if ("up".equals(isUp)) {
          isT = true;
        } else if ("down".equals(isUp)) {
          isT = false;
        }
        ImageView imageView = new ImageView(getActivity());
        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // The image gap is 8 raw pixels, not converted from dp like the other spacing.
        imgParam.leftMargin = 8;
        imgParam.gravity = Gravity.CENTER;
        imageView.setLayoutParams(imgParam);
        if (isT) {
          imageView.setImageResource(R.mipmap.img_reduce);
        } else {
          imageView.setImageResource(R.mipmap.img_increase);
        }
        linearLayout.addView(imageView);
      }

      linearCols.addView(linearLayout);
    } else {
      TextView dataContent = new TextView(getActivity());
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
      layoutParams.topMargin = vertPadding;
      layoutParams.bottomMargin = vertPadding;
      dataContent.setText(text);
      dataContent.setTextSize(fontSize);
      dataContent.setTextColor(fontColor);
      dataContent.setEllipsize(TextUtils.TruncateAt.END);
      dataContent.setSingleLine(true);
      // The name column is recognised by its weight of exactly 2f; it is left aligned and indented
      // by leftMarginPx, and every other column is centred.
      if (weight == 2f) {
        dataContent.setGravity(Gravity.LEFT);
        layoutParams.leftMargin = leftMarginPx;
      } else {
        dataContent.setGravity(Gravity.CENTER);
      }
      dataContent.setLayoutParams(layoutParams);
      linearCols.addView(dataContent);

    }
    // A divider follows every cell, so a four-column row holds eight children.
    addVerticalDivider(linearCols);
  }

  /**
   * 设置直线折线图的样式，不绘制XAxis；
   */
  private void styleLineChart(LineChart mLineChart, final ArrayList<Entry> entries, int valueTextColor, Drawable linechartBgOrangeLight,
      int[] dayColorsOrange) {
    // 不显示描述信息
    Description description = mLineChart.getDescription();
    description.setEnabled(false);
    mLineChart.setTouchEnabled(false);//设置禁止缩放
    // 不显示网格
    mLineChart.setDrawGridBackground(false);
    Legend legend = mLineChart.getLegend();
    legend.setEnabled(false);
    XAxis xAxis = mLineChart.getXAxis();
    YAxis leftYAxis = mLineChart.getAxisLeft();
    YAxis rightYAxis = mLineChart.getAxisRight();
    xAxis.setEnabled(false);
    leftYAxis.setEnabled(false);
    rightYAxis.setEnabled(false);

    // If the chart already has a dataset, only its values are swapped and the chart is told the
    // data changed; the styling from the first call is kept, and the colour, drawable and colour
    // array arguments are not used on this path.
    if (mLineChart.getData() != null && ((LineData) mLineChart.getData()).getDataSetCount() > 0) {
      LineDataSet lineDataSet = (LineDataSet) ((LineData) mLineChart.getData()).getDataSetByIndex(0);
      lineDataSet.setValues(entries);
      ((LineData) mLineChart.getData()).notifyDataChanged();
      mLineChart.notifyDataSetChanged();
    } else {
      LineDataSet lineDataSet;
      // First call for this chart: one dataset with a 1 px bezier line, no circles or value
      // labels, and a filled area below the line.
      lineDataSet = new LineDataSet(entries, "");

      lineDataSet.setColor(valueTextColor);
      lineDataSet.setCircleColor(valueTextColor);
      lineDataSet.setLineWidth(1f);
      lineDataSet.setDrawCircles(false);
      lineDataSet.setDrawFilled(true);
      lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
      lineDataSet.setCubicIntensity(0.1f);
      lineDataSet.setDrawValues(false);
      // Formats values with grouping and no decimals, so 1234567.8 becomes 1,234,568.
      final DecimalFormat dformat = new DecimalFormat("###,###,##0");
      lineDataSet.setValueFormatter(new ValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry bean, int index, ViewPortHandler viewPortHandler) {
          return dformat.format(value);
        }
      });
      ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
      iLineDataSets.add(lineDataSet);

      // From API 18 the gradient drawable fills the area under the line; on older versions the
      // fill colour is taken from dayColorsOrange by dataset index, which is only ever 0 here
      // because there is one dataset.
      if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        //设置渐变背景
        lineDataSet.setFillDrawable(linechartBgOrangeLight);
      } else {
        for (int i = 0; i < iLineDataSets.size(); i++) {
          //设置单颜色填充
          lineDataSet.setFillColor(dayColorsOrange[i]);
        }
      }

      LineData lineData = new LineData(iLineDataSets);

      // set data
      mLineChart.setData(lineData);
      mLineChart.invalidate();
    }
  }

  /**
   * A full-width, 1 px tall line in form_line colour between table rows.
   */
  private void addHorizontalDivider(LinearLayout table) {
    TextView dividerView = new TextView(getActivity());
    LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
    dividerView.setLayoutParams(dividerLayoutParams);
    dividerView.setBackgroundColor(getResources().getColor(R.color.form_line));
    table.addView(dividerView);
  }

  /**
   * Any scroll hides the markers so none stays on screen at a stale position.
   */
  @Override public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    clearMarkers();
  }

  public void showOverview(ProductOverviewBean resultBean) {

  }
}
