// Stand-in for the QQ SDK's IUiListener: the callback a QQ sign-in answers through.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
