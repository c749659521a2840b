/*
 * Shows one IP string per single-text row, from a list that updateData can replace wholesale.
 * getItemCount treats a null list as empty, so the RecyclerView shows no rows until a list is
 * supplied.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.R;

import java.util.List;

/**
 * IP 白名单/黑名单列表，一行一个 IP。
 */
public class UpdatePersonalArchivesIPAdapter extends RecyclerView.Adapter<UpdatePersonalArchivesIPAdapter.IpViewHolder> {
    private final Context context;
    /**
     * Not final, because updateData swaps in the new list object rather than copying into the old
     * one.
     */
    private List<String> ips;

    public UpdatePersonalArchivesIPAdapter(Context context, List<String> ips) {
        this.context = context;
        this.ips = ips;
    }

    public void updateData(List<String> ips) {
        this.ips = ips;
        // A full refresh is sent because nothing tracks which entries changed between the old and
        // new lists.
        notifyDataSetChanged();
    }

    @Override
    public IpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_text, parent, false);
        return new IpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IpViewHolder holder, int position) {
        // Only called for positions below getItemCount, so this line is never reached while the
        // list is null.
        holder.ipText.setText(ips.get(position));
    }

    @Override
    public int getItemCount() {
        // 档案里没有名单时为 null
        return ips != null ? ips.size() : 0;
    }

    static class IpViewHolder extends RecyclerView.ViewHolder {
        TextView ipText;

        public IpViewHolder(View itemView) {
            super(itemView);
            ipText = (TextView) itemView.findViewById(R.id.item_text);
        }
    }
}
