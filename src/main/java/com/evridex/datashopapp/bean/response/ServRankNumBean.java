/*
 * One service's rank entry: its id, name, cover, type number and request count.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class ServRankNumBean {
    private String cover;
    private Integer data_service_type1;
    private Integer request_count;
    private Integer service_id;
    private String service_name;

}
