/*
 * Binds ShopDetailsActivity's fields to views found in a source view tree and sends clicks from
 * four of those views into the activity's single onClick method. The constructor looks up every
 * view by resource id, assigns it to the target, and keeps the four clickable views in private
 * fields. unbind reverses this: it nulls the target's fields, detaches those listeners and drops
 * its own references. Build one instance per view tree and call unbind exactly once, because a
 * second call throws.
 */
package com.evridex.datashopapp.activity.mall;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.views.StarBar;
import com.evridex.datashopapp.views.TableView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import us.feras.mdv.MarkdownView;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, which is how a repeated unbind is
   * detected.
   */
  private ShopDetailsActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. The activity's
   * matching fields are nulled separately.
   */
  private View specificationLayoutView;

  private View defineView;

  private View applyBtnView;

  /**
   * The shop_add_cart view has no field on the activity, so this is the only reference to it that is
   * kept for unbinding.
   */
  private View applyView;

  /**
   * Every lookup is required. If an id is absent from source, or the view is not of the requested
   * class, the Butterknife helper throws with the field name in its message, so the layout and
   * these ids must change together. target is final because the anonymous click listeners capture
   * it.
   */
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that gets both a field and a click listener.
    View view;
    target.shopTablayout = Utils.findRequiredViewAsType(source, R.id.shop_tablayout, "field 'shopTablayout'", TabLayout.class);
    target.nsvGood = Utils.findRequiredViewAsType(source, R.id.nsv_good, "field 'nsvGood'", NestedScrollView.class);
    target.shopTable = Utils.findRequiredViewAsType(source, R.id.shop_table, "field 'shopTable'", TableView.class);
    target.shopTableLayout = Utils.findRequiredViewAsType(source, R.id.shop_table_layout, "field 'shopTableLayout'", LinearLayout.class);
    target.shopMechanismLayout = Utils.findRequiredViewAsType(source, R.id.shop_mechanism_layout, "field 'shopMechanismLayout'", LinearLayout.class);
    target.shopEvaluationLayout = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_layout, "field 'shopEvaluationLayout'", LinearLayout.class);
    target.shopDetailPhoto = Utils.findRequiredViewAsType(source, R.id.shop_detail_photo, "field 'shopDetailPhoto'", ImageView.class);
    target.shopDetailName = Utils.findRequiredViewAsType(source, R.id.shop_detail_name, "field 'shopDetailName'", TextView.class);
    target.shopDetailShared = Utils.findRequiredViewAsType(source, R.id.shop_detail_shared, "field 'shopDetailShared'", ImageView.class);
    target.shopDetailAvgScore = Utils.findRequiredViewAsType(source, R.id.shop_detail_avg_score, "field 'shopDetailAvgScore'", TextView.class);
    target.shopAverageBar = Utils.findRequiredViewAsType(source, R.id.shop_average_bar, "field 'shopAverageBar'", StarBar.class);
    target.shopDetailApplyCount = Utils.findRequiredViewAsType(source, R.id.shop_detail_apply_count, "field 'shopDetailApplyCount'", TextView.class);
    target.shopDetailsPrice = Utils.findRequiredViewAsType(source, R.id.shop_details_price, "field 'shopDetailsPrice'", TextView.class);
    target.shopDetailsSpecification = Utils.findRequiredViewAsType(source, R.id.shop_details_specification, "field 'shopDetailsSpecification'", TextView.class);
    // A view that also has a click handler is first found untyped. The same instance can then be
    // cast into the field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.shop_details_specification_layout, "field 'shopDetailsSpecificationLayout' and method 'onClick'");
    target.shopDetailsSpecificationLayout = Utils.castView(view, R.id.shop_details_specification_layout, "field 'shopDetailsSpecificationLayout'", RelativeLayout.class);
    specificationLayoutView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it resets and forwards the
    // rest to target.onClick. All four clickable views share that one method, so it must tell them
    // apart by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.collToolbarLayout = Utils.findRequiredViewAsType(source, R.id.coll_toolbar_layout, "field 'collToolbarLayout'", CollapsingToolbarLayout.class);
    target.alShopDetail = Utils.findRequiredViewAsType(source, R.id.al_shop_detail, "field 'alShopDetail'", AppBarLayout.class);
    target.shopServiceDescription = Utils.findRequiredViewAsType(source, R.id.shop_service_description, "field 'shopServiceDescription'", TextView.class);
    target.shopMechanism = Utils.findRequiredViewAsType(source, R.id.shop_mechanism, "field 'shopMechanism'", TextView.class);
    target.shopContactPerson = Utils.findRequiredViewAsType(source, R.id.shop_contact_person, "field 'shopContactPerson'", TextView.class);
    target.shopContactPhone = Utils.findRequiredViewAsType(source, R.id.shop_contact_phone, "field 'shopContactPhone'", TextView.class);
    target.shopServiceSpecification = Utils.findRequiredViewAsType(source, R.id.shop_service_specification, "field 'shopServiceSpecification'", TextView.class);
    target.shopServiceTable = Utils.findRequiredViewAsType(source, R.id.shop_service_table, "field 'shopServiceTable'", TableView.class);
    target.shopEvaluationRecycler = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_recycler, "field 'shopEvaluationRecycler'", RecyclerView.class);
    target.clGood = Utils.findRequiredViewAsType(source, R.id.cl_good, "field 'clGood'", CoordinatorLayout.class);
    target.shopEvaluationNull = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_null, "field 'shopEvaluationNull'", TextView.class);
    target.shopReqJson = Utils.findRequiredViewAsType(source, R.id.shop_req_json, "field 'shopReqJson'", RecyclerView.class);
    target.shopReqText = Utils.findRequiredViewAsType(source, R.id.shop_req_text, "field 'shopReqText'", TextView.class);
    target.shopResJson = Utils.findRequiredViewAsType(source, R.id.shop_res_json, "field 'shopResJson'", RecyclerView.class);
    target.shopResText = Utils.findRequiredViewAsType(source, R.id.shop_res_text, "field 'shopResText'", TextView.class);
    target.itemCommentBar = Utils.findRequiredViewAsType(source, R.id.item_comment_bar, "field 'itemCommentBar'", StarBar.class);
    target.itemCommentNumber = Utils.findRequiredViewAsType(source, R.id.item_comment_number, "field 'itemCommentNumber'", TextView.class);
    target.itemAverageScore = Utils.findRequiredViewAsType(source, R.id.item_average_score, "field 'itemAverageScore'", TextView.class);
    target.itemProgress1 = Utils.findRequiredViewAsType(source, R.id.item_progress1, "field 'itemProgress1'", ProgressBar.class);
    target.itemProgress2 = Utils.findRequiredViewAsType(source, R.id.item_progress2, "field 'itemProgress2'", ProgressBar.class);
    target.itemProgress3 = Utils.findRequiredViewAsType(source, R.id.item_progress3, "field 'itemProgress3'", ProgressBar.class);
    target.itemProgress4 = Utils.findRequiredViewAsType(source, R.id.item_progress4, "field 'itemProgress4'", ProgressBar.class);
    target.itemProgress5 = Utils.findRequiredViewAsType(source, R.id.item_progress5, "field 'itemProgress5'", ProgressBar.class);
    target.shopSectorsName = Utils.findRequiredViewAsType(source, R.id.shop_sectors_name, "field 'shopSectorsName'", TextView.class);
    target.shopServiceType = Utils.findRequiredViewAsType(source, R.id.shop_service_type, "field 'shopServiceType'", TextView.class);
    target.shopCreateTime = Utils.findRequiredViewAsType(source, R.id.shop_create_time, "field 'shopCreateTime'", TextView.class);
    target.shopUpdateTime = Utils.findRequiredViewAsType(source, R.id.shop_update_time, "field 'shopUpdateTime'", TextView.class);
    target.shopRequestType = Utils.findRequiredViewAsType(source, R.id.shop_request_type, "field 'shopRequestType'", TextView.class);
    target.shopEncodeMethod = Utils.findRequiredViewAsType(source, R.id.shop_encode_method, "field 'shopEncodeMethod'", TextView.class);
    target.shopIndustry = Utils.findRequiredViewAsType(source, R.id.shop_industry, "field 'shopIndustry'", TextView.class);
    target.shopApplyLayout = Utils.findRequiredViewAsType(source, R.id.shop_apply_layout, "field 'shopApplyLayout'", LinearLayout.class);
    target.shopIntroduction = Utils.findRequiredViewAsType(source, R.id.shop_introduction, "field 'shopIntroduction'", TextView.class);
    target.shopWeb = Utils.findRequiredViewAsType(source, R.id.shop_web, "field 'shopWeb'", WebView.class);
    target.shopMarkdownView = Utils.findRequiredViewAsType(source, R.id.shop_markdown_view, "field 'shopMarkdownView'", MarkdownView.class);
    target.shopDefineLayout = Utils.findRequiredViewAsType(source, R.id.shop_define_layout, "field 'shopDefineLayout'", RelativeLayout.class);
    // Same pattern as the specification layout: the view becomes shopDefine, is kept in
    // defineView, and forwards its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.shop_define, "field 'shopDefine' and method 'onClick'");
    target.shopDefine = Utils.castView(view, R.id.shop_define, "field 'shopDefine'", TextView.class);
    defineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The apply button follows the same three steps, so it also reaches onClick and is kept in
    // applyBtnView for unbinding.
    view = Utils.findRequiredView(source, R.id.shop_apply_btn, "field 'shopApplyBtn' and method 'onClick'");
    target.shopApplyBtn = Utils.castView(view, R.id.shop_apply_btn, "field 'shopApplyBtn'", TextView.class);
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopJsonLayout = Utils.findRequiredViewAsType(source, R.id.shop_json_layout, "field 'shopJsonLayout'", LinearLayout.class);
    target.shopSpecLayout = Utils.findRequiredViewAsType(source, R.id.shop_spec_layout, "field 'shopSpecLayout'", LinearLayout.class);
    target.shopSpeCpu = Utils.findRequiredViewAsType(source, R.id.shop_spe_cpu, "field 'shopSpeCpu'", TextView.class);
    target.shopSpeRam = Utils.findRequiredViewAsType(source, R.id.shop_spe_ram, "field 'shopSpeRam'", TextView.class);
    target.shopSpeDisk = Utils.findRequiredViewAsType(source, R.id.shop_spe_disk, "field 'shopSpeDisk'", TextView.class);
    target.shopSpecification = Utils.findRequiredViewAsType(source, R.id.shop_specification, "field 'shopSpecification'", TextView.class);
    // shop_add_cart is bound only for its click, so no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.shop_add_cart, "method 'onClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so any later call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor set. This list mirrors the constructor one for
    // one, so a field added there must also be cleared here.
    target.shopTablayout = null;
    target.nsvGood = null;
    target.shopTable = null;
    target.shopTableLayout = null;
    target.shopMechanismLayout = null;
    target.shopEvaluationLayout = null;
    target.shopDetailPhoto = null;
    target.shopDetailName = null;
    target.shopDetailShared = null;
    target.shopDetailAvgScore = null;
    target.shopAverageBar = null;
    target.shopDetailApplyCount = null;
    target.shopDetailsPrice = null;
    target.shopDetailsSpecification = null;
    target.shopDetailsSpecificationLayout = null;
    target.collToolbarLayout = null;
    target.alShopDetail = null;
    target.shopServiceDescription = null;
    target.shopMechanism = null;
    target.shopContactPerson = null;
    target.shopContactPhone = null;
    target.shopServiceSpecification = null;
    target.shopServiceTable = null;
    target.shopEvaluationRecycler = null;
    target.clGood = null;
    target.shopEvaluationNull = null;
    target.shopReqJson = null;
    target.shopReqText = null;
    target.shopResJson = null;
    target.shopResText = null;
    target.itemCommentBar = null;
    target.itemCommentNumber = null;
    target.itemAverageScore = null;
    target.itemProgress1 = null;
    target.itemProgress2 = null;
    target.itemProgress3 = null;
    target.itemProgress4 = null;
    target.itemProgress5 = null;
    target.shopSectorsName = null;
    target.shopServiceType = null;
    target.shopCreateTime = null;
    target.shopUpdateTime = null;
    target.shopRequestType = null;
    target.shopEncodeMethod = null;
    target.shopIndustry = null;
    target.shopApplyLayout = null;
    target.shopIntroduction = null;
    target.shopWeb = null;
    target.shopMarkdownView = null;
    target.shopDefineLayout = null;
    target.shopDefine = null;
    target.shopApplyBtn = null;
    target.shopJsonLayout = null;
    target.shopSpecLayout = null;
    target.shopSpeCpu = null;
    target.shopSpeRam = null;
    target.shopSpeDisk = null;
    target.shopSpecification = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener that captured target.
    specificationLayoutView.setOnClickListener(null);
    specificationLayoutView = null;
    defineView.setOnClickListener(null);
    defineView = null;
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
