/*
 * Wraps a list of shop items, each a Lombok-generated data holder of ids, names, type values and
 * times kept as strings or boxed integers. Boxed Integer fields and the list itself stay null
 * until set.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

/**
 * 商城
 */
@Data
public class ShopListBean {
    private List<ShopListItem> list ;

    /**
     * A non-static inner class, so creating one directly needs an enclosing ShopListBean instance,
     * as in outer.new ShopListItem().
     */
    @Data
    public class ShopListItem {
        private Integer id;
        private String name;
        private Integer sectors;
        private String organization;
        private String cover;
        private Integer openness;
        private String descript;
        private Integer data_service_type1;
        private Integer data_service_type2;
        private Integer data_service_type3;
        private String create_time;
        private Integer state;
        private String update_date;
        private String score;
        private Integer view_count;
        private String user_id;
        private String portal_id;
        private String version;
        /**
         * Typed Object, so it accepts any value; callers must check its runtime type before use.
         */
        private Object tags;
        private Integer apply_num;
        private String organization_name;
        private String sectors_name;
        private String data_service_type1_name;
        private String data_service_type2_name;
        private String data_service_type3_name;
    }
}
