// Stand-in for MPAndroidChart's OnChartValueSelectedListener: the listener type a chart keeps.
package com.github.mikephil.charting.listener;

public interface OnChartValueSelectedListener {
}
