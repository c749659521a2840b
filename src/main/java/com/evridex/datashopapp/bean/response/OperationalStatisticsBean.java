/*
 * Holds operating statistics: counts of enabled and disabled items, user and subject totals split
 * into enterprise, individual and organization, and per-date trends over 14- and 30-day windows.
 * Lombok @Data generates accessors at every nesting level.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class OperationalStatisticsBean {

    private StateBean state;
    private SubjectBean subject;
    private UserBean user;
    private VariationBean variation;

    /**
     * 运营状况
     */
    @Data
    public class StateBean {
        private Integer forbidden;
        private Integer startUsing;
    }


    /**
     * 用户量
     */
    @Data
    public class UserBean{
        private Integer enterpriseUser;
        private Integer individualUser;
        private Integer organizationUser;
    }

    /**
     * 主体量
     */
    @Data
    public class SubjectBean{
        private Integer enterpriseSubject;
        private Integer individualSubject;
        private Integer organizationSubject;
    }

    /**
     * 变化量
     */
    @Data
    public class VariationBean{
        /**
         * Both windows use the same DaysBean shape, each with separate trend lists for the
         * enterprise, individual and organization categories.
         */
        private DaysBean days_14;
        private DaysBean days_30;

        @Data
        public class DaysBean{

            private List<VariationTrendBean> enterVariation;
            private List<VariationTrendBean> indVariation;
            private List<VariationTrendBean> orgVariation;

            /**
             * One point in a trend series, pairing a date string with its count; being non-static,
             * it is tied to an enclosing DaysBean instance.
             */
            @Data
            public class VariationTrendBean {

                private String date;
                private Integer num;
            }
        }
    }
}
