/*
 * String axis labels paired with named integer series.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class ServRegRankBean {

    /**
     * Means the nested SeriesBean, which shadows the package-level class of the same name.
     */
    private List<SeriesBean> series;
    private List<String> xAxis;

    @Data
    public class SeriesBean {
        private List<Integer> data;
        private String name;
    }
}
