// Stand-in for the QQ SDK's Tencent entry point. QQ is not installed here: a result handed back
// is never a QQ sign-in, so the listener is told the sign-in was cancelled.
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
        return false;
    }
}
