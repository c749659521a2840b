/*
 * Maps a message's msg_type number to the icon shown beside it, and falls back to a default icon
 * for any other value.
 */
package com.evridex.datashopapp.constants;

import com.evridex.datashopapp.R;

/**
 * 消息类型 msg_type 对应的图标，与 MessageTitleMapper 的类型一一对应。
 */
public enum MessageIconMapper {
    ORDER(1, R.mipmap.ico_cart),
    DEMAND(2, R.mipmap.bianji),
    SYSTEM(3, R.mipmap.app),
    OTHER(0, R.mipmap.app);

    private final int type;
    private final int iconRes;

    MessageIconMapper(int type, int iconRes) {
        this.type = type;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    // 未知或为空的类型得到 OTHER
    public static MessageIconMapper fromType(Integer type) {
        // The null check comes first, so mapper.type == type never unboxes a null; a null type
        // therefore ends as OTHER, while 0 matches OTHER inside the loop.
        for (MessageIconMapper mapper : values()) {
            if (type != null && mapper.type == type) {
                return mapper;
            }
        }
        return OTHER;
    }
}
