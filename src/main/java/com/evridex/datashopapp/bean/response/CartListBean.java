/*
 * Holds a cart listing split into two lists whose entries are cart items, each with its data
 * service, its application and a selection flag. The nested classes only carry values, and
 * Lombok's @Data generates their getters, setters, equals, hashCode and toString.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class CartListBean {

    /**
     * Uses the same element type as valid, so entries in both lists have an identical shape;
     * either list stays null until it is set.
     */
    private List<ValidDTO> invalid;
    private List<ValidDTO> valid;

    @Data
    public static class ValidDTO {
        private String id;
        private String user_id;
        /**
         * Integer fields here and in the nested classes stay null when no value is set, while a
         * primitive would default to zero.
         */
        private Integer service_id;
        private Integer duration;
        private Integer spec_id;
        private Integer duration_method;
        private String add_time;
        private Integer is_subscribe;
        private Integer app_id;
        private Integer status;
        private ServiceDTO service;
        private AppDto application;
        private String cart_id;
        /**
         * Primitive, so it starts as false rather than null; Lombok names its accessors isSelect()
         * and setSelect(boolean) because the field name already begins with is.
         */
        private boolean isSelect;

        @Data
        public static class ServiceDTO {
            private Integer buy_method;
            private String cover;
            private String create_time;
            private Integer data_service_type1;
            private String data_service_type1_name;
            private Integer data_service_type2;
            private String data_service_type2_name;
            private Integer data_service_type3;
            private String data_service_type3_name;
            private String descript;
            /**
             * Typed as Object, so it accepts a value of any type.
             */
            private Object down_time;
            private String encode_method;
            private Integer id;
            private Integer is_deleted;
            private String name;
            private Integer openness;
            private String openness_name;
            private String organization;
            private String organization_name;
            /**
             * Groups specifications into two lists of the same element type that spcs_info holds
             * as a single value.
             */
            private RequestSpcsInfoDTO request_spcs_info;
            private String res_fields;
            private String score;
            private Integer sectors;
            private String sectors_name;
            /**
             * Holds one specification and reuses the element type of the lists in
             * request_spcs_info.
             */
            private RequestSpcsInfoDTO.SpcsInfoDTO spcs_info;
            private Integer state;
            private String total_money;
            private String update_date;
            private String update_user;
            private String user_id;

            @Data
            public static class RequestSpcsInfoDTO {
                private List<SpcsInfoDTO> spcs_type_1;
                private List<SpcsInfoDTO> spcs_type_2;

                @Data
                public static class SpcsInfoDTO {
                    private Integer id;
                    private Integer service_id;
                    private Integer spcs_type;
                    private Integer duration;
                    private Integer duration_unit;
                    private String money;
                    private String descript;
                    private Integer spcs_count;
                    private String add_time;
                }
            }
        }

        /**
         * Application attached to a cart item; most of its values are strings, while app_id and
         * the four fields after it are Integer.
         */
        @Data
        public static class AppDto {
            private String app_chartname;
            private String app_name;
            private String cjsl;
            private String create_date;
            private String gnjj;
            private String logo;
            private String org;
            private String org_name;
            private String price;
            private String total_money;
            private String type_name;
            private String version;
            private String ywly;
            private String yyjj;
            private Integer app_id;
            private Integer developable;
            private Integer online_state;
            private Integer state;
            private Integer type;
        }
    }
}
