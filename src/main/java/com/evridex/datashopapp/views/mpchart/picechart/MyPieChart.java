/*
 * Adds two boolean flags to the library PieChart for callers to set; both constructors only pass
 * through to PieChart, so the flags start false.
 */
package com.evridex.datashopapp.views.mpchart.picechart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * 统计页的饼图：在 PieChart 之外记下是否原始饼图，以及扇区最小角度是否只给数值大于零的扇区。
 */
public class MyPieChart extends PieChart {
    /** 原始饼图：不为扇区设置最小角度 */
    private boolean primordialView;
    /** 最小角度只作用于数值大于零的扇区 */
    private boolean valueGreaterZero;

    public MyPieChart(Context context) {
        super(context);
    }

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each setter only stores its flag; the chart is not invalidated or redrawn here.
     */
    public void setPrimordialView(boolean primordialView) {
        this.primordialView = primordialView;
    }

    public void setValueGreaterZero(boolean valueGreaterZero) {
        this.valueGreaterZero = valueGreaterZero;
    }
}
