/*
 * Turns a touch on MyPieChart into a Highlight for the slice at the given index, read from the
 * chart's single pie data set.
 */
package com.evridex.datashopapp.views.mpchart.picechart;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.PieRadarHighlighter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class MyPieHighlighter extends PieRadarHighlighter<MyPieChart> {
    public MyPieHighlighter(MyPieChart chart) {
        super(chart);
    }

    @Override
    protected Highlight getClosestHighlight(int index, float x, float y) {
        IPieDataSet set = mChart.getData().getDataSet();
        Entry entry = set.getEntryForIndex(index);
        // The slice index doubles as the highlight's x-value, and data set index 0 matches the
        // lone set read above.
        return new Highlight(index, entry.getY(), x, y, 0, set.getAxisDependency());
    }
}
