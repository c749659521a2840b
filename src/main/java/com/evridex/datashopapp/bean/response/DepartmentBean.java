/*
 * Lombok bean for a department; its dates and balance are plain strings rather than date or
 * numeric types.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

/**
 * 部门
 */

@Data
public class DepartmentBean {
    private String department_id;
    private String department_name;
    private String department_display;
    private String description;
    private String create_date;
    private String create_user;
    private String update_date;
    private String update_user;
    private String picture_path;
    private String balance;
    private Integer parent_id;
    private Integer d_level;// 部门层级
    private Integer department_order;
    private Integer state;
    /**
     * Camel-case names here give accessors like getSystemUser, unlike the snake_case fields above.
     */
    private Integer systemUser;
    private Integer orgAdmin;
}
