/*
 * Holds order statistics as Lombok data beans: per-type order entries with a total, plus
 * transaction trends over 7 and 30 days.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class OperationalStatisticsOrderBean {

    private OrderTypesBean orderTypes;
    private TransactionTrendBean transactionTrend;
    @Data
    public class TransactionTrendBean {

        /**
         * Each period keeps order counts and transaction amounts as separate lists of string
         * key/value pairs.
         */
        private DaysBean days_30;
        private DaysBean days_7;
        @Data
        public class DaysBean {

            private List<OrderBeanType> orderNums;
            private List<OrderBeanType> transactionAmount;
        }
    }
    @Data
    public class OrderBeanType{
        private String key;
        private String value;
    }
    @Data
    public class OrderTypesBean {

        private List<OrderBeanType> data;
        private Integer total;
    }
}
