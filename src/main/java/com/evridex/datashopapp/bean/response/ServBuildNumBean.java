/*
 * Axis labels and integer series, each list wrapped in a nested class.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class ServBuildNumBean {
    private XAxisBean xAxis;
    /**
     * Means the nested SeriesBean here, which has data but no name.
     */
    private List<SeriesBean> series;

    @Data
    public class SeriesBean {
        private List<Integer> data;
    }

    @Data
    public class XAxisBean {
        private List<String> data;
    }
}
