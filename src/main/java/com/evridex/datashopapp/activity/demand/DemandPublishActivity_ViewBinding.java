/*
 * Wires DemandPublishActivity's views from a root view into the activity's fields, and sends
 * clicks on seven of them to its single onClick. The constructor looks up each id in a fixed order
 * and casts it to the field's type. For clickable views it also attaches a debouncing listener and
 * keeps the view in one of this class's own fields. unbind must be called at most once: it clears
 * every activity field and then detaches the listeners through those saved views.
 */
package com.evridex.datashopapp.activity.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class DemandPublishActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call throws instead of
   * clearing twice.
   */
  private DemandPublishActivity target;

  /**
   * Each of these seven fields keeps a clickable view only so unbind can detach its listener; the
   * activity's matching fields are cleared separately and cannot be used for that.
   */
  private View viewSelectType;

  private View viewSelectFile;

  private View viewCommitDetail;

  private View viewCloseOrCompleteDetail;

  private View viewDateLayout;

  private View viewTransferTv;

  private View viewSelectOrganizationLayout;

  /**
   * If an id is missing from source, or a view is not of the expected class, the lookup throws out
   * of the constructor, and the activity fields after that point stay unset. Clickable views use
   * findRequiredView followed by castView, so the same View object both fills the field and
   * receives a listener.
   */
  public DemandPublishActivity_ViewBinding(final DemandPublishActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.demand_publish_select_type, "field 'demandPublishSelectType' and method 'onClick'");
    target.demandPublishSelectType = Utils.castView(view, R.id.demand_publish_select_type, "field 'demandPublishSelectType'", RelativeLayout.class);
    viewSelectType = view;
    // All seven listeners call the same target.onClick, so the activity must tell them apart by
    // view id. The debouncing base drops a click that arrives before the previous click's reset
    // has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_publish_select_file, "field 'demandPublishSelectFile' and method 'onClick'");
    target.demandPublishSelectFile = Utils.castView(view, R.id.demand_publish_select_file, "field 'demandPublishSelectFile'", ImageView.class);
    viewSelectFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_commit_detail, "field 'demandCommitDetail' and method 'onClick'");
    target.demandCommitDetail = Utils.castView(view, R.id.demand_commit_detail, "field 'demandCommitDetail'", TextView.class);
    viewCommitDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_close_or_complete_detail, "field 'demandCloseOrCompleteDetail' and method 'onClick'");
    target.demandCloseOrCompleteDetail = Utils.castView(view, R.id.demand_close_or_complete_detail, "field 'demandCloseOrCompleteDetail'", TextView.class);
    viewCloseOrCompleteDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display text or take input are looked up and cast in one call and get no
    // listener, so none of them is kept among the saved views.
    target.demand_publish_type_tv = Utils.findRequiredViewAsType(source, R.id.demand_publish_type_tv, "field 'demand_publish_type_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.demand_publish_date_layout, "field 'demand_publish_date_layout' and method 'onClick'");
    target.demand_publish_date_layout = Utils.castView(view, R.id.demand_publish_date_layout, "field 'demand_publish_date_layout'", RelativeLayout.class);
    viewDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.demand_publish_date = Utils.findRequiredViewAsType(source, R.id.demand_publish_date, "field 'demand_publish_date'", TextView.class);
    target.demand_publish_title = Utils.findRequiredViewAsType(source, R.id.demand_publish_title, "field 'demand_publish_title'", EditText.class);
    target.demand_publish_user_name = Utils.findRequiredViewAsType(source, R.id.demand_publish_user_name, "field 'demand_publish_user_name'", EditText.class);
    target.demand_publish_phone = Utils.findRequiredViewAsType(source, R.id.demand_publish_phone, "field 'demand_publish_phone'", EditText.class);
    target.demand_publish_describe = Utils.findRequiredViewAsType(source, R.id.demand_publish_describe, "field 'demand_publish_describe'", EditText.class);
    target.demand_transfer_visibility_layout = Utils.findRequiredViewAsType(source, R.id.demand_transfer_visibility_layout, "field 'demand_transfer_visibility_layout'", LinearLayout.class);
    target.demand_transfer_layout = Utils.findRequiredViewAsType(source, R.id.demand_transfer_layout, "field 'demand_transfer_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.demand_transfer_tv, "field 'demand_transfer_tv' and method 'onClick'");
    target.demand_transfer_tv = Utils.castView(view, R.id.demand_transfer_tv, "field 'demand_transfer_tv'", TextView.class);
    viewTransferTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_select_organization_layout, "field 'demand_select_organization_layout' and method 'onClick'");
    target.demand_select_organization_layout = Utils.castView(view, R.id.demand_select_organization_layout, "field 'demand_select_organization_layout'", RelativeLayout.class);
    viewSelectOrganizationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.demand_select_organization_tv = Utils.findRequiredViewAsType(source, R.id.demand_select_organization_tv, "field 'demand_select_organization_tv'", TextView.class);
    target.demandSendEnclosureLayout = Utils.findRequiredViewAsType(source, R.id.demand_send_enclosure_layout, "field 'demandSendEnclosureLayout'", LinearLayout.class);
    target.demand_send_enclosure_recyclerview = Utils.findRequiredViewAsType(source, R.id.demand_send_enclosure_recyclerview, "field 'demand_send_enclosure_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local first, so the activity's fields can still be cleared after
    // this.target is set to null.
    DemandPublishActivity target = this.target;
    // A second unbind finds null here and throws, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.demandPublishSelectType = null;
    target.demandPublishSelectFile = null;
    target.demandCommitDetail = null;
    target.demandCloseOrCompleteDetail = null;
    target.demand_publish_type_tv = null;
    target.demand_publish_date_layout = null;
    target.demand_publish_date = null;
    target.demand_publish_title = null;
    target.demand_publish_user_name = null;
    target.demand_publish_phone = null;
    target.demand_publish_describe = null;
    target.demand_transfer_visibility_layout = null;
    target.demand_transfer_layout = null;
    target.demand_transfer_tv = null;
    target.demand_select_organization_layout = null;
    target.demand_select_organization_tv = null;
    target.demandSendEnclosureLayout = null;
    target.demand_send_enclosure_recyclerview = null;

    // The listeners are removed through the saved views because the activity's fields were nulled
    // just above. Each anonymous listener captures the activity, so removing it drops that
    // reference from the view.
    viewSelectType.setOnClickListener(null);
    viewSelectType = null;
    viewSelectFile.setOnClickListener(null);
    viewSelectFile = null;
    viewCommitDetail.setOnClickListener(null);
    viewCommitDetail = null;
    viewCloseOrCompleteDetail.setOnClickListener(null);
    viewCloseOrCompleteDetail = null;
    viewDateLayout.setOnClickListener(null);
    viewDateLayout = null;
    viewTransferTv.setOnClickListener(null);
    viewTransferTv = null;
    viewSelectOrganizationLayout.setOnClickListener(null);
    viewSelectOrganizationLayout = null;
  }
}
