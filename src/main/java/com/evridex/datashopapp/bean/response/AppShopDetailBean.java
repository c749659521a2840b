/*
 * A Lombok @Data bean carrying three text fields of app detail.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class AppShopDetailBean {
    private String yyjj;//应用简介
    private String gnjj;//功能简介
    private String cjsl;//采集数量
}
