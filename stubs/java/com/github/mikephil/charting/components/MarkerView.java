// Stand-in for MPAndroidChart's MarkerView: a marker made from a layout, sized to its content.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout implements IMarker {
    private Chart mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        // Only inflates, whereas MPAndroidChart also measures and lays the content out here, so
        // its size is known before refreshContent.
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart chart) {
        mChart = chart;
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
