// Stand-in for the old Tencent COS SDK's COSResult: the return code and message of a request.
package com.tencent.cos.model;

public class COSResult {
    public int code;
    public String msg;
}
