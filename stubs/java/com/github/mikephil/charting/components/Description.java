// Stand-in for MPAndroidChart's Description: the text written on a chart and where.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";
    private float[] mPosition;

    public void setText(String text) {
        this.text = text;
    }

    public void setPosition(float x, float y) {
        mPosition = new float[]{x, y};
    }
}
