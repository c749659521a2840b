/*
 * Id and name pair; Lombok @Data generates its accessors, equals and toString.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class FirstTypeBean {
    private Integer id;
    private String name;
}
