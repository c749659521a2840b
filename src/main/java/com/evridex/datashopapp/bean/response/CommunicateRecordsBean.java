/*
 * Lombok bean whose generated accessors keep the snake_case names, such as getRequirement_code;
 * times are plain strings.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

/**
 * @Description 沟通记录实体
 */
@Data
public class CommunicateRecordsBean {

    private int id;
    private String requirement_code;
    private String content;
    private String ref_file;
    private String create_user;
    private String create_time;
    private String create_user_name;

}
