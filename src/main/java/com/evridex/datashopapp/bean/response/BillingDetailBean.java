package com.evridex.datashopapp.bean.response;

import lombok.Data;

/**
 * Amount and balance are strings; parse them before summing or comparing.
 */
@Data
public class BillingDetailBean {
    /**
     * serial_number : string
     * category : string
     * amount : string
     * create_time : string
     * balance : string
     * ref_info : string
     */

    private String serial_number;  /*账单流水号*/
    private String category;   /*账单类型*/
    private String amount;     /*金额*/
    private String create_time; /*账单时间*/
    private String balance;     /*余额*/
    private String ref_info;    /*详情*/

}
