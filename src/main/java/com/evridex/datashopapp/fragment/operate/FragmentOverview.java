/*
 * Shows a dashboard page with header counts, a line chart of service volume over time, two bar
 * charts and two ranking lists. The layout is one of three, chosen from the signed-in user's
 * category and admin flag. onCreateView picks the layout and sets overviewType; lazyLoad then runs
 * initPage, which asks the presenter for every block and sets each segment tab to request again
 * for its range. The presenter answers through the public show, refresh and load methods, which
 * fill the views and charts and refill the two lists shared with their adapters. A trend bean is
 * handed back to the presenter with a day count, and mergeOperationAppNum adds an app count series
 * to a trend bean before drawing it. Scrolling, period changes and showing the page again hide the
 * line chart's marker.
 */
package com.evridex.datashopapp.fragment.operate;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.datashopapp.adapter.DeployRankAdapter;
import com.evridex.datashopapp.adapter.OperationDeployedAdapter;
import com.evridex.datashopapp.adapter.base.ListDividerDecoration;
import com.evridex.component.base.BaseFragment;
import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.bean.response.ApplicationOverviewBean;
import com.evridex.datashopapp.bean.response.DeployRankBean;
import com.evridex.datashopapp.bean.response.OperationDeployedBean;
import com.evridex.datashopapp.bean.response.OrgBaseinfoBean;
import com.evridex.datashopapp.bean.response.ProductOverviewBean;
import com.evridex.datashopapp.bean.response.SeriesBean;
import com.evridex.datashopapp.bean.response.ServBuildNumBean;
import com.evridex.datashopapp.bean.response.ServRankNumBean;
import com.evridex.datashopapp.bean.response.ServRegRankBean;
import com.evridex.datashopapp.bean.response.SuperBaseinfoBean;
import com.evridex.datashopapp.bean.response.SuperVolumeTrendBean;
import com.evridex.datashopapp.bean.response.UserBaseinfoBean;
import com.evridex.datashopapp.bean.response.UserOperationAppNumBean;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.presenter.fragment.FragmentOverViewPresenter;
import com.evridex.datashopapp.views.mpchart.MPBarChartManager;
import com.evridex.datashopapp.views.mpchart.MPLineChartManager;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.renvolia.R;
import com.renvolia.button.SegmentView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment holding every view of the overview page; it is also the listener of its own scroll
 * view.
 */
public class FragmentOverview extends BaseFragment implements NestedScrollView.OnScrollChangeListener {
    /**
     * Shared instance returned by getInstance; onCreateView replaces it with the fragment whose
     * views were just bound, and onDestroy clears it.
     */
    private static FragmentOverview instance;

    @BindView(R.id.barchart_application_num)
    BarChart barChartApplicationNum;
    @BindView(R.id.barchart_publish_num)
    BarChart barChartPublishNum;
    @BindView(R.id.linchart_user_num)
    LineChart linChartUserNum;
    @BindView(R.id.overviewsttisticslayout)
    LinearLayout overviewsttisticslayout;
    @BindView(R.id.overviewcpzslayout)
    LinearLayout overviewcpzslayout;
    @BindView(R.id.overviewline)
    View overviewline;
    @BindView(R.id.overviewyyzslayout)
    LinearLayout overviewyyzslayout;
    @BindView(R.id.overviewyysl)
    TextView overviewyysl;
    @BindView(R.id.overviewqysl)
    TextView overviewqysl;
    @BindView(R.id.overviewyhsl)
    TextView overviewyhsl;
    @BindView(R.id.overviewzzsl)
    TextView overviewzzsl;
    @BindView(R.id.overviewcpzs)
    TextView overviewcpzs;
    @BindView(R.id.tab_kg)
    SegmentView tabKg;
    @BindView(R.id.tab_kg_rank_Num)
    SegmentView tab_kg_rank_Num;
    @BindView(R.id.overviewyhs)
    TextView overviewyhs;
    @BindView(R.id.overviewyyzs)
    TextView overviewyyzs;
    @BindView(R.id.overviewyhslayout)
    LinearLayout overviewyhslayout;
    @BindView(R.id.overviewzxyhslayout)
    LinearLayout overviewzxyhslayout;
    @BindView(R.id.overviewyhstitle)
    TextView overviewyhsTitle;
    @BindView(R.id.overviewzxyhs)
    TextView overviewzxyhs;
    @BindView(R.id.tab_kg_application_deployment_ranking)
    SegmentView tabKgAppDeploymentRanking;
    @BindView(R.id.recycler_dy_ranking)
    RecyclerView recyclerDyRanking;
    @BindView(R.id.recycler_bs_ranking)
    RecyclerView recyclerBsRanking;
    @BindView(R.id.overviewsttisticsyygllayout)
    LinearLayout overviewsttisticsyygllayout;
    /**
     * Rows of the request ranking; this same list object is given to deployRankAdapter, so it is
     * refilled in place and never reassigned.
     */
    private List<DeployRankBean> deployRankList = new ArrayList<>();
    /**
     * Rows of the deployment ranking, given to operationAdapter and refilled in place by
     * showOperationDeployed.
     */
    private List<OperationDeployedBean> operationDeployedList = new ArrayList<>();
    /**
     * Created in initDyRanking; fillDeployRankList notifies it, so request ranking results must
     * not be handled before initPage has run.
     */
    private DeployRankAdapter deployRankAdapter;
    private OperationDeployedAdapter operationAdapter;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    // 概览类型：1、2、3，在 onCreateView 中按用户类别和管理员标识设置
    private int overviewType = 1;
    /**
     * Created on the first drawVolumeTrend call, so it is null until a trend has been drawn;
     * hideMarker and showVolumeTrendFor check for that.
     */
    private MPLineChartManager lineChartManager;
    /**
     * Every y value of every series in the current trend, collected only to find the largest one
     * for the y-axis range.
     */
    private List<Integer> dataValues = new ArrayList<>();
    /**
     * One entry list per trend series, rebuilt on each draw and passed to refreshLineChart once
     * the chart has been shown.
     */
    List<ArrayList<Entry>> lineEntries = new ArrayList<>();
    /**
     * False until the line chart has been shown once; it decides between adding data sets and
     * showing the chart, or refreshing the data already there.
     */
    private boolean lineChartInitialized;

    /**
     * Returns the shared instance, creating a new fragment when none exists, for example after
     * onDestroy has cleared it.
     */
    public static FragmentOverview getInstance() {
        if (instance == null) {
            synchronized (FragmentOverview.class) {
                instance = new FragmentOverview();
            }
        }
        return instance;
    }

    /**
     * Hides the line chart's selection marker; does nothing before the first trend draw creates
     * the manager.
     */
    private void hideMarker() {
        if (null != lineChartManager) {
            lineChartManager.gongMarker();
        }
    }

    /**
     * Requests the first volume trend for the current overviewType and sets the period tab to
     * request again. Type 1 uses the same method for the first load and for tab changes, while
     * types 2 and 3 start with a call that takes no period and use the ByTab methods afterwards.
     */
    private void initTabKg() {
        if (overviewType == 1) {
            getPresenter().loadSuperServVolumeTrend("day14");
        } else if (overviewType == 2) {
            getPresenter().loadOrgServVolumeTrend();
        } else {
            getPresenter().loadUserServVolumeTrend();
        }
        tabKg.setOnSegmentChangedListener(new SegmentView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int oldIndex) {
                // Index 0 asks for the "day14" trend and index 1 for "day30"; any other index
                // requests nothing.
                if (oldIndex == 0) {
                    if (overviewType == 1) {
                        getPresenter().loadSuperServVolumeTrend("day14");
                    } else if (overviewType == 2) {
                        getPresenter().loadOrgServVolumeTrendByTab("day14");
                    } else {
                        getPresenter().loadUserServVolumeTrendByTab("day14");
                    }
                } else if (oldIndex == 1) {
                    if (overviewType == 1) {
                        getPresenter().loadSuperServVolumeTrend("day30");
                    } else if (overviewType == 2) {
                        getPresenter().loadOrgServVolumeTrendByTab("day30");
                    } else {
                        getPresenter().loadUserServVolumeTrendByTab("day30");
                    }
                }
            }
        });
    }

    /**
     * Sets up the deployment ranking list and its tab; the first request passes "1", the same
     * value tab index 0 sends, and index 1 sends "2".
     */
    private void initBsRanking() {
        LinearLayoutManager deployNumManager = new LinearLayoutManager(getActivity());
        recyclerBsRanking.setLayoutManager(deployNumManager);
        recyclerBsRanking.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.inset));
        operationAdapter = new OperationDeployedAdapter(context, operationDeployedList);
        recyclerBsRanking.setAdapter(operationAdapter);
        getPresenter().loadDeployedNum("1");
        tabKgAppDeploymentRanking.setOnSegmentChangedListener(new SegmentView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int oldIndex) {
                if (oldIndex == 0) {
                    getPresenter().loadDeployedNum("1");
                } else if (oldIndex == 1) {
                    getPresenter().loadDeployedNum("2");
                }
            }
        });
    }

    /**
     * Sets up the request ranking list, loads it for "all", and lets the tab switch between "all"
     * at index 0 and "today" at index 1, choosing the request method by overviewType as initTabKg
     * does.
     */
    private void initDyRanking() {
        LinearLayoutManager deployNumManager = new LinearLayoutManager(getActivity());
        recyclerDyRanking.setLayoutManager(deployNumManager);
        recyclerDyRanking.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.inset));
        // The adapter is created before the first request so fillDeployRankList has something to
        // notify when results come back.
        deployRankAdapter = new DeployRankAdapter(context, deployRankList);
        recyclerDyRanking.setAdapter(deployRankAdapter);
        if (overviewType == 1) {
            getPresenter().loadSuperServRequestRank("all");
        } else if (overviewType == 2) {
            getPresenter().loadOrgServRequestRank("all");
        } else {
            getPresenter().loadUserServRequestRank("all");
        }
        tab_kg_rank_Num.setOnSegmentChangedListener(new SegmentView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int oldIndex) {
                if (oldIndex == 0) {
                    if (overviewType == 1) {
                        getPresenter().loadSuperServRequestRank("all");
                    } else if (overviewType == 2) {
                        getPresenter().loadOrgServRequestRank("all");
                    } else {
                        getPresenter().loadUserServRequestRank("all");
                    }
                } else if (oldIndex == 1) {
                    if (overviewType == 1) {
                        getPresenter().loadSuperServRequestRank("today");
                    } else if (overviewType == 2) {
                        getPresenter().loadOrgServRequestRank("today");
                    } else {
                        getPresenter().loadUserServRequestRank("today");
                    }
                }
            }
        });
    }

    /**
     * Draws a placeholder line when the trend has no usable data: a single point at (0, 0) with a
     * transparent line color. Its only caller, drawVolumeTrend, has already created
     * lineChartManager.
     */
    private void showEmptyLineChart() {
        lineEntries.clear();
        ArrayList<Entry> entrys = new ArrayList<>();
        entrys.add(new Entry(0, 0));
        // Unlike drawVolumeTrend, this adds a data set on every call, not only before the first
        // show.
        lineChartManager.addData(entrys, "", 0, getResources().getColor(R.color.transparent), 8, false, 5f, getResources().getColor(R.color.linechart_circle_color), true,
                getResources().getColor(R.color.overview_linechart_fillcolor));
        // On the first draw the chart is shown; afterwards lineEntries gets a single (0, 0) list
        // and the chart is refreshed without passing the entries.
        if (!lineChartInitialized) {
            lineChartInitialized = true;
        } else {
            ArrayList<Entry> entryss = new ArrayList<>();
            entryss.add(new Entry(0, 0));
            lineEntries.add(entryss);
            lineChartManager.refreshLineChart();
            return;
        }
        lineChartManager.showLineChart();
    }

    /**
     * Placeholder for the build count chart: one bar at x 1 with height 1 and an empty label,
     * passing 1 where showServBuildNum passes its scaled maximum.
     */
    private void showEmptyBarChart() {
        List<String> xDataValues = new ArrayList<>();
        xDataValues.add("");
        ArrayList<BarEntry> yDataValues = new ArrayList<>();
        BarEntry barEntry = new BarEntry(1, 1);
        yDataValues.add(barEntry);
        MPBarChartManager.showSingleView(barChartApplicationNum, xDataValues, yDataValues, 1, getResources().getColor(R.color.transparent),
                getResources().getColor(R.color.app_theme_color), getResources().getColor(R.color.line_design));
    }

    /**
     * Text each chart shows while it holds no data, set right after binding so it is in place
     * before any request returns.
     */
    private void setNoDataTexts() {
        barChartApplicationNum.setNoDataText(getResources().getString(R.string.empty));
        barChartPublishNum.setNoDataText(getResources().getString(R.string.empty));
        linChartUserNum.setNoDataText(getResources().getString(R.string.empty));
    }

    /**
     * Runs the first load for the page. Base counts, the volume trend and the registration ranking
     * go through the methods for the current overviewType. The build count and the deployment
     * ranking are requested the same way for every type.
     */
    private void initPage() {
        if (overviewType == 1) {
            getPresenter().loadSuperBaseinfo();
            initTabKg();
            getPresenter().loadSuperServRegRank();
        } else if (overviewType == 2) {
            getPresenter().loadOrgBaseinfo();
            initTabKg();
            getPresenter().loadOrgServRegRank();
        } else {
            getPresenter().loadUserBaseinfo();
            initTabKg();
            getPresenter().loadUserServRegRank();
        }
        getPresenter().loadBuildNum();
        initDyRanking();
        initBsRanking();
        // Posted to the view's queue so the reset to the top runs after the work already queued
        // rather than inside the current pass.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
        // nestedScrollView滚动时隐藏marker
        scrollView.setOnScrollChangeListener(this);
    }

    /**
     * Fills the five counts of the type 1 header; a null bean leaves the previous text.
     */
    public void showSuperBaseinfo(SuperBaseinfoBean bean) {
        if (null != bean) {
            overviewyysl.setText(String.valueOf(bean.getApp_num()));
            overviewqysl.setText(String.valueOf(bean.getEn_num()));
            overviewyhsl.setText(String.valueOf(bean.getUser_num()));
            overviewzzsl.setText(String.valueOf(bean.getOrg_num()));
            overviewcpzs.setText(String.valueOf(bean.getServ_num()));
        }
    }

    /**
     * showServRegRankChart, refreshServRegRankChart and showServRegRank all draw the same chart,
     * so a first load and a refresh look alike.
     */
    public void showServRegRankChart(ServRegRankBean bean) {
        drawServRegBars(bean);
    }

    public void refreshServRegRankChart(ServRegRankBean bean) {
        drawServRegBars(bean);
    }

    @Override
    protected void lazyLoad() {
        // All requests for the page start here, through initPage.
        initPage();
    }

    /**
     * Looks up the presenter registered for this fragment, registering one by its class name the
     * first time, and returns it; every request on the page goes through here.
     */
    public FragmentOverViewPresenter getPresenter() {
        FragmentOverViewPresenter callback = (FragmentOverViewPresenter) LifecycleDispatcher.getFragmentCallback(this);
        if (callback == null) {
            final String className = "com.evridex.datashopapp.presenter" + ".fragment.FragmentOverViewPresenter";
            LifecycleDispatcher.registerFragmentCallback(this, className);
            callback = (FragmentOverViewPresenter) LifecycleDispatcher.getFragmentCallback(this);
        }
        return callback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers the presenter as soon as the fragment is attached, before any view code asks
        // for it.
        getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds the layout, then picks overviewType and the visible blocks from the
        // stored user info.
        View v = inflater.inflate(R.layout.fragment_overview, container, false);
        ButterKnife.bind(this, v);
        setNoDataTexts();
        // The shared instance now points at the fragment whose views are bound.
        instance = this;
        UserInfo userInfo = UserManager.getUserInfo();
        // The shop category is checked first, so a shop user gets type 3 whatever its admin flag;
        // for example category TAB_SHOP with admin CODE_SEVEN still gets type 3.
        if (RequestCodes.TAB_SHOP.equals(userInfo.getUser_category())) {
            overviewType = 3;
            overviewsttisticslayout.setVisibility(View.VISIBLE);
            overviewyhslayout.setVisibility(View.GONE);
            overviewzxyhslayout.setVisibility(View.GONE);
            overviewcpzslayout.setVisibility(View.VISIBLE);
            overviewline.setVisibility(View.VISIBLE);
            overviewyyzslayout.setVisibility(View.VISIBLE);
            tabKg.setVisibility(View.GONE);
        } else if (RequestCodes.CODE_SEVEN.equals(userInfo.getIs_admin()) || RequestCodes.TAB_CATEGORY_DEFAULT.equals(userInfo.getIs_admin())) {
            overviewType = 1;
            overviewsttisticslayout.setVisibility(View.VISIBLE);
            overviewyhslayout.setVisibility(View.GONE);
            overviewzxyhslayout.setVisibility(View.GONE);
            overviewcpzslayout.setVisibility(View.VISIBLE);
            overviewline.setVisibility(View.GONE);
            overviewyyzslayout.setVisibility(View.GONE);
            overviewsttisticsyygllayout.setVisibility(View.VISIBLE);
            overviewsttisticslayout.setBackgroundResource(R.mipmap.overview_pt_back);
        } else if ((RequestCodes.TAB_HOME.equals(userInfo.getUser_category()) || RequestCodes.TAB_CATEGORY.equals(userInfo.getUser_category())) && RequestCodes.TAB_SHOP_DEFAULT.equals(userInfo.getIs_admin())) {
            overviewType = 2;
            overviewsttisticslayout.setVisibility(View.VISIBLE);
            overviewyhslayout.setVisibility(View.VISIBLE);
            overviewzxyhslayout.setVisibility(View.VISIBLE);
            overviewcpzslayout.setVisibility(View.VISIBLE);
            overviewline.setVisibility(View.GONE);
            overviewyyzslayout.setVisibility(View.VISIBLE);
            overviewyhsTitle.setText("用户数");
            // Types 2 and 3 hide the period tab, so the user cannot switch their trend period.
            tabKg.setVisibility(View.GONE);
        }
        // The three tabs get the same styling; each string array supplies the labels whose index
        // the listeners read.
        setSegmentTexts(tabKg, getResources().getStringArray(R.array.seven_thirty));
        setSegmentTexts(tab_kg_rank_Num, getResources().getStringArray(R.array.rank_num_type));
        setSegmentTexts(tabKgAppDeploymentRanking, getResources().getStringArray(R.array.online_offline));
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance so the next getInstance call creates a new fragment.
        if (null != instance) {
            instance = null;
        }
    }

    /**
     * Draws the volume trend from a bean with a legend, x-axis labels and series. Each series
     * becomes one line of (index, value) points, colored by its position in the line and fill
     * color arrays, so the series count must not exceed the length of those arrays.
     */
    private void drawVolumeTrend(SuperVolumeTrendBean bean) {
        if (lineChartManager == null) {
            lineChartManager = new MPLineChartManager(getActivity(), linChartUserNum);
        }
        // Both lists are cleared so values from an earlier period do not affect the new scale or
        // refresh.
        lineEntries.clear();
        dataValues.clear();
        SuperVolumeTrendBean.LegendBean legendBean = bean.getLegend();
        if (null != legendBean) {
            List<String> legendDatas = legendBean.getData();
            if (null != legendDatas && legendDatas.size() > 0) {
                List<SuperVolumeTrendBean.XAxisBean> xAxisBeans = bean.getXAxis();
                // Only the first x-axis entry supplies labels.
                if (xAxisBeans.size() > 0) {
                    List<String> xDataValues = xAxisBeans.get(0).getData();
                    List<SeriesBean> legendDataList = bean.getSeries();
                    for (int i = 0; i < legendDataList.size(); i++) {
                        List yDataValues = legendDataList.get(i).getData();
                        String legendName = legendDataList.get(i).getName();
                        ArrayList<Entry> entry = new ArrayList<>();
                        for (int j = 0; j < yDataValues.size(); j++) {
                            entry.add(new Entry(j, (Integer) yDataValues.get(j)));
                            dataValues.add((Integer) yDataValues.get(j));
                        }
                        lineEntries.add(entry);
                        // Data sets are added only before the first show; later draws pass the new
                        // points through refreshLineChart.
                        if (!lineChartInitialized) {
                            lineChartManager.addData(entry, legendName, 0, getResources().getIntArray(R.array.linechart_line_color)[i], 8, true, 5f, getResources().getColor(R.color.linechart_circle_color),
                                    true, getResources().getIntArray(R.array.linechart_fill_color)[i]);
                        }
                    }
                    // Needs at least one value across all series. The top of the y-axis is 1.2
                    // times the largest value, cut to an int: a largest value of 50 gives 60, and
                    // 3 gives 3 because 3.6 is cut down.
                    Integer maxNum = Collections.max(dataValues);
                    lineChartManager.setXAxis(true, true, 10, getResources().getColor(R.color.app_theme_color), getResources().getColor(R.color.line_design), XAxis.XAxisPosition.BOTTOM, -60, 1, 0, xDataValues.size());
                    lineChartManager.setXDataValues(xDataValues);
                    lineChartManager.setYAxis(true, true, 10, getResources().getColor(R.color.app_theme_color), getResources().getColor(R.color.line_design), 1, 0, (int) (maxNum * 1.2f));
                    if (!lineChartInitialized) {
                        lineChartInitialized = true;
                        lineChartManager.showLineChart();
                    } else {
                        lineChartManager.refreshLineChart(lineEntries);
                    }
                    // Set again on every draw with the current labels and series.
                    lineChartManager.setValueSelctedListener(xDataValues, legendDataList);
                } else {
                    // A missing legend, empty legend data or no x-axis entry all fall back to the
                    // placeholder line.
                    showEmptyLineChart();
                }
            } else {
                showEmptyLineChart();
            }
        } else {
            showEmptyLineChart();
        }
    }

    /**
     * Draws the grouped registration bar chart. Each x label is kept, with an empty one shown as
     * the text "null", and each series becomes one bar set colored by its index in the
     * registration color array.
     */
    private void drawServRegBars(ServRegRankBean bean) {
        List<String> xDataValues = bean.getXAxis();
        List<String> xData = new ArrayList<>();
        List<Integer> yData = new ArrayList<>();
        if (null != xDataValues && xDataValues.size() > 0) {
            for (String xDataValue : xDataValues) {
                if (TextUtils.isEmpty(xDataValue)) xDataValue = "null";
                xData.add(xDataValue);
            }
            List<ServRegRankBean.SeriesBean> legendDataList = bean.getSeries();
            List barDataSets = new ArrayList<>();
            for (int i = 0; i < legendDataList.size(); i++) {
                ServRegRankBean.SeriesBean seriesBean = legendDataList.get(i);
                List yDataValues = seriesBean.getData();
                ArrayList<BarEntry> entries1 = new ArrayList<BarEntry>();
                for (int j = 0; j < yDataValues.size(); j++) {
                    entries1.add(new BarEntry(j, (Integer) yDataValues.get(j)));
                    yData.add((Integer) yDataValues.get(j));
                }
                String title = seriesBean.getName();
                BarDataSet barDataSet1 = new BarDataSet(entries1, title);
                barDataSet1.setColor(getResources().getIntArray(R.array.barchart_color_serv_reg)[i]);
                barDataSets.add(barDataSet1);
            }
            // Needs at least one value across all series; the chart top is 1.2 times the largest,
            // so 10 gives 12.0.
            Integer maxNum = Collections.max(yData);
            BarData data = new BarData(barDataSets);
            MPBarChartManager.showMultiView(barChartPublishNum, data, xData, maxNum * 1.2f, getResources().getColor(R.color.app_theme_color), getResources().getColor(R.color.line_design));
        } else {
            // With no labels, two zero-height sets under fixed names are drawn with 1 as the top,
            // using the first two registration colors.
            List<String> xDataValuess = new ArrayList<>();
            xDataValuess.add("");
            xDataValuess.add("");
            ArrayList<BarEntry> barEntryArrayList1 = new ArrayList<BarEntry>();
            barEntryArrayList1.add(new BarEntry(0, 0));
            ArrayList<BarEntry> barEntryArrayList2 = new ArrayList<BarEntry>();
            barEntryArrayList2.add(new BarEntry(0, 0));
            List dataSets = new ArrayList<>();
            BarDataSet barDataSet1 = new BarDataSet(barEntryArrayList1, "服务注册数量");
            barDataSet1.setColor(getResources().getIntArray(R.array.barchart_color_serv_reg)[0]);
            dataSets.add(barDataSet1);
            BarDataSet barDataSet2 = new BarDataSet(barEntryArrayList2, "服务发布数量");
            barDataSet2.setColor(getResources().getIntArray(R.array.barchart_color_serv_reg)[1]);
            dataSets.add(barDataSet2);
            BarData data = new BarData(dataSets);
            MPBarChartManager.showMultiView(barChartPublishNum, data, xDataValuess, 1, getResources().getColor(R.color.app_theme_color), getResources().getColor(R.color.line_design));
        }
    }

    public void loadVolumeTrend(SuperVolumeTrendBean bean) {
        // Hands the trend bean back to the presenter with a day count of "14"; requestVolumeTrend
        // does the same.
        getPresenter().loadAppNum("14", bean);
    }

    public void loadServRankList(List<ServRankNumBean> list) {
        fillDeployRankList(list);
    }

    /**
     * Converts each service ranking row into a list row: the service id and type become strings,
     * the cover becomes the logo and the request count the number. A null or empty list leaves the
     * list empty.
     */
    private void fillDeployRankList(List<ServRankNumBean> list) {
        deployRankList.clear();
        if (null != list && list.size() > 0) {
            for (ServRankNumBean bean : list) {
                DeployRankBean deployRankBean = new DeployRankBean();
                deployRankBean.setApp_id(String.valueOf(bean.getService_id()));
                deployRankBean.setLogo(bean.getCover());
                deployRankBean.setName(bean.getService_name());
                deployRankBean.setNum(bean.getRequest_count());
                deployRankBean.setSource(String.valueOf(bean.getData_service_type1()));
                deployRankList.add(deployRankBean);
            }
        }
        // Notified even when nothing was added, so an empty result clears the rows already on
        // screen.
        deployRankAdapter.notifyDataSetChanged();
    }

    public void showOrgBaseinfo(OrgBaseinfoBean bean) {
        // Fills the type 2 header counts; unlike showSuperBaseinfo there is no null check, so the
        // bean must not be null.
        overviewzxyhs.setText(String.valueOf(bean.getOnline_user_num()));
        overviewcpzs.setText(String.valueOf(bean.getServ_num()));

        overviewyyzs.setText(String.valueOf(bean.getApp_num()));
        overviewyhs.setText(String.valueOf(bean.getUser_num()));
    }

    public void showUserBaseinfo(UserBaseinfoBean bean) {
        // Type 3 shows only the service and application counts.
        overviewcpzs.setText(String.valueOf(bean.getServ_num()));
        overviewyyzs.setText(String.valueOf(bean.getApp_num()));
    }

    public void showApplicationOverview(ApplicationOverviewBean bean) {
        if (bean != null) {
            overviewyyzs.setText(bean.getTotal());
        }
    }

    public void showProductOverview(ProductOverviewBean bean) {
        if (bean != null) {
            overviewcpzs.setText(String.valueOf(bean.getServiceTotal()));
        }
    }

    @Override
    protected void onHiddenStateChanged(boolean hidden) {
        // When the fragment becomes visible again, the marker left from before is hidden.
        if (!hidden) {
            hideMarker();
        }
    }

    public void showServRegRank(ServRegRankBean bean) {
        drawServRegBars(bean);
    }

    public void showServBuildNum(ServBuildNumBean bean) {
        // Draws the build count bars from the first series only, placing bars from x 1 upward. A
        // missing x-axis, empty labels or no series fall back to showEmptyBarChart.
        ServBuildNumBean.XAxisBean xAxisBean = bean.getXAxis();
        if (null != xAxisBean) {
            List<String> xDataValues = xAxisBean.getData();
            if (null != xDataValues && xDataValues.size() > 0) {
                List<ServBuildNumBean.SeriesBean> series = bean.getSeries();
                if (null != series && series.size() > 0) {
                    ArrayList<BarEntry> barEntryArrayList = new ArrayList<>();
                    List yDataValues = series.get(0).getData();
                    // The chart top is 1.2 times the largest value, so a largest value of 25 gives
                    // 30.0.
                    Integer maxNum = (Integer) Collections.max(yDataValues);
                    for (int i = 0; i < yDataValues.size(); i++) {
                        barEntryArrayList.add(new BarEntry(i + 1, (Integer) yDataValues.get(i)));
                    }
                    MPBarChartManager.showSingleView(barChartApplicationNum, xDataValues, barEntryArrayList, maxNum * 1.2f, getResources().getColor(R.color.transparent), getResources().getColor(R.color.app_theme_color), getResources().getColor(R.color.line_design));
                } else {
                    showEmptyBarChart();
                }
            } else {
                showEmptyBarChart();
            }
        } else {
            showEmptyBarChart();
        }
    }

    private void setSegmentTexts(SegmentView segmentView, String[] strings) {
        // Sets the labels and applies the colors and text size shared by every tab on this page.
        segmentView.setTexts(strings);
        segmentView.setBackgroundColor(getResources().getColor(R.color.white), getResources().getColor(R.color.segment_theme_color));
        segmentView.setTextColor(getResources().getColor(R.color.segment_theme_color), getResources().getColor(R.color.white));
        segmentView.setTextSize(22);
    }

    public void requestVolumeTrend(SuperVolumeTrendBean bean) {
        getPresenter().loadAppNum("14", bean);
    }

    public void showVolumeTrendFor(SuperVolumeTrendBean bean, String typeOverview) {
        // Hides any open marker, since the points are about to change, then asks for the app
        // counts over "14" days for "day14" and "30" days for any other value.
        if ("day14".equals(typeOverview)) {
            if (null != lineChartManager) {
                lineChartManager.gongMarker();
            }
            getPresenter().loadAppNum("14", bean);
        } else {
            if (null != lineChartManager) {
                lineChartManager.gongMarker();
            }
            getPresenter().loadAppNum("30", bean);
        }
    }

    public void refreshServRankList(List<ServRankNumBean> list) {
        fillDeployRankList(list);
    }

    public void showServRankList(List<ServRankNumBean> list) {
        fillDeployRankList(list);
    }

    public void mergeOperationAppNum(UserOperationAppNumBean bean, SuperVolumeTrendBean superVolumeTrendBean) {
        // Adds the first series of the app count bean to the trend bean's series and its first
        // legend name to the trend legend, then draws the trend. The trend bean is changed in
        // place; when the app count bean has no series it is drawn as it came.
        List<SeriesBean> series = bean.getSeries();
        UserOperationAppNumBean.LegendBean legendBean = bean.getLegend();
        if (null != series && series.size() > 0) {
            SeriesBean seriesBean = series.get(0);
            // The series goes after those already there, so drawVolumeTrend gives it the next
            // color index.
            superVolumeTrendBean.getSeries().add(seriesBean);
            if (null != legendBean) {
                List datas = legendBean.getData();
                if (null != datas && datas.size() > 0) {
                    // The legend name is added only when a series was added, keeping legend and
                    // series in step.
                    Object name = datas.get(0);
                    ((List) superVolumeTrendBean.getLegend().getData()).add(name);
                }
            }
        }
        drawVolumeTrend(superVolumeTrendBean);
    }

    public void showOperationDeployed(List<OperationDeployedBean> list) {
        // Copies the results into the adapter's list; null or empty input leaves it empty, and the
        // adapter is notified either way.
        operationDeployedList.clear();
        if (null != list && list.size() > 0) {
            operationDeployedList.addAll(list);
        }
        operationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Implements the listener set in initPage; the scroll positions themselves are not used.
        hideMarker();
    }
}
