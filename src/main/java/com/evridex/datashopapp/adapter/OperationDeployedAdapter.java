/*
 * Shows a ranked list of OperationDeployedBean entries in a RecyclerView, reusing the
 * operation_rank_item row layout. Each bound row gets a logo loaded through Glide from
 * backupBaseUrl plus the bean's logo path, a rank marker, the app name and a count suffixed with
 * "次". The marker depends only on the adapter position: the first three rows get medal images and
 * later rows get their one-based number. The holder finds its views once when it is inflated, and
 * onBindViewHolder rewrites all of them on every reuse.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.bean.response.OperationDeployedBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.renvolia.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.List;

public class OperationDeployedAdapter extends RecyclerView.Adapter<OperationDeployedAdapter.OperationDeployedViewHolder> {
    private final Context context;
    /**
     * Held as given and not copied, so the caller's later edits become visible after the adapter
     * is notified.
     */
    private List<OperationDeployedBean> operations;

    public OperationDeployedAdapter(Context context, List<OperationDeployedBean> operations) {
        this.context = context;
        this.operations = operations;
    }

    @Override
    public OperationDeployedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching, leaving RecyclerView to add it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.operation_rank_item,parent,false);
        return new OperationDeployedAdapter.OperationDeployedViewHolder(view);
    }


    @Override
    public void onBindViewHolder(OperationDeployedViewHolder holder, int position) {
        OperationDeployedBean bean = operations.get(position);
        // The URL is built by plain concatenation of the base address and the logo path from the
        // bean.
        DrawableTypeRequest<String> requestBuilder = Glide.with(context).load((ApiUrls.backupBaseUrl + bean.getLogo()));
        requestBuilder.placeholder(R.drawable.placeholder);
        requestBuilder.thumbnail(0.2f);
        requestBuilder.crossFade();
        requestBuilder.transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)});
        requestBuilder.error(R.mipmap.common_load_fail);
        // Placeholder, a 20% size thumbnail, cross-fade, rounded corners and the failure image all
        // apply to this one request, which starts here.
        requestBuilder.into(holder.logoImage);


        // the first three ranks show a medal image instead of the number
        if(position == 0) {
            // Both the medal and the number view are set in every branch so that a recycled row
            // never shows both or neither.
            holder.medalImage.setVisibility(View.VISIBLE);
            holder.rankText.setVisibility(View.GONE);
            holder.medalImage.setImageResource(R.mipmap.ic_medal_1);
        } else if(position==1) {
            holder.medalImage.setVisibility(View.VISIBLE);
            holder.rankText.setVisibility(View.GONE);
            holder.medalImage.setImageResource(R.mipmap.ic_medal_2);
        } else if(position==2) {
            holder.medalImage.setVisibility(View.VISIBLE);
            holder.rankText.setVisibility(View.GONE);
            holder.medalImage.setImageResource(R.mipmap.ic_medal_3);
        } else {
            holder.medalImage.setVisibility(View.GONE);
            holder.rankText.setVisibility(View.VISIBLE);
            // position + 1 gives the displayed rank, so the fifth row (position 4) reads "5".
            holder.rankText.setText(String.valueOf(position+1));
        }
        holder.nameText.setText(bean.getApp_name());
        // Appends "次" to the count, so a count of 7 shows as "7次".
        holder.countText.setText(bean.getCount()+"次");
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return operations != null ? operations.size() : 0;
    }
    /**
     * Holds the medal, rank, logo, name and count views of one row, found once per inflated
     * layout.
     */
    static class OperationDeployedViewHolder extends RecyclerView.ViewHolder {

        ImageView medalImage;
        TextView rankText;
        ImageView logoImage;
        TextView nameText;
        TextView countText;
        public OperationDeployedViewHolder(View itemView) {
            super(itemView);
            medalImage = (ImageView) itemView.findViewById(R.id.medal_image);
            rankText = (TextView) itemView.findViewById(R.id.rank_text);
            logoImage = (ImageView) itemView.findViewById(R.id.imgv_logo);
            nameText = (TextView) itemView.findViewById(R.id.logo_text);
            countText = (TextView) itemView.findViewById(R.id.count_text);
        }
    }
}
