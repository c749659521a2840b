/*
 * Boxed Integer constants. TAB_HOME through TAB_MINE hold 0 to 3, the same positions
 * MainActivity's bottom bar uses.
 */
package com.evridex.datashopapp.config;

public class RequestCodes {
    /**
     * These values fall within the -128 to 127 cache of Integer.valueOf, so each alias holds the
     * same object as the field it copies.
     */
    public static final Integer TAB_HOME = 0; //首页
    public static final Integer TAB_CATEGORY = 1;//筛选
    public static final Integer TAB_SHOP = 2;//商城
    /**
     * Aliases must stay below the fields they copy, since these are not compile-time constants and
     * a forward reference would not compile.
     */
    public static final Integer TAB_CATEGORY_DEFAULT = TAB_CATEGORY;
    public static final Integer TAB_SHOP_DEFAULT = TAB_SHOP;
    public static final Integer TAB_MINE = 3; //我的
    public static final Integer CODE_FIVE = 5;
    public static final Integer CODE_SEVEN = 7;
    public static final Integer CODE_THIRTY_SIX = 36;
    public static final Integer CODE_THIRTY_SEVEN = 37;
    public static final Integer CODE_THIRTY_NINE = 39;
    public static final Integer CODE_SEVENTY_THREE = 73;
    public static final Integer CODE_SEVENTY_FOUR = 74;

    public static final Integer CODE_SIXTY = 60;
    public static final Integer CODE_SIXTY_TWO = 62;
    public static final Integer CODE_SIXTY_THREE = 63;
    /**
     * Resolves through TAB_CATEGORY_DEFAULT to TAB_CATEGORY, which is 1; TAB_CATEGORY_ALIAS_TWO
     * resolves to 1 the same way.
     */
    public static final Integer TAB_CATEGORY_ALIAS = TAB_CATEGORY_DEFAULT;
    public static final Integer TAB_HOME_ALIAS = TAB_HOME;
    public static final Integer TAB_CATEGORY_ALIAS_TWO = TAB_CATEGORY_ALIAS;
    /**
     * Resolves through TAB_SHOP_DEFAULT to TAB_SHOP, which is 2.
     */
    public static final Integer TAB_SHOP_ALIAS = TAB_SHOP_DEFAULT;
}
