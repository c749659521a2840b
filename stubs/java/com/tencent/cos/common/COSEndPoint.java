// Stand-in for the old Tencent COS SDK's COSEndPoint: the region a client is set to.
package com.tencent.cos.common;

public enum COSEndPoint {
    COS_GZ
}
