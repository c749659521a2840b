/*
 * Pairs an app's comment summary with its list of comment entries as Lombok @Data beans.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class AppShopCommentsBean {

    private OverviewBean overview;

    private List<ShopCommentBean> list;

    /**
     * A non-static inner class, so constructing one needs an enclosing AppShopCommentsBean
     * instance.
     */
    @Data
    public class OverviewBean{
        private Integer total;
        private Integer ave;
        private List<detailCounts> detail_counts;
    }

    @Data
    public class detailCounts{
        private Integer score;
        private Integer count;
    }
}
