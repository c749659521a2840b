/*
 * Pairs one ApplyPart with a list of ShopCarts, and Lombok generates the accessors.
 */
package com.evridex.datashopapp.bean.request;

import java.util.List;

import lombok.Data;

@Data
public class ShopApplyBean {

    private ApplyPart apply_part;
    private List<ShopCarts> carts;

    @Override
    public String toString() {
        return "ShopApplyBean{" +
                "apply_part=" + apply_part +
                ", carts=" + carts +
                '}';
    }
}
