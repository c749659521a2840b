/*
 * Response shape for app search statistics. The user and average-search blocks each carry a today
 * count, a ratio string and line-chart data, while search_app lists each app's name, count and
 * ratio. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class ApplicationAppSearchBean {

    private UserBean user;
    private AveSearchBean ave_search;
    private List<SearchAppBean> search_app;

    @Data
    public class UserBean {
        private Integer today_num;
        private String ratio;
        private LineChartBean line_chart;
    }

    @Data
    public class AveSearchBean {
        private Integer today_num;
        private String ratio;
        private LineChartBean line_chart;
    }

    @Data
    public class LineChartBean {
        private LegendBean legend;
        /**
         * Typed as Object, so the shape of this value is not fixed here.
         */
        private Object data;
        private List<SeriesBean> series;

        @Data
        public class LegendBean {
            private List<String> data;
        }

        @Data
        public class SeriesBean {
            private String name;
            private List<Integer> data;
        }
    }

    @Data
    public class SearchAppBean {
        private String name;
        private Integer num;
        private String ratio;
    }
}
