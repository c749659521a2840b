/*
 * Builds a scrolling statistics screen of pie, bar and line charts, a ranking list and a search
 * table, and fills each one through public set methods that receive response beans. getPresenter
 * finds the presenter that LifecycleDispatcher holds for this fragment. initCharts, run from
 * lazyLoad, sends the first request for every section, and the init…Tab methods make each segment
 * switch send the request again with another argument. Each trend line chart keeps a manager, a
 * ready flag and a series list: the first response with x labels adds data sets, and later
 * responses only replace their values. A role check in onCreateView hides the approval sections
 * and skips their requests, and scrolling or being shown again calls gongMarker on every trend
 * manager that exists.
 */
package com.evridex.datashopapp.fragment.operate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.adapter.DeployRankAdapter;
import com.evridex.datashopapp.adapter.base.ListDividerDecoration;
import com.evridex.component.base.BaseFragment;
import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.bean.response.ApplicationAppSearchBean;
import com.evridex.datashopapp.bean.response.ApplicationApprovalStatusBean;
import com.evridex.datashopapp.bean.response.ApplicationAreasAnalysisBean;
import com.evridex.datashopapp.bean.response.ApplicationNumTrendBean;
import com.evridex.datashopapp.bean.response.ApplicationOnlineAreasBean;
import com.evridex.datashopapp.bean.response.ApplicationOverviewBean;
import com.evridex.datashopapp.bean.response.ApplicationTypesAnalysisBean;
import com.evridex.datashopapp.bean.response.DeployRankBean;
import com.evridex.datashopapp.bean.response.SeriesBean;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.presenter.fragment.FragmentApplicationPresenter;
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
import com.github.mikephil.charting.utils.Utils;
import com.renvolia.button.SegmentView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 运营管理-->应用统计
 */
public class FragmentApplication extends BaseFragment implements NestedScrollView.OnScrollChangeListener {
    /**
     * Single shared fragment returned by getInstance; onDestroy clears it, so the next getInstance
     * call builds a new fragment.
     */
    private static FragmentApplication instance;
    @BindView(R.id.tab_kg_pro_type_analysis)
    SegmentView tabKgProTypeAnalysis;
    @BindView(R.id.pie_chart_pro_type_analysis)
    MyPieChart pieChartProTypeAnalysis;
    @BindView(R.id.tab_kg_app_domain_statistics)
    SegmentView tabKgAppDomainStatistics;
    /**
     * A bar chart despite the field name; setDomainStatistics draws on it through
     * MPBarChartManager.showSingleView.
     */
    @BindView(R.id.pie_chart_app_domain_statistics)
    BarChart pieChartAppDomainStatistics;
    @BindView(R.id.tab_kg_app_total_trend)
    SegmentView tabKgAppTotalTrend;
    @BindView(R.id.lin_chart_app_total_trend)
    LineChart linChartAppTotalTrend;
    @BindView(R.id.tab_kg_app_frequency_analysis)
    SegmentView tabKgAppFrequencyAnalysis;
    @BindView(R.id.lin_chart_app_frequency_analysis)
    LineChart linChartAppFrequencyAnalysis;
    @BindView(R.id.tab_kg_app_deployment_ranking)
    SegmentView tabKgAppDeploymentRanking;
    @BindView(R.id.recycler_dy_ranking)
    RecyclerView recyclerDyRanking;
    @BindView(R.id.pie_chart_app_on_line_status1)
    MyPieChart pieChartAppOnLineStatus1;
    @BindView(R.id.pie_chart_app_on_line_status2)
    MyPieChart pieChartAppOnLineStatus2;
    @BindView(R.id.lin_chart_approval_trend)
    LineChart linChartApprovalTrend;
    /**
     * Also a bar chart, filled by setSourceAnalysis in the same way as the domain chart.
     */
    @BindView(R.id.pie_chart_app_souce_analysis)
    BarChart pieChartAppSouceAnalysis;
    @BindView(R.id.pie_chart_pro_approval_status)
    MyPieChart pieChartProApprovalStatus;
    @BindView(R.id.tab_kg_approval_trend)
    SegmentView tabKgApprovalTrend;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Created lazily in setTypeAnalysis and reused for every later response.
     */
    private MyPieChartManager typeManager;
    /**
     * Trend managers are created on their first response and set back to null after an empty
     * placeholder is drawn, so every caller of gongMarker checks them for null first.
     */
    private MPLineChartManager totalTrendManager;
    private MPLineChartManager frequencyManager;
    private MPLineChartManager approvalTrendManager;
    /**
     * Backing list shared with deployAdapter; setDeployRanking clears and refills this same
     * instance so notifyDataSetChanged shows the new rows.
     */
    private List<DeployRankBean> deployRankList = new ArrayList<>();
    private DeployRankAdapter deployAdapter;
    /**
     * onlinePlatformManager and onlineDevelopManager are rebuilt on every setOnlineStatus call,
     * while approvalManager is created once and then reused.
     */
    private MyPieChartManager onlinePlatformManager, onlineDevelopManager, approvalManager;
    @BindView(R.id.table)
    LinearLayout table;
    /**
     * Left margin in pixels for name cells, computed from 9dp in fillSearchTable and read by
     * addTableCell for cells of weight 2.
     */
    private int nameLeftMargin;
    /**
     * 应用审批部分显示控制
     * true:显示；false:隐藏
     */
    private boolean approvalVisible = true;
    @BindView(R.id.lin_app_approval_status)
    LinearLayout linAppApprovalStatus;
    @BindView(R.id.lin_app_approval_trend)
    LinearLayout linAppApprovalTrend;
    @BindView(R.id.lin_chart_app_obtain_collar_status)
    LineChart lineChartCs;
    @BindView(R.id.lin_chart_app_approval_status)
    LineChart lineChartYhs;
    @BindView(R.id.linchart_cs_num)
    TextView linchartCsNum;
    @BindView(R.id.linchart_cs_proportion)
    TextView linchartCsProportion;
    @BindView(R.id.linchart_cs_proportion_img)
    ImageView linchartCsProportionImg;
    @BindView(R.id.linchart_yhs_num)
    TextView linchartYhsNum;
    @BindView(R.id.linchart_yhs_proportion)
    TextView linchartYhsProportion;
    @BindView(R.id.linchart_yhs_proportion_img)
    ImageView linchartYhsProportionImg;
    /**
     * Each ready flag stays false until a response with x labels has added data sets through
     * addData and setupLineChart; after that, responses only replace values through
     * refreshLineChart.
     */
    private boolean approvalTrendReady;
    /**
     * Supplies the total shown in the centre of the type pie and used as the denominator for its
     * small-slice check.
     */
    private ApplicationOverviewBean overview;
    private boolean frequencyReady;
    private boolean totalTrendReady;
    /**
     * One entry list per series of the latest approval trend response, passed to refreshData; the
     * order must match the data sets added on the first response.
     */
    List<ArrayList<Entry>> approvalTrendSeries = new ArrayList<>();
    /**
     * Every value of every series in one flat list, so that Collections.max can size the Y axis.
     */
    private List<Integer> approvalTrendValues = new ArrayList<>();
    List<ArrayList<Entry>> frequencySeries = new ArrayList<>();
    private List<Integer> frequencyValues = new ArrayList<>();
    List<ArrayList<Entry>> totalTrendSeries = new ArrayList<>();
    private List<Integer> totalTrendValues = new ArrayList<>();

    /**
     * Returns the shared fragment, creating one when none exists or after onDestroy has cleared
     * the field.
     */
    public static FragmentApplication getInstance() {
        if (instance == null) {
            synchronized (FragmentApplication.class) {
                instance = new FragmentApplication();
            }
        }
        return instance;
    }

    /**
     * Stores the overview for setTypeAnalysis. If it arrives after the type response, that pie
     * shows 0 in its centre and uses the sum of its slices as the share denominator.
     */
    public void setOverview(ApplicationOverviewBean bean) {
        this.overview = bean;
    }

    /**
     * 应用审批趋势
     */
    private void initApprovalTrendTab() {
        // The first segment's range is requested at once, before the listener exists, so the chart
        // fills without a tap; segment 0 sends "14" and segment 1 sends "30".
        getPresenter().loadApprovalChanges("14");
        tabKgApprovalTrend.setOnSegmentChangedListener(position -> {
            switch (position) {
                case 0:
                    // The null check is needed because setApprovalTrend sets this manager back to
                    // null after drawing its empty placeholder.
                    if (approvalTrendManager != null) {
                        approvalTrendManager.gongMarker();
                    }
                    getPresenter().loadApprovalChanges("14");
                    break;
                case 1:
                    if (approvalTrendManager != null) {
                        approvalTrendManager.gongMarker();
                    }
                    getPresenter().loadApprovalChanges("30");
                    break;
            }
        });
    }

    /**
     * 应用总数趋势
     */
    private void initTotalTrendTab() {
        // Same scheme as the approval trend: an immediate "14" request, then "14" or "30" from the
        // segment tabs.
        getPresenter().loadNumTrend("14");
        tabKgAppTotalTrend.setOnSegmentChangedListener(position -> {
            switch (position) {
                case 0:
                    // totalTrendManager can be null before the first response or after an empty
                    // one, hence the check before gongMarker.
                    if (totalTrendManager != null) {
                        totalTrendManager.gongMarker();
                    }
                    getPresenter().loadNumTrend("14");
                    break;
                case 1:
                    if (totalTrendManager != null) {
                        totalTrendManager.gongMarker();
                    }
                    getPresenter().loadNumTrend("30");
                    break;
            }
        });
    }

    /**
     * 应用部署
     */
    private void initFrequencyTab() {
        // The deploy count chart starts with "7", while the other trend charts start with "14";
        // segment 1 sends "30" in every case.
        getPresenter().loadDeployCount("7");
        tabKgAppFrequencyAnalysis.setOnSegmentChangedListener(position -> {
            switch (position) {
                case 0:
                    if (frequencyManager != null) {
                        frequencyManager.gongMarker();
                    }
                    getPresenter().loadDeployCount("7");
                    break;
                case 1:
                    if (frequencyManager != null) {
                        frequencyManager.gongMarker();
                    }
                    getPresenter().loadDeployCount("30");
                    break;
            }
        });
    }

    /**
     * 应用部署排名
     */
    private void initDeployRanking() {
        // The adapter is built on deployRankList, the list that setDeployRanking changes, so this
        // setup must run before any ranking response is delivered.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerDyRanking.setLayoutManager(manager);
        recyclerDyRanking.addItemDecoration(
                new ListDividerDecoration(context, DividerItemDecoration.VERTICAL, R.drawable.drawable_transparent_line2));
        deployAdapter = new DeployRankAdapter(context, deployRankList);
        recyclerDyRanking.setAdapter(deployAdapter);
        // Ranking type "1" is loaded at once and segment 1 switches to "2"; any segment index past
        // 1 falls through the switch and sends no request.
        getPresenter().loadDeployRank("1");
        tabKgAppDeploymentRanking.setOnSegmentChangedListener(position -> {
            switch (position) {
                case 0:
                    getPresenter().loadDeployRank("1");
                    break;
                case 1:
                    getPresenter().loadDeployRank("2");
                    break;
            }
        });
    }

    /**
     * 应用类型分析
     */
    private void initTypeTab() {
        // Type analysis, like domain analysis, sends "1" for the first segment and "2" for the
        // second, with the first request sent immediately.
        getPresenter().loadTypesAnalysis("1");
        tabKgProTypeAnalysis.setOnSegmentChangedListener(position -> {
            switch (position) {
                case 0:
                    getPresenter().loadTypesAnalysis("1");
                    break;
                case 1:
                    getPresenter().loadTypesAnalysis("2");
                    break;
            }
        });
    }

    /**
     * 数字应用领域统计
     */
    private void initDomainTab() {
        // Same pattern as the type tab, drawn on the domain bar chart when the response comes
        // back.
        getPresenter().loadAreasAnalysis("1");
        tabKgAppDomainStatistics.setOnSegmentChangedListener(position -> {
            switch (position) {
                case 0:
                    getPresenter().loadAreasAnalysis("1");
                    break;
                case 1:
                    getPresenter().loadAreasAnalysis("2");
                    break;
            }
        });
    }

    /**
     * 初始化
     */
    @Override
    protected void lazyLoad() {
        // All section setup and first requests happen in initCharts.
        initCharts();
    }

    @Override
    protected void onHiddenStateChanged(boolean hidden) {
        // Only the change to visible matters here; hiding the fragment leaves the trend charts
        // untouched.
        if (!hidden) {
            clearMarkers();
        }
    }

    /**
     * Calls gongMarker on each trend manager that exists at the moment; any of them may be null
     * before its first response or after an empty one.
     */
    private void clearMarkers() {
        if (approvalTrendManager != null) {
            approvalTrendManager.gongMarker();
        }
        if (frequencyManager != null) {
            frequencyManager.gongMarker();
        }
        if (totalTrendManager != null) {
            totalTrendManager.gongMarker();
        }
    }

    /**
     * initDeployRanking creates the adapter in the same call that requests ranking data.
     * approvalVisible is read here, so the role check in onCreateView must already have run for
     * the approval requests to be skipped.
     */
    private void initCharts() {
        initTypeTab();
        initDomainTab();
        // Source analysis, search statistics and online areas have no segment tabs, so each is
        // requested only once, here.
        getPresenter().loadAppSource();
        initTotalTrendTab();
        initFrequencyTab();
        initDeployRanking();
        getPresenter().loadAppSearch();
        getPresenter().loadOnlineAreas();
        if (approvalVisible) {
            // Approval status always sends "2"; the approval trend tab is wired only while the
            // approval sections are visible.
            getPresenter().loadApprovalStatus("2");
            initApprovalTrendTab();
        }
    }

    /**
     * Looks up the presenter that LifecycleDispatcher holds for this fragment. When the lookup
     * returns null, it registers the presenter by its class name and reads it back, so
     * registration happens only on a miss.
     */
    public FragmentApplicationPresenter getPresenter() {
        FragmentApplicationPresenter operateApplicationPresenter =
                (FragmentApplicationPresenter) LifecycleDispatcher.getFragmentCallback(this);
        if (operateApplicationPresenter == null) {
            LifecycleDispatcher.registerFragmentCallback(this, "com.evridex.datashopapp.presenter.fragment.FragmentApplicationPresenter");
            operateApplicationPresenter = (FragmentApplicationPresenter) LifecycleDispatcher.getFragmentCallback(this);
        }
        return operateApplicationPresenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Touches the presenter so that it is registered as soon as the fragment is attached,
        // before view setup or lazy loading asks for it.
        getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operate_application, container, false);//总共的view
        // Binding must come before setNoDataText and every view access below, because the
        // annotated fields stay null until then.
        ButterKnife.bind(this, view);
        setNoDataText();
        UserInfo info = UserManager.getUserInfo();
        // The approval blocks are hidden only when is_admin matches none of the three listed codes
        // and user_category is one of the two listed categories. The flag set here also stops
        // initCharts from requesting approval data. UserManager.getUserInfo must return a user at
        // this point.
        if (!RequestCodes.CODE_SEVEN.equals(info.getIs_admin())
                && !RequestCodes.TAB_CATEGORY_DEFAULT.equals(info.getIs_admin())
                && (RequestCodes.TAB_HOME.equals(info.getUser_category()) || RequestCodes.TAB_CATEGORY.equals(info.getUser_category()))
                && !RequestCodes.TAB_SHOP_DEFAULT.equals(info.getIs_admin())) {
            approvalVisible = false;
            linAppApprovalStatus.setVisibility(View.GONE);
            linAppApprovalTrend.setVisibility(View.GONE);
        }
        // The domain and type tabs share one label array, as do the total and approval trends; the
        // frequency and ranking tabs each have their own.
        setSegmentTexts(tabKgAppDomainStatistics, getResources().getStringArray(R.array.tab_text_domain));
        setSegmentTexts(tabKgProTypeAnalysis, getResources().getStringArray(R.array.tab_text_domain));
        setSegmentTexts(tabKgAppTotalTrend, getResources().getStringArray(R.array.tab_text_week));
        setSegmentTexts(tabKgAppFrequencyAnalysis, getResources().getStringArray(R.array.tab_text_month));

        setSegmentTexts(tabKgApprovalTrend, getResources().getStringArray(R.array.tab_text_week));
        setSegmentTexts(tabKgAppDeploymentRanking, getResources().getStringArray(R.array.tab_text_deploy_ranking));

        // Posted so that the scroll to the top runs after the pending layout, once the content
        // height is known.
        scrollView.post(() -> scrollView.scrollTo(0, 0));
        // Every scroll event goes to onScrollChange, which clears the trend markers.
        scrollView.setOnScrollChangeListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so that getInstance does not return the destroyed fragment.
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 设置应用频次分析折线图
     */
    public void setFrequencyTrend(ApplicationNumTrendBean data) {
        // Created on first use, and again after the empty branch below has set it to null.
        if (frequencyManager == null) {
            frequencyManager = new MPLineChartManager(getActivity(), linChartAppFrequencyAnalysis);
        }
        // Both lists are rebuilt for each response; the refresh path depends on frequencySeries
        // holding exactly this response's series.
        frequencySeries.clear();
        frequencyValues.clear();
        // getData holds the x labels, and whether they are empty, not the series, decides between
        // the real path and the placeholder path.
        List<String> xAxis = data.getData();
        if (xAxis != null && xAxis.size() > 0) {
            List<SeriesBean> series = new ArrayList<>();
            List<ApplicationNumTrendBean.SeriesListBean> list = data.getSeries();
            // Each series becomes one line whose entry x is the index and whose y is the value:
            // data [3, 7, 5] gives (0,3), (1,7), (2,5).
            for (int i = 0; i < list.size(); i++) {
                List<Integer> integers = list.get(i).getData();
                String name = list.get(i).getName();
                List<Integer> dataList = new ArrayList<>();
                SeriesBean seriesBean = new SeriesBean();
                ArrayList<Entry> values = new ArrayList<>();
                for (int j = 0; j < integers.size(); j++) {
                    values.add(new Entry(j, integers.get(j)));
                    frequencyValues.add(integers.get(j));
                    dataList.add(integers.get(j));
                }
                frequencySeries.add(values);
                if (!frequencyReady) {
                    // Data sets are added only on the first real response. Colours come from
                    // R.array.line_color and R.array.loat_array at the series index, so a response
                    // must not have more series than those arrays have entries.
                    frequencyManager.addData(values, name, 0.0f, getResources().getIntArray(R.array.line_color)[i], 8.0f, true,
                            5.0f, getResources().getColor(R.color.color_tfe8a4b),
                            false,
                            getResources().getIntArray(R.array.loat_array)[i]);
                }
                seriesBean.setData(dataList);
                seriesBean.setName(name);
                series.add(seriesBean);
            }
            // The Y axis top is 1.2 times the largest value across all series, cast to int: a peak
            // of 50 gives 60, and a peak of 4 gives 4 because 4.8 is truncated. Collections.max
            // needs at least one value whenever labels are present.
            Integer yValueMax = Collections.max(frequencyValues);
            // Axes are configured again on every response, because labels and range change when
            // the segment changes.
            frequencyManager.setXAxis(true, true, 10.0f,
                    getResources().getColor(R.color.color_xyz), getResources().getColor(R.color.textColor), XAxis.XAxisPosition.BOTTOM,
                    -60.0f, 1f, 0f, xAxis.size());
            frequencyManager.setXDataValues(xAxis);
            frequencyManager.setYAxis(true, true, 10.0f, getResources().getColor(R.color.color_xyz),
                    getResources().getColor(R.color.textColor), 1.0f, 0f, (int) (yValueMax * 1.2f));
            // The first real response marks the chart ready and runs the full setup. Later
            // responses refresh the existing sets from frequencySeries, which must hold as many
            // lists as the sets added the first time.
            if (!frequencyReady) {
                frequencyReady = true;
                setupLineChart(frequencyManager);
            } else {
                refreshLineChart(frequencyManager, frequencySeries);
            }
            // The selection listener gets the labels together with the plain integer series, built
            // in step with the chart entries.
            frequencyManager.setValueSelctedListener(xAxis, series);
        } else {
            // When there is no x-axis data, a single point at (0, 0) stands in so the chart still
            // draws an empty line. On a first load it goes through addData; on later loads it
            // replaces the values of each set.
            frequencySeries.clear();
            List<String> xv = new ArrayList<>();
            xv.add("");
            ArrayList<Entry> values = new ArrayList<>();
            values.add(new Entry(0.0f, 0));
            // The placeholder set is added only while the chart has no real sets. The ready flag
            // stays unset and the next response builds its sets on a fresh manager, so real data
            // after an empty first response still gets one set per series.
            if (!frequencyReady) {
                frequencyManager.addData(values, "",
                        0.0f, getResources().getColor(R.color.coldCC), 8.0f, true,
                        5.0f, getResources().getColor(R.color.color_tfe8a4b),
                        false,
                        getResources().getColor(R.color.coldE3));
                setupLineChart(frequencyManager);
                frequencyManager = null;
            } else {
                ArrayList<Entry> values1 = new ArrayList<>();
                values1.add(new Entry(0.0f, 0));
                // Each existing set gets the single point, as refreshData needs one list per set.
                for (int i = 0; i < linChartAppFrequencyAnalysis.getData().getDataSetCount(); i++) {
                    frequencySeries.add(values1);
                }
                frequencyManager.setXDataValues(xAxis);
                refreshLineChart(frequencyManager, frequencySeries);
            }
        }
    }

    /**
     * 设置应用总数折线图
     */
    public void setTotalTrend(ApplicationNumTrendBean data) {
        // Same lifecycle as the frequency manager: created on demand and set back to null after an
        // empty first response.
        if (totalTrendManager == null) {
            totalTrendManager = new MPLineChartManager(getActivity(), linChartAppTotalTrend);
        }
        totalTrendSeries.clear();
        totalTrendValues.clear();
        List<String> xAxis = data.getData();
        if (xAxis != null && xAxis.size() > 0) {
            List<SeriesBean> series = new ArrayList<>();
            List<ApplicationNumTrendBean.SeriesListBean> list = data.getSeries();
            for (int i = 0; i < list.size(); i++) {
                List<Integer> dataList = new ArrayList<>();
                SeriesBean seriesBean = new SeriesBean();
                List<Integer> integers = list.get(i).getData();
                String name = list.get(i).getName();
                ArrayList<Entry> values = new ArrayList<>();
                for (int j = 0; j < integers.size(); j++) {
                    values.add(new Entry(j, integers.get(j)));
                    totalTrendValues.add(integers.get(j));
                    dataList.add(integers.get(j));
                }
                totalTrendSeries.add(values);
                // Sets are added only before totalTrendReady is set; the colour arrays are indexed
                // by series position as in the frequency chart.
                if (!totalTrendReady) {
                    totalTrendManager.addData(values, name,
                            0.0f, getResources().getIntArray(R.array.line_color)[i], 8.0f, true,
                            5.0f, getResources().getColor(R.color.color_tfe8a4b),
                            true, getResources().getIntArray(R.array.loat_array)[i]);
                }
                seriesBean.setData(dataList);
                seriesBean.setName(name);
                series.add(seriesBean);
            }
            // Same Y range rule as the frequency chart: 1.2 times the overall peak, truncated to
            // int.
            Integer yValueMax = Collections.max(totalTrendValues);
            totalTrendManager.setXAxis(true, true, 10.0f,
                    getResources().getColor(R.color.color_xyz), getResources().getColor(R.color.textColor), XAxis.XAxisPosition.BOTTOM, -60.0f,
                    1f, 0f, xAxis.size());
            totalTrendManager.setXDataValues(xAxis);
            totalTrendManager.setYAxis(true, true, 10.0f,
                    getResources().getColor(R.color.color_xyz), getResources().getColor(R.color.textColor), 1.0f, 0f,
                    (int) (yValueMax * 1.2f));
            // First real response: run the full setup once; afterwards totalTrendSeries replaces
            // the values of the sets already on the chart.
            if (!totalTrendReady) {
                totalTrendReady = true;
                setupLineChart(totalTrendManager);
            } else {
                refreshLineChart(totalTrendManager, totalTrendSeries);
            }
            totalTrendManager.setValueSelctedListener(xAxis, series);
        } else {
            totalTrendSeries.clear();
            List<String> xv = new ArrayList<>();
            xv.add("");
            ArrayList<Entry> values = new ArrayList<>();
            values.add(new Entry(0.0f, 0));
            // As in the frequency chart: the placeholder is drawn on a manager that real data
            // then replaces.
            if (!totalTrendReady) {
                totalTrendManager.addData(values, "",
                        0.0f, getResources().getColor(R.color.coldCC), 8.0f, false,
                        5.0f, getResources().getColor(R.color.color_tfe8a4b),
                        true, getResources().getColor(R.color.coldE3));
                setupLineChart(totalTrendManager);
                totalTrendManager = null;
            } else {
                ArrayList<Entry> values1 = new ArrayList<>();
                values1.add(new Entry(0.0f, 0));
                // Adds one single-point list per data set on the chart, and every slot refers to
                // the same list object.
                for (int i = 0; i < linChartAppTotalTrend.getData().getDataSetCount(); i++) {
                    totalTrendSeries.add(values1);
                }
                totalTrendManager.setXDataValues(xAxis);
                refreshLineChart(totalTrendManager, totalTrendSeries);
            }
        }
    }

    /**
     * Replaces the values of the sets already on the chart, then animates and redraws. The values
     * list must hold one entry list per existing set, in the order the sets were added.
     */
    private void refreshLineChart(MPLineChartManager chartManager, List<ArrayList<Entry>> values) {
        chartManager.animationY(2500);
        chartManager.refreshData(values);
        chartManager.invalidate();
    }

    /**
     * Runs once per manager, after that response's addData calls. It builds the chart data, sets
     * interaction flags and a circle legend, then animates with the same 2500 duration as the
     * refresh path.
     */
    private void setupLineChart(MPLineChartManager chartManager) {
        chartManager.setData();
        chartManager.setInteraction(true, true, true, true, false, false, false, false);
        chartManager.setLegend(10f, Color.BLACK, Legend.LegendForm.CIRCLE);
        chartManager.animationY(2500);
        chartManager.invalidate();
    }

    /**
     * 数字应用领域统计
     */
    public void setDomainStatistics(ApplicationAreasAnalysisBean data) {
        // data.getXAxis() must not be null; only its label list is checked for emptiness.
        List<String> xAxis = data.getXAxis().getData();
        ArrayList<BarEntry> values = new ArrayList<>();
        if (xAxis != null && xAxis.size() > 0) {
            List<ApplicationAreasAnalysisBean.SeriesListBean> series = data.getSeries();
            // When labels are present but the series list is empty, nothing is drawn and the chart
            // keeps what it showed before.
            if (series.size() > 0) {
                List<Integer> integers = series.get(0).getData();
                // Only the first series is drawn, and the axis top is its peak times 1.2: a peak
                // of 25 gives 30.
                int yValueMux = Collections.max(integers);
                for (int i = 0; i < integers.size(); i++) {
                    // Bars start at x = 1, so label i belongs to bar i + 1.
                    values.add(new BarEntry(i + 1, integers.get(i)));
                }
                MPBarChartManager.showSingleView(pieChartAppDomainStatistics, xAxis, values, (int) (yValueMux * 1.2f),
                        getResources().getColor(R.color.coldCC), getResources().getColor(R.color.color_xyz),
                        getResources().getColor(R.color.textColor));
            }
        } else {
            List<String> xNames = new ArrayList<>();
            xNames.add("");
            // Empty case: one zero bar at x = 1 under a blank label, with the axis top fixed at 1
            // so that the axis still has a range.
            values.add(new BarEntry(1, 0));
            MPBarChartManager.showSingleView(pieChartAppDomainStatistics, xNames, values, 1, getResources().getColor(R.color.coldCC),
                    getResources().getColor(R.color.color_xyz), getResources().getColor(R.color.textColor));
        }
    }

    /**
     * 应用上下线统计
     */
    public void setOnlineStatus(ApplicationOnlineAreasBean data) {
        // Both donut managers are recreated on every call, unlike the approval and type managers,
        // which are reused.
        onlinePlatformManager = new MyPieChartManager(pieChartAppOnLineStatus1);
        List<PieEntry> yValues = new ArrayList<>();
        Integer platform = data.getPlatform();
        Integer develop = data.getDevelop();
        // Each donut shows a value against its complement to 100, so values are read as
        // percentages: platform 35 gives slices 35 and 65 and the centre text "35%" over the
        // label. A null platform or develop value throws when it is unboxed.
        yValues.add(new PieEntry(platform, ""));
        yValues.add(new PieEntry(100 - platform, ""));
        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.color002));
        colors.add(getResources().getColor(R.color.coldFF));
        String centerText = platform + "%\n平台应用";
        onlinePlatformManager.showView(yValues, colors, centerText,
                getResources().getColor(R.color.textColor4), false, false, true);

        onlineDevelopManager = new MyPieChartManager(pieChartAppOnLineStatus2);
        List<PieEntry> yValues2 = new ArrayList<>();
        yValues2.add(new PieEntry(develop, ""));
        yValues2.add(new PieEntry(100 - develop, ""));
        List<Integer> colors2 = new ArrayList<>();
        colors2.add(getResources().getColor(R.color.color003));
        colors2.add(getResources().getColor(R.color.coldFF));
        String centerText2 = develop + "%\n开发者应用";
        onlineDevelopManager.showView(yValues2, colors2, centerText2,
                getResources().getColor(R.color.textColor4), false, false, true);
    }

    /**
     * 应用搜索统计
     */
    public void setAppSearch(ApplicationAppSearchBean data) {
        // The user and ave_search blocks must both be present, because their getters are called
        // without checks.
        ApplicationAppSearchBean.UserBean user = data.getUser();
        ApplicationAppSearchBean.AveSearchBean aveSearch = data.getAve_search();
        List<ApplicationAppSearchBean.SearchAppBean> list = data.getSearch_app();

        // Today's count is shown as text; the ratio string is shown as received and only checked
        // for a minus sign.
        linchartYhsNum.setText(String.valueOf(user.getToday_num()));
        String yhsRatio = user.getRatio();
        linchartYhsProportion.setText(yhsRatio);
        // Any minus sign in the ratio text counts as a drop; a missing ratio counts as a rise.
        if (yhsRatio != null && yhsRatio.contains("-")) {
            linchartYhsProportionImg.setImageResource(R.mipmap.img_reduce);
        } else {
            linchartYhsProportionImg.setImageResource(R.mipmap.img_increase);
        }

        linchartCsNum.setText(String.valueOf(aveSearch.getToday_num()));
        String valueRatio = aveSearch.getRatio();
        linchartCsProportion.setText(valueRatio);
        // The same sign rule as for the user ratio decides the arrow for the search count.
        if (valueRatio != null && valueRatio.contains("-")) {
            linchartCsProportionImg.setImageResource(R.mipmap.img_reduce);
        } else {
            linchartCsProportionImg.setImageResource(R.mipmap.img_increase);
        }

        //用户数
        List<ApplicationAppSearchBean.LineChartBean.SeriesBean> series = user.getLine_chart().getSeries();
        // The user series list is checked only for size, so it must not be null; the search-count
        // series below also accepts null.
        if (series.size() > 0) {
            List<Integer> data1 = series.get(0).getData();
            ArrayList<Entry> values = new ArrayList<>();
            // Entries start at x = 1: data [4, 9] becomes (1,4) and (2,9).
            for (int i = 0; i < data1.size(); i++) {
                values.add(new Entry(i + 1, data1.get(i)));
            }
            // The user chart gets the blue colour, gradient drawable and fallback array, and the
            // search-count chart below gets the orange set.
            setupMiniLineChart(lineChartYhs, values, getResources().getColor(R.color.color002),
                    ContextCompat.getDrawable(getActivity(), R.drawable.shape_area_blue),
                    getResources().getIntArray(R.array.area_blue));
        }
        //搜索次数
        List<ApplicationAppSearchBean.LineChartBean.SeriesBean> aveSeries = aveSearch.getLine_chart().getSeries();
        // Only the first search-count series is drawn, built the same way as the user line.
        if (aveSeries != null && aveSeries.size() > 0) {
            List<Integer> data2 = aveSeries.get(0).getData();
            ArrayList<Entry> values2 = new ArrayList<>();
            for (int i = 0; i < data2.size(); i++) {
                values2.add(new Entry(i + 1, data2.get(i)));
            }
            setupMiniLineChart(lineChartCs, values2, getResources().getColor(R.color.color_007),
                    ContextCompat.getDrawable(getActivity(), R.drawable.shape_area_orange),
                    getResources().getIntArray(R.array.area_orange));
        }

        // The table is filled only when ranked search items exist; otherwise it is hidden.
        if (list != null && list.size() > 0) {
            fillSearchTable(list);
        } else {
            table.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a chart into a bare sparkline with no description, touch, grid, legend or axes. If the
     * chart already has a data set, only the first set's values are replaced; otherwise one
     * cubic-bezier set is created in the given colour, with circles and without value labels.
     */
    private void setupMiniLineChart(LineChart chart, ArrayList<Entry> lineValues, int circleColor,
                                    Drawable fillDrawable, int[] fillColors) {
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDrawGridBackground(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();

        xAxis.setEnabled(false);
        leftAxis.setEnabled(false);
        rightAxis.setEnabled(false);

        // On the reuse path the first call's styling stays and only the values change, so the
        // colour and fill arguments of later calls have no effect.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            // The cast holds because the first set was created as a LineDataSet by the branch
            // below.
            LineDataSet xsTrendDataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);
            xsTrendDataSet.setValues(lineValues);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet dataSet;
            dataSet = new LineDataSet(lineValues, "");
            dataSet.setColor(circleColor);
            dataSet.setCircleColor(circleColor);
            dataSet.setLineWidth(1f);
            dataSet.setDrawValues(false);//的点显示的数字
            dataSet.setDrawCircles(true);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setCubicIntensity(0.1f);
            dataSet.setDrawFilled(false);
            // create a data object with the data sets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            //区域渐变色
            if (Utils.getSDKInt() >= 18) {
                dataSet.setFillDrawable(fillDrawable);
            } else {
                for (int i = 0, n = dataSets.size(); i < n; i++) {
                    dataSet.setFillColor(fillColors[i]);
                }
            }
            LineData data = new LineData(dataSets);
            // The newly built data replaces any empty state, and invalidate redraws the chart.
            chart.setData(data);
            // refresh
            chart.invalidate();
        }
    }

    private void fillSearchTable(List<ApplicationAppSearchBean.SearchAppBean> list) {
        // The name margin is computed here because addTableCell reads it for the weight-2 cells
        // built below.
        nameLeftMargin = DensityUtil.dip2px(getActivity(), 9);

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(getResources().getColor(R.color.color_f3f5f6));

        int padding = DensityUtil.dip2px(getActivity(), 16);
        // Row cells use 12dp vertical margins and the header uses 16dp.
        int _33 = DensityUtil.dip2px(getActivity(), 12);
        // Header cells with weights 0.5, 2, 1 and 1.2 set the column widths; every row reuses the
        // same weights so the columns line up.
        addTableCell("排名", layout, 12, getResources().getColor(R.color.color_f686c73), padding, 0.5f,
                false, false);
        addTableCell("应用名称", layout, 12, getResources().getColor(R.color.color_f686c73), padding, 2f, false, false);
        addTableCell("搜索次数", layout, 12, getResources().getColor(R.color.color_f686c73), padding, 1f, false, false);
        addTableCell("日涨幅", layout, 12, getResources().getColor(R.color.color_f686c73), padding, 1.2f, false, false);
        // The header row goes into the bound table container first, followed by a divider line.
        table.addView(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addHorizontalDivider(table);

        // A row's rank is its list position plus one, so the list order is taken as the ranking.
        for (int i = 0; i < list.size(); i++) {
            LinearLayout l = new LinearLayout(getActivity());
            l.setOrientation(LinearLayout.HORIZONTAL);
            addTableCell(String.valueOf(i + 1), l, 11, getResources().getColor(R.color.textColor7), _33, 0.5f, false,
                    false);
            addTableCell(list.get(i).getName(), l, 11, getResources().getColor(R.color.textColor7), _33, 2f, false,
                    false);
            addTableCell(String.valueOf(list.get(i).getNum()), l, 11, getResources().getColor(R.color.textColor7),
                    _33, 1f, false,
                    false);
            // The ratio cell carries an arrow: a ratio with a minus sign gets the reduce image,
            // and anything else gets the increase image. getRatio must not be null here.
            String ratio = list.get(i).getRatio();
            if (ratio.contains("-")) {
                addTableCell(ratio, l, 11, getResources().getColor(R.color.textColor7), _33, 1.2f, true, false);
            } else {
                addTableCell(ratio, l, 11, getResources().getColor(R.color.textColor7), _33, 1.2f, true, true);
            }
            // Each row's divider is added above the row.
            addHorizontalDivider(table);
            table.addView(l, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 应用部署排名
     */
    public void setDeployRanking(List<DeployRankBean> data) {
        // The list is cleared first, so a null or empty response empties the ranking instead of
        // keeping the old rows.
        deployRankList.clear();
        if (data != null && data.size() > 0) {
            deployRankList.addAll(data);
        }
        // Needs deployAdapter, which initDeployRanking creates.
        deployAdapter.notifyDataSetChanged();
    }

    /**
     * 应用来源分析
     */
    public void setSourceAnalysis(ApplicationAreasAnalysisBean data) {
        // Same shape as setDomainStatistics, drawn on the source bar chart.
        List<String> xAxis = data.getXAxis().getData();
        if (xAxis != null && xAxis.size() > 0) {
            List<ApplicationAreasAnalysisBean.SeriesListBean> series = data.getSeries();
            if (series.size() > 0) {
                List<Integer> seriesData = series.get(0).getData();
                // The axis top is 1.2 times the peak, truncated: a peak of 9 gives 10, because
                // 10.8 is truncated.
                Integer yValMax = Collections.max(seriesData);
                ArrayList<BarEntry> values = new ArrayList<>();
                for (int i = 0; i < seriesData.size(); i++) {
                    values.add(new BarEntry(i + 1, seriesData.get(i)));
                }
                MPBarChartManager.showSingleView(pieChartAppSouceAnalysis, xAxis, values, (int) (yValMax * 1.2f),
                        getResources().getColor(R.color.coldCC),
                        getResources().getColor(R.color.color_xyz),
                        getResources().getColor(R.color.textColor));
            }
        } else {
            ArrayList<BarEntry> objects = new ArrayList<>();
            // This placeholder differs from the domain chart's: a zero bar at x = 0 and an axis
            // top of 0.
            objects.add(new BarEntry(0, 0));
            List<String> xNames = new ArrayList<>();
            xNames.add("");
            MPBarChartManager.showSingleView(pieChartAppSouceAnalysis, xNames, objects, 0,
                    getResources().getColor(R.color.coldCC),
                    getResources().getColor(R.color.color_xyz),
                    getResources().getColor(R.color.textColor));
        }
    }

    /**
     * 应用审批
     */
    public void setApprovalStatus(ApplicationApprovalStatusBean data) {
        // Created once and reused for every later approval status response.
        if (approvalManager == null) {
            approvalManager = new MyPieChartManager(pieChartProApprovalStatus);
        }
        List<ApplicationApprovalStatusBean.SeriesBean> series = data.getSeries();
        if (series != null && series.size() > 0) {
            List<ApplicationApprovalStatusBean.SeriesBean.DataBean> dataBeans = series.get(0).getData();
            List<PieEntry> yValues = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            List<Integer> dataValues = new ArrayList<>();
            // Each named value becomes a slice coloured by its index in R.array.line_color, and
            // total adds up all values for the centre text.
            if (dataBeans != null && dataBeans.size() > 0) {
                int total = 0;
                for (int i = 0; i < dataBeans.size(); i++) {
                    yValues.add(new PieEntry(dataBeans.get(i).getValue(), dataBeans.get(i).getName()));
                    colors.add(getResources().getIntArray(R.array.line_color)[i]);
                    dataValues.add(dataBeans.get(i).getValue());
                    total += dataBeans.get(i).getValue();
                }
                // A maximum of 0 or below means no value is positive, so the values cannot be
                // drawn as proportions.
                Integer maxValue = Collections.max(dataValues);
                String centerContent = total + "\n应用审批";
                if (maxValue <= 0) {
                    yValues.clear();
                    // Equal shares are used instead, and the division is done in integers before
                    // widening: three names give 33 each and seven give 14.
                    float v = 100 / dataBeans.size();
                    for (int i = 0; i < dataBeans.size(); i++) {
                        yValues.add(new PieEntry(v, dataBeans.get(i).getName()));
                    }
                    // isShow becomes true here only if an equal share is zero, which with integer
                    // division takes more than 100 names.
                    boolean isShow = false;
                    for (PieEntry pieEntry : yValues) {
                        if (pieEntry.getValue() <= 0f) {
                            isShow = true;
                            break;
                        }
                    }
                    approvalManager.showView(yValues, colors, centerContent,
                            getResources().getColor(R.color.textColor4), false, isShow,
                            false);
                } else {
                    // isShow is true when any slice is under 1% of the total: with a total of 200,
                    // a value of 1 is 0.5% and sets it.
                    boolean isShow = false;
                    for (PieEntry pieEntry : yValues) {
                        float v = pieEntry.getValue() / total * 100;
                        if (v < 1) {
                            isShow = true;
                            break;
                        }
                    }
                    approvalManager.showView(yValues, colors, centerContent,
                            getResources().getColor(R.color.textColor4), true, isShow, false);
                }
            } else {
                // Series present but empty: a single full grey slice with a centre count of 0.
                yValues.add(new PieEntry(100, ""));
                colors.add(getResources().getColor(R.color.coldCC));
                approvalManager.showView(yValues, colors, 0 + "\n应用审批",
                        getResources().getColor(R.color.textColor4), false, false,
                        false);
            }
        } else {
            // No series at all gives the same full grey slice.
            List<PieEntry> yValues = new ArrayList<>();
            yValues.add(new PieEntry(100, ""));
            List<Integer> colors = new ArrayList<>();
            colors.add(getResources().getColor(R.color.coldCC));

            approvalManager.showView(yValues, colors, 0 + "\n应用审批",
                    getResources().getColor(R.color.textColor4), false, false, false);
        }
    }

    /**
     * Follows the same pattern as setFrequencyTrend and setTotalTrend, with approvalTrendReady,
     * approvalTrendSeries and approvalTrendValues as its state.
     */
    public void setApprovalTrend(ApplicationNumTrendBean data) {
        if (approvalTrendManager == null) {
            approvalTrendManager = new MPLineChartManager(getActivity(), linChartApprovalTrend);
        }
        approvalTrendSeries.clear();
        approvalTrendValues.clear();
        List<String> xAxis = data.getData();
        if (xAxis != null && xAxis.size() > 0) {
            List<SeriesBean> series = new ArrayList<>();
            List<ApplicationNumTrendBean.SeriesListBean> list = data.getSeries();
            for (int i = 0; i < list.size(); i++) {
                List<Integer> dataList = new ArrayList<>();
                SeriesBean seriesBean = new SeriesBean();
                List<Integer> integers = list.get(i).getData();
                String name = list.get(i).getName();
                ArrayList<Entry> values = new ArrayList<>();
                for (int j = 0; j < integers.size(); j++) {
                    values.add(new Entry(j, integers.get(j)));
                    approvalTrendValues.add(integers.get(j));
                    dataList.add(integers.get(j));
                }
                approvalTrendSeries.add(values);
                if (!approvalTrendReady) {
                    approvalTrendManager.addData(values, name,
                            0.0f, getResources().getIntArray(R.array.line_color)[i], 8.0f, true,
                            5.0f, getResources().getColor(R.color.color_tfe8a4b),
                            true, getResources().getIntArray(R.array.loat_array)[i]);
                }
                seriesBean.setData(dataList);
                seriesBean.setName(name);
                series.add(seriesBean);
            }
            // The Y axis top is 1.2 times the peak across all approval series, cast to int.
            Integer yValueMax = Collections.max(approvalTrendValues);
            // Here the X axis gets 2f where the other trends pass 1f in the same position.
            approvalTrendManager.setXAxis(true,
                    true, 10.0f, getResources().getColor(R.color.color_xyz),
                    getResources().getColor(R.color.textColor), XAxis.XAxisPosition.BOTTOM, -60.0f, 2f, 0f, xAxis.size());
            approvalTrendManager.setYAxis(true,
                    true, 10.0f, getResources().getColor(R.color.color_xyz),
                    getResources().getColor(R.color.textColor), 1f, 0f, (int) (yValueMax * 1.2f));
            approvalTrendManager.setXDataValues(xAxis);
            // First real response runs setup once; later responses refresh from
            // approvalTrendSeries in the order the sets were added.
            if (!approvalTrendReady) {
                approvalTrendReady = true;
                setupLineChart(approvalTrendManager);
            } else {
                refreshLineChart(approvalTrendManager, approvalTrendSeries);
            }
            approvalTrendManager.setValueSelctedListener(xAxis, series);
        } else {
            approvalTrendSeries.clear();
            ArrayList<Entry> values = new ArrayList<>();
            values.add(new Entry(0.0f, 0));
            // As with the other trends, the placeholder is drawn on a manager that real data then
            // replaces.
            if (!approvalTrendReady) {
                approvalTrendManager.addData(values, "",
                        0.0f, getResources().getColor(R.color.coldCC), 8.0f, false,
                        5.0f, getResources().getColor(R.color.color_tfe8a4b),
                        true, getResources().getColor(R.color.coldE3));
                setupLineChart(approvalTrendManager);
                approvalTrendManager = null;
            } else {
                ArrayList<Entry> values1 = new ArrayList<>();
                values1.add(new Entry(0.0f, 0));
                // The placeholder refresh replaces each existing set's values but does not call
                // setXDataValues, so the old labels stay.
                for (int i = 0; i < linChartApprovalTrend.getData().getDataSetCount(); i++) {
                    approvalTrendSeries.add(values1);
                }
                refreshLineChart(approvalTrendManager, approvalTrendSeries);
            }
        }
    }

    /**
     * 应用类型分析
     */
    public void setTypeAnalysis(ApplicationTypesAnalysisBean data) {
        // Created once and reused; refreshData at the end also passes it the final slices.
        if (typeManager == null) {
            typeManager = new MyPieChartManager(pieChartProTypeAnalysis);
        }
        List<PieEntry> yValues = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<Integer> dataValues = new ArrayList<>();

        List<ApplicationTypesAnalysisBean.SeriesListBean> series = data.getSeries();
        int maxValue;
        // Real slices need a non-empty first series; otherwise the single-slice branch below runs.
        if (series != null && series.size() > 0 && series.get(0).getData().size() > 0) {
            List<ApplicationTypesAnalysisBean.SeriesBean> dataBeans = series.get(0).getData();
            for (int i = 0; i < dataBeans.size(); i++) {
                yValues.add(new PieEntry(dataBeans.get(i).getValue(), dataBeans.get(i).getName()));
                // Slice colours are taken by index from R.array.line_color, so there must not be
                // more slices than that array has entries.
                colors.add(getResources().getIntArray(R.array.line_color)[i]);
                dataValues.add(dataBeans.get(i).getValue());
            }
            maxValue = Collections.max(dataValues);
            if (maxValue <= 0) {
                yValues.clear();
                // Equal integer shares as in setApprovalStatus: four names give 25 each.
                float v = 100 / dataBeans.size();
                for (int i = 0; i < dataBeans.size(); i++) {
                    yValues.add(new PieEntry(v, dataBeans.get(i).getName()));
                }
            }
        } else {
            // With no series or an empty first series, one full slice in the first line colour is
            // drawn, and maxValue 0 selects the equal-share display below.
            yValues.add(new PieEntry(100, 0));
            colors.add(getResources().getIntArray(R.array.line_color)[0]);
            maxValue = 0;
        }
        String centerContent;
        // The centre shows the overview total string as received, or 0 when there is no overview.
        if (overview != null) {
            centerContent = overview.getTotal() + "\n应用总数";
        } else {
            centerContent = 0 + "\n应用总数";
        }
        // A present total must be a numeric string for Integer.parseInt; a total of 0 or below
        // falls back to the sum of the slices.
        float shareTotal = overview == null || TextUtils.isEmpty(overview.getTotal()) ? 0 : Integer.parseInt(overview.getTotal());
        if (shareTotal <= 0) {
            for (PieEntry entry : yValues) {
                shareTotal += entry.getValue();
            }
        }
        boolean isShow = false;
        for (PieEntry entry : yValues) {
            // The share is measured against the overview total, not the sum of the slices, when
            // setOverview has supplied one. When the overview is absent or its total empty, the
            // slices' own sum is used instead.
            float v = (float) entry.getValue() / shareTotal * 100;
            if (v < 1) {
                isShow = true;
                break;
            }
        }
        // When no slice has a positive value, showView always gets true as its sixth argument
        // instead of the computed isShow.
        if (maxValue <= 0) {
            typeManager.showView(yValues, colors, centerContent, getResources().getColor(R.color.textColor4),
                    false, true, false);
        } else {
            typeManager.showView(yValues, colors, centerContent, getResources().getColor(R.color.textColor4),
                    true, isShow, false);
        }
        // After showView, the same slice list is passed to refreshData.
        typeManager.refreshData(yValues);
    }

    /**
     * Puts the same no-data string on the charts, so a chart with no response yet shows it instead
     * of an empty area.
     */
    private void setNoDataText() {
        pieChartAppDomainStatistics.setNoDataText(getResources().getString(R.string.no_data));
        pieChartAppOnLineStatus1.setNoDataText(getResources().getString(R.string.no_data));
        pieChartAppOnLineStatus2.setNoDataText(getResources().getString(R.string.no_data));
        pieChartAppSouceAnalysis.setNoDataText(getResources().getString(R.string.no_data));
        pieChartProApprovalStatus.setNoDataText(getResources().getString(R.string.no_data));
        pieChartProTypeAnalysis.setNoDataText(getResources().getString(R.string.no_data));
        linChartAppFrequencyAnalysis.setNoDataText(getResources().getString(R.string.no_data));
        linChartApprovalTrend.setNoDataText(getResources().getString(R.string.no_data));
        lineChartCs.setNoDataText(getResources().getString(R.string.no_data));
        linChartAppTotalTrend.setNoDataText(getResources().getString(R.string.no_data));
        linChartAppTotalTrend.setNoDataText(getResources().getString(R.string.no_data));
        lineChartYhs.setNoDataText(getResources().getString(R.string.no_data));
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Any scroll clears the markers on the trend charts.
        clearMarkers();
    }

    /**
     * tab设置全部值
     */
    private void setSegmentTexts(SegmentView segmentView, String[] texts) {
        // Applies the labels, paired background and text colours, and a text size of 22 to a
        // segment tab.
        segmentView.setTexts(texts);
        segmentView.setBackgroundColor(getResources().getColor(R.color.white), getResources().getColor(R.color.color_kg_bottom));
        segmentView.setTextColor(getResources().getColor(R.color.color_kg_bottom), getResources().getColor(R.color.white));
        segmentView.setTextSize(22);
    }

    /**
     * Adds one weighted cell, then a 1 px vertical divider after it, so a four-cell row ends with
     * a divider at its right edge. Width comes from the weight on a 0 base width, and vertical
     * margins come from the vertical argument.
     */
    private void addTableCell(String txt, LinearLayout layout, int textSize, int textColor, int vertical, float weight,
                              boolean isHaveImg,
                              boolean isUp) {
        if (isHaveImg) {
            LinearLayout innerLayout = new LinearLayout(getActivity());
            innerLayout.setOrientation(LinearLayout.HORIZONTAL);
            // With an image, the weight and margins go on a centred inner row that holds the text
            // and the arrow.
            LinearLayout.LayoutParams imlp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
            imlp.topMargin = vertical;
            imlp.bottomMargin = vertical;
            innerLayout.setLayoutParams(imlp);
            innerLayout.setGravity(Gravity.CENTER);
            TextView centerText = new TextView(getActivity());
            centerText.setText(txt);
            centerText.setTextSize(textSize);
            centerText.setTextColor(textColor);
            centerText.setEllipsize(TextUtils.TruncateAt.END);
            centerText.setSingleLine(true);
            centerText.setGravity(Gravity.CENTER);
            innerLayout.addView(centerText);
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The arrow's left margin of 8 is in raw pixels, unlike the dp-derived margins used
            // elsewhere in the table.
            params.leftMargin = 8;
            params.gravity = Gravity.CENTER;
            imageView.setLayoutParams(params);
            // isUp picks the increase arrow and otherwise the reduce arrow; fillSearchTable sets
            // it from the sign of the ratio.
            if (isUp) {
                imageView.setImageResource(R.mipmap.img_increase);
            } else {
                imageView.setImageResource(R.mipmap.img_reduce);
            }
            innerLayout.addView(imageView);
            layout.addView(innerLayout);
        } else {
            TextView alarm = new TextView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
                    weight);
            // Only vertical margins are set, so cells sit flush with their dividers.
            params.topMargin = vertical;
            params.bottomMargin = vertical;
            alarm.setText(txt);
            alarm.setTextSize(textSize);
            alarm.setTextColor(textColor);
            alarm.setEllipsize(TextUtils.TruncateAt.END);
            alarm.setSingleLine(true);
            // Weight 2 marks the name column, which is left-aligned and indented by
            // nameLeftMargin; every other column is centred.
            if (weight == 2) {
                alarm.setGravity(Gravity.LEFT);
                params.leftMargin = nameLeftMargin;
            } else {
                alarm.setGravity(Gravity.CENTER);
            }
            alarm.setLayoutParams(params);
            layout.addView(alarm);
        }
        addVerticalDivider(layout);
    }

    /**
     * A full-width view 1 px tall, in the divider colour.
     */
    private void addHorizontalDivider(LinearLayout layout) {
        TextView alarm = new TextView(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        alarm.setLayoutParams(params);
        alarm.setBackgroundColor(getResources().getColor(R.color.divider_small));
        layout.addView(alarm);
    }

    /**
     * A full-height view 1 px wide, in the divider colour.
     */
    private void addVerticalDivider(LinearLayout layout) {
        TextView alarm = new TextView(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        alarm.setLayoutParams(params);
        alarm.setBackgroundColor(getResources().getColor(R.color.divider_small));
        layout.addView(alarm);
    }
}
