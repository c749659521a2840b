/*
 * Fills a row with an item's name, department name and a cover image loaded through Glide from
 * backupBaseUrl plus the item's cover path. Fields are bound by ButterKnife in the constructor,
 * and the base holder wires whole-row clicks to the listener. Only positions 0 to 2 are filled;
 * bind returns without touching views for later positions.
 */
package com.evridex.datashopapp.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.datashopapp.adapter.base.BaseViewHolder;
import com.evridex.datashopapp.adapter.base.OnItemClickListener;
import com.evridex.datashopapp.bean.response.HotAndNewBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.renvolia.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class HotAndNewHolder extends BaseViewHolder<HotAndNewBean> {
    @BindView(R.id.data_image)
    ImageView dataImage;
    @BindView(R.id.data_title)
    TextView dataTitle;
    @BindView(R.id.data_department)
    TextView dataDepartment;

    /**
     * Used as the Glide request scope and to build the rounded-corner transformation.
     */
    private final Context context;
    public HotAndNewHolder(Context context, View itemView, int viewType, OnItemClickListener listener) {
        super(itemView, viewType, listener);
        this.context = context;
        // Fills the @BindView fields through HotAndNewHolder_ViewBinding before any bind call.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(HotAndNewBean item, int position) {
        // For position 3 or later nothing is set, so such a row shows its layout's defaults or
        // whatever a reused holder last displayed.
        if(position > 2) return;
        dataTitle.setText(item.getName());
        dataDepartment.setText(item.getDepartment_name());
        // The URL is the base address concatenated with the cover path, with no separator added
        // here.
        DrawableTypeRequest<String> requestBuilder = Glide.with(context).load((ApiUrls.backupBaseUrl + item.getCover()));
        requestBuilder.placeholder(R.drawable.placeholder);
        // Loads a copy at 20% size first and shows it until the full image arrives.
        requestBuilder.thumbnail(0.2f);
        requestBuilder.crossFade();
        // Rounds the image's corners after decoding, before it is displayed.
        requestBuilder.transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)});
        requestBuilder.error(R.mipmap.common_load_fail);
        // Starts the load; a failed load shows common_load_fail, and the placeholder is shown
        // meanwhile.
        requestBuilder.into(dataImage);
    }
}
