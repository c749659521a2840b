/*
 * Lombok-generated accessors expose legend labels, named integer series and a separate list of
 * strings.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class ApplicationNumTrendBean {

    private LegendBean legend;
    private List<SeriesListBean> series;
    private List<String> data;

    /**
     * Inner, non-static class, so instances need an enclosing bean.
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

}
