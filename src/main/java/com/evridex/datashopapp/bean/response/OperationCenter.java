/*
 * Flat holder of operation-center totals; Lombok @Data generates its accessors, equals, hashCode
 * and toString.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class OperationCenter {
    private Integer app_count;
    private Integer earnings_money;
    private Integer org_user;
    private Integer service_count;
    private Integer total_user;
    private String trade_money;
    private Integer workplace_count;
}
