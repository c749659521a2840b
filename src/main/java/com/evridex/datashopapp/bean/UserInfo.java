/*
 * Holds one user account's profile, contact, department, enterprise, notification-switch and
 * balance data as a plain Lombok bean with no logic of its own.
 */
package com.evridex.datashopapp.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok derives accessor names directly from these snake_case fields, so user_id becomes
 * getUser_id() and setUser_id(), and is_admin becomes getIs_admin() because it is an Integer
 * rather than a boolean.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class UserInfo {

    /**
     * The all-args constructor takes parameters in declaration order, so inserting, removing or
     * reordering any field changes its signature for every caller.
     */
    private Long id;

    private String user_id;

    private String user_name;

    private String phone;

    private String email;

    private String oid;

    /**
     * 部门id
     */
    private String department_id;

    private String department_name;

    private String create_user;

    private String create_date;

    private Integer is_admin;

    /**
     * 状态
     */
    private Integer state;

    private String position;

    private String description;

    private String picture_path;

    /**
     * 系统名称
     */
    private String system_name;

    private String update_date;

    private String update_user;

    /**
     * 域名
     */
    private String domain_name;

    /**
     * 白名单
     */
    private String ip_whitelist;

    /**
     * 黑名单
     */
    private String ip_blacklist;

    /**
     * 联系人
     */
    private String link_man;

    /**
     * 私有token
     */
    private String private_token;

    /**
     * 服务消息（开关）
     */
    private Integer service_message;

    /**
     * 平台消息（开关）
     */
    private Integer platform_message;

    /**
     * 版本消息(开关）
     */
    private Integer version_message;

    /**
     * 系统消息(开关）
     */
    private Integer system_message;

    /**
     * 账户余额
     */
    private String account_balance;

    /**
     * 所属公司id
     */
    private Integer enterprise_id;

    /**
     * 所属公司
     */
    private String enterprise_name;

    /**
     * 账户类型
     */
    private Integer account_type;

    /**
     * The Integer flags and codes here and above are boxed, so they default to null rather than
     * zero when built with the no-args constructor.
     */
    private Integer user_category;

    /**
     * 身份证
     */
    private String id_number;


}
