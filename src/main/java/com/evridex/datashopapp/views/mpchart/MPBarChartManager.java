package com.evridex.datashopapp.views.mpchart;

import android.graphics.Matrix;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * All methods are static and keep no state, so every call reconfigures whichever chart is passed
 * in.
 */
public class MPBarChartManager {
    /**
     * 设置数据，并刷新BarChart
     *
     * @param mBarChart      需要显示的BarChart
     * @param yVals          显示的数据
     * @param colorOffset    柱状图颜色
     * @param animationY     是否需要Y轴动画
     * @param dontShowValues 是否不显示数值
     */
    private static void setData(final BarChart mBarChart, ArrayList<BarEntry> yVals, int colorOffset, boolean animationY, boolean dontShowValues) {

        BarDataSet set1;
        float barWidth = 0.4f; // 柱子宽度
        // If the chart already holds at least one data set, it is reused and only the entries are
        // swapped. In that case colorOffset and dontShowValues are ignored, so the first call
        // decides the colour and whether values are shown.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            // Only the data set at index 0 is updated. Any further data sets on a chart reused
            // here keep their old entries.
            set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            mBarChart.getData().setBarWidth(barWidth);
            mBarChart.getData().notifyDataChanged();
            // The chart is told its data changed before the redraw at line 56, so the new entries
            // are drawn.
            mBarChart.notifyDataSetChanged();

        } else {
            set1 = new BarDataSet(yVals, "");
            set1.setColor(colorOffset);
            if (dontShowValues) {
                //不显示数据
                set1.setDrawValues(false);
            } else {
                set1.setDrawValues(true);
            }
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // A new chart gets 0.4f here, the same as barWidth for a reused chart at line 37.
            // The same chart therefore looks alike on its first load and on later refreshes.
            data.setBarWidth(0.4f);
            mBarChart.setData(data);
        }
        // This runs on both paths, so a refresh and a first load both redraw.
        mBarChart.invalidate();
        if (animationY) {
            // The post-scale of 1.5 widens the X direction only, with Y left at 1. showSingleView
            // passes true only for more than 10 entries, so only crowded charts open already
            // scaled.
            Matrix matrix = new Matrix();
            // The scale is built from a fresh Matrix each call rather than from the current view
            // state.
            matrix.postScale(1.5f, 1f);
            mBarChart.getViewPortHandler().refresh(matrix, mBarChart, false);
            mBarChart.animateY(800);
        }

    }

    /**
     * 设置左Y轴坐标
     *
     * @param yAxis         左Y轴实例
     * @param textColor     左坐标字体颜色
     * @param lineColor     左坐标轴颜色
     * @param axMaxCurValue 左Y轴最大值
     */
    private static void setLeftXais(YAxis yAxis, int textColor, int lineColor, float axMaxCurValue) {

        yAxis.setTextSize(10f);//设置文字大小
        yAxis.setTextColor(textColor);//设置Y轴标签的文字颜色
        yAxis.setAxisLineColor(lineColor);//设置Y轴颜色

        yAxis.setAxisMinimum(0f);//设置Y轴的最小值
        yAxis.setAxisMaximum(axMaxCurValue);//设置Y轴的最大值
        yAxis.setDrawGridLines(false);
    }


    /**
     * 设置右Y轴坐标
     *
     * @param yAxis          右Y轴实例
     * @param textColor      右侧Y轴字体颜色
     * @param lineColor      右侧Y轴颜色
     * @param axMaxLeftValue 未使用
     * @param axMaxCurValue  右侧Y轴最大值
     */
    private static void setRightXais(YAxis yAxis, int textColor, int lineColor, float axMaxLeftValue, float axMaxCurValue) {
        yAxis.setTextSize(10f);//设置文字大小
        yAxis.setTextColor(textColor);//设置Y轴标签的文字颜色
        yAxis.setAxisLineColor(lineColor);//设置Y轴颜色

        yAxis.setAxisMinimum(0f);//设置Y轴的最小值
        yAxis.setAxisMaximum(axMaxCurValue);//设置Y轴的最大值
        yAxis.setDrawGridLines(false);
    }

    /**
     * 设置X轴坐标
     * @param xAxis x轴实例
     * @param textColor x轴字体颜色
     * @param lineColor x轴颜色
     * @param xAxisList 需要显示的x轴
     * @param abled 是否限定X轴范围为0到类目数
     */
    private static void setXAxis(final XAxis xAxis,int textColor,int lineColor, final List<String> xAxisList,boolean abled) {

        xAxis.setTextSize(10f);//设置文字大小
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(textColor);//设置X轴标签的文字颜色
        xAxis.setAxisLineColor(lineColor);//设置X轴颜色
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);// 设置间隔
        xAxis.setLabelRotationAngle(-30f);    //旋转

        // The label count follows the category count. An empty xAxisList gives 0 here, and the
        // formatter at line 136 then divides by zero.
        xAxis.setLabelCount(xAxisList.size());//设置X轴标签数量

        // The range is pinned from 0 to size only for grouped bars (showMultiView). A grouped
        // layout spans whole category slots, so a range of 0 to 3 fits 3 groups.
        if(abled){
            xAxis.setAxisMinimum(0f);//设置X轴标签的最小值
            xAxis.setAxisMaximum((float) xAxisList.size());//设置X轴标签的最大值
        }

        xAxis.setCenterAxisLabels(abled);
        //自定义显示X轴的数据
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // The absolute value and modulo fold any axis value into a valid index. For
                // example, with 3 labels a value of 4 shows label 1 and -1 shows label 1. Labels
                // therefore repeat instead of throwing when the axis runs past the categories.
                return xAxisList.get((int) Math.abs(value) % xAxisList.size());//Math.Abs取绝对值；
            }
        });
    }
    /**
     * 显示一根柱子
     *
     * @param xAxisList         X轴显示内容
     * @param mData             数据
     * @param axMaxLeftValue    左Y轴最大值
     * @param axMaxCurValue     右Y轴最大值
     * @param barColorOffset    柱子颜色
     * @param xTextColor        X轴字体颜色
     * @param xLineColor        X轴颜色
     */
    public static void showHorizontalView(HorizontalBarChart chart, final List<String> xAxisList, ArrayList<BarEntry> mData,
                                          float axMaxLeftValue, float axMaxCurValue,int barColorOffset, int xTextColor, int xLineColor) {

        YAxis mAxisLeft;//左Y坐标
        YAxis mAxisRight;//右Y坐标
        //不显示描述
        chart.getDescription().setEnabled(false);
        mAxisLeft = chart.getAxisLeft();
        mAxisRight = chart.getAxisRight();

        setXAxis(chart.getXAxis(),xTextColor, xLineColor, xAxisList,false);
        setRightXais(mAxisRight, xTextColor, xLineColor, axMaxLeftValue,axMaxCurValue);
        // Only the right axis is configured. axMaxLeftValue is forwarded but has no effect.
        mAxisLeft.setEnabled(false);

        //设置没有图表数据时显示的文字
        chart.setNoDataText("正在加载数据...");
        chart.animateY(2500);

        //得到图示实例
        Legend mLegend = chart.getLegend();
        //不显示图示
        mLegend.setEnabled(false);
        // animationY is false, so no pre-scale is applied, and values are hidden. The 2500 ms
        // animation started above already covers this chart.
        setData(chart, mData, barColorOffset, false, true);
    }

    /**
     * 显示一根柱子，超过10个数据时放大显示
     *
     * @param xAxisList         X轴显示类目
     * @param mData             数据
     * @param axMaxCurValue     左Y轴最大值
     * @param barColorOffset    柱子颜色
     * @param xTextColor        X轴字体颜色
     * @param xLineColor        X轴颜色
     */
    public static void showSingleView(BarChart chart,final List<String> xAxisList, ArrayList<BarEntry> mData,
                                      float axMaxCurValue,int barColorOffset, int xTextColor, int xLineColor) {
        boolean is = false;

        // More than 10 entries switches to the zoomed mode. The exact 10-entry case still uses the
        // plain animation.
        if (mData.size() > 10) {
            is = true;
        }
        YAxis mAxisLeft;//左Y坐标
        YAxis mAxisRight;//右Y坐标
        XAxis mXAxis;
        //不显示描述
        chart.getDescription().setEnabled(false);
        mAxisLeft = chart.getAxisLeft();
        mAxisRight = chart.getAxisRight();
        mXAxis = chart.getXAxis();

        setXAxis(mXAxis, xTextColor, xLineColor, xAxisList, false);

        setLeftXais(mAxisLeft,xTextColor,xLineColor,axMaxCurValue);

        mAxisRight.setEnabled(false);
        //设置没有图表数据时显示的文字
        chart.setNoDataText("正在加载数据...");
        // The long animation is skipped when zoomed, because setData runs its own 800 ms Y
        // animation in that case.
        if (!is) {
            chart.animateY(2500);
        }
        //得到图示实例
        Legend mLegend = chart.getLegend();
        //不显示图示
        mLegend.setEnabled(false);

        setData(chart, mData, barColorOffset, is, false);


    }

    /**
     * 显示2根或3根柱子
     * @param chart         图表
     * @param multiData     数据
     * @param xAxisList     X轴显示的类目
     * @param axMaxCurValue     Y轴最大值
     * @param xTextColor        X轴字体颜色
     * @param xLineColor        X轴颜色
     */
    public static void showMultiView(BarChart chart, BarData multiData, final List<String> xAxisList,float axMaxCurValue,int xTextColor,int xLineColor) {

        YAxis mAxisLeft;//左Y坐标
        YAxis mAxisRight;//右Y坐标
        XAxis mXAxis;
        chart.getDescription().setEnabled(false);
        mAxisLeft = chart.getAxisLeft();
        mAxisRight = chart.getAxisRight();
        mXAxis = chart.getXAxis();

        chart.setNoDataText("正在加载数据...");
        chart.animateY(2500);
        //得到图示实例
        Legend mLegend = chart.getLegend();
        //不显示图示
        mLegend.setEnabled(false);
        //设置柱子的宽度
        multiData.setBarWidth((1f - 0.3f) / multiData.getDataSetCount() - 0.06f);
        //得到图示实例
        mLegend = chart.getLegend();
        mLegend.setEnabled(true);// 显示图示
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);// 最上方
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);// 靠最右边

        setXAxis(mXAxis, xTextColor, xLineColor, xAxisList, true);
        setLeftXais(mAxisLeft, xTextColor, xLineColor, axMaxCurValue);
        mAxisRight.setEnabled(false);

        // The data must be attached before grouping. The grouping call positions the bars against
        // the X range that setXAxis fixed to 0..size.
        chart.setData(multiData);
        //将柱子按组排列
        multiData.groupBars(0f,0.3f,0.06f);

        chart.invalidate();


    }

}
