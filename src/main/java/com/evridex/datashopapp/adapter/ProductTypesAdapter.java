/*
 * Binds ProductTypesDTO entries to item_filter_data cells through FilterDataHolder, passing each
 * holder the context, view type and click listener.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evridex.datashopapp.adapter.base.BaseRecyclerAdapter;
import com.evridex.datashopapp.adapter.base.BaseViewHolder;
import com.evridex.datashopapp.adapter.base.OnItemClickListener;
import com.evridex.datashopapp.adapter.viewholder.FilterDataHolder;
import com.evridex.datashopapp.bean.response.ProductTypesBean;
import com.renvolia.R;

import java.util.List;

/**
 * 筛选页的产品类型格子，一项一个 FilterDataHolder。
 */
public class ProductTypesAdapter extends BaseRecyclerAdapter<ProductTypesBean.ProductTypesDTO> {
    private final Context context;

    public ProductTypesAdapter(Context context, List<ProductTypesBean.ProductTypesDTO> items, OnItemClickListener listener) {
        super(context, items, listener);
        this.context = context;
    }

    /**
     * Returning 0 for a null list means RecyclerView requests no rows, so no holder is ever bound
     * to a missing item.
     */
    @Override
    public int getItemCount() {
        // FilterFragment builds the sub type adapter over a list that may still be null
        return items != null ? items.size() : 0;
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The cell is inflated against parent for its layout params but not attached, because
        // RecyclerView attaches it.
        return new FilterDataHolder(context, inflater.inflate(R.layout.item_filter_data, parent, false), viewType, listener);
    }
}
