/*
 * One named series of integer values, with Lombok-generated accessors and equality.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class SeriesBean {
    private List<Integer> data;
    private String name;
}
