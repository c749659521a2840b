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
    target.clGood = Utils.findRequiredViewAsType(source, 2131296501, "field 'clGood'", CoordinatorLayout.class);
    target.alShopDetail = Utils.findRequiredViewAsType(source, 2131296340, "field 'alShopDetail'", AppBarLayout.class);
    target.collToolbarLayout = Utils.findRequiredViewAsType(source, 2131296506, "field 'collToolbarLayout'", CollapsingToolbarLayout.class);
    target.shopDetailPhoto = Utils.findRequiredViewAsType(source, 2131297384, "field 'shopDetailPhoto'", ImageView.class);
    target.shopDetailName = Utils.findRequiredViewAsType(source, 2131297383, "field 'shopDetailName'", TextView.class);
    target.shopDetailShared = Utils.findRequiredViewAsType(source, 2131297385, "field 'shopDetailShared'", ImageView.class);
    target.shopAverageBar = Utils.findRequiredViewAsType(source, 2131297369, "field 'shopAverageBar'", StarBar.class);
    target.shopDetailAvgScore = Utils.findRequiredViewAsType(source, 2131297382, "field 'shopDetailAvgScore'", TextView.class);
    target.shopDetailApplyCount = Utils.findRequiredViewAsType(source, 2131297381, "field 'shopDetailApplyCount'", TextView.class);
    target.shopDetailsPrice = Utils.findRequiredViewAsType(source, 2131297386, "field 'shopDetailsPrice'", TextView.class);
    // The view is found once and then cast, so the same instance fills the field and receives the
    // click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, 2131297388, "field 'shopDetailsSpecificationLayout' and method 'onClick'");
    target.shopDetailsSpecificationLayout = Utils.castView(view, 2131297388, "field 'shopDetailsSpecificationLayout'", RelativeLayout.class);
    specificationLayoutView = view;
    // The debouncing listener drops rapid repeat clicks and hands the clicked view to
    // target.onClick, which must tell the four sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopDetailsSpecification = Utils.findRequiredViewAsType(source, 2131297387, "field 'shopDetailsSpecification'", TextView.class);
    target.shopTablayout = Utils.findRequiredViewAsType(source, 2131297417, "field 'shopTablayout'", TabLayout.class);
    target.nsvGood = Utils.findRequiredViewAsType(source, 2131297066, "field 'nsvGood'", NestedScrollView.class);
    target.shopTableLayout = Utils.findRequiredViewAsType(source, 2131297419, "field 'shopTableLayout'", LinearLayout.class);
    target.shopServiceFunctionIntroduction = Utils.findRequiredViewAsType(source, 2131297408, "field 'shopServiceFunctionIntroduction'", TextView.class);
    target.shopSectorsName = Utils.findRequiredViewAsType(source, 2131297404, "field 'shopSectorsName'", TextView.class);
    target.shopServiceType = Utils.findRequiredViewAsType(source, 2131297411, "field 'shopServiceType'", TextView.class);
    target.shopCreateTime = Utils.findRequiredViewAsType(source, 2131297378, "field 'shopCreateTime'", TextView.class);
    target.shopUpdateTime = Utils.findRequiredViewAsType(source, 2131297420, "field 'shopUpdateTime'", TextView.class);
    target.shopServiceApplicationScenario = Utils.findRequiredViewAsType(source, 2131297406, "field 'shopServiceApplicationScenario'", TextView.class);
    target.shopServiceApplicationParameters = Utils.findRequiredViewAsType(source, 2131297405, "field 'shopServiceApplicationParameters'", TextView.class);
    target.shopMechanismLayout = Utils.findRequiredViewAsType(source, 2131297398, "field 'shopMechanismLayout'", LinearLayout.class);
    target.shopMechanism = Utils.findRequiredViewAsType(source, 2131297397, "field 'shopMechanism'", TextView.class);
    target.shopContactPerson = Utils.findRequiredViewAsType(source, 2131297376, "field 'shopContactPerson'", TextView.class);
    target.shopContactPhone = Utils.findRequiredViewAsType(source, 2131297377, "field 'shopContactPhone'", TextView.class);
    // The service table uses the app's own TableView type, so the cast check here is against that
    // class.
    target.shopServiceTable = Utils.findRequiredViewAsType(source, 2131297410, "field 'shopServiceTable'", TableView.class);
    target.shopEvaluationLayout = Utils.findRequiredViewAsType(source, 2131297390, "field 'shopEvaluationLayout'", LinearLayout.class);
    target.shopEvaluationNull = Utils.findRequiredViewAsType(source, 2131297391, "field 'shopEvaluationNull'", TextView.class);
    target.shopEvaluationRecycler = Utils.findRequiredViewAsType(source, 2131297392, "field 'shopEvaluationRecycler'", RecyclerView.class);
    target.itemAverageScore = Utils.findRequiredViewAsType(source, 2131296798, "field 'itemAverageScore'", TextView.class);
    target.itemCommentBar = Utils.findRequiredViewAsType(source, 2131296800, "field 'itemCommentBar'", StarBar.class);
    target.itemCommentNumber = Utils.findRequiredViewAsType(source, 2131296801, "field 'itemCommentNumber'", TextView.class);
    // The five star bars and the five progress bars are bound as numbered pairs, 1 to 5, each pair
    // from its own id.
    target.itemStartBar1 = Utils.findRequiredViewAsType(source, 2131296828, "field 'itemStartBar1'", StarBar.class);
    target.itemStartBar2 = Utils.findRequiredViewAsType(source, 2131296829, "field 'itemStartBar2'", StarBar.class);
    target.itemStartBar3 = Utils.findRequiredViewAsType(source, 2131296830, "field 'itemStartBar3'", StarBar.class);
    target.itemStartBar4 = Utils.findRequiredViewAsType(source, 2131296831, "field 'itemStartBar4'", StarBar.class);
    target.itemStartBar5 = Utils.findRequiredViewAsType(source, 2131296832, "field 'itemStartBar5'", StarBar.class);
    target.itemProgress1 = Utils.findRequiredViewAsType(source, 2131296823, "field 'itemProgress1'", ProgressBar.class);
    target.itemProgress2 = Utils.findRequiredViewAsType(source, 2131296824, "field 'itemProgress2'", ProgressBar.class);
    target.itemProgress3 = Utils.findRequiredViewAsType(source, 2131296825, "field 'itemProgress3'", ProgressBar.class);
    target.itemProgress4 = Utils.findRequiredViewAsType(source, 2131296826, "field 'itemProgress4'", ProgressBar.class);
    target.itemProgress5 = Utils.findRequiredViewAsType(source, 2131296827, "field 'itemProgress5'", ProgressBar.class);
    target.shopApplyLayout = Utils.findRequiredViewAsType(source, 2131297367, "field 'shopApplyLayout'", LinearLayout.class);
    // The apply button follows the same find, cast, keep and listen steps as the specification
    // layout, sharing the one onClick handler.
    view = Utils.findRequiredView(source, 2131297364, "field 'shopApplyBtn' and method 'onClick'");
    target.shopApplyBtn = Utils.castView(view, 2131297364, "field 'shopApplyBtn'", TextView.class);
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopDefineLayout = Utils.findRequiredViewAsType(source, 2131297380, "field 'shopDefineLayout'", RelativeLayout.class);
    // shopDefine is bound as a TextView field and also as a click source, while its parent
    // shopDefineLayout gets only a field.
    view = Utils.findRequiredView(source, 2131297379, "field 'shopDefine' and method 'onClick'");
    target.shopDefine = Utils.castView(view, 2131297379, "field 'shopDefine'", TextView.class);
    defineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound for its click alone, so the description names only the method and no cast
    // or field assignment follows.
    view = Utils.findRequiredView(source, 2131297363, "method 'onClick'");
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
