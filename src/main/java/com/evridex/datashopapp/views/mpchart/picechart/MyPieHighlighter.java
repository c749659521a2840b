package com.evridex.datashopapp.views.mpchart.picechart;

import com.github.mikephil.charting.data.Entry;

import g.e.a.a.e.Highlight;
import g.e.a.a.e.PieRadarHighlighter;
import g.e.a.a.f.b.IPieDataSet;

public class MyPieHighlighter extends PieRadarHighlighter<MyPieChart> {
    public MyPieHighlighter(MyPieChart chart) {
        super(chart);
    }

    @Override
    protected Highlight getClosestHighlight(int index, float x, float y) {
        // The lookup uses only index within this one set; x and y are stored in the highlight but
        // do not affect which entry is chosen.
        IPieDataSet set = mChart.getData().l();
        Entry entry = set.b(index);
        // The data-set index is always 0, since only a single set is read.
        return new Highlight(index, entry.c(), x, y, 0, set.t());
    }
}
