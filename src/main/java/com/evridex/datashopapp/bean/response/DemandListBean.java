/*
 * Lombok bean for one demand list entry, with snake_case accessors such as getState_name.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

/**
 * 需求列表
 */
@Data
public class DemandListBean {
    private String requirement_code;
    private String name;
    private String describe;
    private String product_type_name;
    private String create_user;
    private String create_time;
    /**
     * Boxed Integer, so it stays null when absent.
     */
    private Integer state;
    private String state_name;
    private String receive_subject;
    private Integer receive_subject_type;
}
