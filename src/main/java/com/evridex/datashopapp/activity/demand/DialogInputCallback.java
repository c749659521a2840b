/*
 * Callback for confirming a dialog's input, given the entered text, a field name and the dialog
 * itself.
 */
package com.evridex.datashopapp.activity.demand;

import android.app.Dialog;

public interface DialogInputCallback {
    void onConfirm(String text, String fieldName, Dialog dialog);
}
