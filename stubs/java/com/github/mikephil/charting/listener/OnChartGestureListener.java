// Stand-in for MPAndroidChart's OnChartGestureListener: the listener type a chart keeps.
package com.github.mikephil.charting.listener;

public interface OnChartGestureListener {
}
