/*
 * Lists orders whose entries each hold a name, a count and an id.
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class OrderStatistics {
    private List<OrdersDTO> orders;
    /**
     * Being static, entries can be built without an enclosing OrderStatistics instance.
     */
    @Data
    public static class OrdersDTO {
        private String name;
        private Integer count;
        private Integer id;

    }
}
