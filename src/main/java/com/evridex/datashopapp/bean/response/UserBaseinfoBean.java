/*
 * Holds two nullable counts, app_num and serv_num, with Lombok accessors.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class UserBaseinfoBean {

    /**
     * app_num : 54
     * serv_num : 91
     */

    private Integer app_num;
    private Integer serv_num;
}
