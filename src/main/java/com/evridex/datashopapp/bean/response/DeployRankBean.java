/*
 * Data holder for one ranked entry; Lombok @Data generates accessors, equals and toString.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class DeployRankBean {
    private String name;
    private Integer num;
    private String logo;
    private String app_id;
    private String source;
}
