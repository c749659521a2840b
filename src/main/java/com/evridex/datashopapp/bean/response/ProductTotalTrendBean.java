/*
 * Holds legend labels, x-axis labels and named series of integer lists for a product total trend.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class ProductTotalTrendBean {
    private List<String> legendData;
    private List<SeriesDataBean> seriesData;
    private List<String> xAxisData;

    @Data
    public class SeriesDataBean{
        private List<Integer> data;
        private String name;
    }
}
