/*
 * Holds legend labels and name-value series entries for a product type analysis.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class ProductTypeAnalysisBean {
    private List<String> legendData;
    private List<SeriesDataBean> seriesData;

    /**
     * Being a non-static inner class, each instance needs an enclosing ProductTypeAnalysisBean to
     * be created.
     */
    @Data
    public class SeriesDataBean{
        private String name;
        private Integer value;
    }
}
