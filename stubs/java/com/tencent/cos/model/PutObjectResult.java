// Stand-in for the old Tencent COS SDK's PutObjectResult: where an uploaded object can be read.
package com.tencent.cos.model;

public class PutObjectResult extends COSResult {
    public String access_url;
    public String resource_path;
    public String source_url;
    public String url;
}
