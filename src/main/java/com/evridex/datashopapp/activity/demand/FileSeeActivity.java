/*
 * Downloads the file named by the "url" intent extra, saving it under the "title" extra, then
 * shows it. It first hands the file to OpenFile.openFile2; if that fails, it renders the file in
 * place with a TbsReaderView added to rlRoot. onCreate binds views, fills the header and starts
 * the download. The download's success callback sets fileOpened, fileUrl and readerView, which the
 * handler, openDocument and the lifecycle methods then read.
 */
package com.evridex.datashopapp.activity.demand;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.views.TBSWebView;
import com.tencent.smtt.sdk.TbsReaderView;
import com.renvolia.filedeal.FileDownUtil;
import com.renvolia.filedeal.OpenFile;
import com.renvolia.filedeal.ToastUtil;

import java.io.File;

// 内置文件查看
public class FileSeeActivity extends com.evridex.component.base.BaseActivity  {

    @BindView(R.id.x5_webView)
    TBSWebView x5WebView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private String title;//主题
    private String fileUrl;//完整路径
    TbsReaderView readerView;
    /**
     * Set once by the success callback. While it is false, which includes the time before the
     * download completes, onPause, onResume and onDestroy drive x5WebView.
     */
    private boolean fileOpened;
    private FileDownUtil downloader;//文件下载

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.white));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setEllipsize(TextUtils.TruncateAt.END);
        getCenterTextView().setLines(1);
        getCenterTextView().setText(title);
        setLeftNavigationIcon(R.mipmap.back_img);

    }

    @Override
    protected void initView() {


    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_file);
        StatusBarUtils.setColor(this, Color.WHITE);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        fileUrl = getIntent().getStringExtra("url");
        // initHead reads title, so it must run after the extras are read above.
        initHead();
        initView();
        downloader = new FileDownUtil(context);
        downloader.url(fileUrl).fileName(title).listener(new FileDownUtil.OnCompleteListener() {
            @Override
            public void onFailed() {
                ToastUtil.showToast(FileSeeActivity.this,"文件下载失败");
            }
            @Override
            public void onSuccess(File file) {
                // The second argument false grants read access to everyone, not just the owner,
                // before the file is passed to another opener.
                file.setReadable(true,false);
                fileOpened = OpenFile.openFile2(FileSeeActivity.this, file);
                // No opener took the file, so fileUrl is replaced by the local absolute path;
                // message 1001 and openDocument both read this new value.
                if (!fileOpened) {
                    fileUrl = file.getAbsolutePath();
                    x5WebView.addJavascriptInterface(new JsBridge(), "android");
                    // Queues a load of fileUrl into x5WebView 500 ms later. The branch below
                    // removes it before showing the reader, and onDestroy removes it on the other
                    // path.
                    handler.sendEmptyMessageDelayed(1001, 500);

                    readerView = new TbsReaderView(FileSeeActivity.this, readerCallback);
                    if (!TextUtils.isEmpty(file.getName())) {
                        handler.removeMessages(1001);
                        // -1 for both sizes is MATCH_PARENT, so the reader fills rlRoot.
                        rlRoot.addView(readerView, new RelativeLayout.LayoutParams(-1, -1));
                        // Must come after both readerView and fileUrl are assigned above, because
                        // openDocument uses both.
                        openDocument();
                    } else {
                        ToastUtil.showToast(FileSeeActivity.this, "文件打开失败");
                        finish();
                    }
                } else {
                    // The external opener took the file, so this screen has nothing to show and
                    // closes.
                    finish();
                }
            }
        }).download();
    }

    /**
     * Reacts only to what 1001. Returning false lets the Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what==1001){
                x5WebView.loadUrl(fileUrl);
            }
            return false;
        }
    });




    @Override
    protected void onDestroy() {
        // The pending message must be removed while handler is still non-null; swapping these two
        // lines would throw a NullPointerException.
        handler.removeMessages(1001);
        handler = null;
        // The web view and reader are torn down only on the in-place path, since they were never
        // used when fileOpened is true.
        if (!fileOpened) {
            x5WebView.reload();
            x5WebView.clearCache(true);
            x5WebView.clearFormData();
            x5WebView.destroy();
            if (readerView != null) {
                readerView.onStop();
            }
        }
        downloader.cancelHandler();
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (!fileOpened) {
            x5WebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!fileOpened) {
            x5WebView.onResume();
        }
    }

    /**
     * TbsReaderView's constructor needs a callback; every reader action is ignored here.
     */
    TbsReaderView.ReaderCallback readerCallback = new TbsReaderView.ReaderCallback(){
        @Override
        public void onCallBackAction(Integer integer, Object o, Object o1) {
        }
    };

    //打开本地文档
    private void openDocument(){
        File file = new File(fileUrl);
        if (!file.exists()) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_LONG).show();
        }
        // filePath is the local copy set in the success callback; tempPath is the external storage
        // root.
        Bundle bundle = new Bundle();
        bundle.putString("filePath", fileUrl);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // Example: "/sdcard/x/report.pdf" gives the name "report.pdf" and the extension "pdf".
        // When preOpen returns false for that type, openFile is skipped and nothing is shown.
        boolean result = readerView.preOpen(getFileExtension(getFileName(fileUrl)), false);
        if (result) {
            readerView.openFile(bundle);
        }
    }

    private String getFileExtension(String str) {
        // With no dot, lastIndexOf returns -1, so the whole string comes back; "a.tar.gz" yields
        // "gz".
        return str.substring(str.lastIndexOf(".") + 1);
    }

    private String getFileName(String str) {
        String fileName = null;
        try {
            // A path ending in "/" gives an empty name, which the finally block replaces with the
            // current time in milliseconds. If substring throws, finally still runs, but the
            // exception propagates anyway.
            fileName = str.substring(str.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    class JsBridge  {
        @JavascriptInterface
        public void navigateTo(final String id) {

        }
    }


}
