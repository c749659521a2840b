package com.evridex.datashopapp.bean.response;

import lombok.Data;

/**
 * Snake_case field names must match the response keys exactly.
 */
@Data
public class ApplyInfoBean {
    /**
     * name : string
     * phone_number : string
     * organization : string
     * apply_file : string
     */

    private String name;
    private String phone_number;
    private String organization;
    private String apply_file;

}
