// Stand-in for MPAndroidChart's LineDataSet: the entries of one line and how the app styles it.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 8f;
    private float mCubicIntensity = 0.2f;
    private int mCircleColor;
    private int mHighLightColor;
    private float mHighlightLineWidth = 0.5f;
    private int mFillColor;
    private Drawable mFillDrawable;
    private boolean mDrawFilled;
    private boolean mDrawCircles = true;
    private float[] mDashedLine;
    private float[] mDashedHighlightLine;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Keeps the width as given, whereas MPAndroidChart clamps it to 0 through 10 and converts it
     * from dp to pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    /**
     * Not clamped here, whereas MPAndroidChart keeps the intensity between 0.05 and 1.
     */
    public void setCubicIntensity(float intensity) {
        mCubicIntensity = intensity;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public void setHighlightLineWidth(float width) {
        mHighlightLineWidth = width;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashedLine = new float[]{lineLength, spaceLength, phase};
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mDashedHighlightLine = new float[]{lineLength, spaceLength, phase};
    }
}
