/*
 * Lets the user pick one subject by typing its name, with autocomplete suggestions drawn from the
 * given list. builder() must run before show(), because it creates the dialog and wires the views.
 * Confirm looks for a subject whose name equals the typed text exactly, then passes its id, its
 * name and the dialog to the callback.
 */
package com.evridex.datashopapp.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.demand.DialogInputCallback;
import com.evridex.datashopapp.adapter.FilterableStringAdapter;
import com.evridex.datashopapp.bean.response.SubjectBean;
import com.renvolia.filedeal.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DemandTransferDialog {
    private Context context;
    private String subjectStr;
    private List<SubjectBean> subjectList;
    private boolean isTransfer;
    private List<String> subjectNameList;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private AutoCompleteTextView autocomplet_textview;
    private Display display;
    private TextView txt_title;
    private DialogInputCallback listener;
    private TextView txt_confirm;

    public DemandTransferDialog(Context context,
                                String subjectStr,
                                List<SubjectBean> subjectList,
                                boolean isTransfer,
                                DialogInputCallback listener) {
        this.context = context;
        this.subjectStr = subjectStr;
        this.subjectList = subjectList;
        this.isTransfer = isTransfer;
        this.listener = listener;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        // Names follow the order of subjectList and feed the suggestion adapter in builder().
        subjectNameList = new ArrayList<>();
        for (SubjectBean bean : subjectList) {
            subjectNameList.add(bean.getSubject_name());
        }
    }

    public DemandTransferDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_demand_transfer, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_confirm = (TextView) view.findViewById(R.id.txt_confirm);
        autocomplet_textview = (AutoCompleteTextView) view.findViewById(R.id.autocomplete_textview);
        txt_title.setText("选择" + subjectStr);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogWhiteBackgroundStyle);
        // After the content is set, the background layout is sized to 85% of the display width,
        // truncated; a 1080-pixel display gives 918.
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        autocomplet_textview.setAdapter(new FilterableStringAdapter(context,
                subjectNameList,
                itemClickPicId -> {
                    // A chosen suggestion is copied into the field and the dropdown is closed, so
                    // confirm sees the exact name.
                    autocomplet_textview.setText(itemClickPicId);
                    autocomplet_textview.dismissDropDown();
                }));

        // Only the non-transfer case changes the button text; otherwise it keeps the layout's
        // text.
        if (!isTransfer) {
            txt_confirm.setText("确认选择");
        }
        txt_confirm.setOnClickListener(view1 -> {
            String inputName = autocomplet_textview.getText().toString();
            // Empty input shows a toast and leaves the dialog open.
            if (TextUtils.isEmpty(inputName)) {
                ToastUtil.showToast(context, "请输入企业名称");
                return;
            }

            // Only an exact, case-sensitive match counts, and with duplicate names the first one
            // wins. Text that matches no subject does nothing and leaves the dialog open. The
            // dialog is not dismissed here; the callback receives it.
            for (SubjectBean subjectBean : subjectList) {
                if (subjectBean.getSubject_name().equals(inputName)) {
                    listener.onConfirm(subjectBean.getSubject_id(), subjectBean.getSubject_name(), dialog);
                    break;
                }
            }
        });

        return this;
    }

    /**
     * Throws a NullPointerException if builder() has not been called, since the dialog is only
     * created there.
     */
    public void show() {
        dialog.show();
    }
}
