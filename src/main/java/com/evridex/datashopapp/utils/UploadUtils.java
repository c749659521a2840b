/*
 * Uploads a local image as multipart form data to the upload endpoint under the current
 * ApiUrls.baseUrl and reports the result through UploadCallback. Success requires the response's
 * success field to equal 1. Transport errors and any other success value both end in onFailure.
 */
package com.evridex.datashopapp.utils;

import android.text.TextUtils;

import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import java.io.File;

import okhttp3.Call;

public class UploadUtils {

    public static void uploadImage(String path, UploadCallback callback) {
        File file = new File(path);
        // A missing file returns without calling either callback method, so a caller waiting on
        // the callback gets no reply.
        if (!file.exists()) {
            return;
        }
        String fileName = file.getName();
        OkHttpUtils.post()
                .url(ApiUrls.baseUrl + "/apaas/static/image/upload")
                .addParams("directory", "file")
                .addFile("file", fileName, file)
                .build()
                .execute(new ResponseCallBack<String>(String.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // onError reports only transport errors; a response whose success is not
                        // "1" is reported through onFailure in onResponse.
                        super.onError(call, e, id);
                        callback.onFailure();
                    }

                    @Override
                    public void onResponse(Response<String> response, int id) {
                        // TextUtils.equals treats a null success value as unequal, so it goes to
                        // onFailure. On success the data string is passed on as received, even if
                        // it is null.
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            String url = response.getData();
                            callback.onSuccess(url);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
    }
}
