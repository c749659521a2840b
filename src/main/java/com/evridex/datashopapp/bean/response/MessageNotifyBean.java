/*
 * Holds a list of notification details and a total; Lombok generates accessors for both classes.
 */
package com.evridex.datashopapp.bean.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MessageNotifyBean implements Serializable {
    private List<MessageNotifyDetail> data;
    private Integer total;

    /**
     * Non-static, so each detail needs an enclosing MessageNotifyBean instance to be created.
     */
    @Data
    public class MessageNotifyDetail implements Serializable {
        private String content;
        private String create_time;
        private String id;
        private Integer msg_type;
        private Integer readed;
        private String title;
    }
}
