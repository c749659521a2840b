/*
 * Holds one app's deployment count with its name, logo and id; Lombok supplies accessors.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class OperationDeployedBean {
    private String app_name;
    private Integer count;
    private String logo;
    private String app_id;
}
