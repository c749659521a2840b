/*
 * Holds a single wxCode string in a Lombok-generated mutable bean.
 */
package com.evridex.datashopapp.bean.event;

import lombok.Data;

@Data
public class WxBaseRespEvent {
    private String wxCode;

}
