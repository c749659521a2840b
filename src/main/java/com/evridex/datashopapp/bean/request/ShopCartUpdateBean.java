/*
 * Lombok bean of update fields in which every numeric field is a nullable Integer, so an unset
 * value stays null rather than 0.
 */
package com.evridex.datashopapp.bean.request;

import lombok.Data;

@Data
public class ShopCartUpdateBean {

    private String cart_id;
    private Integer duration;
    private Integer duration_method;
    private String id;
    private Integer is_subscribe;
    private Integer spec_id;
    private Integer quantity;
    private Integer app_id;
    private Integer service_id;

}
