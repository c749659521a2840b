/*
 * Wallet figures from the server, kept as text, not numbers.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class WalletDetailBean {
    private String balance; /*余额*/
    private String total_consum; /*消费总额*/
}
