/*
 * Mutable bean holding two strings, o_mobile and o_name, with plain accessors and a toString that
 * single-quotes each value.
 */
package com.evridex.datashopapp.bean.request;

public class ApplyPart {

    private String o_mobile;
    private String o_name;

    /**
     * With the underscore kept in the accessor names, introspection reports the properties as
     * o_mobile and o_name.
     */
    public String getO_mobile() {
        return o_mobile;
    }

    public String getO_name() {
        return o_name;
    }

    public void setO_mobile(String o_mobile) {
        this.o_mobile = o_mobile;
    }

    public void setO_name(String o_name) {
        this.o_name = o_name;
    }

    @Override
    public String toString() {
        return "ApplyPart{" +
                "o_mobile='" + o_mobile + '\'' +
                ", o_name='" + o_name + '\'' +
                '}';
    }
}
