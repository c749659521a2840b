/*
 * Drives the admin operation-control screen under Robolectric against the seeded test server. The
 * tests check the header totals, the charts on the overview, product, application and operate
 * tabs, a period switch on a trend chart and a failed reload. open() signs in and builds the
 * activity into the screen field, and close() lets pending answers land and then destroys it.
 * Chart content is compared through shape(), which reduces a chart to its per-set entry counts and
 * value sum, and assertChart() polls until that string matches.
 */
package com.evridex.datashopapp.operate;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.operate.OperationControlActivity;
import com.evridex.datashopapp.bean.response.ApplicationNumTrendBean;
import com.evridex.datashopapp.fragment.operate.FragmentApplication;
import com.evridex.datashopapp.fragment.operate.FragmentOperate;
import com.evridex.datashopapp.fragment.operate.FragmentOverview;
import com.evridex.datashopapp.fragment.operate.FragmentProduct;
import com.evridex.datashopapp.mall.MallTestSupport;
import com.evridex.datashopapp.utils.CookieUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The admin's operation centre: totals, the four tabs' charts, a period switch and a failed answer. */
@RunWith(RobolectricTestRunner.class)
public class OperationControlTest extends MallTestSupport {

    /**
     * Set by open() so that close() can destroy the activity after each test.
     */
    private ActivityController<OperationControlActivity> screen;

    private OperationControlActivity open() {
        login("admin", "admin123");
        screen = Robolectric.buildActivity(OperationControlActivity.class).setup();
        return screen.get();
    }

    /** The fragments keep their live instance in a static field until they are destroyed; answers in flight land first. */
    @After
    public void close() {
        settle();
        screen.destroy();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Chart<?> chart(Fragment f, int id) {
        return (Chart<?>) f.getView().findViewById(id);
    }

    /** Entries of each data set, and the sum of all values, e.g. "[2, 1] 4.0". */
    private static String shape(Chart<?> chart) {
        ChartData<?> data = chart.getData();
        // Null until the fragment has set data, which the await conditions use as "not loaded
        // yet".
        if (data == null) return null;
        StringBuilder counts = new StringBuilder("[");
        float sum = 0;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(i);
            counts.append(i == 0 ? "" : ", ").append(set.getEntryCount());
            // Only the y values are summed: three sets of 2, 1 and 1 entries, each with y = 1,
            // give "[2, 1, 1] 4.0".
            for (int j = 0; j < set.getEntryCount(); j++) sum += set.getEntryForIndex(j).getY();
        }
        return counts.append("] ").append(sum).toString();
    }

    /** Waits until the chart holds this shape, then checks it. */
    private static void assertChart(String expected, Fragment f, int id) {
        // Polls first because the data arrive asynchronously; the assertEquals after it reports
        // the actual shape if the wait ended without a match.
        await(() -> expected.equals(shape(chart(f, id))));
        assertEquals(expected, shape(chart(f, id)));
    }

    @Test
    public void overviewShowsTheServersTotals() {
        OperationControlActivity activity = open();
        Fragment overview = FragmentOverview.getInstance();
        View root = activity.getWindow().getDecorView(), page = overview.getView();
        // seed.json: 5 products of 3 departments, 3 apps, 4 users, 3 departments, 2 enterprises.
        await(() -> text(root, R.id.operation_control_yyzs).equals("3") && text(page, R.id.overview_zzsl).equals("3"));
        assertEquals("5", text(root, R.id.operation_control_cpzs));
        assertEquals("3", text(root, R.id.operation_control_yyzs));
        assertEquals("3", text(page, R.id.overview_yysl));
        assertEquals("4", text(page, R.id.overview_yhsl));
        assertEquals("2", text(page, R.id.overview_qysl));
        assertEquals("5", text(page, R.id.overview_cpzs));
        // One data set of three bars summing to five, which matches five products across three
        // departments.
        assertChart("[3] 5.0", overview, R.id.bar_chart_publish_num);
        // Six entries whose values sum to the seed's three apps.
        assertChart("[6] 3.0", overview, R.id.bar_chart_application_num);
    }

    @Test
    public void productTabChartsTheServersFigures() {
        open();
        Fragment product = FragmentProduct.getInstance();
        // 5 products: 4 service types, 2 sectors, 3 departments.
        assertChart("[4] 5.0", product, R.id.pie_chart_proTypeAnalysis);
        assertChart("[2] 5.0", product, R.id.pie_chart_proDomainStatistics);
        assertChart("[3] 5.0", product, R.id.pie_chart_proSourceAnalysis);
    }

    @Test
    public void applicationTabChartsTheServersFigures() {
        open();
        Fragment application = FragmentApplication.getInstance();
        // 3 apps: 2 app types, 2 sources, 3 areas.
        assertChart("[2] 3.0", application, R.id.pie_chart_pro_type_analysis);
        assertChart("[2] 3.0", application, R.id.pie_chart_app_souce_analysis);
        assertChart("[3] 3.0", application, R.id.pie_chart_app_domain_statistics);
    }

    @Test
    public void operateTabChartsTheServersFigures() {
        open();
        Fragment operate = FragmentOperate.getInstance();
        // 3 orders of 2 types; 4 users of 3 categories; a week of order counts and amounts.
        assertChart("[2] 3.0", operate, R.id.ch_order_type);
        assertChart("[3] 4.0", operate, R.id.ch_user_type);
        await(() -> shape(chart(operate, R.id.ch_user_trading_trends)) != null);
        // Only the count part is compared. split("] ") on "[7, 7] 12.0" gives "[7, 7", and the
        // appended bracket restores "[7, 7]", so the amounts themselves never matter.
        assertEquals("[7, 7]", shape(chart(operate, R.id.ch_user_trading_trends)).split("] ")[0] + "]");
    }

    @Test
    public void segmentSwitchReloadsTheTrend() {
        open();
        Fragment overview = FragmentOverview.getInstance();
        await(() -> shape(chart(overview, R.id.lin_chart_user_num)) != null);
        // Calls and app applications, each over 14 days, then over 30.
        assertEquals("[14, 14]", shape(chart(overview, R.id.lin_chart_user_num)).split("] ")[0] + "]");
        ((ViewGroup) overview.getView().findViewById(R.id.tab_kg)).getChildAt(1).performClick();
        // startsWith is used rather than equality because the test does not fix the sums of the
        // new series.
        await(() -> shape(chart(overview, R.id.lin_chart_user_num)).startsWith("[30, 30]"));
        assertEquals("[30, 30]", shape(chart(overview, R.id.lin_chart_user_num)).split("] ")[0] + "]");
    }

    @Test
    public void anEmptyTrendAnswerThenARealOneDrawsEachSeries() {
        open();
        FragmentApplication application = FragmentApplication.getInstance();
        await(() -> shape(chart(application, R.id.lin_chart_app_frequency_analysis)) != null);
        assertEquals("[7, 7]", shape(chart(application, R.id.lin_chart_app_frequency_analysis)).split("] ")[0] + "]");
        // an answer with no days: each line falls to one point at zero
        application.setFrequencyTrend(new Gson().fromJson("{\"data\":[],\"series\":[]}", ApplicationNumTrendBean.class));
        // Two sets of one entry each, both at zero, so an empty answer still draws both lines
        // instead of leaving the chart without data.
        assertEquals("[1, 1] 0.0", shape(chart(application, R.id.lin_chart_app_frequency_analysis)));
        ((ViewGroup) application.getView().findViewById(R.id.tab_kg_app_frequency_analysis)).getChildAt(1).performClick();
        // A real 30-day answer after the empty one must bring back full-length series.
        await(() -> shape(chart(application, R.id.lin_chart_app_frequency_analysis)).startsWith("[30, 30]"));
        assertEquals("[30, 30]", shape(chart(application, R.id.lin_chart_app_frequency_analysis)).split("] ")[0] + "]");
    }

    @Test
    public void failedAnswerLeavesTheTrendAsItWas() {
        open();
        Fragment overview = FragmentOverview.getInstance();
        await(() -> shape(chart(overview, R.id.lin_chart_user_num)) != null);
        String before = shape(chart(overview, R.id.lin_chart_user_num));
        // A lost session: the server answers success "0".
        CookieUtils.saveCookie(RuntimeEnvironment.getApplication(), "bgToken=gone");
        ((ViewGroup) overview.getView().findViewById(R.id.tab_kg)).getChildAt(1).performClick();
        // A condition that never holds, used only to give the reload time to land before the chart
        // is compared.
        await(() -> false);
        // The chart must keep exactly the counts and sum it had before the switch.
        assertEquals(before, shape(chart(overview, R.id.lin_chart_user_num)));
    }
}
