/*
 * The fixed categories of the home entry row, each with its label and the service type number sent
 * when a product list is opened.
 */
package com.evridex.datashopapp.module;

/**
 * 首页分类入口：显示文字，打开商品列表时带上的服务类型和标题。
 */
public enum BannerBean {
    GOVERNMENT("政务数据", 1),
    INDUSTRY("行业数据", 2),
    DEVELOPMENT("开发服务", 3),
    EXAMPLES("应用案例", 4),
    SECURITY("安全服务", 5);

    private final String text;
    private final int serviceType;

    BannerBean(String text, int serviceType) {
        this.text = text;
        this.serviceType = serviceType;
    }

    public String getText() {
        return text;
    }

    /**
     * The numbers run from 1 to 5 in declaration order.
     */
    public int getServiceType() {
        return serviceType;
    }

    // 商品列表页以它为标题
    public String getProductType() {
        return text;
    }
}
