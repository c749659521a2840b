/*
 * Chart payload for approval status: legend names plus series whose data entries pair a name with
 * an integer value, with Lombok-generated accessors.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class ApplicationApprovalStatusBean {

    private LegendBean legend;
    private List<SeriesBean> series;

    @Data
    public class LegendBean {
        private List<String> data;
    }

    @Data
    public class SeriesBean {
        private List<DataBean> data;

        @Data
        public class DataBean {
            private String name;
            private Integer value;
        }
    }
}
