/*
 * Fills single-text rows with ProductTypeBean names. BaseListAdapter owns the list and the row
 * layout, and this class supplies only bindData.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evridex.component.adapter.BaseListAdapter;
import com.evridex.component.adapter.ViewHolder;
import com.evridex.datashopapp.bean.response.ProductTypeBean;
import com.renvolia.R;

import java.util.List;

/**
 * 下拉窗口里的产品类型，显示名称。
 */
public class ProductTypeAdapter extends BaseListAdapter<ProductTypeBean> {

    public ProductTypeAdapter(Context context, List<ProductTypeBean> list) {
        super(context, list, R.layout.item_single_text);
    }

    /**
     * Only the name is bound, so two types with the same name look identical in the list.
     */
    @Override
    public void bindData(ViewHolder holder, ProductTypeBean item, int position) {
        ((TextView) holder.getConvertView().findViewById(R.id.item_text)).setText(item.getName());
    }
}
