// Stand-in for MPAndroidChart's Entry: one value of a chart, at x with value y.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;
    private Object mData;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.mData = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
