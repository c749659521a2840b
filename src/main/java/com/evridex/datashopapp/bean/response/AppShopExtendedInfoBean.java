/*
 * Lombok data holder for an app's shop extras: price, pricing style, star rating and sales.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class AppShopExtendedInfoBean {

    private Integer app_id;
    private String price;
    // 计价方式
    private Integer price_style;
    private Integer star;
    private Integer sale;
}
