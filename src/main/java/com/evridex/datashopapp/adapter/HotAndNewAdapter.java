/*
 * Binds HotAndNewBean items to item_hot_and_new cards. BaseRecyclerAdapter keeps the list and
 * click listener, and this class creates one HotAndNewHolder per row with the context, view type
 * and listener.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evridex.datashopapp.adapter.base.BaseRecyclerAdapter;
import com.evridex.datashopapp.adapter.base.BaseViewHolder;
import com.evridex.datashopapp.adapter.base.OnItemClickListener;
import com.evridex.datashopapp.adapter.viewholder.HotAndNewHolder;
import com.evridex.datashopapp.bean.response.HotAndNewBean;
import com.renvolia.R;

import java.util.List;

/**
 * 热门/新品卡片列表。
 */
public class HotAndNewAdapter extends BaseRecyclerAdapter<HotAndNewBean> {
    private final Context context;

    public HotAndNewAdapter(Context context, List<HotAndNewBean> items, OnItemClickListener listener) {
        super(context, items, listener);
        this.context = context;
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The card is inflated against parent for its layout params but not attached, since
        // RecyclerView attaches it.
        return new HotAndNewHolder(context, inflater.inflate(R.layout.item_hot_and_new, parent, false), viewType, listener);
    }
}
