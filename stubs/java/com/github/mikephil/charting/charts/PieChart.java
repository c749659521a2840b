// Stand-in for MPAndroidChart's PieChart: keeps its PieData and the hole, centre text, entry
// label, slice and percent settings it is handed.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends PieRadarChartBase<PieData> {
    private boolean mDrawHole = true;
    protected float mHoleRadiusPercent = 50f;
    protected float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleColor = 0xffffffff;
    private int mTransparentCircleAlpha = 100;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = 0xff000000;
    private float mCenterTextSizePixels;
    protected float mCenterTextRadiusPercent = 100f;
    private Typeface mCenterTextTypeface;
    private float[] mCenterTextOffset = new float[2];
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = 0xffffffff;
    private float mEntryLabelTextSize = 13f;
    private Typeface mEntryLabelTypeface;
    private float mMinAngleForSlices;
    private boolean mUsePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setCenterTextSizePixels(float sizePixels) {
        mCenterTextSizePixels = sizePixels;
    }

    public void setCenterTextRadiusPercent(float percent) {
        mCenterTextRadiusPercent = percent;
    }

    public void setCenterTextTypeface(Typeface t) {
        mCenterTextTypeface = t;
    }

    public void setCenterTextOffset(float x, float y) {
        mCenterTextOffset = new float[]{x, y};
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** @deprecated use setDrawEntryLabels */
    @Deprecated
    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /**
     * Keeps the size as given, whereas MPAndroidChart converts it from dp to pixels.
     */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface tf) {
        mEntryLabelTypeface = tf;
    }

    /**
     * Stores any angle, whereas MPAndroidChart clamps it between 0 and half the maximum angle.
     */
    public void setMinAngleForSlices(float minAngle) {
        mMinAngleForSlices = minAngle;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }
}
