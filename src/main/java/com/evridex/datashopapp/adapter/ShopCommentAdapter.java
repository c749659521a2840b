/*
 * Binds ShopCommentBean items to item_shop_comment rows. BaseRecyclerAdapter keeps the list and
 * listener, and this class creates one ShopCommentHolder per row with the context, view type and
 * listener.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evridex.datashopapp.adapter.base.BaseRecyclerAdapter;
import com.evridex.datashopapp.adapter.base.BaseViewHolder;
import com.evridex.datashopapp.adapter.base.OnItemClickListener;
import com.evridex.datashopapp.adapter.viewholder.ShopCommentHolder;
import com.evridex.datashopapp.bean.response.ShopCommentBean;
import com.renvolia.R;

import java.util.List;

/**
 * 商品评价列表。
 */
public class ShopCommentAdapter extends BaseRecyclerAdapter<ShopCommentBean> {
    private final Context context;

    public ShopCommentAdapter(Context context, List<ShopCommentBean> items, OnItemClickListener listener) {
        super(context, items, listener);
        this.context = context;
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated with parent for its layout params but left unattached for
        // RecyclerView to add.
        return new ShopCommentHolder(context, inflater.inflate(R.layout.item_shop_comment, parent, false), viewType, listener);
    }
}
