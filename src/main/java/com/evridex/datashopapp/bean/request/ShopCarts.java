/*
 * Mutable bean with three strings (id, scene and apply_file), six int fields and a list of Node
 * values, each reached through plain getters and setters. The int fields are primitives, so an
 * unset value reads as 0 and can never be null, unlike the Integer fields of ShopCartUpdateBean.
 * toString prints every field, nulls included, and renders apply_fields through the list's own
 * toString.
 */
package com.evridex.datashopapp.bean.request;

import com.evridex.datashopapp.bean.Node;

import java.util.List;

public class ShopCarts {

    private String id;
    private int app_id;
    private String scene;
    private int duration;
    private int service_id;
    private int spec_id;
    private int duration_method;
    private String apply_file;
    private int quantity;
    /**
     * The setter stores the caller's list by reference and the getter returns that same list, so
     * any later change to it shows through this bean.
     */
    private List<Node> apply_fields;

    public int getApp_id() {
        return app_id;
    }

    public List<Node> getApply_fields() {
        return apply_fields;
    }

    public String getApply_file() {
        return apply_file;
    }

    public int getDuration() {
        return duration;
    }

    public int getDuration_method() {
        return duration_method;
    }

    public String getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getScene() {
        return scene;
    }

    public int getService_id() {
        return service_id;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public void setApply_fields(List<Node> apply_fields) {
        this.apply_fields = apply_fields;
    }

    public void setApply_file(String apply_file) {
        this.apply_file = apply_file;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDuration_method(int duration_method) {
        this.duration_method = duration_method;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not, so the output reads
        // like id='7', app_id=3.
        return "ShopCarts{" +
                "id='" + id + '\'' +
                ", app_id=" + app_id +
                ", scene='" + scene + '\'' +
                ", duration=" + duration +
                ", service_id=" + service_id +
                ", spec_id=" + spec_id +
                ", duration_method=" + duration_method +
                ", apply_file='" + apply_file + '\'' +
                ", quantity=" + quantity +
                ", apply_fields=" + apply_fields +
                '}';
    }
}
