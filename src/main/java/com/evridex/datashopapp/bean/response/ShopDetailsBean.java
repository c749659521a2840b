/*
 * Holds one shop item's full details as a plain serializable data graph: flat fields plus nested
 * user, domain, score, request-spec and industry objects. Each class uses Lombok's @Data for
 * getters, setters, equals, hashCode and toString, so none holds logic. Callers fill it and read
 * it field by field.
 */
package com.evridex.datashopapp.bean.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok keeps the snake_case names in the generated accessors, so callers use
 * getData_service_type1 or setReq_auth_mthod exactly as spelled.
 */
@Data
public class ShopDetailsBean implements Serializable {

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
    private String down_time;
    private Integer state;
    private String user_id;
    private Integer request_count;
    private String req_url;
    private Integer req_type;
    private String req_query;
    private Integer req_auth_mthod;
    private String req_auth_token;
    private String req_fields;
    private String res_fields;
    private String encode_method;
    private Integer buy_method;
    private String update_user;
    private String update_date;
    /**
     * score is a primitive float, so an unset value reads 0.0, while the Integer fields read null.
     */
    private float score;
    private Integer view_count;
    private Integer apply_count;
    private String portal_id;
    private Integer workflows_id;
    private String version;
    private String doc_file;
    private Integer apply_num;
    private RegisterUserInfoDTO register_user_info;
    private String organization_name;
    private String organization_picture;
    private String sectors_name;
    private String openness_name;
    private String data_service_type1_name;
    private String data_service_type2_name;
    private String data_service_type3_name;
    private List<ServiceDomains> service_domains;
    private ScoreDetailDTO scoreDetail;
    private ServiceRequestSpcsDTO serviceRequestSpcs;
    private Integer month_sale;
    private String system_name;
    private String domain_name;
    private List<ServiceIndustries> service_industries;
    private Integer cpu;
    private Integer memory;
    private Integer data_disk;

    @Data
    public static class RegisterUserInfoDTO implements Serializable {
        private String user_name;
        private String phone;
    }

    @Data
    public static class ServiceDomains implements Serializable {
        private Integer id;
        private String name;
    }

    @Data
    public static class ScoreDetailDTO implements Serializable {
        private float avgScore;
        /**
         * Typed as the ScoreStatic class declared below.
         */
        private ScoreStatic scoreStatic2;
        private Integer total;
    }

    /**
     * All five slots are Integer, so any of them may be null when no value is set.
     */
    @Data
    public static class ScoreStatic implements Serializable {
        private Integer score_1;
        private Integer score_2;
        private Integer score_3;
        private Integer score_4;
        private Integer score_5;
    }

    @Data
    public static class ServiceRequestSpcsDTO implements Serializable {
        /**
         * Both lists share the SpcsType2DTO element type. An entry's group comes from the list
         * that holds it, and each entry also has its own spcs_type field.
         */
        private List<SpcsType2DTO> spcs_type_1;
        private List<SpcsType2DTO> spcs_type_2;

        @Data
        public static class SpcsType2DTO implements Serializable {
            private Integer id;
            private Integer service_id;
            private Integer spcs_type;
            private Integer duration;
            private Integer duration_unit;
            /**
             * money is a String, so any arithmetic needs the caller to parse it first.
             */
            private String money;
            private String descript;
            private Integer spcs_count;
            private String add_time;
        }
    }

    @Data
    public static class ServiceIndustries implements Serializable {
        private String name;
    }
}
