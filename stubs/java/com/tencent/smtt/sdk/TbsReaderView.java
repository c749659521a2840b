// Stand-in for tbssdk's TbsReaderView, whose served build refuses to start off a device ("Current SDK
// not support TbsReaderView"): a plain view that takes the document it is asked to open and keeps
// its path; it renders nothing.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private String filePath;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /** Every file type is taken. */
    public boolean preOpen(String fileType, boolean isDownload) {
        return true;
    }

    public void openFile(Bundle bundle) {
        filePath = bundle.getString("filePath");
    }

    public void onStop() {
        filePath = null;
    }
}
