/*
 * Generic adapter base that keeps the layout inflater, the item list and the click listener for
 * subclasses. Creating a row is passed to the subclass's createHolder, and binding passes the item
 * at that position and the position itself to the holder's bind method.
 */
package com.evridex.datashopapp.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected LayoutInflater inflater;
    protected List<T> items;
    protected OnItemClickListener listener;

    public BaseRecyclerAdapter(Context context, List<T> items, OnItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder is used as a raw BaseViewHolder, so the element type of items must match the
        // type the holder created by createHolder expects.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; unlike the rank adapters there is no null check here.
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 0, so createHolder receives 0 unless a subclass overrides
        // this.
        return 0;
    }

    /**
     * Subclasses inflate their row, usually through inflater, and return a holder whose bind
     * handles T.
     */
    protected abstract BaseViewHolder createHolder(ViewGroup parent, int viewType);
}
