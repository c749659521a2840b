/*
 * Holds a shopping cart list as a tree of plain data classes. The top level splits entries into an
 * untyped invalid part and a list of valid items, each valid item carries a nested service record,
 * and that service carries its spec options. Lombok @Data generates getters, setters, equals,
 * hashCode and toString for each class, so the classes only hold state and need no call order.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

/**
 * 购物车列表
 */
@Data
public class ShopCarList {

    /**
     * Typed Object, so its shape is not fixed here; check the runtime type before casting.
     */
    private Object invalid;
    /**
     * Each element is one cart entry; the list may be null when unset.
     */
    private List<ValidDTO> valid;

    @Data
    public static class ValidDTO {

        private String id;
        private String user_id;
        /**
         * Ids and codes use Integer rather than int, so an unset value stays null instead of
         * becoming zero.
         */
        private Integer service_id;
        private Integer duration;
        private Integer spec_id;
        private Integer duration_method;
        /**
         * Times stay raw strings; nothing here parses them or applies a time zone.
         */
        private String add_time;
        private Integer is_subscribe;
        private Integer app_id;
        private Integer status;
        private ServiceDTO service;
        /**
         * Untyped like invalid, so callers must inspect it before use.
         */
        private Object application;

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
            private Object data_service_type3_name;
            private String descript;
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
             * Groups spec options into two lists whose element classes declare the same fields.
             */
            private RequestSpcsInfoDTO request_spcs_info;
            private String res_fields;
            private String score;
            private Integer sectors;
            private String sectors_name;
            /**
             * A single spec record with the same fields as the list elements.
             */
            private SpcsInfoDTO spcs_info;
            private Integer state;
            /**
             * Amounts are strings, so arithmetic needs an explicit conversion first.
             */
            private String total_money;
            private String update_date;
            private String update_user;
            private String user_id;

            @Data
            public static class RequestSpcsInfoDTO {

                private List<SpcsType1DTO> spcs_type_1;
                private List<SpcsType2DTO> spcs_type_2;

                @Data
                public static class SpcsType1DTO {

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

                /**
                 * Same fields as SpcsType1DTO but a separate type, so instances of one cannot be
                 * assigned to the other.
                 */
                @Data
                public static class SpcsType2DTO {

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
}
