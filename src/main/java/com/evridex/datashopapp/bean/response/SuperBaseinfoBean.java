/*
 * Holds five nullable Integer counts, app_num through user_num, with getters and setters generated
 * by Lombok @Data.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class SuperBaseinfoBean {

    /**
     * app_num : 112
     * en_num : 66
     * org_num : 209
     * serv_num : 83
     * user_num : 44
     */

    private Integer app_num;
    private Integer en_num;
    private Integer org_num;
    private Integer serv_num;
    private Integer user_num;
}
