/*
 * Carries legend labels, name-value series entries and an integer service total for a product
 * overview.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class ProductOverviewBean {
    private List<String> legendData;
    private List<SeriesDataBean> seriesData;
    private Integer serviceTotal;

    @Data
    public class SeriesDataBean{
        private String name;
        private Integer value;
    }
}
