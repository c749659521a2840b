/*
 * Formats pie chart values with one decimal and thousands grouping; getPieLabel appends " %" only
 * when a chart was given and uses percent values, so instances from the no-argument constructor
 * never add it to pie labels.
 */
package com.evridex.datashopapp.views.mpchart.picechart;

import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyPercentFormatter extends ValueFormatter {
    /**
     * For example 1234.56 becomes "1,234.6" and 0 becomes "0.0".
     */
    public DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    private MyPieChart pieChart;

    public MyPercentFormatter() {

    }

    public MyPercentFormatter(MyPieChart pieChart) {
        this();
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            return getFormattedValue(value);
        } else {
            return mFormat.format(value);
        }
    }
}
