/*
 * Holds one specification as a name and its value, both set through the all-arguments constructor.
 */
package com.evridex.datashopapp.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 规格：名称和取值，如 "CPU" / "4核"。
 */
@Data
@AllArgsConstructor
public class ShopSpecificationBean {
    private String specName;
    private String specValues;
}
