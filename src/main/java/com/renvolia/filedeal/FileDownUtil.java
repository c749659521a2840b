/*
 * Downloads one URL on a new background thread into a file in the app-specific external Downloads
 * directory, then reports the result to the listener through a Handler on the main looper. The
 * builder setters only store url, fileName and listener, and download() reads them, so all three
 * must be set before it is called. The worker sets ok only after the whole body has been copied
 * from a 200 response. Any other status, and any exception, leads to onFailed. cancelHandler sets
 * a volatile flag that the posted callback checks, and it drops queued posts, so a result that
 * arrives after cancellation is never delivered.
 */
package com.renvolia.filedeal;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import okhttp3.HttpUrl;

/**
 * 文件下载：new FileDownUtil(context).url(..).fileName(..).listener(..).download()。
 * 在后台线程下载到应用的 Download 目录，结果在主线程回调。
 */
public class FileDownUtil {
    private final Context context;
    /**
     * Bound to the main looper, so the listener callbacks run on the UI thread whichever thread
     * posts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private String fileName;
    private OnCompleteListener listener;
    /**
     * Written on the caller's thread in cancelHandler and read in the main-thread callback;
     * volatile makes that write visible across threads.
     */
    private volatile boolean cancelled;

    public interface OnCompleteListener {
        void onFailed();

        void onSuccess(File file);
    }

    public FileDownUtil(Context context) {
        this.context = context;
    }

    public FileDownUtil url(String url) {
        this.url = url;
        return this;
    }

    public FileDownUtil fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public FileDownUtil listener(OnCompleteListener listener) {
        this.listener = listener;
        return this;
    }

    public void download() {
        // The path is fixed before the thread starts, so the listener receives the same File
        // object that was written to.
        final File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    // 按 HTTP 的 ASCII 形式请求：中文、空格转成 UTF-8 的 %XX，已转义的 %XX 原样保留
                    HttpURLConnection conn = (HttpURLConnection) HttpUrl.get(url).url().openConnection();
                    try {
                        // Only status 200 counts; a redirect or an error status leaves ok false
                        // and the body is never read.
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream in = conn.getInputStream();
                            OutputStream out = new FileOutputStream(file);
                            try {
                                byte[] buf = new byte[8192];
                                int n;
                                while ((n = in.read(buf)) != -1) {
                                    out.write(buf, 0, n);
                                }
                            } finally {
                                // This runs even when copying throws; the exception then reaches
                                // the outer catch, which reports failure.
                                out.close();
                                in.close();
                            }
                            ok = true;
                        }
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    ok = false;
                }
                // Copied into a final local because the anonymous Runnable below can only capture
                // effectively final variables.
                final boolean success = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The worker may post after cancelHandler has already cleared the queue,
                        // so the flag is checked again here on the main thread.
                        if (cancelled) {
                            return;
                        }
                        if (success) {
                            listener.onSuccess(file);
                        } else {
                            listener.onFailed();
                        }
                    }
                });
            }
        }).start();
    }

    // 页面关闭后不再回调
    public void cancelHandler() {
        cancelled = true;
        handler.removeCallbacksAndMessages(null);
    }
}
