/*
 * Carries an order-cancel result as a success string and a boolean data flag.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

@Data
public class OrderCancelBean {
    private String success;
    private boolean data;

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public boolean isData() {
		return data;
	}

	public void setData(boolean data) {
		this.data = data;
	}

}
