/*
 * Binds a specification row's name and value, and at fixed positions also shows a section heading.
 * Position 0 starts the first section with both separator lines and its title; position 3 starts
 * the second section with line1 and its title. Because the headings are chosen by position, the
 * adapter's list must be ordered so that each section begins at exactly those indexes.
 */
package com.evridex.datashopapp.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.datashopapp.adapter.base.BaseViewHolder;
import com.evridex.datashopapp.adapter.base.OnItemClickListener;
import com.evridex.datashopapp.bean.ShopSpecificationBean;
import com.renvolia.R;

public class ShopSpecificationHolder extends BaseViewHolder<ShopSpecificationBean> {
    @BindView(R.id.spec_title)
    TextView specTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.spec_name)
    TextView specName;
    @BindView(R.id.spec_value)
    TextView specValue;

    public ShopSpecificationHolder(Context context, View itemView, int viewType, OnItemClickListener listener) {
        super(itemView, viewType, listener);
        // Fills the @BindView fields through ShopSpecificationHolder_ViewBinding.
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bind(ShopSpecificationBean item, int position) {
     // Position 0 shows both lines and the first section title.
     if (position == 0) {
         line1.setVisibility(View.VISIBLE);
         line.setVisibility(View.VISIBLE);
         specTitle.setVisibility(View.VISIBLE);
         specTitle.setText("工作区域");
     } else if (position == 3) {
         line1.setVisibility(View.VISIBLE);
         specTitle.setVisibility(View.VISIBLE);
         specTitle.setText("单个容器组规格");
     } else {
         line1.setVisibility(View.GONE);
         line.setVisibility(View.GONE);
         specTitle.setVisibility(View.GONE);
     }
        // Other positions hide the header views, so recycled rows show no stale title.
        specName.setText(item.getSpecName());
        // Name and value are set for every position, including the heading rows.
        specValue.setText(item.getSpecValues());
    }
}
