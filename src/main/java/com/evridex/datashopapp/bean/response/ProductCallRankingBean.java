package com.evridex.datashopapp.bean.response;

import lombok.Data;

/**
 * Classname ProductCallRankingBean
 * Description 产品调用排行榜bean
 */
@Data
public class ProductCallRankingBean {


    /**
     * request_count : 1
     * service_id : 98
     * service_name : 多多进宝商品搜索
     * data_service_type1 : 3
     */

    private Integer request_count;
    /**
     * Names keep snake_case so the fields map directly to the response keys.
     */
    private Integer service_id;
    private String service_name;
    private String cover;
    private Integer data_service_type1;
}
