/*
 * Holds one user's profile record as a plain Serializable data holder with no logic of its own;
 * Lombok's @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.evridex.datashopapp.bean.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 个人档案
 */
@Data
public class PersonalArchivesBean implements Serializable {

    private String user_id;
    private String department_id;
    private String user_name;
    private String phone;
    private String email;
    private String department;
    private String create_user;
    private String create_date;
    /**
     * Flags and categories are nullable Integer, so an unset value stays null rather than 0.
     */
    private Integer is_admin;
    private Integer state;
    private String position;
    private String description;
    private String update_date;
    private String update_user;
    private String picture_path;
    private String system_name;
    private String operat_time;
    private String link_man;
    /**
     * IP lists are held twice, as single strings here and as string lists below; nothing in this
     * class keeps the two forms in step.
     */
    private String IpWhite;
    private String IpBlack;
    private List<String> ip_whitelist;
    private List<String> ip_blacklist;
    private String private_token;
    private String domain_name;//域名
    private Integer is_apply;//是否申请了企业域名
    private String enterprise_name;//企业名称
    private String id_number;//身份证号
    private Integer user_category;//   用户类别
    private Integer account_type;//    账户类别
    private Integer is_verified;// 账号认证
    private Integer verifiy_type;//    认证类型

}
