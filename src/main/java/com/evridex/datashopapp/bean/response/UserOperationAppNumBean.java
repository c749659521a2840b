/*
 * Chart data for an app-count line, mapped from JSON by field name: the legend's labels and a list
 * of series.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

/**
 * legend : {"data":["应用数"]}
 * series : [{"name":"应用数","type":"line","data":[0,2,1]}]
 */
@Data
public class UserOperationAppNumBean {
    private LegendBean legend;
    private List<SeriesBean> series;

    @Data
    public static class LegendBean {
        private List<String> data;
    }
}
