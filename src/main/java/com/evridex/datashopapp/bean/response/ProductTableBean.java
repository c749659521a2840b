/*
 * A product table row with id, name, count and daily increase as strings, plus a boolean flag.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class ProductTableBean {
    private String id;
    private String name;
    private String count;
    private String dailyIncrease;
    /**
     * Lombok names this getter isItDailyIncrease() but the setter setItDailyIncrease().
     */
    private boolean isItDailyIncrease;
}
