package com.evridex.datashopapp.bean;

import lombok.Data;

/**
 * One row of a product's request or response field tree, flattened: companyLevel is the depth,
 * hasChildCompany tells whether rows of the next level follow.
 */
@Data
public class ReqQueryBean {
    private String name;
    private String field_type;
    private String label;
    private int companyLevel;
    private boolean hasChildCompany;
}
