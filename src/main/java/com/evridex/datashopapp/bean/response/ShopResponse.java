/*
 * Holds a shop login reply: a numeric success flag, a data string, an error message and a nested
 * record of token, last login, open id and nick name, with Lombok accessors.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class ShopResponse {

    /**
     * success : 1
     * data : {"bgToken":"<BG_TOKEN>","lastLogin":"2023-02-02 15:58:33","openId":"<OPEN_ID>","nickName":""}
     * data_extends : null
     * errMsg : null
     */

    private Integer success;
    private String data;
    private DataExtendsDTO data_extends;
    private String errMsg;

    /**
     * Static nesting lets DataExtendsDTO be created without any ShopResponse instance.
     */
    @NoArgsConstructor
    @Data
    public static class DataExtendsDTO {
        /**
         * bgToken : <BG_TOKEN>
         * lastLogin : 2023-02-02 15:58:33
         * openId : <OPEN_ID>
         * nickName :
         */

        private String bgToken;
        private String lastLogin;
        private String openId;
        private String nickName;
    }
}
