/*
 * Builds and drives an MPAndroidChart LineChart from several series. addData only creates a styled
 * LineDataSet and queues it in setList; setData (also run by showLineChart) wraps all queued sets
 * into one LineData and hands it to the chart. The change* methods, refreshData and gongMarker
 * then work on the chart's current data or marker, so setData must have run first. The axis,
 * legend, interaction, listener and marker setters each configure one part of the chart
 * independently, and showLineChart applies one default sequence of them.
 */
package com.evridex.datashopapp.views.mpchart;

import android.content.Context;
import android.graphics.Color;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.bean.response.SeriesBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MPLineChartManager {
    private LineChart mLineChart;
    private Context mContext;
    /**
     * Series in the order addData queued them; refreshData later re-points slot i at the chart's
     * dataset with index i before replacing its values.
     */
    private List<LineDataSet> setList;

    public MPLineChartManager(Context context, LineChart lineChart) {
        mLineChart = lineChart;
        this.mContext = context;

        setList = new ArrayList<>();
    }

    /**
     * 添加一组数据
     * @param yVals 折线纵坐标数据
     * @param name 曲线名字
     * @param color 折线颜色
     * @param panintWidth 画笔宽度
     * @param circleSize 坐标点圆圈大小
     * @param isFilled 是否需要填充绘制
     * @param pointColor 坐标点圆圈的颜色
     * @param count 填充颜色
     * @param drawCircle 是否需要显示坐标点圆圈
     * @param fillAlpha 填充透明度
     */
    public void addData(ArrayList<Entry> yVals, String name, float circleSize, int color, float panintWidth,
                        boolean drawCircle, float fillAlpha, int pointColor,
                        boolean isFilled, int count) {
        LineDataSet set = new LineDataSet(yVals, name);//显示名字
        // circleSize is used as both dash length and gap with zero phase, so the series line is
        // drawn dashed; for example 5f gives 5-unit dashes separated by 5-unit gaps.
        set.enableDashedLine(circleSize,circleSize,0f);
        set.setColor(color);
        //设置折线的颜色
        set.setCircleColor(color);
        set.setLineWidth(1f);
        set.setCircleRadius(2f);
        set.setValueTextSize(panintWidth);
        set.setDrawCircles(drawCircle);//显示坐标点的小圆点
        // fillAlpha sets the dash length and gap of the highlight line shown on selection, and
        // pointColor sets its color.
        set.enableDashedHighlightLine(fillAlpha, fillAlpha, 0f);
        set.setHighlightLineWidth(2f);
        set.setHighLightColor(pointColor);
        set.setCubicIntensity(0.1f);//设置平滑程度0-1范围
        //线模式为圆滑曲线（即贝塞尔曲线）
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(false);
        //是否填充颜色
        set.setDrawFilled(isFilled);
        //设置填充颜色
        if (Utils.getSDKInt() >= 18) {
            set.setFillColor(count);
        } else {
            set.setFillColor(0);
        }
        // The set is only queued here; the chart does not see it until setData runs.
        setList.add(set);
    }

    /**
     * 向X轴方向执行动画
     * 动画立即启动，持续给定的毫秒值。
     *
     * @param durationMillis
     */
    public void animationX(int durationMillis) {
        mLineChart.animateX(durationMillis);
    }

    /**
     * 执行XY轴动画
     * 动画立即启动，持续xAxis给定的毫秒值，持续yAxis给定的毫秒值。
     *
     * @param xAxisDuration
     * @param yAxisDuration
     */
    public void animationXY(int xAxisDuration, int yAxisDuration) {
        mLineChart.animateXY(xAxisDuration, yAxisDuration);
    }

    /**
     * 向Y轴方向执行动画
     * 动画立即启动，持续给定的毫秒值。
     *
     * @param durationMillis
     */
    public void animationY(int durationMillis) {
        mLineChart.animateY(durationMillis);
    }

    /**
     * 设置是否显示折现填充
     * @param isFilled
     */
    public void changeFilled(boolean isFilled){
        // Casts the chart data to LineData, so setData must have run; every dataset on the chart
        // is changed, then the chart is redrawn.
        for (ILineDataSet dataSet : ((LineData) mLineChart.getData()).getDataSets()) {
            LineDataSet set = (LineDataSet) dataSet;
            set.setDrawFilled(isFilled);
        }
        invalidate();
    }

    /**
     * 设置折线模式
     * @param isLinear
     */
    public void changeMode(LineDataSet.Mode isLinear){
        // Same loop as changeFilled, switching every dataset between modes such as LINEAR and
        // CUBIC_BEZIER.
        for (ILineDataSet dataSet : ((LineData) mLineChart.getData()).getDataSets()) {
            LineDataSet set = (LineDataSet) dataSet;
            set.setMode(isLinear);
        }
        invalidate();
    }

    /**
     * 是显示坐标点的小圆点
     * @param drawCircle
     */
    public void changeTheVerCircle(boolean drawCircle) {
       // Toggles the point circles on every dataset currently on the chart.
       for (ILineDataSet dataSet : ((LineData) mLineChart.getData()).getDataSets()) {
            LineDataSet set = (LineDataSet) dataSet;
            set.setDrawCircles(drawCircle);
       }
        invalidate();
    }

    /**
     * 文字显示
     * @param value
     */
    public void changeTheVerValue(boolean value) {
      // Shows or hides value labels on every dataset; their text size comes from panintWidth in
      // addData.
      for (ILineDataSet dataSet : ((LineData) mLineChart.getData()).getDataSets()) {
            LineDataSet set = (LineDataSet) dataSet;
            set.setDrawValues(value);
        }
        invalidate();
    }

    public void gongMarker() {
        // The cast assumes the installed marker is an MPLineChartMarkerView, as
        // setValueSelctedListener sets; when no marker is set the null check skips the rest.
        MPLineChartMarkerView lineChartMarkerView = (MPLineChartMarkerView) mLineChart.getMarker();
        if (lineChartMarkerView != null && lineChartMarkerView.markerIsShow()) {
            // Passing null clears all highlights, which takes the marker off the chart.
            mLineChart.highlightValues(null);
        }
    }

    public void invalidate() {
        mLineChart.invalidate();
    }

    /**
     * Index i ties setList, the chart's datasets and yValueList together, so the chart must hold
     * at least setList.size() datasets and yValueList at least as many lists; list i becomes the
     * values of dataset i.
     */
    public void refreshData(List<ArrayList<Entry>> yValueList) {
        for (int i = 0; i < setList.size(); i++) {
            setList.set(i, (LineDataSet) ((LineData) mLineChart.getData()).getDataSetByIndex(i));
            setList.get(i).setValues(yValueList.get(i));
        }
        ((LineData) mLineChart.getData()).notifyDataChanged();
        // Both notifications are needed: LineData recomputes its min and max, then the chart
        // recalculates its axes and offsets from them before the next draw.
        mLineChart.notifyDataSetChanged();
    }

    public void refreshLineChart(List<ArrayList<Entry>> yValuesList) {
        // Starts the Y animation, swaps in the new values, then forces a redraw so the chart shows
        // them.
        animationY(2500);
        refreshData(yValuesList);
        invalidate();
    }

    /**
     * 把所有折线数据设置到图表
     */
    public void setData() {
        // A new LineData is built from setList on each call and replaces whatever the chart held;
        // sets added by addData afterwards stay off the chart until setData runs again.
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        for (LineDataSet lineDataSet : setList) {
            lineDataSets.add(lineDataSet);//添加多条折线到同一张表中
        }
        LineData data = new LineData(lineDataSets);
        mLineChart.setData(data);
    }

    /**
     * 设置交互
     * @param touchEnabled 是否可交互
     * @param dragEnabled 是否支持移动，双轴移动，图表将很难缩放
     * @param scaleXEnabled 启用/禁用X轴的双指缩放
     * @param isScaleYEnabled 启用/禁用Y轴的双指缩放
     * @param pinchZoomEnabled 启用/禁用X轴和Y轴的双指缩放，如果为false，x和y轴可以分别缩放
     * @param doubleTapToZoomEnabled 启用/禁用双击图表以缩放
     * @param highlightPerDragEnabled 启用/禁用拖动时高亮显示值
     * @param dragDecelerationEnabled 启用/禁用图表的拖动减速（惯性拖动）
     */
    public void setInteraction(boolean touchEnabled,boolean dragEnabled,boolean scaleXEnabled,boolean isScaleYEnabled,
                               boolean pinchZoomEnabled,boolean doubleTapToZoomEnabled, boolean highlightPerDragEnabled,
                               boolean dragDecelerationEnabled) {
        // Also hides the chart description text, whatever flags are passed.
        mLineChart.getDescription().setEnabled(false);
        //触摸
        mLineChart.setTouchEnabled(touchEnabled);
        //移动
        mLineChart.setDragEnabled(dragEnabled);
        //放缩比例
        mLineChart.setScaleEnabled(false);
        // setScaleEnabled(false) turns scaling off on both axes first, so these two calls alone
        // decide whether X and Y can be scaled.
        mLineChart.setScaleXEnabled(scaleXEnabled);
        mLineChart.setScaleYEnabled(isScaleYEnabled);
        //xy一起放缩
        mLineChart.setPinchZoom(pinchZoomEnabled);
        //双击放缩
        mLineChart.setDoubleTapToZoomEnabled(doubleTapToZoomEnabled);
        //拖动时高亮显示
        mLineChart.setHighlightPerDragEnabled(highlightPerDragEnabled);
        mLineChart.setDragDecelerationEnabled(dragDecelerationEnabled);
        // A coefficient of 0.99 keeps most of the fling speed on each step, so a fling coasts a
        // long way; it only matters when deceleration is enabled.
        mLineChart.setDragDecelerationFrictionCoef(0.99f);
    }

    /**
     * 设置图例
     * @param fontSize 字体大小
     * @param formColor 字体颜色
     * @param form 图例形状（未使用，固定为方块）
     */
    public void setLegend(float fontSize,int formColor,Legend.LegendForm form) {
        Legend l = mLineChart.getLegend();
        l.setTextSize(fontSize);//设置最下方字体大小
        l.setTextColor(formColor);//设置最下方字体颜色
        l.setForm(Legend.LegendForm.SQUARE);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置水平方向
        l.setFormSize(8f);//设置比例块大小
        l.setWordWrapEnabled(true);
        l.setFormLineWidth(0f);
        l.setFormToTextSpace(6f);
        //设置显示位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//设置在底部
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//设置在x轴中间
    }

    /**
     * 设置图表监听器
     * @param listener 手势监听器
     * @param selectedListener 图表表项点击监听器
     */
    public void setListener(OnChartGestureListener listener,OnChartValueSelectedListener selectedListener) {
        //设置手势监听
        mLineChart.setOnChartGestureListener(listener);
        //设置数值选择监听
        mLineChart.setOnChartValueSelectedListener(selectedListener);
    }

    /**
     * 设置表项点击显示样式
     * @param displayBean
     * @param series
     */
    public void setValueSelctedListener(List<String> displayBean,List<SeriesBean> series){

        // The marker gets the category labels and series list it uses to build its popup text, and
        // setChartView ties it to this chart.
        MarkerView mv = new MPLineChartMarkerView(mContext, R.layout.main_layout_selected_display,displayBean,series);
        mv.setChartView(mLineChart);
            /* 设置MarkerView为这个对象的标记*/
        mLineChart.setMarker(mv);
    }

    /**
     * 设置X轴
     * @param isDrawAxisline 是否绘制轴线
     * @param IsDrawGridLines 是否显示网格线
     * @param width 宽度
     * @param color 字体颜色
     * @param gridColor 网格线颜色
     * @param xAxisPosition 坐标显示位置
     * @param angle 倾斜角度
     * @param axisMaxValue 未使用
     * @param axisMinValue 坐标值的最小值
     * @param labelCount 坐标值的最大值
     */
    public void setXAxis(boolean isDrawAxisline,boolean IsDrawGridLines,float width,int color,int gridColor,
                         XAxis.XAxisPosition xAxisPosition,float angle,float axisMaxValue,float axisMinValue,
                         float labelCount) {
        XAxis xAxis = mLineChart.getXAxis();
        //绘制轴线
        xAxis.setEnabled(isDrawAxisline);
        //绘制网格线
        xAxis.setDrawGridLines(IsDrawGridLines);
        // width is used as both dash length and gap of the vertical grid lines.
        xAxis.enableGridDashedLine(width,width,0f);
        //标签居中显示
        xAxis.setAvoidFirstLastClipping(true);
        //标签显示位置
        xAxis.setPosition(xAxisPosition);
        //标签文字颜色
        xAxis.setTextColor(color);
        //标签倾斜
        xAxis.setLabelRotationAngle(angle);
        // The visible X range runs from axisMinValue to labelCount; for example 0 and 11 span
        // category indexes 0 to 11, which setXDataValues maps to labels.
        xAxis.setAxisMinimum(axisMinValue);
        xAxis.setAxisMaximum(labelCount);
        //设置网格线颜色
        xAxis.setAxisLineColor(gridColor);
    }

    /**
     * 设置X轴坐标的显示
     * @param xDataList 显示在X轴上的数据
     */
    public void setXDataValues(final List<String> xDataList) {
        mLineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates toward zero, so 2.7 shows label 2 and -0.5 shows label 0,
                // while indexes outside the list get an empty label instead of throwing.
                int valueInt = (int) value;
                if (valueInt < xDataList.size() && valueInt >= 0) {
                    return xDataList.get(valueInt);
                } else {
                    return "";
                }
            }
        });
    }

    /**
     * 设置Y轴
     * @param isDrawAxisline 是否绘制轴线
     * @param IsDrawGridLines 是否显示网格线
     * @param width 宽度
     * @param color 字体颜色
     * @param gridColor 网格线颜色
     * @param axisMaxValue 未使用
     * @param axisMinValue 坐标值的最小值
     * @param labelCount 坐标值的最大值
     */
    public void setYAxis(boolean isDrawAxisline,boolean IsDrawGridLines, float width, int color,int gridColor,
                         float axisMaxValue, float axisMinValue, int labelCount) {
        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.setEnabled(isDrawAxisline);
        //网格线
        yAxis.setDrawGridLines(IsDrawGridLines);
        // width is used as both dash length and gap of the horizontal grid lines.
        yAxis.enableGridDashedLine(width,width,0f);
        yAxis.setTextColor(color);
        // With a top value under 10, granularity 1 keeps labels on whole numbers, so a maximum of
        // 5 never shows 2.5; from 10 up the library picks the spacing.
        if (labelCount < 10) {
            //设置Y轴坐标之间的最小间隔
            yAxis.setGranularity(1F);
        }
        yAxis.setAxisMinimum(axisMinValue);
        // labelCount is the top of the left axis, so the axis runs from axisMinValue to
        // labelCount.
        yAxis.setAxisMaximum((float) labelCount);
        //设置网格线颜色
        yAxis.setAxisLineColor(gridColor);
        // The right axis is always hidden here, leaving the left axis as the only Y scale.
        YAxis yAxisRight = mLineChart.getAxisRight();
        yAxisRight.setEnabled(false);
    }

    /**
     * 隐藏右Y轴，为左Y轴设置限制线
     */
    public void setYLeftAndLimit(List<LimitLine> limits,float heightLimitColor) {
        // Hides the right axis so only the left one shows.
        mLineChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = mLineChart.getAxisLeft();
        // Clearing first makes repeated calls replace the limit lines rather than pile them up;
        // null limits just leave the axis with none.
        leftAxis.removeAllLimitLines();
        if (null != limits) {
            //限制线
            for (LimitLine limit : limits)
                leftAxis.addLimitLine(limit);
        }
        // heightLimitColor is used as both dash length and gap of this axis's grid lines.
        leftAxis.enableGridDashedLine(heightLimitColor, heightLimitColor, 0f);
        leftAxis.setDrawLimitLinesBehindData(true);
    }

    /**
     * 隐藏左Y轴，为右Y轴设置限制线
     */
    public void setYRightAndLimit(List<LimitLine> limits, float heightLimitColor) {
        // Mirror of setYLeftAndLimit: hides the left axis and moves the limit lines to the right
        // one.
        mLineChart.getAxisLeft().setEnabled(false);
        YAxis mRightYaxis = mLineChart.getAxisRight();
        mRightYaxis.removeAllLimitLines();
        if (null != limits) {
            //限制线
            for (LimitLine limit : limits)
                mRightYaxis.addLimitLine(limit);
        }
        mRightYaxis.enableGridDashedLine(heightLimitColor, heightLimitColor, 0f);
        mRightYaxis.setDrawLimitLinesBehindData(true);
    }

    /**
     * 显示折线图
     */
    public void showLineChart() {
        // Data goes on first so the later animation and redraw have values to show; the
        // interaction flags allow touch, drag and per-axis scaling, and turn off pinch zoom,
        // double-tap zoom, drag highlighting and fling deceleration.
        setData();
        //设置交互
        setInteraction(true,true,true,true,false,false,false,false);
        //设置图例
        setLegend(10f,Color.BLACK,Legend.LegendForm.CIRCLE);
        //显示动画
        animationY(2500);
        //刷新
        invalidate();
    }
    /**
     * 刷新折线图
     */
    public void refreshLineChart() {
        // Replays the Y animation on the current data only; the overload taking value lists is the
        // one that loads new values.
        animationY(2500);
        invalidate();
    }
}
