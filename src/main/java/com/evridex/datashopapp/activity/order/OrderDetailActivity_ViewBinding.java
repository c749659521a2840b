/*
 * Connects OrderDetailActivity's view fields and click handler to its layout. The constructor
 * looks up each view by id and fails with a message naming the field when a view is missing or of
 * the wrong type. It also gives the attachment name and the action button debounced listeners that
 * both forward to target.onClick. unbind works only once: it nulls every field and detaches both
 * listeners.
 */
package com.evridex.datashopapp.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * These two clickable views are kept so that unbind can remove their listeners.
   */
  private View orderDetailPdfView;

  private View orderApplicationItemView;

  /**
   * Searches source, the inflated root, for every field; a single missing id fails the whole
   * binding.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.orderDetailId = Utils.findRequiredViewAsType(source, R.id.order_detail_id, "field 'orderDetailId'", TextView.class);
    target.orderDetailStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_status, "field 'orderDetailStatus'", TextView.class);
    target.orderDetailTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'orderDetailTime'", TextView.class);
    target.orderDetailImage = Utils.findRequiredViewAsType(source, R.id.order_detail_image, "field 'orderDetailImage'", ImageView.class);
    target.orderDetailTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_title, "field 'orderDetailTitle'", TextView.class);
    target.orderDetailField = Utils.findRequiredViewAsType(source, R.id.order_detail_field, "field 'orderDetailField'", TextView.class);
    target.orderDetailSource = Utils.findRequiredViewAsType(source, R.id.order_detail_source, "field 'orderDetailSource'", TextView.class);
    target.orderDetailSpcs = Utils.findRequiredViewAsType(source, R.id.order_detail_spcs, "field 'orderDetailSpcs'", TextView.class);
    target.orderDetailSpcsNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_spcs_number, "field 'orderDetailSpcsNumber'", TextView.class);
    target.orderDetailSpcsTotal = Utils.findRequiredViewAsType(source, R.id.order_detail_spcs_total, "field 'orderDetailSpcsTotal'", TextView.class);
    target.orderServiceCurrentRecycler = Utils.findRequiredViewAsType(source, R.id.order_service_current_recycler, "field 'orderServiceCurrentRecycler'", RecyclerView.class);
    target.orderServiceAfterUpgradeRecycler = Utils.findRequiredViewAsType(source, R.id.order_service_after_upgrade_recycler, "field 'orderServiceAfterUpgradeRecycler'", RecyclerView.class);
    target.orderServiceAfterLayout = Utils.findRequiredViewAsType(source, R.id.order_service_after_layout, "field 'orderServiceAfterLayout'", TextView.class);
    target.orderServiceLayout = Utils.findRequiredViewAsType(source, R.id.order_service_layout, "field 'orderServiceLayout'", LinearLayout.class);
    target.orderDetailPerson = Utils.findRequiredViewAsType(source, R.id.order_detail_person, "field 'orderDetailPerson'", TextView.class);
    target.orderDetailPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_phone, "field 'orderDetailPhone'", TextView.class);
    target.orderDetailUnit = Utils.findRequiredViewAsType(source, R.id.order_detail_unit, "field 'orderDetailUnit'", TextView.class);
    target.orderDetailScenes = Utils.findRequiredViewAsType(source, R.id.order_detail_scenes, "field 'orderDetailScenes'", TextView.class);
    target.orderDetailScenes1 = Utils.findRequiredViewAsType(source, R.id.order_detail_scenes1, "field 'orderDetailScenes1'", TextView.class);
    // Uses findRequiredView and castView so the untyped view can also be kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.order_detail_pdf, "field 'orderDetailPdf' and method 'onClick'");
    target.orderDetailPdf = Utils.castView(view, R.id.order_detail_pdf, "field 'orderDetailPdf'", TextView.class);
    orderDetailPdfView = view;
    // A debouncing listener ignores a second click that arrives before it re-enables, so a double
    // tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_application_item, "field 'orderApplicationItem' and method 'onClick'");
    target.orderApplicationItem = Utils.castView(view, R.id.order_application_item, "field 'orderApplicationItem'", TextView.class);
    orderApplicationItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderDetailShare = Utils.findRequiredViewAsType(source, R.id.order_detail_share, "field 'orderDetailShare'", ImageView.class);
    target.orderDetailPdfLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_pdf_layout, "field 'orderDetailPdfLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDetailId = null;
    target.orderDetailStatus = null;
    target.orderDetailTime = null;
    target.orderDetailImage = null;
    target.orderDetailTitle = null;
    target.orderDetailField = null;
    target.orderDetailSource = null;
    target.orderDetailSpcs = null;
    target.orderDetailSpcsNumber = null;
    target.orderDetailSpcsTotal = null;
    target.orderServiceCurrentRecycler = null;
    target.orderServiceAfterUpgradeRecycler = null;
    target.orderServiceAfterLayout = null;
    target.orderServiceLayout = null;
    target.orderDetailPerson = null;
    target.orderDetailPhone = null;
    target.orderDetailUnit = null;
    target.orderDetailScenes = null;
    target.orderDetailScenes1 = null;
    target.orderDetailPdf = null;
    target.orderApplicationItem = null;
    target.orderDetailShare = null;
    target.orderDetailPdfLayout = null;

    // Detaching the listeners releases their references to target along with the fields.
    orderDetailPdfView.setOnClickListener(null);
    orderDetailPdfView = null;
    orderApplicationItemView.setOnClickListener(null);
    orderApplicationItemView = null;
  }
}
