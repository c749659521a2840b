/*
 * Holds per-category statistics as two lists, legendData names and seriesData counts, paired by
 * index.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

/**
 * Classname ProductFieldStatisticsBean
 * Description 产品分析--统计类型bean
 */
@Data
public class ProductFieldStatisticsBean {

    private List<String> legendData;
    private List<Integer> seriesData;


}
