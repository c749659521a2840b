// Stand-in for the old Tencent COS SDK's COSRequest: bucket, object path, sign and listener.
package com.tencent.cos.model;

import com.tencent.cos.task.listener.IUploadTaskListener;

public class COSRequest {
    String bucket;
    String cosPath;
    String sign;
    IUploadTaskListener<COSRequest, COSResult> listener;

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getBucket() {
        return bucket;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setListener(IUploadTaskListener<COSRequest, COSResult> listener) {
        this.listener = listener;
    }

    public IUploadTaskListener<COSRequest, COSResult> getListener() {
        return listener;
    }
}
