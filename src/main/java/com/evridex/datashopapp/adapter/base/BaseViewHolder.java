package com.evridex.datashopapp.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base row holder whose subclasses fill the row in bind(item, position). The constructor that
 * takes a listener makes the whole row clickable and reports each click with an empty item string
 * and the holder's current adapter position; the other constructor attaches no click handling.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private OnItemClickListener listener;

    public BaseViewHolder(View itemView, int viewType, OnItemClickListener listener) {
        super(itemView);

        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BaseViewHolder.this.listener != null) {
                    // The position is read when the click happens, so it follows later moves;
                    // RecyclerView reports NO_POSITION (-1) when the row is no longer bound to an
                    // item.
                    BaseViewHolder.this.listener.onItemClick("", getAdapterPosition());
                }
            }
        });
    }

    public BaseViewHolder(View itemView, int viewType) {
        super(itemView);
    }

    public abstract void bind(T item, int position);
}
