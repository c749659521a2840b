/*
 * Lombok @Data gives these five string account fields getters, setters, equals, hashCode and
 * toString.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class ShopAccountBean {
    private String user_name;
    private String role;
    private String account_balance;
    private String recharge_count;
    private String picture_path;
}
