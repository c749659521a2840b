/*
 * Holds one ranking entry's icon, title and number, all as strings.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class ProductRankingBean {
    private String ranking_icon;
    private String ranking_title;
    private String ranking_number;
}
