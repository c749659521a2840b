/*
 * Fills the view fields of a DemandDetailSelectFileAdapter.FileViewHolder from its inflated row
 * and clears them again on request, using ButterKnife's Unbinder contract. The constructor
 * resolves each id from the row view and stores the typed view into the holder, which the adapter
 * then reads when binding a row. unbind() reverses this, and it may run only once per binding.
 */
package com.evridex.datashopapp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class DemandDetailSelectFileAdapter$FileViewHolder_ViewBinding implements Unbinder {
    private DemandDetailSelectFileAdapter.FileViewHolder target;

    /**
     * Each lookup throws if the id is missing from source or the view is not of the requested
     * class. The quoted field name is only used to label that error, so a row layout without one
     * of these ids fails here when the holder is created, not later while binding.
     */
    public DemandDetailSelectFileAdapter$FileViewHolder_ViewBinding(DemandDetailSelectFileAdapter.FileViewHolder target, View source) {
        this.target = target;

        target.demandSendPicLayout = Utils.findRequiredViewAsType(source, R.id.demand_send_pic_layout, "field 'demandSendPicLayout'", FrameLayout.class);
        target.demandSendPicImg = Utils.findRequiredViewAsType(source, R.id.demand_send_pic_img, "field 'demandSendPicImg'", ImageView.class);
        target.demandSendPicDeleteImg = Utils.findRequiredViewAsType(source, R.id.demand_send_pic_delete_img, "field 'demandSendPicDeleteImg'", ImageView.class);
        target.demandSendFileLayout = Utils.findRequiredViewAsType(source, R.id.demand_send_file_layout, "field 'demandSendFileLayout'", FrameLayout.class);
        target.demandSendFileTitle = Utils.findRequiredViewAsType(source, R.id.demand_send_file_title, "field 'demandSendFileTitle'", TextView.class);
        target.demandSendFileImg = Utils.findRequiredViewAsType(source, R.id.demand_send_file_img, "field 'demandSendFileImg'", ImageView.class);
        target.demandSendFileSizeTv = Utils.findRequiredViewAsType(source, R.id.demand_send_file_size_tv, "field 'demandSendFileSizeTv'", TextView.class);
        target.demandSendFileDeleteImg = Utils.findRequiredViewAsType(source, R.id.demand_send_file_delete_img, "field 'demandSendFileDeleteImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before the views are cleared, so
        // a second unbind() finds null and throws instead of clearing again.
        DemandDetailSelectFileAdapter.FileViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.demandSendPicLayout = null;
        target.demandSendPicImg = null;
        target.demandSendPicDeleteImg = null;
        target.demandSendFileLayout = null;
        target.demandSendFileTitle = null;
        target.demandSendFileImg = null;
        target.demandSendFileSizeTv = null;
        target.demandSendFileDeleteImg = null;
    }
}
