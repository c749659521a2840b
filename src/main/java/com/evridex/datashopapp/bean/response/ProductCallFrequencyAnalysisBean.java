/*
 * Carries call-frequency results as a legend, a list of time labels, and series of call counts
 * that line up with those labels.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

/**
 * Classname ProductCallFrequencyAnalysisBean
 * Description 产品分析--调用频率分析
 */
@Data
public class ProductCallFrequencyAnalysisBean {

    /**
     * legend : {"data":["API被调用次数"]}
     * data : ["1-02 13:04","1-02 13:05","1-02 13:10","1-02 13:24"]
     * series : [{"name":"float","data":[1,1,5,2]}]
     */

    private LegendBean legend;
    /**
     * Each time label pairs by index with one count in every series.
     */
    private List<String> data;
    private List<SeriesBean> series;

    @Data
    public class LegendBean {
        private List<String> data;
    }

    @Data
    public class SeriesBean {
        /**
         * name : float
         * data : [1,1,5,2]
         */

        private String name;
        /**
         * Counts per time label, e.g. [1,1,5,2] for four labels.
         */
        private List<Integer> data;
    }
}
