/*
 * Lombok data holder for the organization behind an app: department, enterprise, picture path and
 * contact person.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class AppShopOrgInfoBean {

    private String department_id;
    private String department_name;
    private String enterprise_name;
    private String picture_path;
    private String user_name;
    private String phone;
}
