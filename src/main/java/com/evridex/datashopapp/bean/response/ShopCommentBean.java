/*
 * Lombok-backed comment holder; score is a primitive float, so it reads 0 when unset rather than
 * null.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class ShopCommentBean {
    private String add_time;
    private String content;
    private Integer id;
    private String picture_path;
    private float score;
    private Integer service_id;
    private String user_name;
}
