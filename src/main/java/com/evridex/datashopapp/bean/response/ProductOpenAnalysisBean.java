/*
 * Holds three integer counts, privacy, sensitive and shared, with Lombok-generated accessors.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class ProductOpenAnalysisBean {
    private Integer privacy;
    private Integer sensitive;
    private Integer shared;
}
