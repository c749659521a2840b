/*
 * Carries product approval trend chart data: legend names, named integer series and x-axis labels.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

/**
 * 产品审批趋势图表数据
 */
@Data
public class ProductApprovalTrendBean {

    private LegendBean legend;
    private List<SeriesListBean> series;
    private XAxisBean xAxis;

    /**
     * These inner classes are non-static, so each instance needs an enclosing
     * ProductApprovalTrendBean.
     */
    @Data
    public class LegendBean {
        private List<String> data;
    }

    @Data
    public class SeriesListBean {

        private String name;
        private List<Integer> data;
    }

    @Data
    public class XAxisBean {
        private List<String> data;

    }
}
