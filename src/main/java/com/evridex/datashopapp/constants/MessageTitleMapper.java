/*
 * Turns a message's msg_type into its display title: 1 order, 2 demand, 3 system, and any other
 * value the general title.
 */
package com.evridex.datashopapp.constants;

/**
 * 消息类型 msg_type 对应的标题。
 */
public enum MessageTitleMapper {
    ORDER(1, "订单消息"),
    DEMAND(2, "需求消息"),
    SYSTEM(3, "系统消息"),
    OTHER(0, "消息通知");

    private final int type;
    private final String title;

    MessageTitleMapper(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    // 未知或为空的类型得到 OTHER
    public static MessageTitleMapper fromType(Integer type) {
        // For example, type 2 returns DEMAND at once, while an unlisted number such as 7 runs
        // through all four constants and falls through to OTHER.
        for (MessageTitleMapper mapper : values()) {
            if (type != null && mapper.type == type) {
                return mapper;
            }
        }
        return OTHER;
    }
}
