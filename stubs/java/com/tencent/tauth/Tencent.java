// Stand-in for the QQ SDK's Tencent entry point. QQ is not installed here: isQQInstalled answers
// false, a sign-in reports that error, and a result handed back is never a QQ sign-in, so the
// listener is told the sign-in was cancelled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ is not installed", null));
        return -1;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
        return false;
    }
}
