/*
 * Binds a ProductTypesDTO's name into a text view and reports taps on that text to the listener
 * with the item's id and the position recorded at bind. The same listener also gets whole-row
 * clicks from the base holder, which carry an empty item string, so the listener sees two kinds of
 * calls.
 */
package com.evridex.datashopapp.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.datashopapp.adapter.base.BaseViewHolder;
import com.evridex.datashopapp.adapter.base.OnItemClickListener;
import com.evridex.datashopapp.bean.response.ProductTypesBean;
import com.renvolia.R;

public class FilterDataHolder extends BaseViewHolder<ProductTypesBean.ProductTypesDTO> {
    /**
     * Last bound item, read by the click handler to get its id.
     */
    private ProductTypesBean.ProductTypesDTO item;

    TextView nameText;
    private OnItemClickListener listener2;
    private int position;
    public FilterDataHolder(Context context, View itemView, int viewType, OnItemClickListener listener) {
        super(itemView, viewType, listener);
        this.listener2 = listener;
        // Looked up by hand; ButterKnife.bind below only attaches the @OnClick handler through
        // FilterDataHolder_ViewBinding.
        nameText = (TextView) itemView.findViewById(R.id.name_text);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.name_text)
    void onClick() {
        // Requires bind to have run, since item is null until then.
        listener2.onItemClick(item.getId(), position);
    }

    @Override
    public void bind(ProductTypesBean.ProductTypesDTO item, int position) {
        // The position is stored at bind time, not read at click time.
        this.position = position;
        this.item = item;
        nameText.setText(item.getName());
    }
}
