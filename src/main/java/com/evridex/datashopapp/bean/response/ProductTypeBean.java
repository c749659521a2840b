/*
 * Pairs an integer id with a product type name.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class ProductTypeBean {
    private Integer id;
    private String name;
}
