/*
 * Shows ShopCommentBean rows with the same layout and holder as ShopCommentAdapter but handles
 * clicks itself. Both the base adapter and the holder receive a null item listener. Instead, each
 * row view gets a click handler that passes the view and its current position to clickListener.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evridex.datashopapp.adapter.base.BaseRecyclerAdapter;
import com.evridex.datashopapp.adapter.base.BaseViewHolder;
import com.evridex.datashopapp.adapter.viewholder.ShopCommentHolder;
import com.evridex.datashopapp.bean.response.ShopCommentBean;
import com.renvolia.R;

import java.util.List;

/**
 * 应用评价列表：与商品评价同样的行，点击交给带 View 的回调。
 */
public class ShopCommentListAdapter extends BaseRecyclerAdapter<ShopCommentBean> {
    private final Context context;
    private final OnCommentClickListener clickListener;

    public ShopCommentListAdapter(Context context, List<ShopCommentBean> items, OnCommentClickListener clickListener) {
        super(context, items, null);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        final ShopCommentHolder holder = new ShopCommentHolder(context, inflater.inflate(R.layout.item_shop_comment, parent, false), viewType, null);
        // The position is read when the click happens, so it stays correct after items shift. It
        // can be RecyclerView.NO_POSITION (-1) if the row is clicked while it is being removed.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(v, holder.getAdapterPosition()));
        return holder;
    }

    public interface OnCommentClickListener {
        void onItemClick(View v, int position);
    }
}
