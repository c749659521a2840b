// Stand-in for MPAndroidChart's ILineDataSet: the data set type of line chart data.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
