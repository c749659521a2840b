/*
 * Pairs one title with a list of names; Lombok generates accessors.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class FilterTitleData {
    private String typeTitle;

    private List<String> typeName;
}
