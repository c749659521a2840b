/*
 * Binds AppShopDetailsActivity's layout to the activity's fields and click handler. The
 * constructor looks up each view under the given source root by resource id, checks its type and
 * stores it in the matching target field. Four views also get debounced click listeners that all
 * forward to target.onClick, and the binding keeps those four views so it can detach them later.
 * unbind() must be called at most once: it nulls every target field, removes the four listeners
 * and then refuses any further call.
 */
package com.evridex.datashopapp.activity.mall;

import android.view.View;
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

public class AppShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind(), which nulls it and treats
   * null as the "already cleared" marker.
   */
  private AppShopDetailsActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the specification layout;
   * applyBtnView and defineView do the same for their views.
   */
  private View specificationLayoutView;

  private View applyBtnView;

  private View defineView;

  /**
   * The one clickable view with no matching activity field; this reference is the only handle
   * unbind() has to it.
   */
  private View clickView;

  /**
   * Every lookup here is required, so a layout missing any of these ids stops binding at that
   * point, and the fields assigned before it stay set.
   */
  public AppShopDetailsActivity_ViewBinding(final AppShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws when the id is absent or the view is not a
    // CoordinatorLayout, and the quoted description is what appears in that error message.
    target.clGood = Utils.findRequiredViewAsType(source, R.id.cl_good, "field 'clGood'", CoordinatorLayout.class);
    target.alShopDetail = Utils.findRequiredViewAsType(source, R.id.al_shop_detail, "field 'alShopDetail'", AppBarLayout.class);
    target.collToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collToolbarLayout, "field 'collToolbarLayout'", CollapsingToolbarLayout.class);
    target.shopDetailPhoto = Utils.findRequiredViewAsType(source, R.id.shop_detail_photo, "field 'shopDetailPhoto'", ImageView.class);
    target.shopDetailName = Utils.findRequiredViewAsType(source, R.id.shop_detail_name, "field 'shopDetailName'", TextView.class);
    target.shopDetailShared = Utils.findRequiredViewAsType(source, R.id.shop_detail_shared, "field 'shopDetailShared'", ImageView.class);
    target.shopAverageBar = Utils.findRequiredViewAsType(source, R.id.shop_average_bar, "field 'shopAverageBar'", StarBar.class);
    target.shopDetailAvgScore = Utils.findRequiredViewAsType(source, R.id.shop_detail_avg_score, "field 'shopDetailAvgScore'", TextView.class);
    target.shopDetailApplyCount = Utils.findRequiredViewAsType(source, R.id.shop_detail_apply_count, "field 'shopDetailApplyCount'", TextView.class);
    target.shopDetailsPrice = Utils.findRequiredViewAsType(source, R.id.shopDetailsPrice, "field 'shopDetailsPrice'", TextView.class);
    // The view is found once and then cast, so the same instance fills the field and receives the
    // click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.shop_details_specification_layout, "field 'shopDetailsSpecificationLayout' and method 'onClick'");
    target.shopDetailsSpecificationLayout = Utils.castView(view, R.id.shop_details_specification_layout, "field 'shopDetailsSpecificationLayout'", RelativeLayout.class);
    specificationLayoutView = view;
    // The debouncing listener drops rapid repeat clicks and hands the clicked view to
    // target.onClick, which must tell the four sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopDetailsSpecification = Utils.findRequiredViewAsType(source, R.id.shop_details_specification, "field 'shopDetailsSpecification'", TextView.class);
    target.shopTablayout = Utils.findRequiredViewAsType(source, R.id.shopTablayout, "field 'shopTablayout'", TabLayout.class);
    target.nsvGood = Utils.findRequiredViewAsType(source, R.id.nsv_good, "field 'nsvGood'", NestedScrollView.class);
    target.shopTableLayout = Utils.findRequiredViewAsType(source, R.id.shop_table_layout, "field 'shopTableLayout'", LinearLayout.class);
    target.shopServiceFunctionIntroduction = Utils.findRequiredViewAsType(source, R.id.shop_service_function_introduction, "field 'shopServiceFunctionIntroduction'", TextView.class);
    target.shopSectorsName = Utils.findRequiredViewAsType(source, R.id.shop_sectors_name, "field 'shopSectorsName'", TextView.class);
    target.shopServiceType = Utils.findRequiredViewAsType(source, R.id.shop_service_type, "field 'shopServiceType'", TextView.class);
    target.shopCreateTime = Utils.findRequiredViewAsType(source, R.id.shop_create_time, "field 'shopCreateTime'", TextView.class);
    target.shopUpdateTime = Utils.findRequiredViewAsType(source, R.id.shop_update_time, "field 'shopUpdateTime'", TextView.class);
    target.shopServiceApplicationScenario = Utils.findRequiredViewAsType(source, R.id.shop_service_application_scenario, "field 'shopServiceApplicationScenario'", TextView.class);
    target.shopServiceApplicationParameters = Utils.findRequiredViewAsType(source, R.id.shop_service_application_parameters, "field 'shopServiceApplicationParameters'", TextView.class);
    target.shopMechanismLayout = Utils.findRequiredViewAsType(source, R.id.shop_mechanism_layout, "field 'shopMechanismLayout'", LinearLayout.class);
    target.shopMechanism = Utils.findRequiredViewAsType(source, R.id.shop_mechanism, "field 'shopMechanism'", TextView.class);
    target.shopContactPerson = Utils.findRequiredViewAsType(source, R.id.shop_contact_person, "field 'shopContactPerson'", TextView.class);
    target.shopContactPhone = Utils.findRequiredViewAsType(source, R.id.shop_contact_phone, "field 'shopContactPhone'", TextView.class);
    // The service table uses the app's own TableView type, so the cast check here is against that
    // class.
    target.shopServiceTable = Utils.findRequiredViewAsType(source, R.id.shop_service_table, "field 'shopServiceTable'", TableView.class);
    target.shopEvaluationLayout = Utils.findRequiredViewAsType(source, R.id.shopEvaluationLayout, "field 'shopEvaluationLayout'", LinearLayout.class);
    target.shopEvaluationNull = Utils.findRequiredViewAsType(source, R.id.shopEvaluationNull, "field 'shopEvaluationNull'", TextView.class);
    target.shopEvaluationRecycler = Utils.findRequiredViewAsType(source, R.id.shopEvaluationRecycler, "field 'shopEvaluationRecycler'", RecyclerView.class);
    target.itemAverageScore = Utils.findRequiredViewAsType(source, R.id.item_average_score, "field 'itemAverageScore'", TextView.class);
    target.itemCommentBar = Utils.findRequiredViewAsType(source, R.id.item_comment_bar, "field 'itemCommentBar'", StarBar.class);
    target.itemCommentNumber = Utils.findRequiredViewAsType(source, R.id.item_comment_number, "field 'itemCommentNumber'", TextView.class);
    // The five star bars and the five progress bars are bound as numbered pairs, 1 to 5, each pair
    // from its own id.
    target.itemStartBar1 = Utils.findRequiredViewAsType(source, R.id.item_star_bar1, "field 'itemStartBar1'", StarBar.class);
    target.itemStartBar2 = Utils.findRequiredViewAsType(source, R.id.item_star_bar2, "field 'itemStartBar2'", StarBar.class);
    target.itemStartBar3 = Utils.findRequiredViewAsType(source, R.id.item_star_bar3, "field 'itemStartBar3'", StarBar.class);
    target.itemStartBar4 = Utils.findRequiredViewAsType(source, R.id.item_star_bar4, "field 'itemStartBar4'", StarBar.class);
    target.itemStartBar5 = Utils.findRequiredViewAsType(source, R.id.item_star_bar5, "field 'itemStartBar5'", StarBar.class);
    target.itemProgress1 = Utils.findRequiredViewAsType(source, R.id.item_progress1, "field 'itemProgress1'", ProgressBar.class);
    target.itemProgress2 = Utils.findRequiredViewAsType(source, R.id.item_progress2, "field 'itemProgress2'", ProgressBar.class);
    target.itemProgress3 = Utils.findRequiredViewAsType(source, R.id.item_progress3, "field 'itemProgress3'", ProgressBar.class);
    target.itemProgress4 = Utils.findRequiredViewAsType(source, R.id.item_progress4, "field 'itemProgress4'", ProgressBar.class);
    target.itemProgress5 = Utils.findRequiredViewAsType(source, R.id.item_progress5, "field 'itemProgress5'", ProgressBar.class);
    target.shopApplyLayout = Utils.findRequiredViewAsType(source, R.id.shop_apply_layout, "field 'shopApplyLayout'", LinearLayout.class);
    // The apply button follows the same find, cast, keep and listen steps as the specification
    // layout, sharing the one onClick handler.
    view = Utils.findRequiredView(source, R.id.shop_apply_btn, "field 'shopApplyBtn' and method 'onClick'");
    target.shopApplyBtn = Utils.castView(view, R.id.shop_apply_btn, "field 'shopApplyBtn'", TextView.class);
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopDefineLayout = Utils.findRequiredViewAsType(source, R.id.shopDefineLayout, "field 'shopDefineLayout'", RelativeLayout.class);
    // shopDefine is bound as a TextView field and also as a click source, while its parent
    // shopDefineLayout gets only a field.
    view = Utils.findRequiredView(source, R.id.shop_define, "field 'shopDefine' and method 'onClick'");
    target.shopDefine = Utils.castView(view, R.id.shop_define, "field 'shopDefine'", TextView.class);
    defineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound for its click alone, so the description names only the method and no cast
    // or field assignment follows.
    view = Utils.findRequiredView(source, R.id.shop_add_cart, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding view references after unbind; any later
    // use of these fields sees null.
    target.clGood = null;
    target.alShopDetail = null;
    target.collToolbarLayout = null;
    target.shopDetailPhoto = null;
    target.shopDetailName = null;
    target.shopDetailShared = null;
    target.shopAverageBar = null;
    target.shopDetailAvgScore = null;
    target.shopDetailApplyCount = null;
    target.shopDetailsPrice = null;
    target.shopDetailsSpecificationLayout = null;
    target.shopDetailsSpecification = null;
    target.shopTablayout = null;
    target.nsvGood = null;
    target.shopTableLayout = null;
    target.shopServiceFunctionIntroduction = null;
    target.shopSectorsName = null;
    target.shopServiceType = null;
    target.shopCreateTime = null;
    target.shopUpdateTime = null;
    target.shopServiceApplicationScenario = null;
    target.shopServiceApplicationParameters = null;
    target.shopMechanismLayout = null;
    target.shopMechanism = null;
    target.shopContactPerson = null;
    target.shopContactPhone = null;
    target.shopServiceTable = null;
    target.shopEvaluationLayout = null;
    target.shopEvaluationNull = null;
    target.shopEvaluationRecycler = null;
    target.itemAverageScore = null;
    target.itemCommentBar = null;
    target.itemCommentNumber = null;
    target.itemStartBar1 = null;
    target.itemStartBar2 = null;
    target.itemStartBar3 = null;
    target.itemStartBar4 = null;
    target.itemStartBar5 = null;
    target.itemProgress1 = null;
    target.itemProgress2 = null;
    target.itemProgress3 = null;
    target.itemProgress4 = null;
    target.itemProgress5 = null;
    target.shopApplyLayout = null;
    target.shopApplyBtn = null;
    target.shopDefineLayout = null;
    target.shopDefine = null;

    // These four references were all set in the constructor, so they are non-null here; each
    // listener is removed before the reference is dropped.
    specificationLayoutView.setOnClickListener(null);
    specificationLayoutView = null;
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
    defineView.setOnClickListener(null);
    defineView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
