/*
 * Holds hot-search statistics as plain data: count, percentage and trend summaries for search
 * users and their average, two trend series each paired with axis labels, and a list of ranked
 * service entries; Lombok's @Data generates accessors, equals, hashCode and toString for the outer
 * class and every nested one.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class ProductHotSearchBean {

    private SearchUserBean search_user ;

    private SearchUserAvgBean search_user_avg ;

    private SearchUserAvgTrendBean search_user_avg_trend ;

    private SearchUserTrendBean search_user_trend ;

    private List<Top5RankBean > top5_rank ;


    /**
     * The nested types are inner (non-static) classes, so creating one directly needs an enclosing
     * ProductHotSearchBean instance.
     */
    @Data
    public class SearchUserTrendBean {

        private List<Float> seriesData ;
        private List<String> xAxisData ;
    }

    @Data
    public class SearchUserAvgTrendBean {

        private List<Float> seriesData ;
        private List<String> xAxisData ;
    }

    @Data
    public class SearchUserAvgBean {

        private Integer count ;
        private Float per;

        private String trend;

    }

    @Data
    public class SearchUserBean {

        private Integer count ;
        private Float per ;
        private String trend ;

    }

    @Data
    public class Top5RankBean {

        private Float per ;
        private Integer search_count;
        private Integer service_id ;
        private Integer top_rank ;
        private String service_name ;
        private String trend ;

    }


}
