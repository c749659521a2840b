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

import g.c.a.f_2;
import g.c.a.j_2;
import g.c.a.q.k.e.d_2;

/**
 * Hot/new card with a cover image and department text.
 */
public class HotAndNewHolder extends BaseViewHolder<HotAndNewBean> {
    @BindView(R.id.data_image)
    ImageView dataImage;
    @BindView(R.id.data_title)
    TextView dataTitle;
    @BindView(R.id.data_department)
    TextView dataDepartment;

    private final Context context;
    public HotAndNewHolder(Context context, View itemView, int viewType, OnItemClickListener listener) {
        super(itemView, viewType, listener);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(HotAndNewBean item, int position) {
        // Only the first three positions bind; later recycled holders keep their previous content.
        if(position > 2) return;
        dataTitle.setText(item.getName());
        dataDepartment.setText(item.getDepartment_name());
        // Cover path is relative, so the backup base URL is prefixed.
        f_2 requestBuilder = j_2.b(context).a((ApiUrls.backupBaseUrl + item.getCover()));
        requestBuilder.b_4(R.drawable.placeholder);
        requestBuilder.a_5(0.2f);
        requestBuilder.c();
        requestBuilder.a(new d_2[]{new RoundedCornersTransformation(context)});
        requestBuilder.a_8(2131623959);
        // Same placeholder, rounded corners, and load order as the rank adapters.
        requestBuilder.a(dataImage);
    }
}
