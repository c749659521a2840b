/*
 * Lists ReqQueryBean rows, each showing a name, field type and label. onBindViewHolder turns the
 * bean's level into left padding on the name and its child flag into a bold or normal typeface.
 * The holder looks up its three text views once at creation, and each bind only writes to them.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.bean.ReqQueryBean;
import com.renvolia.R;

import java.util.List;

/**
 * 请求/返回字段表：每行名称、类型、说明；名称按层级缩进，有下级字段的行加粗。
 */
public class ReqQueryAdapter extends RecyclerView.Adapter<ReqQueryAdapter.ReqQueryViewHolder> {
    private final Context context;
    private final List<ReqQueryBean> queries;
    private ReqQueryCallback callback;

    public ReqQueryAdapter(Context context, List<ReqQueryBean> queries) {
        this.context = context;
        this.queries = queries;
    }

    public void setCallback(ReqQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public ReqQueryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_req_query, parent, false);
        return new ReqQueryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReqQueryViewHolder holder, int position) {
        ReqQueryBean bean = queries.get(position);
        // 每深一层缩进 16dp
        int indent = (int) (16 * bean.getCompanyLevel() * context.getResources().getDisplayMetrics().density);
        // Padding is set on every bind because a holder may be reused from a row at a different
        // level. This call also sets the top, right and bottom padding to 0.
        holder.nameText.setPadding(indent, 0, 0, 0);
        // Set in both branches so that a reused holder does not keep the bold face from an earlier
        // parent row.
        holder.nameText.setTypeface(null, bean.isHasChildCompany() ? Typeface.BOLD : Typeface.NORMAL);
        holder.nameText.setText(bean.getName());
        holder.typeText.setText(bean.getField_type());
        holder.labelText.setText(bean.getLabel());
    }

    @Override
    public int getItemCount() {
        return queries.size();
    }

    public interface ReqQueryCallback {
    }

    static class ReqQueryViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView typeText;
        TextView labelText;

        public ReqQueryViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.req_query_name);
            typeText = (TextView) itemView.findViewById(R.id.req_query_type);
            labelText = (TextView) itemView.findViewById(R.id.req_query_label);
        }
    }
}
