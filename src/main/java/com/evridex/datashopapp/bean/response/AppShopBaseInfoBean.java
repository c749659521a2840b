/*
 * Holds one app's listing record as a Lombok @Data bean, so accessors, equals, hashCode and
 * toString are generated from the fields below. Field names keep snake_case form, and the class
 * implements Serializable so instances can be written through Java serialization.
 */
package com.evridex.datashopapp.bean.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AppShopBaseInfoBean implements Serializable {

    private Integer app_id;//appid
    private String app_name;
    private String version;
    private String logo;
    private String create_date;
    private String ywly;
    private String up_userid;
    private String type_name;
    private String apply_type_name;
    /**
     * Each *_name String sits beside a numeric Integer field, and nothing in this bean keeps the
     * two in step.
     */
    private String online_state_name;
    private String up_deploy_status_name;
    private String up_deploy_approval_name;
    private String source;
    private String username;
    private String enterprise_name;
    private String apply_time;
    private Integer state;//上架状态
    private Integer online_state;//上线状态
    private Integer apply_times;
    private Integer deploy_times;
    private Integer up_deploy_status;
    private Integer up_platform_status;
    private Integer apply_id;//申请id
    private Integer view_count;//浏览数量
    private Integer first_up_deploy_status;
    private Integer second_up_deploy_status;
    private Integer enterprise;
    /**
     * A List form kept beside the single String ywly field, set independently of it.
     */
    private List<String> ywly_name;


}
