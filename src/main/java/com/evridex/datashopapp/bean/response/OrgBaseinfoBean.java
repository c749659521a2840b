/*
 * Groups four integer counts for apps, online users, services and users; each may be null.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class OrgBaseinfoBean {
    private Integer app_num;
    private Integer online_user_num;
    private Integer serv_num;
    private Integer user_num;

   
}
