/*
 * Holds a single nickName string with Lombok-generated getter, setter, equals and toString.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class BindThirdBean {
    /**
     * nickName : string
     */

    private String nickName;

}
