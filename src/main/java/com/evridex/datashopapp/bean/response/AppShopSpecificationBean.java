/*
 * Lombok data holder for one priced specification of an app, with its category and pricing style.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class AppShopSpecificationBean {

    private Integer id;
    /**
     * Text, not a number, as in the extended info bean.
     */
    private String price;
    private String specification_category;
    private String specifications;
    // 计价方式
    private Integer price_style;
}
