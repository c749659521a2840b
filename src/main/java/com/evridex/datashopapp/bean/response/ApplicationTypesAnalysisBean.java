/*
 * Pairs legend labels with series lists whose entries each carry a name and an Integer value.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class ApplicationTypesAnalysisBean {

    private LegendBean legend;
    private List<SeriesListBean> series;

    @Data
    public class LegendBean {
        private List<String> data;
    }

    @Data
    public class SeriesListBean {
        private List<SeriesBean> data;
    }

    /**
     * Non-static inner class, so instances need an enclosing outer bean.
     */
    @Data
    public class SeriesBean {

        private String name;
        private Integer value;
    }

}
