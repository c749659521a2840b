// Stand-in for MPAndroidChart's PieDataSet: the slices of a pie and how the app styles them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    private float mSliceSpace;
    private boolean mAutomaticallyDisableSliceSpacing;
    private float mShift = 18f;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private int mValueLineColor = 0xff000000;
    private float mValueLineWidth = 1f;
    private float mValueLinePart1OffsetPercentage = 75f;
    private float mValueLinePart1Length = 0.3f;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setSliceSpace(float spaceDp) {
        // Stored as given, whereas MPAndroidChart clamps it to 0 through 20 and converts it from
        // dp to pixels.
        mSliceSpace = spaceDp;
    }

    public void setAutomaticallyDisableSliceSpacing(boolean autoDisable) {
        mAutomaticallyDisableSliceSpacing = autoDisable;
    }

    public void setSelectionShift(float shift) {
        mShift = shift;
    }

    public void setYValuePosition(ValuePosition yValuePosition) {
        mYValuePosition = yValuePosition;
    }

    public void setValueLineColor(int valueLineColor) {
        mValueLineColor = valueLineColor;
    }

    public void setValueLineWidth(float valueLineWidth) {
        mValueLineWidth = valueLineWidth;
    }

    public void setValueLinePart1OffsetPercentage(float valueLinePart1OffsetPercentage) {
        mValueLinePart1OffsetPercentage = valueLinePart1OffsetPercentage;
    }

    public void setValueLinePart1Length(float valueLinePart1Length) {
        mValueLinePart1Length = valueLinePart1Length;
    }
}
