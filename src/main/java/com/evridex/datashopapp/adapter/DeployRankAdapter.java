/*
 * Fills one RecyclerView row per DeployRankBean with a logo, a rank marker, the entry's name and
 * its count followed by "次". onCreateViewHolder inflates the row layout, and the holder looks up
 * its five views once. onBindViewHolder then fills them for a given position, so the rank shown
 * comes from the list position and the list's order decides which entries get medals. The list is
 * kept as the reference passed in, so a later change to it only shows after the adapter is
 * notified.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.bean.response.DeployRankBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.renvolia.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.List;

public class DeployRankAdapter extends RecyclerView.Adapter<DeployRankAdapter.DeployRankViewHolder> {
    /**
     * Used both as the Glide request scope and to build the rounded-corner transformation on every
     * bind.
     */
    private final Context context;
    private List<DeployRankBean> deployRanks;

    public DeployRankAdapter(Context context, List<DeployRankBean> deployRanks) {
        this.context = context;
        this.deployRanks = deployRanks;
    }

    @Override
    public DeployRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but passing parent still
        // lets the root's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.operation_rank_item,parent,false);
        return new DeployRankAdapter.DeployRankViewHolder(view);
    }


    @Override
    public void onBindViewHolder(DeployRankViewHolder holder, int position) {
        DeployRankBean bean = deployRanks.get(position);
        // The image address is backupBaseUrl joined directly to the bean's logo path. The calls
        // below configure this same request before into() starts it.
        DrawableTypeRequest<String> requestBuilder = Glide.with(context).load((ApiUrls.backupBaseUrl + bean.getLogo()));
        requestBuilder.placeholder(R.drawable.placeholder);
        requestBuilder.thumbnail(0.2f);
        requestBuilder.crossFade();
        requestBuilder.transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)});
        requestBuilder.error(R.mipmap.common_load_fail);
        // into() starts the load into the recycled image view, and Glide cancels any earlier
        // request for that view, so a fast scroll does not leave an old logo behind.
        requestBuilder.into(holder.logoImage);

        // the first three ranks show a medal image instead of the number
        if(position == 0) {
            // Each branch sets both views' visibility because holders are reused: a row that last
            // showed a number must hide it when it shows a medal, and the reverse.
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
            // Ranks are shown one-based, so position 3 displays "4", following the three medal
            // rows.
            holder.rankText.setText(String.valueOf(position+1));
        }
        holder.nameText.setText(bean.getName());
        // The count is turned into a string and suffixed, so a count of 12 shows as "12次".
        holder.countText.setText(bean.getNum() +"次");
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return deployRanks != null ? deployRanks.size() : 0;
    }
    /**
     * Caches the row's views so that binding does not search the view tree again each time a row
     * is reused.
     */
    static class DeployRankViewHolder extends RecyclerView.ViewHolder {

        ImageView medalImage;
        TextView rankText;
        ImageView logoImage;
        TextView nameText;
        TextView countText;
        public DeployRankViewHolder(View itemView) {
            super(itemView);
            medalImage = (ImageView) itemView.findViewById(R.id.medal_image);
            rankText = (TextView) itemView.findViewById(R.id.rank_text);
            logoImage = (ImageView) itemView.findViewById(R.id.imgv_logo);
            nameText = (TextView) itemView.findViewById(R.id.logo_text);
            countText = (TextView) itemView.findViewById(R.id.count_text);
        }
    }
}
