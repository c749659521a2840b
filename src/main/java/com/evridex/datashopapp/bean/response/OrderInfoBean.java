/*
 * Holds one order as a flat, serializable bean: order and payment status, the item's descriptive
 * fields, and resource quotas alongside fields of the same names prefixed org_. Lombok's @Data
 * generates the accessors, equals, hashCode and toString, so the class itself has no logic.
 */
package com.evridex.datashopapp.bean.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OrderInfoBean implements Serializable {

    private String order_id;
    private Integer pay_status;
    private String user_id;
    private String add_time;
    private String cancel_time;
    private Integer apply_id;
    private Integer order_type;
    private Integer service_id;

    private Integer app_id;
    private Integer resource_id;
    private Integer duration_unit;
    private Integer duration;//时长
    private Integer approval_first_level;
    private Integer approval_second_level;
    private Integer svc_spec_id;

    /**
     * Amounts are kept as text, so any arithmetic on them needs parsing first.
     */
    private String total_money;//订单最终价格
    private String single_money;
    private Integer spcs_type;
    private Integer spcs_count;
    private String spcs_descript;

    private String disk_single_money;
    private String eci_single_money;

    private String name;
    private String cover;
    private String  src_organization;
    private String scene;
    private Integer is_estimated;
    private String sector;
    private Integer openness;//开放程度
    private String res_fields;
    private String app_type;//类型
    private String app_create_date;// 入驻时间
    private String business_area;

    private String app_desc;
    private String app_func;
    private String app_params;
    private Integer spec_app;

    private String namespace;
    private String workplace;
    private String workplacedesc;
    private Integer cpu;
    private Integer memory;
    private Integer containers;
    private Integer disk_num;
    private Integer disk_cap;
    private String disk_type;
    /**
     * Typed as Object, so callers must check the runtime type before using it.
     */
    private Object adjust_disk;
    private Integer one_cpu_min;
    private Integer one_cpu_max;
    private Integer one_memory_min;
    private Integer one_memory_max;

    private Integer apply_type;
    private Integer org_cpu;
    private Integer org_memory;
    private Integer org_containers;
    private Integer org_one_cpu_min;
    private Integer org_one_cpu_max;
    private Integer org_one_memory_min;
    private Integer org_one_memory_max;
    private String org_end_time;
    private Integer quantity;

    /**
     * Nothing initializes this list, so it stays null until set.
     */
    private List<ShopDetailsBean.ServiceDomains> service_domains;

}
