/*
 * Holds two Integer counts, platform and develop, with Lombok-generated accessors.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class ApplicationOnlineAreasBean {

    private Integer platform;
    private Integer develop;

}
