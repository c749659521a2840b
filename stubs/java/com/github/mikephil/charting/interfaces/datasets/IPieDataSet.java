// Stand-in for MPAndroidChart's IPieDataSet: the data set type of pie chart data.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
}
