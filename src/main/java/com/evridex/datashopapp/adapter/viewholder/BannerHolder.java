/*
 * Binds a BannerBean row: the text comes from the bean, while the image is taken from a fixed
 * local drawable list by the row's position. The fields are filled by ButterKnife through the
 * generated BannerHolder_ViewBinding, and the listener passed in is attached to the whole row by
 * the base holder.
 */
package com.evridex.datashopapp.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.datashopapp.adapter.base.BaseViewHolder;
import com.evridex.datashopapp.adapter.base.OnItemClickListener;
import com.evridex.datashopapp.module.BannerBean;
import com.renvolia.R;

public class BannerHolder extends BaseViewHolder<BannerBean> {
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * Positions map to images in array order, so position 0 shows banner_5 and position 2 shows
     * banner_1. Only positions 0 to 4 have an image.
     */
    int[] bannerImages = {R.mipmap.banner_5, R.mipmap.banner_2, R.mipmap.banner_1, R.mipmap.banner_3, R.mipmap.banner_4};
    private final Context context;
    public BannerHolder(Context context, View itemView, int viewType, OnItemClickListener listener) {
        super(itemView, viewType, listener);
        this.context = context;
        // Populates the @BindView fields; this must run before bind() uses them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(BannerBean item, int position) {
        tvText.setText(item.getText());
        // A position of 5 or more throws ArrayIndexOutOfBoundsException, so the adapter must
        // supply at most five items.
        ivImage.setImageDrawable(context.getResources().getDrawable(bannerImages[position]));
    }
}
