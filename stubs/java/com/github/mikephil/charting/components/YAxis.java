// Stand-in for MPAndroidChart's YAxis: a left or right value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        this.mAxisDependency = position;
    }
}
