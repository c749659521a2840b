/*
 * Collects text params and files, then at build time picks a url-encoded form body when there are
 * no files and a multipart/form-data body otherwise. addFile fills fileNames and files together,
 * so index i in one matches index i in the other.
 */
package com.evridex.okhttp.builder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of a form; with a file added it is sent as multipart/form-data.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    /**
     * LinkedHashMap keeps the params in insertion order; adding a key again replaces its earlier
     * value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    /**
     * Each entry is {form field name, file name sent to the server}.
     */
    private final List<String[]> fileNames = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public PostFormBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        fileNames.add(new String[]{name, filename});
        files.add(file);
        return this;
    }

    @Override
    protected Request.Builder method() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (int i = 0; i < files.size(); i++) {
                String filename = fileNames.get(i)[1];
                // The content type is guessed from the file name's extension through the JDK file
                // name map; an unknown extension falls back to application/octet-stream.
                String type = URLConnection.getFileNameMap().getContentTypeFor(filename);
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(fileNames.get(i)[0], filename, RequestBody.create(mediaType, files.get(i)));
            }
            body = multipart.build();
        }
        return builder.url(url).post(body);
    }
}
