// Stand-in for MPAndroidChart's PieRadarHighlighter: a highlighter bound to one pie or radar chart.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.PieRadarChartBase;

public abstract class PieRadarHighlighter<T extends PieRadarChartBase> {
    protected T mChart;

    public PieRadarHighlighter(T chart) {
        this.mChart = chart;
    }

    protected abstract Highlight getClosestHighlight(int index, float x, float y);
}
