/*
 * Carries six overview values, all typed String, with Lombok-generated accessors and equality.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class ApplicationOverviewBean {

    private String total;
    private String month_lr;
    private String week_lr;
    private String developable_ratio;
    private String un_developable_ratio;
    private String ave_deploy_count;

}
