/*
 * Shows each string unchanged in a single-text row. BaseListAdapter holds the list, and this class
 * only sets the text in bindData.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evridex.component.adapter.BaseListAdapter;
import com.evridex.component.adapter.ViewHolder;
import com.renvolia.R;

import java.util.List;

/**
 * 下拉窗口里的文字选项。
 */
public class StringListAdapter extends BaseListAdapter<String> {

    public StringListAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_single_text);
    }

    @Override
    public void bindData(ViewHolder holder, String item, int position) {
        ((TextView) holder.getConvertView().findViewById(R.id.item_text)).setText(item);
    }
}
