// Stand-in for the old Tencent COS SDK's COSClientConfig: keeps the settings CosApiWrapper makes.
package com.tencent.cos;

import com.tencent.cos.common.COSEndPoint;

public class COSClientConfig {
    COSEndPoint endPoint;
    int connectionTimeout;
    int socketTimeout;
    int maxConnectionsCount;
    int maxRetryCount;

    public void setEndPoint(COSEndPoint endPoint) {
        this.endPoint = endPoint;
    }

    public void setConnectionTimeout(int timeout) {
        connectionTimeout = timeout;
    }

    public void setSocketTimeout(int timeout) {
        socketTimeout = timeout;
    }

    public void setMaxConnectionsCount(int count) {
        maxConnectionsCount = count;
    }

    public void setMaxRetryCount(int count) {
        maxRetryCount = count;
    }
}
