/*
 * Plain data holder for one order's details, including pricing, approval levels, resource sizing
 * and a list of disk adjustments; Lombok generates its accessors, equals, hashCode and toString.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

/**
 * Accessors keep the underscored field names, so order_id yields getOrder_id and setOrder_id;
 * every field is a wrapper type, so an unset value reads as null, not zero.
 */
@Data
public class OrderDetailBean {
    private String order_id;
    private Integer pay_status;
    private String add_time;
    private String cancel_time;
    private Integer apply_id;
    private Integer order_type;
    private Integer service_id;
    private Integer app_id;
    private Integer resource_id;
    private Integer duration_unit;
    private Integer duration;
    private Integer approval_first_level;
    private Integer approval_second_level;
    /**
     * Money amounts are strings, so callers must parse them before doing arithmetic.
     */
    private String total_money;
    private String single_money;
    private Integer spcs_type;
    private Integer spcs_count;
    private String spcs_descript;
    private String disk_single_money;
    private String eci_single_money;
    private String name;
    private String cover;
    private String src_organization;
    private Integer is_estimated;
    private String sector;
    private Integer openness;
    private Integer svc_spec_id;
    private String app_type;
    private Integer spec_app;
    private String namespace;
    private Integer cpu;
    private Integer memory;
    private Integer containers;
    private Integer disk_num;
    private Integer disk_cap;
    /**
     * Generated equals compares this list element by element using AdjustDisk's own generated
     * equals.
     */
    private List<AdjustDisk> adjust_disk;
    private Integer one_cpu_min;
    private Integer one_cpu_max;
    private Integer one_memory_min;
    private Integer one_memory_max;
    private Integer apply_type;

    @Data
    public class AdjustDisk{
          private Integer disk_ca;
          private Integer disk_num;
    }
}
