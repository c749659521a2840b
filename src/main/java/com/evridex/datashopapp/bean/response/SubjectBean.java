package com.evridex.datashopapp.bean.response;

import lombok.Data;

/**
 * Field names keep the snake-case keys of the response.
 */
@Data
public class SubjectBean {

    /**
     * subject_id : hyqtyd
     * subject_name : 后勤体育等
     * subject_type : hyqtyd
     */

    private String subject_id;
    private String subject_name;
    private String subject_type;
}
