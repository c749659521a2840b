/*
 * Holds one page of product list results: a total plus rows, each row carrying product and person
 * fields.
 */
package com.evridex.datashopapp.bean.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ProductListBean {

    private int total;

    private List<ProductListItemBean> rows;


    /**
     * Static, so items can be created without a ProductListBean; only the item, not the outer
     * class, implements Serializable.
     */
    @Data
    public static class ProductListItemBean implements Serializable {

        private String id;

        private String productTitle;

        private String productDescription;

        private String productType;

        private int productUsed;

        private int productService;

        private String productUnit;

        private String productUrl;

        private String cardNum;

        private String name;

        private String gender;

        private String personType;
    }

}
