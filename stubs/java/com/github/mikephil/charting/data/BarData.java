// Stand-in for MPAndroidChart's BarData: the bar series of a bar chart, their width and grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;
    private float[] mGrouping;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mGrouping = new float[]{fromX, groupSpace, barSpace};
    }
}
