// Stand-in for the old Tencent COS SDK's IUploadTaskListener: the events of one upload.
package com.tencent.cos.task.listener;

public interface IUploadTaskListener<Req, Res> {
    void onSuccess(Req request, Res result);

    void onFailed(Req request, Res result);

    void onProgress(Req request, long currentSize, long totalSize);

    void onCancel(Req request, Res result);
}
