/*
 * Full-screen dialog that switches the app's API host. Each of its two buttons writes both
 * ApiUrls.baseUrl and ApiUrls.backupBaseUrl and then closes the dialog. Clicks reach onClick
 * through the ButterKnife binding made in onCreate, so the layout must contain both button ids.
 */
package com.evridex.datashopapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.config.ApiUrls;

public class ChangeIPDialog extends Dialog {

    @OnClick({R.id.dmall_env, R.id.apaas_env})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dmall_env:
                // These are static fields, so the new host applies to every later request that
                // reads ApiUrls, such as the upload in UploadUtils, for the rest of the process.
                ApiUrls.baseUrl = "https://market.example";
                ApiUrls.backupBaseUrl = "https://market.example";
                dismiss();
                break;
            case R.id.apaas_env:
                ApiUrls.baseUrl = "https://service.example";
                ApiUrls.backupBaseUrl = ApiUrls.baseUrl;
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Shown from the login screen's long press, with that screen as its Context.
     */
    public ChangeIPDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_host);
        ButterKnife.bind(this);
        if (getWindow() != null) {
            setCanceledOnTouchOutside(true);
            // A transparent background (color 0) and a MATCH_PARENT layout let dialog_change_host
            // fill the window with its own styling.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCanceledOnTouchOutside(false);
    }
}
