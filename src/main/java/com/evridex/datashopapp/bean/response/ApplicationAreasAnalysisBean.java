/*
 * Chart payload for area analysis: x-axis category labels and series of integer lists, with
 * Lombok-generated accessors.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class ApplicationAreasAnalysisBean {

    private XAxisBean xAxis;
    private List<SeriesListBean> series;

    @Data
    public class XAxisBean {
        private List<String> data;
    }

    @Data
    public class SeriesListBean {
        private List<Integer> data;
    }
}
