// Stand-in for the old Tencent COS SDK's COSClient. No cloud storage is reached: putObject copies
// the file on a background thread into the app's files under cos/<appid>/<bucket>/<path>, reports
// progress, and calls the listener with a real result whose URLs point at that copy.
package com.tencent.cos;

import android.content.Context;

import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class COSClient {
    private final Context context;
    private final String appId;
    private final COSClientConfig config;

    public COSClient(Context context, String appId, COSClientConfig config, String persistenceId) {
        this.context = context;
        this.appId = appId;
        this.config = config;
    }

    public void putObject(final PutObjectRequest request) {
        new Thread(() -> upload(request)).start();
    }

    /**
     * The request's sign is not checked, and the config's timeouts and retry count are never
     * applied, whereas the real SDK sends the sign to the COS service to authorize the upload.
     */
    private void upload(PutObjectRequest request) {
        IUploadTaskListener<com.tencent.cos.model.COSRequest, COSResult> listener = request.getListener();
        String resourcePath = "/" + appId + "/" + request.getBucket() + request.getCosPath();
        File source = new File(request.getSrcPath());
        File target = new File(context.getFilesDir(), "cos" + resourcePath);
        long total = source.length();
        long done = 0;
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (listener != null) listener.onProgress(request, done, total);
            }
        } catch (IOException e) {
            COSResult failed = new COSResult();
            failed.code = -1;
            failed.msg = e.getMessage();
            if (listener != null) listener.onFailed(request, failed);
            return;
        }
        PutObjectResult result = new PutObjectResult();
        result.code = 0;
        result.msg = "SUCCESS";
        result.resource_path = resourcePath;
        result.source_url = target.toURI().toString();
        result.access_url = result.source_url;
        result.url = result.source_url;
        if (listener != null) listener.onSuccess(request, result);
    }
}
