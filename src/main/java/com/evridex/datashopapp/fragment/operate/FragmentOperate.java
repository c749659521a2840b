/*
 * Renders an operations dashboard of four pie charts and two line charts from two statistics
 * responses. lazyLoad asks the presenter for both loads. showStatistics fills the subject,
 * user-type and user-status pies and the total-user trend, and showOrderStatistics fills the
 * order-type pie and the trading trend. Each line chart has a two-position SegmentView whose
 * listener redraws it from a second time window already held in the response, so switching needs
 * no new request. The line charts refill shared label, entry and value lists on every redraw, and
 * an init flag sends the first draw through addData and setupLineChart and every later draw
 * through refreshLineChart. Any scroll, or the fragment becoming invisible, calls gongMarker on
 * whichever line-chart managers exist.
 */
package com.evridex.datashopapp.fragment.operate;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseFragment;
import com.evridex.datashopapp.bean.response.OperationalStatisticsBean;
import com.evridex.datashopapp.bean.response.OperationalStatisticsOrderBean;
import com.evridex.datashopapp.bean.response.SeriesBean;
import com.evridex.datashopapp.presenter.fragment.FragmentOperatePresenter;
import com.evridex.datashopapp.views.mpchart.MPLineChartManager;
import com.evridex.datashopapp.views.mpchart.picechart.MyPieChart;
import com.evridex.datashopapp.views.mpchart.picechart.MyPieChartManager;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.renvolia.R;
import com.renvolia.button.SegmentView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements NestedScrollView.OnScrollChangeListener so that onScrollChange, registered in
 * onCreateView, runs clearMarker on every scroll.
 */
public class FragmentOperate extends BaseFragment implements NestedScrollView.OnScrollChangeListener {

    /**
     * The one fragment that getInstance hands out; onDestroy sets it back to null, so the next
     * getInstance call builds a new fragment.
     */
    private static FragmentOperate instance;
    @BindView(R.id.pie_chart_order_type)
    MyPieChart pieChartOrderType;
    @BindView(R.id.pie_chart_subjectDistribution)
    MyPieChart pieChartSubjectDistribution;
    @BindView(R.id.pie_chart_userStatus)
    MyPieChart pieChartUserStatus;
    @BindView(R.id.pie_chart_userType)
    MyPieChart pieChartUserType;
    @BindView(R.id.lin_chart_userTotalTrend)
    LineChart linChartUserTotalTrend;
    @BindView(R.id.lin_chart_userTradingTrendsd)
    LineChart linChartUserTradingTrendsd;
    @BindView(R.id.par_chart_aturnoverBuyer)
    HorizontalBarChart parChartAturnoverBuyer;
    @BindView(R.id.par_chart_aturnoverSeller)
    HorizontalBarChart parChartAturnoverSeller;
    @BindView(R.id.tab_kg_user_total_trend)
    SegmentView tabKgUserTotalTrend;
    @BindView(R.id.tab_kg_user_trading_trends)
    SegmentView tabKgUserTradingTrends;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Only the order-type manager is created once and reused; the user-type, user-status and
     * subject managers are built anew on every call to their show methods.
     */
    private MyPieChartManager mUserTypePieChartManager;
    private MyPieChartManager mUserStatusPieChartManager;
    private MyPieChartManager mSubjectDistributionPieChartManager;
    private MyPieChartManager mOrderTypePieChartManager;

    private MPLineChartManager mUserTradingTrendsChartManager;// 交易趋势图

    /**
     * Working lists for the trading chart: x labels, one Entry list per drawn series, and
     * (trendYdataValues) every y value pooled. showTradingTrend clears and refills them in place
     * at its start, so the same list objects stay passed to the chart manager.
     */
    List<String> xseries = new ArrayList<>();
    List<ArrayList<Entry>> yseries = new ArrayList<>();
    private MPLineChartManager mUserTotalTrendChartManager;// 总用户趋势

    /**
     * Working lists for the total-user chart, filled the same way by showTotalTrend: x labels,
     * pooled values for the y-axis maximum, and one Entry list per user group.
     */
    private List<String> mTotalTrendXseries = new ArrayList<>();
    List<ArrayList<Entry>> mTradingTrendYseries = new ArrayList<>();
    /**
     * Holds the values of both trading series together; it is read only to find the y-axis
     * maximum.
     */
    private List<Float> trendYdataValues = new ArrayList<>();
    private List<Integer> mTotalTrendYdataValues = new ArrayList<>();
    List<ArrayList<Entry>> mTotalTrendYseries = new ArrayList<>();
    private boolean mTradingTrendChartInit;//交易为题趋势图表是否初始化
    /**
     * Same role as mTradingTrendChartInit for the total-user chart: false until the first
     * showTotalTrend has added its series and called setupLineChart, true afterwards so later
     * draws only refresh.
     */
    private boolean mTotalTrendChartInit;

    /**
     * Builds the fragment on the first call and returns that same object until onDestroy clears
     * the field.
     */
    public static FragmentOperate getInstance() {
        if (instance == null) {
            synchronized (FragmentOperate.class) {

                instance = new FragmentOperate();

            }
        }
        return instance;
    }

    /**
     * Either manager is null until its chart has been drawn once, so each is checked before
     * gongMarker is called; runs on every scroll and whenever the fragment is hidden.
     */
    private void clearMarker() {
        if (mUserTradingTrendsChartManager != null) {
            mUserTradingTrendsChartManager.gongMarker();
        }
        if (mUserTotalTrendChartManager != null) {
            mUserTotalTrendChartManager.gongMarker();
        }
    }

    /**
     * 设置图标没数据显示效果
     */
    private void setNoDataTexts() {
        // Must run after ButterKnife.bind because it touches all eight bound charts; each shows
        // the same no_data string until data is set on it.
        pieChartOrderType.setNoDataText(getResources().getString(R.string.no_data));
        pieChartSubjectDistribution.setNoDataText(getResources().getString(R.string.no_data));
        pieChartUserStatus.setNoDataText(getResources().getString(R.string.no_data));
        pieChartUserType.setNoDataText(getResources().getString(R.string.no_data));
        linChartUserTotalTrend.setNoDataText(getResources().getString(R.string.no_data));
        linChartUserTradingTrendsd.setNoDataText(getResources().getString(R.string.no_data));
        parChartAturnoverBuyer.setNoDataText(getResources().getString(R.string.no_data));
        parChartAturnoverSeller.setNoDataText(getResources().getString(R.string.no_data));
    }

    /**
     * 运营统计
     *
     * @param operationalStatisticsBean
     */
    public void showStatistics(OperationalStatisticsBean operationalStatisticsBean) {
        // The subject, state and user beans go to their pies without a null check, while variation
        // is used only when present, so a response without it leaves the total-user chart showing
        // its no-data text.
        OperationalStatisticsBean.SubjectBean subjectBean = operationalStatisticsBean.getSubject();
        OperationalStatisticsBean.StateBean stateBean = operationalStatisticsBean.getState();
        OperationalStatisticsBean.UserBean userBean = operationalStatisticsBean.getUser();
        OperationalStatisticsBean.VariationBean variationBean = operationalStatisticsBean.getVariation();
        showSubjectPie(subjectBean);
        showUserTypePie(userBean);
        showUserStatusPie(stateBean);
        if (variationBean != null) {
            showVariationTrend(variationBean);
        }
    }

    @Override
    protected void lazyLoad() {
        // Both requests are started here one after the other; nothing in this method fixes the
        // order in which their results arrive.
        getPresenter().loadOperationalStatistics();//运营统计
        getPresenter().loadOrderStatistics();//订单统计
    }

    public FragmentOperatePresenter getPresenter() {
        // Looks up the callback attached to this fragment; if none exists yet, registers the
        // presenter by its class name and looks it up a second time.
        FragmentOperatePresenter presenter = (FragmentOperatePresenter) LifecycleDispatcher.getFragmentCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerFragmentCallback(FragmentOperate.this, "com.evridex.datashopapp.presenter.fragment.FragmentOperatePresenter");
            presenter = (FragmentOperatePresenter) LifecycleDispatcher.getFragmentCallback(this);
        }
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Looking up the presenter here makes sure it is registered before lazyLoad runs.
        getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before setNoDataTexts and styleSegment, which use the bound views.
        View inflate = inflater.inflate(R.layout.fragment_operate, container, false);
        ButterKnife.bind(this, inflate);
        setNoDataTexts();
        styleSegment(tabKgUserTotalTrend, getResources().getStringArray(R.array.segment_userTotalTrend));
        styleSegment(tabKgUserTradingTrends, getResources().getStringArray(R.array.segment_userTradingTrends));
        // Posted rather than called directly, so the scroll to the top runs after the pending
        // layout pass instead of before it.
        scrollView.post(() -> scrollView.scrollTo(0, 0));
        scrollView.setOnScrollChangeListener(this);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the shared reference so a destroyed fragment is not returned by later getInstance
        // calls.
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 订单统计
     *
     * @param operationalStatisticsOrderBean
     */
    public void showOrderStatistics(OperationalStatisticsOrderBean operationalStatisticsOrderBean) {
        // Reads the order-type list and both the 7-day and 30-day buckets up front. The segment
        // listener captures all four lists, so it can redraw either window later without the
        // response.
        List<OperationalStatisticsOrderBean.OrderBeanType> orderBeanTypeList = operationalStatisticsOrderBean.getOrderTypes().getData();
        OperationalStatisticsOrderBean.TransactionTrendBean transactionTrendBean = operationalStatisticsOrderBean.getTransactionTrend();
        OperationalStatisticsOrderBean.TransactionTrendBean.DaysBean daysBean_7 = transactionTrendBean.getDays_7();
        List<OperationalStatisticsOrderBean.OrderBeanType> orderNums_7 = daysBean_7.getOrderNums();
        List<OperationalStatisticsOrderBean.OrderBeanType> orderAmounts_7 = daysBean_7.getTransactionAmount();
        OperationalStatisticsOrderBean.TransactionTrendBean.DaysBean daysBeans_30 = transactionTrendBean.getDays_30();
        List<OperationalStatisticsOrderBean.OrderBeanType> orderNums_30 = daysBeans_30.getOrderNums();
        List<OperationalStatisticsOrderBean.OrderBeanType> orderAmounts_30 = daysBeans_30.getTransactionAmount();
        // The 7-day window is drawn first, matching segment position 0.
        showTradingTrend(orderNums_7, orderAmounts_7);
        // Each call replaces the previous listener, so the captured lists always come from the
        // latest response.
        tabKgUserTradingTrends.setOnSegmentChangedListener((position -> {
            switch (position) {
                // Position 0 redraws the 7-day counts and amounts; gongMarker is called first so
                // no marker from the other window remains.
                case 0:
                    //交易趋势
                    if (mUserTradingTrendsChartManager != null) {
                        mUserTradingTrendsChartManager.gongMarker();
                    }
                    showTradingTrend(orderNums_7, orderAmounts_7);
                    break;
                // Position 1 switches to the 30-day lists; other positions fall through the switch
                // and change nothing.
                case 1:
                    if (mUserTradingTrendsChartManager != null) {
                        mUserTradingTrendsChartManager.gongMarker();
                    }
                    showTradingTrend(orderNums_30, orderAmounts_30);
                    break;
            }
        }));
        // The total shown in the pie centre comes from the response itself, not from summing the
        // list entries.
        showOrderTypePie(orderBeanTypeList, operationalStatisticsOrderBean.getOrderTypes().getTotal());
    }

    /**
     * orderTransactionTrends 交易统计趋势
     *
     * @param transactionCounts
     */
    private void showTradingTrend(List<OperationalStatisticsOrderBean.OrderBeanType> transactionCounts, List<OperationalStatisticsOrderBean.OrderBeanType> orderAmounts) {
        // Clearing first keeps labels and values from the previously shown window out of the new
        // axis range and maximum.
        xseries.clear();
        trendYdataValues.clear();
        yseries.clear();
        // Created once and bound to the trading line chart; later calls reuse the same manager.
        if (mUserTradingTrendsChartManager == null) {
            mUserTradingTrendsChartManager = new MPLineChartManager(getActivity(), linChartUserTradingTrendsd);
        }
        List<SeriesBean> seriesBeanList = new ArrayList<>();
        // Order counts form the first series, and their keys become the x labels.
        if (transactionCounts != null && transactionCounts.size() > 0) {
            List<Integer> series = new ArrayList<>();
            SeriesBean seriesBean1 = new SeriesBean();
            ArrayList<Entry> entrys = new ArrayList<>();
            for (int i = 0; i < transactionCounts.size(); i++) {
                OperationalStatisticsOrderBean.OrderBeanType orderBeanType = transactionCounts.get(i);
                String key = orderBeanType.getKey();
                xseries.add(key);
                // An empty value string counts as 0; any other string goes through
                // Float.parseFloat, which throws NumberFormatException for non-numeric text.
                float value = TextUtils.isEmpty(orderBeanType.getValue()) ? 0 : Float.parseFloat(orderBeanType.getValue());
                // Entries use the list index as x, so the label at xseries index i matches entry
                // i.
                entrys.add(new Entry(i, value));
                trendYdataValues.add(value);
                // The selection listener receives values truncated to int, e.g. "12.7" gives an
                // entry of 12.7 but a series value of 12.
                series.add((int) value);
            }
            yseries.add(entrys);
            // Series are added only before the first init; afterwards the new entries reach the
            // chart through refreshLineChart with yseries.
            if (!mTradingTrendChartInit) {
                mUserTradingTrendsChartManager.addData(entrys, "订单数", 0f, getResources().getColor(R.color.c_00B5EC), 8f,
                        true, 5f, getResources().getColor(R.color.transparent), true,
                        getResources().getColor(R.color.emptyColor));

            }
            seriesBean1.setData(series);
            seriesBean1.setName("订单数");
            seriesBeanList.add(seriesBean1);
        }
        if (orderAmounts != null && orderAmounts.size() > 0) {
            List<Integer> series = new ArrayList<>();
            SeriesBean seriesBean2 = new SeriesBean();
            // Amount keys are used as labels only when there was no count series; otherwise the
            // count keys are kept, and the two series are matched by index.
            if (xseries.size() == 0) {
                for (int i = 0; i < orderAmounts.size(); i++) {
                    OperationalStatisticsOrderBean.OrderBeanType orderBeanType = orderAmounts.get(i);
                    String key = orderBeanType.getKey();
                    xseries.add(key);
                }
            }
            ArrayList<Entry> entrys = new ArrayList<>();
            for (int i = 0; i < orderAmounts.size(); i++) {
                OperationalStatisticsOrderBean.OrderBeanType orderBeanType = orderAmounts.get(i);
                float value = TextUtils.isEmpty(orderBeanType.getValue()) ? 0 : Float.parseFloat(orderBeanType.getValue());
                entrys.add(new Entry(i, value));
                trendYdataValues.add(value);
                series.add((int) value);
            }
            yseries.add(entrys);
            if (!mTradingTrendChartInit) {
                mUserTradingTrendsChartManager.addData(entrys, "交易金额", 0f, getResources().getColor(R.color.c5CD3FF), 8f, true,
                        5f, getResources().getColor(R.color.transparent), true,
                        getResources().getColor(R.color.command));

            }
            seriesBean2.setData(series);
            seriesBean2.setName("交易金额");
            seriesBeanList.add(seriesBean2);
        }

        // Pools both series; if both inputs are null or empty the list is empty and
        // Collections.max throws NoSuchElementException.
        Float maxYdataValues = Collections.max(trendYdataValues);
        //设置x轴
        mUserTradingTrendsChartManager.setXAxis(true, true, 10f, getResources().getColor(R.color.c_999999), getResources().getColor(R.color.c_666666),
                XAxis.XAxisPosition.BOTTOM, 0f, 1f, 0, xseries.size());
        // 设置左轴
        mUserTradingTrendsChartManager.setYAxis(true, true, 10f, getResources().getColor(R.color.c_999999), getResources().getColor(R.color.c_666666), 1f, 0f, (int) (maxYdataValues * 1.2f));

        mUserTradingTrendsChartManager.setXDataValues(xseries);
        //会初始化过第一次
        if (!mTradingTrendChartInit) {
            // First draw: the series added above are committed by setupLineChart, and the flag
            // makes every later draw take the refresh branch.
            setupLineChart(mUserTradingTrendsChartManager);
            mTradingTrendChartInit = true;
        } else {
            refreshLineChart(mUserTradingTrendsChartManager, yseries);
        }
        // Rebound on every draw so that selection reports the labels and named int series of the
        // window now shown.
        mUserTradingTrendsChartManager.setValueSelctedListener(xseries, seriesBeanList);

    }

    /**
     * organizationChange 组织用户 enterpriseChange 企业用户 individualChange 个人用户
     *
     * @param enterpriseChange
     * @param individualChange
     * @param organizationChange
     */
    private void showTotalTrend(List<OperationalStatisticsBean.VariationBean.DaysBean.VariationTrendBean> enterpriseChange,
                                List<OperationalStatisticsBean.VariationBean.DaysBean.VariationTrendBean> individualChange,
                                List<OperationalStatisticsBean.VariationBean.DaysBean.VariationTrendBean> organizationChange) {

        // Follows the same clear, fill, scale, setup-or-refresh sequence as showTradingTrend, with
        // up to three series instead of two.
        mTotalTrendXseries.clear();
        mTotalTrendYdataValues.clear();
        mTotalTrendYseries.clear();
        if (mUserTotalTrendChartManager == null) {
            mUserTotalTrendChartManager = new MPLineChartManager(getActivity(), linChartUserTotalTrend);
        }
        List<SeriesBean> seriesBeanList = new ArrayList<>();
        if (enterpriseChange != null && enterpriseChange.size() > 0) {
            ArrayList<Entry> entrys = new ArrayList<>();
            List<Integer> series = new ArrayList<>();
            SeriesBean seriesBean = new SeriesBean();
            for (int i = 0; i < enterpriseChange.size(); i++) {
                OperationalStatisticsBean.VariationBean.DaysBean.VariationTrendBean orderBeanType = enterpriseChange.get(i);
                String key = orderBeanType.getDate();
                mTotalTrendXseries.add(key);
                // getNum is an Integer that is unboxed for Entry and for the maximum; a null num
                // would throw NullPointerException.
                Integer value = orderBeanType.getNum();
                entrys.add(new Entry(i, value));
                mTotalTrendYdataValues.add(value);
                series.add(value);
            }
            mTotalTrendYseries.add(entrys);
            if (!mTotalTrendChartInit) {
                mUserTotalTrendChartManager.addData(entrys, "企业用户", 0f, getResources().getColor(R.color.c_00B5EC), 8f,
                        true, 5f, getResources().getColor(R.color.transparent), true,
                        getResources().getColor(R.color.emptyColor));

            }
            seriesBean.setData(series);
            seriesBean.setName("企业用户");
            seriesBeanList.add(seriesBean);
        }
        if (individualChange != null && individualChange.size() > 0) {
            List<Integer> series = new ArrayList<>();
            SeriesBean seriesBean = new SeriesBean();
            // Labels come from the first non-empty list in the order enterprise, individual,
            // organization; the lists are then matched by index.
            if (mTotalTrendXseries.size() == 0) {
                for (int i = 0; i < individualChange.size(); i++) {
                    OperationalStatisticsBean.VariationBean.DaysBean.VariationTrendBean orderBeanType = individualChange.get(i);
                    String key = orderBeanType.getDate();
                    mTotalTrendXseries.add(key);
                }
            }
            ArrayList<Entry> entrys = new ArrayList<>();
            for (int i = 0; i < individualChange.size(); i++) {
                OperationalStatisticsBean.VariationBean.DaysBean.VariationTrendBean orderBeanType = individualChange.get(i);
                Integer value = orderBeanType.getNum();
                entrys.add(new Entry(i, value));
                mTotalTrendYdataValues.add(value);
                series.add(value);
            }
            mTotalTrendYseries.add(entrys);
            if (!mTotalTrendChartInit) {
                mUserTotalTrendChartManager.addData(entrys, "个人用户", 0f, getResources().getColor(R.color.c5CD3FF), 8f, true,
                        5f, getResources().getColor(R.color.transparent), true,
                        getResources().getColor(R.color.command));

            }
            seriesBean.setData(series);
            seriesBean.setName("个人用户");
            seriesBeanList.add(seriesBean);
        }
        if (organizationChange != null && organizationChange.size() > 0) {
            List<Integer> series = new ArrayList<>();
            SeriesBean seriesBean = new SeriesBean();
            if (mTotalTrendXseries.size() == 0) {
                for (int i = 0; i < organizationChange.size(); i++) {
                    OperationalStatisticsBean.VariationBean.DaysBean.VariationTrendBean orderBeanType = organizationChange.get(i);
                    String key = orderBeanType.getDate();
                    mTotalTrendXseries.add(key);
                }
            }
            ArrayList<Entry> entrys = new ArrayList<>();
            for (int i = 0; i < organizationChange.size(); i++) {
                OperationalStatisticsBean.VariationBean.DaysBean.VariationTrendBean orderBeanType = organizationChange.get(i);
                Integer value = orderBeanType.getNum();
                entrys.add(new Entry(i, value));
                mTotalTrendYdataValues.add(value);
                series.add(value);
            }
            mTotalTrendYseries.add(entrys);
            if (!mTotalTrendChartInit) {
                mUserTotalTrendChartManager.addData(entrys, "组织用户", 0f, getResources().getColor(R.color.c8B93FF), 8f, true,
                        5f, getResources().getColor(R.color.transparent), true,
                        getResources().getColor(R.color.c_FE8198));

            }
            seriesBean.setData(series);
            seriesBean.setName("组织用户");
            seriesBeanList.add(seriesBean);
        }
        // Throws NoSuchElementException when all three lists are null or empty, because nothing
        // was pooled.
        Integer maxYdataValues = Collections.max(mTotalTrendYdataValues);
        //设置x轴
        mUserTotalTrendChartManager.setXAxis(true, true, 10f, getResources().getColor(R.color.c_999999), getResources().getColor(R.color.c_666666), XAxis.XAxisPosition.BOTTOM, 0f, 1f, 0, mTotalTrendXseries.size());
        //设置左轴
        mUserTotalTrendChartManager.setYAxis(true, true, 10f, getResources().getColor(R.color.c_999999), getResources().getColor(R.color.c_666666), 1f, 0f, (int) (maxYdataValues * 1.2f));

        mUserTotalTrendChartManager.setXDataValues(mTotalTrendXseries);
        //会初始化过第一次
        if (!mTotalTrendChartInit) {
            // Only the first draw commits the added series through setupLineChart; later draws
            // pass the rebuilt mTotalTrendYseries to refreshLineChart.
            setupLineChart(mUserTotalTrendChartManager);
            mTotalTrendChartInit = true;
        } else {
            refreshLineChart(mUserTotalTrendChartManager, mTotalTrendYseries);
        }
        mUserTotalTrendChartManager.setValueSelctedListener(mTotalTrendXseries, seriesBeanList);
    }


    /**
     * variationTrends 总用户趋势
     */
    private void showVariationTrend(OperationalStatisticsBean.VariationBean variationBean) {
        // The first window, read from getDays_14, is drawn at once and on segment 0; the
        // getDays_30 lists are drawn on segment 1.
        List<OperationalStatisticsBean.VariationBean.DaysBean.VariationTrendBean> enterpriseUser_7 = variationBean.getDays_14().getEnterVariation();
        List<OperationalStatisticsBean.VariationBean.DaysBean.VariationTrendBean> individualUser_7 = variationBean.getDays_14().getIndVariation();
        List<OperationalStatisticsBean.VariationBean.DaysBean.VariationTrendBean> organizationUser_7 = variationBean.getDays_14().getOrgVariation();
        List<OperationalStatisticsBean.VariationBean.DaysBean.VariationTrendBean> enterpriseUser_30 = variationBean.getDays_30().getEnterVariation();
        List<OperationalStatisticsBean.VariationBean.DaysBean.VariationTrendBean> individualUser_30 = variationBean.getDays_30().getIndVariation();
        List<OperationalStatisticsBean.VariationBean.DaysBean.VariationTrendBean> organizationUser_30 = variationBean.getDays_30().getOrgVariation();
        showTotalTrend(enterpriseUser_7, individualUser_7, organizationUser_7);
        // As in showOrderStatistics, each call replaces the listener and captures both windows'
        // lists.
        tabKgUserTotalTrend.setOnSegmentChangedListener((position -> {
            switch (position) {
                case 0:
                    if (mUserTotalTrendChartManager != null) {
                        mUserTotalTrendChartManager.gongMarker();
                    }
                    showTotalTrend(enterpriseUser_7, individualUser_7, organizationUser_7);
                    break;
                case 1:
                    //近30天
                    if (mUserTotalTrendChartManager != null) {
                        mUserTotalTrendChartManager.gongMarker();
                    }
                    showTotalTrend(enterpriseUser_30, individualUser_30, organizationUser_30);
                    break;
            }
        }));
    }

    /**
     * 设置线条显示
     *
     * @param mUserTradingTrendsChartManager
     */
    private void setupLineChart(MPLineChartManager mUserTradingTrendsChartManager) {
        // setData commits the series added through addData, so it must come after those calls; the
        // interaction, legend and animation are applied only on this first draw.
        mUserTradingTrendsChartManager.setData();
        //交互操作
        mUserTradingTrendsChartManager.setInteraction(true, true, true, true, false, false, false, false);
        //设置legend
        mUserTradingTrendsChartManager.setLegend(10f, Color.BLACK, Legend.LegendForm.CIRCLE);
        mUserTradingTrendsChartManager.animationY(2500);
        mUserTradingTrendsChartManager.invalidate();
    }

    /**
     * 刷新数据
     *
     * @param mUserTradingTrendsChartManager
     * @param mChartYSeries
     */
    private void refreshLineChart(MPLineChartManager mUserTradingTrendsChartManager, List<ArrayList<Entry>> mChartYSeries) {
        // Replays the 2500 ms Y animation and hands over the rebuilt Entry lists, one per series,
        // in the order they were built.
        mUserTradingTrendsChartManager.animationY(2500);
        mUserTradingTrendsChartManager.refreshData(mChartYSeries);
        mUserTradingTrendsChartManager.invalidate();
    }

    /**
     * 订单类型分布
     *
     * @param orderBeanTypeList
     */
    private void showOrderTypePie(List<OperationalStatisticsOrderBean.OrderBeanType> orderBeanTypeList, Integer total) {

        // Unlike the other three pies, this manager is kept across calls.
        if (mOrderTypePieChartManager == null) {
            mOrderTypePieChartManager = new MyPieChartManager(pieChartOrderType);
        }
        List<PieEntry> entryList = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < orderBeanTypeList.size(); i++) {
            OperationalStatisticsOrderBean.OrderBeanType orderBeanType = orderBeanTypeList.get(i);
            // Values are parsed with Integer.parseInt, so a decimal string such as "3.5" throws
            // NumberFormatException, while an empty string counts as 0.
            entryList.add(new PieEntry(TextUtils.isEmpty(orderBeanType.getValue()) ? 0 : Integer.parseInt(orderBeanType.getValue()), orderBeanType.getKey()));
            // Colors are taken by index from orderTypeColors, so that array must have at least as
            // many entries as the list.
            int color = getResources().getIntArray(R.array.orderTypeColors)[i];
            colors.add(color);
        }
        String center = total + "\n服务总数";
        boolean isShowOtherPercentage = false;//默认不显示其他类型info
        for (PieEntry pieEntry : entryList) {
            float value = pieEntry.getValue();//获取数值
            // The flag turns on when any slice is below 1 percent of total, e.g. 1 out of 200 is
            // 0.5 percent; because value is a float, the division is not integer division.
            float percentage = (value / total) * 100;
            if (percentage < 1) {
                isShowOtherPercentage = true;
                break;
            }
        }
        mOrderTypePieChartManager.showView(entryList, colors, center, getResources().getColor(R.color.white), true, isShowOtherPercentage, false);
        // Called after showView so that the reused manager receives the new entries.
        mOrderTypePieChartManager.refreshData(entryList);
    }

    /**
     * 用户状态
     *
     * @param stateBean
     */
    private void showUserStatusPie(OperationalStatisticsBean.StateBean stateBean) {
        // A new manager is built for the same chart on every call.
        mUserStatusPieChartManager = new MyPieChartManager(pieChartUserStatus);
        List<PieEntry> entryList = new ArrayList<>();
        entryList.add(new PieEntry(stateBean.getStartUsing(), "启用"));
        entryList.add(new PieEntry(stateBean.getForbidden(), "禁用"));

        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.c_00B5EC));
        colors.add(getResources().getColor(R.color.c5CD3FF));
        // The centre total is the sum of both slices; if both are 0, each percentage below is 0/0,
        // which is NaN, and the comparison is false, so the flag stays false.
        int total = stateBean.getStartUsing() + stateBean.getForbidden();
        String center = total + "\n服务审批";
        boolean isShowOtherPercentage = false;//默认不显示其他类型info
        for (PieEntry pieEntry : entryList) {
            float value = pieEntry.getValue();//获取数值
            float percentage = (value / total) * 100;
            if (percentage < 1) {
                isShowOtherPercentage = true;
                break;
            }
        }
        mUserStatusPieChartManager.showView(entryList, colors, center, getResources().getColor(R.color.white), true, isShowOtherPercentage, false);
    }

    /**
     * 用户分类
     *
     * @param userBean
     */
    private void showUserTypePie(OperationalStatisticsBean.UserBean userBean) {
        // Three slices in a fixed order, colored by position with the three colors listed below.
        mUserTypePieChartManager = new MyPieChartManager(pieChartUserType);

        List<PieEntry> entryList = new ArrayList<>();
        entryList.add(new PieEntry(userBean.getEnterpriseUser(), "企业用户"));
        entryList.add(new PieEntry(userBean.getOrganizationUser(), "组织用户"));
        entryList.add(new PieEntry(userBean.getIndividualUser(), "个人用户"));

        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.c_00B5EC));
        colors.add(getResources().getColor(R.color.c5CD3FF));
        colors.add(getResources().getColor(R.color.c8B93FF));
        // With counts of 300, 2 and 698, the total is 1000 and the 2 is 0.2 percent, which sets
        // isShowOtherPercentage.
        int total = userBean.getEnterpriseUser() + userBean.getOrganizationUser() + userBean.getIndividualUser();
        String center = total + "\n用户总数";
        boolean isShowOtherPercentage = false;//默认不显示其他类型info
        for (PieEntry pieEntry : entryList) {
            float value = pieEntry.getValue();//获取数值
            float percentage = (value / total) * 100;
            if (percentage < 1) {
                isShowOtherPercentage = true;
                break;
            }
        }
        mUserTypePieChartManager.showView(entryList, colors, center, getResources().getColor(R.color.white), true, isShowOtherPercentage, false);
    }

    /**
     * 主体分布
     *
     * @param subjectBean
     */
    private void showSubjectPie(OperationalStatisticsBean.SubjectBean subjectBean) {
        // Same pattern as the user-type pie, using subject counts and a "主体总数" centre label.
        mSubjectDistributionPieChartManager = new MyPieChartManager(pieChartSubjectDistribution);

        List<PieEntry> entryList = new ArrayList<>();
        entryList.add(new PieEntry(subjectBean.getEnterpriseSubject(), "企业"));
        entryList.add(new PieEntry(subjectBean.getOrganizationSubject(), "组织"));
        entryList.add(new PieEntry(subjectBean.getIndividualSubject(), "个人"));

        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.c_00B5EC));
        colors.add(getResources().getColor(R.color.c5CD3FF));
        colors.add(getResources().getColor(R.color.c8B93FF));
        // The centre total is recomputed from the three subject counts, not read from the
        // response.
        int total = subjectBean.getEnterpriseSubject() + subjectBean.getOrganizationSubject() + subjectBean.getIndividualSubject();
        String center = total + "\n主体总数";
        boolean isShowOtherPercentage = false;//默认不显示其他类型info
        for (PieEntry pieEntry : entryList) {
            float value = pieEntry.getValue();//获取数值
            float percentage = (value / total) * 100;
            if (percentage < 1) {
                isShowOtherPercentage = true;
                break;
            }
        }
        mSubjectDistributionPieChartManager.showView(entryList, colors, center, getResources().getColor(R.color.white), true, isShowOtherPercentage, false);
    }


    @Override
    protected void onVisibilityChanged(boolean visible) {
        // Only becoming hidden clears the markers; becoming visible again triggers no redraw here.
        if (!visible) {
            clearMarker();

        }
    }

    /**
     * The same two colors appear in both calls, swapped between background and text.
     */
    private void styleSegment(SegmentView segmentView, String[] titles) {
        segmentView.setTexts(titles);
        segmentView.setBackgroundColor(getResources().getColor(R.color.white), getResources().getColor(R.color.c69C3FF));
        segmentView.setTextColor(getResources().getColor(R.color.c69C3FF), getResources().getColor(R.color.white));
        // Size 22 is passed straight to SegmentView.setTextSize; its unit is decided by that
        // class.
        segmentView.setTextSize(22);
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Runs for any change in scroll position, whatever its direction or distance, so the line
        // charts are cleared during scrolling.
        clearMarker();
    }

}
