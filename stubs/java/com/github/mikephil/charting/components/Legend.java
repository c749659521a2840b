// Stand-in for MPAndroidChart's Legend: the legend's place, shape and spacing.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    private LegendForm mShape = LegendForm.SQUARE;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private float mFormSize = 8f;
    private float mFormLineWidth = 3f;
    private float mFormToTextSpace = 5f;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace;
    private float mStackSpace = 3f;
    private boolean mWordWrapEnabled;

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setFormLineWidth(float size) {
        mFormLineWidth = size;
    }

    public void setFormToTextSpace(float space) {
        mFormToTextSpace = space;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    public void setStackSpace(float space) {
        mStackSpace = space;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }
}
