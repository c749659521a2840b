/*
 * Downloads an apk through the system DownloadManager into the app's external Downloads folder.
 * Once a download reports success, it records the path and opens the package installer on it.
 * downApk enqueues the request and registers a receiver for the completion broadcast. The static
 * downloadId ties a retry to the previous request so that request can be removed first, and
 * install turns the file into a content URI for the installer.
 */
package com.evridex.datashopapp.views;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.evridex.component.app.AppHelper;

import java.io.File;

/**
 * 新版本 apk 下载：交给系统 DownloadManager（通知栏显示进度），下到应用的 Download 目录；
 * 下载成功后记下 downloadFilepath 并打开安装界面。
 */
public class DownLoadManage {
    /**
     * 本次进程里下载成功的 apk 路径；还没下载成功时为 null。
     */
    public static String downloadFilepath;
    /**
     * Fetched lazily from the application context, so the cached service does not hold an
     * activity.
     */
    private static DownloadManager downloadManager;
    /**
     * Id of the latest enqueued request, or -1 before any. It is shared across calls so a retry
     * can remove the old entry.
     */
    private static long downloadId = -1;

    public static DownloadManager getInstance(Context context) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        }
        return downloadManager;
    }

    /**
     * 下载 url 到 Download/name。again 为 true 时上次下好的文件已不在了：先删掉上次的下载记录再下。
     */
    public static void downApk(String url, String name, boolean again) {
        final Context context = AppHelper.getContext();
        DownloadManager manager = getInstance(context);
        // The old request is removed only on a retry and only when an earlier request exists in
        // this process.
        if (again && downloadId != -1) {
            manager.remove(downloadId);
        }
        final File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        // An existing file of the same name is deleted first, because the download must write to
        // exactly this path.
        if (file.exists()) {
            file.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        request.setDestinationUri(Uri.fromFile(file));
        final long id = manager.enqueue(request);
        downloadId = id;

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The completion broadcast arrives for other downloads too. Any other id is
                // ignored, and the receiver stays registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                // The receiver is unregistered as soon as its own download finishes, whatever the
                // status, so each call's receiver acts once.
                context.unregisterReceiver(this);
                Cursor cursor = getInstance(c).query(new DownloadManager.Query().setFilterById(id));
                // Completion does not mean success. Only STATUS_SUCCESSFUL leads to install; any
                // other status leaves downloadFilepath unchanged.
                if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        == DownloadManager.STATUS_SUCCESSFUL) {
                    downloadFilepath = file.getPath();
                    install(downloadFilepath);
                }
                cursor.close();
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From Android 13, a receiver registered at runtime must declare whether it is exported.
        // The completion broadcast is sent by the system, hence RECEIVER_EXPORTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 打开系统安装界面安装 path 处的 apk。
     */
    public static void install(String path) {
        Context context = AppHelper.getContext();
        // The authority must match a FileProvider declared with this suffix. The installer gets a
        // content URI rather than a file path.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".filedeal.provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the start comes from a non-activity context. The read grant
        // lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
