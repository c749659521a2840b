/*
 * Chart data shaped like the JSON shown below: a legend of series names, a list of series and a
 * list of x-axis label groups.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * legend : {"data":["交通运输","信息技术","移动支付","车联网","共享单车","大数据"]}
 * series : [{"name":"交通运输","type":"line","data":[0,2,0,2,6,0,4,3,1,1,3,0,0]}]
 * xAxis : [{"data":["1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月"]}]
 */
@Data
public class SuperVolumeTrendBean {

    private LegendBean legend;
    private List<SeriesBean> series;
    private List<XAxisBean> xAxis;


    /**
     * LegendBean and XAxisBean are inner, not static, so each instance belongs to an enclosing
     * SuperVolumeTrendBean.
     */
    @NoArgsConstructor

    @Data
    public class LegendBean {
        private List<String> data;
    }

    @Data

    public class XAxisBean {
        private List<String> data;
    }
}
