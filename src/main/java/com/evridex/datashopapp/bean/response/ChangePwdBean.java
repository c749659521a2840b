/*
 * Lombok bean holding success, error message and data, each a string.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

/**
 * 修改密码
 */
@Data
public class ChangePwdBean {
    private String success;
    private String errMsg;
    private String data;
}
