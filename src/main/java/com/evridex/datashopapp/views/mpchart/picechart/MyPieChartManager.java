package com.evridex.datashopapp.views.mpchart.picechart;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class MyPieChartManager {

    public MyPieChart mPieChart;

    private PieDataSet pieDataSet;

    public MyPieChartManager(MyPieChart mPieChart) {
        this.mPieChart = mPieChart;
    }

    /**
     * 设置改变百分比的显示
     */
    public void changePercent(boolean percent) {
        // Requires data already set on the chart (initPercent or setData first); with no data
        // getData returns null and this throws.
        PieData pieData = (PieData) mPieChart.getData();
        List<IPieDataSet> iPieDataSets = pieData.getDataSets();
        for (IPieDataSet ips : iPieDataSets) {
            ips.setDrawValues(percent);
        }
        invalidate();
    }

    /**
     * 初始化饼图中部区域
     *
     * @param drawHoleEnabled            是否绘制饼图中心
     * @param holeRadiusPercent          饼图内圆（百分比）
     * @param transparentCircleRadius    透明圆百分比
     * @param transparentCircleColor     透明圆颜色
     * @param transparentCircleAlpha     透明圆透明度
     */
    public void initCenter(boolean drawHoleEnabled, float holeRadiusPercent, float transparentCircleRadius,
                           int transparentCircleColor, int transparentCircleAlpha) {

        mPieChart.setDrawHoleEnabled(drawHoleEnabled);
        mPieChart.setHoleRadius(holeRadiusPercent);
        mPieChart.setTransparentCircleRadius(transparentCircleRadius);
        mPieChart.setTransparentCircleColor(transparentCircleColor);
        mPieChart.setTransparentCircleAlpha(transparentCircleAlpha);
        mPieChart.setNoDataText("数据正在加载中...");
    }

    /**
     * 初始化中心文字
     *
     * @param drawCenterTextEnabled 是否绘制中心文字
     * @param pieText               文字内容
     * @param centerTextColor       文字颜色
     * @param centerTextSizeDip     文字大小（像素）
     */
    public void initCenterText(boolean drawCenterTextEnabled, String pieText, int centerTextColor,
                               int centerTextSizeDip) {

        mPieChart.setDrawCenterText(drawCenterTextEnabled);
        if (drawCenterTextEnabled) {
            mPieChart.setCenterText(pieText);
            mPieChart.setCenterTextColor(centerTextColor);
            // The value is passed straight to setCenterTextSizePixels, so it is taken as pixels,
            // not dp.
            mPieChart.setCenterTextSizePixels(centerTextSizeDip);
            mPieChart.setCenterTextRadiusPercent(1f);
            mPieChart.setCenterTextTypeface(Typeface.DEFAULT);
            mPieChart.setCenterTextOffset(0f, 0f);
        }
    }

    /**
     * 设置中心文字两行不同的大小和颜色
     *
     * @param drawCenterTextEnabled 是否绘制中心文字
     * @param pieText               文字内容（以换行分隔两行）
     * @param centerTextColor       第二行文字颜色
     * @param centerTextSizeDip     第一行文字相对大小
     */
    public void initCenterTextTwoLines(boolean drawCenterTextEnabled, String pieText, int centerTextColor,
                               float centerTextSizeDip) {

        mPieChart.setDrawCenterText(drawCenterTextEnabled);
        if (drawCenterTextEnabled) {
            // indexOf returns -1 when pieText has no newline, and a span ending at -1 throws, so
            // callers must pass text with at least one "\n". A null pieText fails here too.
            int end = pieText.indexOf("\n");
            Spannable s = new SpannableString(pieText);
            s.setSpan(new RelativeSizeSpan(centerTextSizeDip), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour span runs from the newline to the end, so only the second line takes
            // centerTextColor; the first line keeps the default colour at the relative size.
            s.setSpan(new ForegroundColorSpan(centerTextColor), end, pieText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mPieChart.setCenterText(s);
        }
    }

    /**
     * 初始化数据
     *
     * @param mList      转化数据
     * @param color      颜色数组
     * @param strName    数据集名称
     * @param chartTxtSp 数据文字大小 sp
     * @param spaceDp    每个饼块间距 dp
     */
    public void initData(List<PieEntry> mList, List<Integer> color, String strName, int chartTxtSp, float spaceDp) {
        // This replaces the held data set; initPercent wraps whatever pieDataSet is current, so
        // initData must run before initPercent or the chart data is built from null.
        pieDataSet = new PieDataSet(mList, strName);
        //饼图上每个文字自定义大小
        pieDataSet.setSelectionShift((float) chartTxtSp);
        //每个饼块间隔
        pieDataSet.setSliceSpace(spaceDp);
        pieDataSet.setColors(color);
    }

    /**
     * 初始化饼图描述内容
     *
     * @param drawDescription               是否绘制饼图描述
     * @param DescriptionText               饼图描述内容
     * @param DescriptionTextSize           饼图描述文字大小 sp
     * @param DescriptionTextColor          饼图描述文字颜色
     * @param descriptionTextDrawHeight     描述文字在 view 上的 x 坐标
     * @param descriptionTextDrawBottom     描述文字在 view 上的 y 坐标
     */

    public void initDescription(boolean drawDescription, String DescriptionText, int DescriptionTextSize,
                                int DescriptionTextColor, float descriptionTextDrawHeight, float descriptionTextDrawBottom) {
        // When drawDescription is false only the existing description's flag is changed; a new
        // Description object is built and installed only when drawing.
        mPieChart.getDescription().setEnabled(drawDescription);
        //饼图描述
        if (drawDescription) {
            Description description = new Description();
            description.setText(DescriptionText);
            description.setTextSize((float) DescriptionTextSize);
            description.setTextColor(DescriptionTextColor);
            description.setPosition(descriptionTextDrawHeight, descriptionTextDrawBottom);
            mPieChart.setDescription(description);
        }

    }

    /**
     * 初始化饼图内容
     *
     * @param drawEntryLabels 是否绘制饼图内容（“分类？”）
     * @param chartTxtColor   饼图内容文字颜色
     * @param chartTxtSizeDip 饼图内容文字大小 dp
     */
    public void initEntryLabel(boolean drawEntryLabels, int chartTxtColor, int chartTxtSizeDip) {
        mPieChart.setDrawEntryLabels(drawEntryLabels);
        if (drawEntryLabels) {
            mPieChart.setEntryLabelColor(chartTxtColor);
            mPieChart.setEntryLabelTextSize(chartTxtSizeDip);
            mPieChart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * 初始化各偏移量及背景颜色
     *
     * @param left          左
     * @param top           上
     * @param right         右
     * @param bottom        底
     * @param backgroundCor 背景颜色
     */
    public void initExtraOffset(int left, int top, int right, int bottom, int backgroundCor) {
        mPieChart.setExtraOffsets(left, top, right, bottom);
        mPieChart.setBackgroundColor(backgroundCor);
    }

    /**
     * 初始化饼图图例
     *
     * @param drawLegendEnabled 是否绘制图例
     * @param orientation       图例显示 水平和垂直
     * @param verticalAlignment 图例顶部和底部的垂直位置
     * @param alignment         图例左和右的水平位置
     * @param xEntrySpace       水平间距 dp
     * @param yEntrySpace       垂直间距 dp
     * @param textColor         文字颜色
     * @param textSize          文字大小 sp
     */
    public void initLegend(boolean drawLegendEnabled, Legend.LegendOrientation orientation, Legend.LegendVerticalAlignment verticalAlignment,
                           Legend.LegendHorizontalAlignment alignment, float xEntrySpace, float yEntrySpace, int textColor, int textSize) {
        Legend l = mPieChart.getLegend();
        l.setEnabled(drawLegendEnabled);
        if (drawLegendEnabled) {
            // 设置图例块大小
            l.setStackSpace(20f);
            // 图例显示 水平和垂直
            l.setOrientation(orientation);
            // 图例顶部和底部的垂直位置
            l.setVerticalAlignment(verticalAlignment);
            // 图例左和右的水平位置
            l.setHorizontalAlignment(alignment);
            // 设置绘制图例形状（正方形）
            l.setForm(Legend.LegendForm.SQUARE);
            // 设置entry之间的距离
            l.setFormToTextSpace(6f);
            // 设置图例垂直间距
            l.setYEntrySpace(yEntrySpace);
            // 设置图例水平间距
            l.setXEntrySpace(xEntrySpace);


            l.setTextColor(textColor);
            l.setTextSize((float) textSize);
            // 设置是否环绕显示
            l.setWordWrapEnabled(true);
        }
    }

    /**
     * 初始化其他方法
     */
    public void initOther() {
        // Passing null to highlightValues clears any current selection.
        mPieChart.highlightValues(null);
        mPieChart.setDrawSliceText(true);
    }

    /**
     * 设置百分比数据方法（最关键方法）
     *
     * @param isPercentValues 是否绘制饼图文字
     * @param chartDipTxt     饼图文字大小 dp
     * @param valueTextColor  数据文字颜色
     * @param valueColor 指针颜色
     * @param enforceMinAngle 是否为扇区设置最小角度
     * @param primordialView 是否原始饼图
     */
    public void initPercent(boolean isPercentValues, int chartDipTxt, int valueTextColor, float dragDeceleration, float sliceSpace, float highlightColor, int valueColor, boolean enforceMinAngle, boolean primordialView) {
        // 创建饼图数据
        PieData data = new PieData(pieDataSet);
        // 在图中值（饼图文字显示与否）
        data.setDrawValues(isPercentValues);
        data.setValueTextColor(valueTextColor);
        data.setValueTextSize((float) chartDipTxt);
        // The formatter is bound to this chart so slice labels follow the chart's percent mode,
        // which initRotation sets after this call.
        data.setValueFormatter(new MyPercentFormatter(mPieChart));
        //饼图指针宽度（数值越大，圆饼越小）
        pieDataSet.setValueLineWidth(dragDeceleration);
        // 选中态多出的长度
        pieDataSet.setValueLinePart1Length(sliceSpace);
        //饼图内容文字偏移量
        pieDataSet.setValueLinePart1OffsetPercentage(highlightColor);
        // 设置指针颜色
        pieDataSet.setValueLineColor(valueColor);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        pieDataSet.setAutomaticallyDisableSliceSpacing(true);

        // 判断是否原始饼图
        mPieChart.setPrimordialView(primordialView);
        // 非原始饼图时，可为扇区设置最小角度
        if (!primordialView && enforceMinAngle) {
            mPieChart.setValueGreaterZero(true);
            // 扇区的最小角度
            mPieChart.setMinAngleForSlices(4f);
        }
        // Data is attached only after the data set and the min-angle options are configured, and
        // the animation starts after the data is present.
        mPieChart.setData(data);
        // 设置Y轴动画效果
        mPieChart.animateY(1400, Easing.EaseInOutQuad);
    }

    /**
     * 设置饼图转动效果方法
     *
     * @param drawRotationEnabled 设置饼图是否可旋转
     * @param rotationAngle       设置旋转角度
     * @param dragDeceleration    设置拖动减速摩擦系数
     * @param rotateEnabled       设置是否使用百分比值
     */
    public void initRotation(boolean drawRotationEnabled, int rotationAngle, float dragDeceleration, boolean rotateEnabled) {
        // 设置饼图是否可旋转
        mPieChart.setRotationEnabled(drawRotationEnabled);
        if (drawRotationEnabled) {
            mPieChart.setRotationAngle(rotationAngle);
            // 设置拖动减速摩擦系数
            mPieChart.setDragDecelerationFrictionCoef(dragDeceleration);
        }
        // 设置是否使用百分比值
        mPieChart.setUsePercentValues(rotateEnabled);
    }


    // 更新界面
    public void invalidate() {
        mPieChart.invalidate();
    }

    /**
     * 刷新饼图 数据
     */
    public void refreshData(List<PieEntry> entries) {
        // setData already starts an animation; invalidate here forces an immediate redraw as well.
        setData(entries);
        invalidate();
    }

    /**
     * 设置饼图数据
     *
     * @param mList 转化数据
     */
    public void setData(List<PieEntry> mList) {
        // Reuses the first data set already on the chart, so setData only works after initPercent
        // has installed data; otherwise getData is null. The field pieDataSet is repointed to the
        // chart's own set.
        pieDataSet = (PieDataSet) mPieChart.getData().getDataSetByIndex(0);
        pieDataSet.setValues(mList);
        mPieChart.animateY(1400, Easing.EaseInOutQuad);
        mPieChart.getData().notifyDataChanged();
        // Data and chart are both notified after the entries are swapped, before the redraw
        // requested by refreshData.
        mPieChart.notifyDataSetChanged();
    }

    /**
     * 饼状图
     *
     * @param entries        数据
     * @param colors         颜色数组
     * @param strName        中心文字（两行，以换行分隔）
     * @param valueTextSize  透明圆及中心文字颜色
     * @param isPercent      是否绘制饼图文字
     * @param isEmergency    是否为扇区设置最小角度
     * @param primordialView 是否原始饼图
     */
    public void showView(List<PieEntry> entries, List<Integer> colors,
                         String strName,
                         int valueTextSize,
                         boolean isPercent, boolean isEmergency, boolean primordialView) {
        // Order matters: initData must precede initPercent, which builds PieData from the data set
        // created here.
        this.initData(entries, colors,
                "", 2, 4f);

        // Positional arguments map to initPercent's parameters in order: 0.3f, 0.3f and 60f go to
        // dragDeceleration, sliceSpace and highlightColor, whatever those names suggest.
        this.initPercent(isPercent, 12, 0xff000000,
                0.3f, 0.3f, 60f, 0xff000000, isEmergency, primordialView);

        this.initDescription(false, "这是描述", 14,
                0xff000000, 0f, 0f);

        this.initExtraOffset(0, 10, 0, 0, 0xffffffff);

        // Primordial charts use a larger hole (90 versus 80) and a smaller first centre line (1.4
        // versus 2.15), and turn off rotation, entry labels and legend; the other branch turns all
        // three on.
        if (primordialView) {
            // valueTextSize is used as a colour here and in initCenterTextTwoLines, not as a size.
            this.initCenter(true, 90f, 30f,
                    valueTextSize, 125);
            this.initCenterTextTwoLines(true, strName,
                    valueTextSize, 1.4f);
            // Percent values are turned on in both branches through the last argument of
            // initRotation.
            this.initRotation(false, 0, 0f, true);
            this.initEntryLabel(false, 0, 20);
            this.initLegend(false, Legend.LegendOrientation.HORIZONTAL,
                    Legend.LegendVerticalAlignment.BOTTOM, Legend.LegendHorizontalAlignment.CENTER,
                    0f, 10f, 0xff000000, 14);
        } else {
            this.initCenter(true, 80f, 30f,
                    valueTextSize, 125);
            this.initCenterTextTwoLines(true, strName,
                    valueTextSize, 2.15f);
            this.initRotation(true, 0, 0f, true);
            this.initEntryLabel(true, 0xff000000, 20);
            this.initLegend(true, Legend.LegendOrientation.HORIZONTAL,
                    Legend.LegendVerticalAlignment.BOTTOM, Legend.LegendHorizontalAlignment.CENTER,
                    0f, 10f, 0xff000000, 14);
        }

        this.invalidate();
    }
}
