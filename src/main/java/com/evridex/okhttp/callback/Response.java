package com.evridex.okhttp.callback;

import lombok.Data;

/**
 * The backend's answer: success is "1" or "0", data the payload, errMsg the reason of a failure.
 */
@Data
public class Response<T> {
    private String success;
    private T data;
    private String errMsg;
}
