/*
 * Shows a popup over the touched point of a line chart. On each highlight it takes the truncated X
 * value as an index, writes the matching category label followed by one "name：value" line per
 * series into tv_content, and places the view centered above the point.
 */
package com.evridex.datashopapp.views.mpchart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.bean.response.SeriesBean;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class MPLineChartMarkerView extends MarkerView {
	private TextView tvContent;//显示的表项
	private List<String> xAxisData;//显示X轴的视图表项
    private List<SeriesBean> series;//显示视图表项
	public MPLineChartMarkerView(Context context, int layoutResource, List<String> xAxisData,
                                 List<SeriesBean> series) {
		super(context, layoutResource);

        this.xAxisData = xAxisData;//保存X轴表项
        this.series = series;//保存表项
	    // The layout passed in must contain tv_content; refreshContent writes to it and
	    // markerIsShow reads its visibility.
	    tvContent = (TextView) findViewById(R.id.tv_content);
	}

	// 每次MarkerView重绘时都会调用，其中可以执行计算目标文本等
	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		String currentInfo = "";//显示的文字
        //获取X轴上要显示的表项
        float xValue = highlight.getX();
        //获取Y值（未使用）
        highlight.getY();
        // This loop amounts to a range-checked lookup: an X of 3.9 picks label 3, and an index
        // past the list adds no label.
        for (int i = 0; i < xAxisData.size(); i++) {
            if ((int) xValue == i) {
                currentInfo += xAxisData.get(i);
                break;
            }
        }

        for ( SeriesBean bean : series) {
            currentInfo += "\n" + bean.getName() + "：";
            List<Integer> valueList = bean.getData();
            // Values are read with the same index, so a series too short for it shows only its
            // name and colon.
            for (int i = 0; i < valueList.size(); i++) {
                if ((int) xValue == i) {
                    currentInfo += valueList.get(i);
                    break;
                }
            }

        }
		tvContent.setText(currentInfo);//更新文字
		// this will perform necessary layouting,重新绘制
		super.refreshContent(e, highlight);
	}
    /**
     * 标记显示在选中点的正上方并水平居中
     */
    @Override
    public MPPointF getOffset() {

        // Moving left by half the width and up by the full height puts the marker's bottom-center
        // on the point; a 120 by 60 marker gives an offset of (-60, -60).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
    public boolean markerIsShow(){
        // Reports the visibility of the text view, which gongMarker checks before clearing
        // highlights.
        if (tvContent.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }
}
