/*
 * Binds ShopSpecificationBean entries to item_shop_specification rows. BaseRecyclerAdapter keeps
 * the list and listener, and this class creates one ShopSpecificationHolder per row with the
 * context, view type and listener.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evridex.datashopapp.adapter.base.BaseRecyclerAdapter;
import com.evridex.datashopapp.adapter.base.BaseViewHolder;
import com.evridex.datashopapp.adapter.base.OnItemClickListener;
import com.evridex.datashopapp.adapter.viewholder.ShopSpecificationHolder;
import com.evridex.datashopapp.bean.ShopSpecificationBean;
import com.renvolia.R;

import java.util.List;

/**
 * 订单详情的规格列表（名称/取值）。
 */
public class ShopSpecificationAdapter extends BaseRecyclerAdapter<ShopSpecificationBean> {
    private final Context context;

    public ShopSpecificationAdapter(Context context, List<ShopSpecificationBean> items, OnItemClickListener listener) {
        super(context, items, listener);
        this.context = context;
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated with parent only to get its layout params; RecyclerView attaches it
        // later.
        return new ShopSpecificationHolder(context, inflater.inflate(R.layout.item_shop_specification, parent, false), viewType, listener);
    }
}
