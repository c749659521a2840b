/*
 * Data holder for one enterprise record, with balance kept as text; Lombok @Data generates its
 * accessors.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class EnterpriseBean {
    private Integer count;
    private Integer is_authenticated;
    private Integer id;
    private String enterprise_name;
    private String create_time;
    private String image;
    private String balance;
}
