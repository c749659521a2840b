/*
 * Dropdown popup that shows a list under an anchor view and dims the host activity while it is
 * open. One constructor lists product types at a fixed 300dp height, and the other lists strings
 * at wrap-content height. Both use the same layout, window settings and caller-supplied item-click
 * listener. showPopupWindow sets the activity window's alpha to 0.9, and any dismissal sets it
 * back to 1 through the dismiss listener.
 */
package com.evridex.datashopapp.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evridex.datashopapp.adapter.ProductTypeAdapter;
import com.evridex.datashopapp.adapter.StringListAdapter;
import com.evridex.datashopapp.bean.response.ProductTypeBean;
import com.evridex.datashopapp.utils.DensityUtil;
import com.renvolia.R;

import java.util.List;

public class SpinnerPopuwindow extends PopupWindow {

    private ListView listView;
    private ProductTypeAdapter adapter;
    private StringListAdapter adapterStr;
    /**
     * Kept so darkenBackground can reach the activity's window.
     */
    private Activity context;
    private View conentView;
    @SuppressLint("InflateParams")
    public SpinnerPopuwindow(Activity context, String name, List<ProductTypeBean> list, AdapterView.OnItemClickListener callback) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        conentView = inflater.inflate(R.layout.spinner_popup_window, null);
        setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(DensityUtil.dip2px(context, 300f));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.update();
        // Touches outside the popup do not dismiss it.
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Restores full brightness however the popup is closed, not only through
        // dismissPopupWindow.
        setOnDismissListener(() -> darkenBackground(1f));
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        adapter = new ProductTypeAdapter(context, list);
        listView = conentView.findViewById(R.id.listView);
        // Clicks go to the caller's listener, and the popup does not close itself on click.
        listView.setOnItemClickListener(callback);
        listView.setAdapter(adapter);
    }

    /**
     * Sets the activity window's alpha, where 1 is fully opaque, and adds FLAG_DIM_BEHIND on every
     * call, including the restore to 1.
     */
    private void darkenBackground(Float bgcolor) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = bgcolor;
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            context.getWindow().setAttributes(lp);
    }

    @SuppressLint("InflateParams")
    public SpinnerPopuwindow(Activity context, List<String> list, AdapterView.OnItemClickListener callback) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        conentView = inflater.inflate(R.layout.spinner_popup_window, null);
        setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.update();
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(() -> darkenBackground(1f));
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        adapterStr = new StringListAdapter(context, list);
        listView = (ListView) conentView.findViewById(R.id.listView);
        listView.setOnItemClickListener(callback);
        listView.setAdapter(adapterStr);
    }
    public void showPopupWindow(View parent) {
        // Does nothing while already showing, so the dim is applied only once per opening.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent);
            darkenBackground(0.9f);
        }
    }

    /**
     * dismiss fires the dismiss listener, which sets alpha to 1, and this method then sets it to 1
     * again.
     */
    public void dismissPopupWindow(){
        this.dismiss();
        darkenBackground(1f);
    }

    /**
     * Returns the checked position, not text. The value depends on the list's choice mode, and
     * with no choice mode it is ListView.INVALID_POSITION.
     */
    public  int getText(){
        return listView.getCheckedItemPosition();
    }
}
