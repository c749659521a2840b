// Stand-in for the old Tencent COS SDK's PutObjectRequest: a local file to upload.
package com.tencent.cos.model;

public class PutObjectRequest extends COSRequest {
    String srcPath;

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getSrcPath() {
        return srcPath;
    }
}
