/*
 * Builds and shows a two-button confirmation dialog in CommonAlertDialogStyle.
 */
package com.evridex.datashopapp.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.evridex.datashopapp.R;

public class AlertUtils {

    public static void showConfirmDialog(Context context, String strTitle, String strMsg, DialogInterface.OnClickListener listener) {
        AlertDialog mAlertDialog = new AlertDialog.Builder(context, R.style.CommonAlertDialogStyle).create();
        mAlertDialog.setTitle(strTitle);
        mAlertDialog.setMessage(strMsg);
        // Both buttons report to the same listener, so it must check the which argument:
        // BUTTON_POSITIVE is 确定 and BUTTON_NEUTRAL is 取消.
        mAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"确定", listener);
        mAlertDialog.setButton(DialogInterface.BUTTON_NEUTRAL,"取消", listener);
        mAlertDialog.show();
    }
}
