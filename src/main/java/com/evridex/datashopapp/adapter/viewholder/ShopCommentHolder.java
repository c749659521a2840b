/*
 * Shows one shop comment: a circular avatar loaded through Glide, the user name, the formatted add
 * time, the text and the score passed to a StarBar. ButterKnife fills the view fields in the
 * constructor, and the base holder forwards whole-row clicks to the listener. Each bind sets every
 * view, so a reused holder shows nothing from its previous comment.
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
import com.evridex.datashopapp.bean.response.ShopCommentBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CircleTransform;
import com.evridex.datashopapp.utils.DateFormatUtils;
import com.evridex.datashopapp.views.StarBar;
import com.renvolia.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ShopCommentHolder extends BaseViewHolder<ShopCommentBean> {
    @BindView(R.id.shop_comment_photo)
    ImageView shopCommentPhoto;
    @BindView(R.id.shop_comment_name)
    TextView shopCommentName;
    @BindView(R.id.shop_comment_time)
    TextView shopCommentTime;
    @BindView(R.id.shop_comment_rating)
    StarBar shopCommentRating;
    @BindView(R.id.shop_comment_str)
    TextView shopCommentStr;

    private final Context context;
    /**
     * Keeps the most recently bound comment; bind reads every value from it.
     */
    private ShopCommentBean comment;
    public ShopCommentHolder(Context context, View itemView, int viewType, OnItemClickListener listener) {
        super(itemView, viewType, listener);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ShopCommentBean item, int position) {
        this.comment = item;
        // The avatar address is backupBaseUrl joined to the comment's picture path.
        DrawableTypeRequest<String> requestBuilder = Glide.with(context).load((ApiUrls.backupBaseUrl + comment.getPicture_path()));
        // The default avatar is both the placeholder and the error image, so a missing or failed
        // photo looks the same as one still loading.
        requestBuilder.placeholder(R.mipmap.morentouxiang);
        requestBuilder.thumbnail(0.2f);
        requestBuilder.crossFade();
        // CircleTransform crops the avatar to a circle in place of the rounded corners used by the
        // other rows.
        requestBuilder.transform(new BitmapTransformation[]{new CircleTransform(context)});
        requestBuilder.error(R.mipmap.morentouxiang);
        requestBuilder.into(shopCommentPhoto);
        shopCommentName.setText(comment.getUser_name());
        // The raw add time is turned into display text by DateFormatUtils before it is shown.
        shopCommentTime.setText(DateFormatUtils.formatDate(comment.getAdd_time()));
        shopCommentStr.setText(comment.getContent());
        // The score goes unchanged to the StarBar, which decides how it is drawn.
        shopCommentRating.setStarMark(comment.getScore());
    }
}
