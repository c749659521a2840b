/*
 * Binds BannerBean items to item_banner rows. BaseRecyclerAdapter keeps the list and listener;
 * this class only creates one BannerHolder per row, passing it the context, view type and
 * listener.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evridex.datashopapp.adapter.base.BaseRecyclerAdapter;
import com.evridex.datashopapp.adapter.base.BaseViewHolder;
import com.evridex.datashopapp.adapter.base.OnItemClickListener;
import com.evridex.datashopapp.adapter.viewholder.BannerHolder;
import com.evridex.datashopapp.module.BannerBean;
import com.renvolia.R;

import java.util.List;

/**
 * 首页分类入口列表，一项一个 BannerHolder；点击按位置交给 listener。
 */
public class BannerAdapter extends BaseRecyclerAdapter<BannerBean> {
    private final Context context;

    public BannerAdapter(Context context, List<BannerBean> items, OnItemClickListener listener) {
        super(context, items, listener);
        this.context = context;
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        return new BannerHolder(context, inflater.inflate(R.layout.item_banner, parent, false), viewType, listener);
    }
}
