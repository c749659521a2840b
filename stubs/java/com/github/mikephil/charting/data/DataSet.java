// Stand-in for MPAndroidChart's DataSet: a labelled list of entries with the colours and value
// settings the app hands it.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    private String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected boolean mDrawValues = true;
    protected boolean mHighlightEnabled = true;
    protected int mValueTextColor = Color.BLACK;
    protected float mValueTextSize = 17f;
    protected ValueFormatter mValueFormatter;

    public DataSet(List<T> values, String label) {
        this.mLabel = label;
        this.mValues = values == null ? new ArrayList<T>() : values;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public void setValues(List<T> values) {
        mValues = values;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public void setValueTextSize(float size) {
        // Keeps the size as given, whereas MPAndroidChart converts it from dp to pixels.
        mValueTextSize = size;
    }

    @Override
    public void setValueFormatter(ValueFormatter f) {
        // A null formatter is stored too, whereas MPAndroidChart ignores null and keeps the old
        // one.
        mValueFormatter = f;
    }
}
