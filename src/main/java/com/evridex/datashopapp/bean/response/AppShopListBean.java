/*
 * Lombok data holder for one app row in a shop listing, with equals, hashCode and toString
 * covering every field.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class AppShopListBean {

    /**
     * Kept as a String here, while the extended info bean holds app_id as an Integer.
     */
    private String app_id;
    private String app_name;
    private String version;
    private String logo;
    private String create_date;
    // 应用简介
    private String yyjj;
    private String type_name;
    private String area_name;
    // 业务领域
    private String ywly;
    private Integer score;
    private Integer get_times;
}
