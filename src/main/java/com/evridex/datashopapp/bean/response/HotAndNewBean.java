/*
 * Data holder for one listed resource; Lombok @Data generates its accessors.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class HotAndNewBean {
    private Integer apply_count;
    private String cover;
    /**
     * 数据提供方
     */
    private String department_name;
    private String descript;
    private Integer id;
    private String name;
    /**
     * 开放程度
     */
    private Integer openness;
    /**
     * 评分
     */
    private float score;
    /**
     * 更新日期
     */
    private String update_date;
    /**
     * 资源浏览量
     */
    private Integer view_count;
}
