package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class TencentResponse {

    /**
     * ret : 0
     * pay_token : <PAY_TOKEN>
     * pf : openmobile_android
     * expires_in : 7776000
     * openid : <OPENID>
     * pfkey : <PFKEY>
     * msg :
     * access_token : <ACCESS_TOKEN>
     */

    private Integer ret;
    /**
     * Field names keep the snake-case keys of the response.
     */
    private String pay_token;
    private String pf;
    /**
     * Stored as a String even though the sample value is numeric.
     */
    private String expires_in;
    private String openid;
    private String pfkey;
    private String msg;
    private String access_token;
}
