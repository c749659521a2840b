/*
 * Settings screen with two rows: one clears the cache and one opens the font size screen. Clearing
 * runs in two background rounds through AsyncExecutor. The first round reads the cache and
 * download sizes, then posts back to the UI thread to show a confirm dialog built from them. The
 * positive answer starts the second round, which deletes the cache and then posts a success toast.
 * Each round is wrapped in showMyDialog and closeMyDialog. cacheSize and downloadSize are written
 * on the worker thread and read only in the posted UI runnable.
 */
package com.evridex.datashopapp.activity.mine.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.base.BaseActivity;
import com.evridex.component.thread.AsyncExecutor;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.utils.AlertUtils;
import com.evridex.datashopapp.utils.CacheUtils;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.renvolia.filedeal.ToastUtil;

public class UniversalActivity extends BaseActivity {
    @BindView(R.id.universal_clear_cache)
    RelativeLayout universalClearCache;
    @BindView(R.id.universal_change_font_size)
    RelativeLayout universalChangeFontSize;
    private AlertDialog progressDialog;
    /**
     * Both stay empty until the first size query finishes; if a query throws, the dialog shows
     * whatever values were there before, empty on the first run.
     */
    private String cacheSize = "";
    private String downloadSize = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_universal);
        ButterKnife.bind(this);
        initHead();
        initView();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.setting_notice);
        setLeftNavigationIcon(R.mipmap.back_img);
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.universal_clear_cache, R.id.universal_change_font_size})
    public void onClick(View v) {
        // Only the two bound ids reach this method; anything else falls through to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.universal_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.universal_change_font_size:
                startActivity(new Intent(context, FontSizeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog = null;
        }
    }

    /**
     * The progress dialog goes up before the worker starts, so it is visible for the whole time
     * the sizes are being measured.
     */
    private void showClearCacheDialog() {
        showMyDialog();
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The catch lets the confirm dialog still appear after a failed size read, just
                // with stale or empty sizes.
                try {
                    cacheSize = CacheUtils.getCacheSizeText(context);
                    downloadSize = CacheUtils.getFilesSizeText(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The confirm dialog and closeMyDialog touch views, so they are posted back to the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeMyDialog();
                        AlertUtils.showConfirmDialog(context, getString(R.string.prompt), "缓存" + cacheSize + ",下载文件大小" + downloadSize + "，删除缓存", clearCacheListener);
                    }
                });
            }
        });
    }

    /**
     * Only the positive button starts clearing; the neutral button and any other value of which
     * close the dialog and do nothing else.
     */
    DialogInterface.OnClickListener clearCacheListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    clearCache();
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    break;
            }
        }
    };


    /**
     * The toast and closeMyDialog run only after CacheUtils.clearCache returns on the worker
     * thread, so the progress stays up for the whole deletion.
     */
    private void clearCache() {
        showMyDialog();
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                CacheUtils.clearCache(context);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeMyDialog();
                        ToastUtil.showToast(context, "缓存清空成功");
                    }
                });
            }
        });
    }
}
