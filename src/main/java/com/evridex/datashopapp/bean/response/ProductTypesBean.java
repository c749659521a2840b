/*
 * Holds four lists of entries for a response, each entry an id and name pair, with Lombok's @Data
 * generating accessors, equals, hashCode and toString; the nested classes declare further entry
 * shapes with their own fields.
 */
package com.evridex.datashopapp.bean.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ProductTypesBean implements Serializable {

    /**
     * Lombok builds accessor names from the field name as written, so this becomes
     * getProduct_types and setProduct_types.
     */
    private List<ProductTypesDTO> product_types;

    private List<ProductTypesDTO> organizations;

    private List<ProductTypesDTO> serviceDomain;

    private List<ProductTypesDTO> industry;

    @Data
    public static class ProductTypesDTO implements Serializable {
        private String name;

        private String id;
    }

    @Data
    public static class OrganizationsDTO implements Serializable {

        private String id;

        private String department_name;

        private String name;
    }

    @Data
    public static class ServiceDomainDTO implements Serializable {

        private Integer id;

        private String type_name;

        private String name;

        private Integer sort;

        private String type_code;

        private Integer p_id;
    }

    @Data
    public static class IndustryDTO implements Serializable {

        private String name;

        private Integer id;
    }
}
