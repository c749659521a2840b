/*
 * Wires ApplyImmediatelyActivity's layout to the activity. The constructor looks up each view by
 * id inside the given root, casts it, and stores it in the activity's matching field, then
 * attaches listeners that forward events to the activity. Three text fields report focus changes
 * to target.onFocusChange. Seven clickable views report to target.onClick with the clicked view,
 * so the activity must tell them apart by that argument. unbind reverses all of this: it clears
 * every stored field and detaches every listener, and it may run only once per instance.
 */
package com.evridex.datashopapp.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class ApplyImmediatelyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null then marks the
   * binding as already released.
   */
  private ApplyImmediatelyActivity target;

  /**
   * Each of these private view fields keeps the view that received a listener, so unbind can still
   * remove that listener after the activity's own field has been cleared. apply_navigation and
   * apply_submit have no activity field, so these references are the only handle on them.
   */
  private View contactPersonView;

  private View contactPhoneView;

  private View scenesView;

  private View shopApplyTypeView;

  private View shopApplyBtnView;

  private View shopApplyJsonLayoutView;

  private View uploadFileView;

  private View navigationView;

  private View submitView;

  /**
   * Call this only after the activity's layout has been inflated into source, because every lookup
   * here is required. Utils.findRequiredView throws if an id is absent from source, castView
   * throws if the view is not the expected class, and the quoted description names the field or
   * method in the error.
   */
  public ApplyImmediatelyActivity_ViewBinding(final ApplyImmediatelyActivity target, View source) {
    this.target = target;

    View view;
    // Views without handlers are looked up and cast in one step, and only their activity field
    // holds them.
    target.applyOrganization = Utils.findRequiredViewAsType(source, R.id.apply_organization, "field 'applyOrganization'", TextView.class);
    // Views that also get a listener are looked up first as a plain View, then cast into the
    // activity field and kept in a private field for unbind.
    view = Utils.findRequiredView(source, R.id.apply_contact_person, "field 'applyContactPersonEt' and method 'onFocusChange'");
    target.applyContactPersonEt = Utils.castView(view, R.id.apply_contact_person, "field 'applyContactPersonEt'", EditText.class);
    contactPersonView = view;
    // Focus listeners are plain Android listeners, not debounced, so every focus gain and loss
    // reaches the activity. All three text fields share one handler and are told apart by v.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_contact_phone, "field 'applyContactPhoneEt' and method 'onFocusChange'");
    target.applyContactPhoneEt = Utils.castView(view, R.id.apply_contact_phone, "field 'applyContactPhoneEt'", EditText.class);
    contactPhoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_scenes, "field 'applyScenesEt' and method 'onFocusChange'");
    target.applyScenesEt = Utils.castView(view, R.id.apply_scenes, "field 'applyScenesEt'", EditText.class);
    scenesView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.productTitle, "field 'productTitle'", TextView.class);
    target.productShared = Utils.findRequiredViewAsType(source, R.id.productShared, "field 'productShared'", ImageView.class);
    target.productType = Utils.findRequiredViewAsType(source, R.id.productType, "field 'productType'", TextView.class);
    target.productService = Utils.findRequiredViewAsType(source, R.id.productService, "field 'productService'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.productUnit, "field 'productUnit'", TextView.class);
    target.productUsed = Utils.findRequiredViewAsType(source, R.id.productUsed, "field 'productUsed'", TextView.class);
    target.applySpecification = Utils.findRequiredViewAsType(source, R.id.apply_specification, "field 'applySpecification'", TextView.class);
    target.applyPrice = Utils.findRequiredViewAsType(source, R.id.apply_price, "field 'applyPrice'", TextView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.applyLongTime = Utils.findRequiredViewAsType(source, R.id.apply_long_time, "field 'applyLongTime'", TextView.class);
    target.applyTotalPrice = Utils.findRequiredViewAsType(source, R.id.apply_total_price, "field 'applyTotalPrice'", TextView.class);
    target.applyBalance = Utils.findRequiredViewAsType(source, R.id.apply_balance, "field 'applyBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_apply_type, "field 'shopApplyType' and method 'onClick'");
    target.shopApplyType = Utils.castView(view, R.id.shop_apply_type, "field 'shopApplyType'", TextView.class);
    shopApplyTypeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // it after the previous click, so a quick double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_apply_btn, "field 'shopApplyBtn' and method 'onClick'");
    target.shopApplyBtn = Utils.castView(view, R.id.shop_apply_btn, "field 'shopApplyBtn'", TextView.class);
    shopApplyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_apply_json_layout, "field 'shopApplyJsonLayout' and method 'onClick'");
    target.shopApplyJsonLayout = Utils.castView(view, R.id.shop_apply_json_layout, "field 'shopApplyJsonLayout'", RelativeLayout.class);
    shopApplyJsonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopApplyJsonText = Utils.findRequiredViewAsType(source, R.id.shop_apply_json_text, "field 'shopApplyJsonText'", TextView.class);
    target.oneOrderLayout = Utils.findRequiredViewAsType(source, R.id.oneOrderLayout, "field 'oneOrderLayout'", LinearLayout.class);
    target.payNumberLayout = Utils.findRequiredViewAsType(source, R.id.pay_number_layout, "field 'payNumberLayout'", RelativeLayout.class);
    target.applyNumberPrice = Utils.findRequiredViewAsType(source, R.id.apply_number_price, "field 'applyNumberPrice'", TextView.class);
    target.apply_immediately_upload_file_layout = Utils.findRequiredViewAsType(source, R.id.apply_immediately_upload_file_layout, "field 'apply_immediately_upload_file_layout'", LinearLayout.class);
    // The upload control is bound to a field and also forwards clicks. The surrounding layout and
    // the picture and file preview views below are bound without handlers.
    view = Utils.findRequiredView(source, R.id.apply_immediately_upload_file, "field 'apply_immediately_upload_file' and method 'onClick'");
    target.apply_immediately_upload_file = Utils.castView(view, R.id.apply_immediately_upload_file, "field 'apply_immediately_upload_file'", RelativeLayout.class);
    uploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.send_pic_layout = Utils.findRequiredViewAsType(source, R.id.send_pic_layout, "field 'send_pic_layout'", FrameLayout.class);
    target.send_pic_img = Utils.findRequiredViewAsType(source, R.id.send_pic_img, "field 'send_pic_img'", ImageView.class);
    target.send_pic_delete_img = Utils.findRequiredViewAsType(source, R.id.send_pic_delete_img, "field 'send_pic_delete_img'", ImageView.class);
    target.send_file_layout = Utils.findRequiredViewAsType(source, R.id.send_file_layout, "field 'send_file_layout'", FrameLayout.class);
    target.send_file_title = Utils.findRequiredViewAsType(source, R.id.send_file_title, "field 'send_file_title'", TextView.class);
    target.send_file_img = Utils.findRequiredViewAsType(source, R.id.send_file_img, "field 'send_file_img'", ImageView.class);
    target.send_file_size_tv = Utils.findRequiredViewAsType(source, R.id.send_file_size_tv, "field 'send_file_size_tv'", TextView.class);
    target.send_file_delete_img = Utils.findRequiredViewAsType(source, R.id.send_file_delete_img, "field 'send_file_delete_img'", ImageView.class);
    // Navigation and submit are bound only for their click handler; the activity keeps no field
    // for either.
    view = Utils.findRequiredView(source, R.id.apply_navigation, "method 'onClick'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the activity's fields.
    ApplyImmediatelyActivity target = this.target;
    // A second call fails fast here instead of dereferencing the view references that the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later access through these activity fields sees null, and the
    // views are no longer held through them.
    target.applyOrganization = null;
    target.applyContactPersonEt = null;
    target.applyContactPhoneEt = null;
    target.applyScenesEt = null;
    target.productImage = null;
    target.productTitle = null;
    target.productShared = null;
    target.productType = null;
    target.productService = null;
    target.productUnit = null;
    target.productUsed = null;
    target.applySpecification = null;
    target.applyPrice = null;
    target.payLayout = null;
    target.applyLongTime = null;
    target.applyTotalPrice = null;
    target.applyBalance = null;
    target.shopApplyType = null;
    target.shopApplyBtn = null;
    target.shopApplyJsonLayout = null;
    target.shopApplyJsonText = null;
    target.oneOrderLayout = null;
    target.payNumberLayout = null;
    target.applyNumberPrice = null;
    target.apply_immediately_upload_file_layout = null;
    target.apply_immediately_upload_file = null;
    target.send_pic_layout = null;
    target.send_pic_img = null;
    target.send_pic_delete_img = null;
    target.send_file_layout = null;
    target.send_file_title = null;
    target.send_file_img = null;
    target.send_file_size_tv = null;
    target.send_file_delete_img = null;

    // Removing each listener breaks the link from the view back to the anonymous listener that
    // holds target, and then the private reference is cleared as well.
    contactPersonView.setOnFocusChangeListener(null);
    contactPersonView = null;
    contactPhoneView.setOnFocusChangeListener(null);
    contactPhoneView = null;
    scenesView.setOnFocusChangeListener(null);
    scenesView = null;
    shopApplyTypeView.setOnClickListener(null);
    shopApplyTypeView = null;
    shopApplyBtnView.setOnClickListener(null);
    shopApplyBtnView = null;
    shopApplyJsonLayoutView.setOnClickListener(null);
    shopApplyJsonLayoutView = null;
    uploadFileView.setOnClickListener(null);
    uploadFileView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
