/*
 * Binds the rejection screen's views from a root view onto DemandRejectActivity's fields. Clicks
 * on the commit text and the add-file image go to the activity's onClick, and unbind reverses
 * both. The two clickable views are kept here so their listeners can be detached after the
 * activity's fields are cleared. Call unbind exactly once, because a second call throws.
 */
package com.evridex.datashopapp.activity.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class DemandRejectActivity_ViewBinding implements Unbinder {
  private DemandRejectActivity target;

  private View viewRefutationCommit;

  private View viewRefutationAddFile;

  /**
   * A missing id or a view of the wrong class throws during binding, which leaves the later fields
   * unset.
   */
  public DemandRejectActivity_ViewBinding(final DemandRejectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm_refutation_commit, "field 'confirm_refutation_commit' and method 'onClick'");
    target.confirm_refutation_commit = Utils.castView(view, R.id.confirm_refutation_commit, "field 'confirm_refutation_commit'", TextView.class);
    viewRefutationCommit = view;
    // Both listeners call the one onClick, which branches on view id. The debouncing base ignores
    // a click that arrives before the previous click's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.confirm_refutation_edt = Utils.findRequiredViewAsType(source, R.id.confirm_refutation_edt, "field 'confirm_refutation_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_refutation_add_file, "field 'confirm_refutation_add_file' and method 'onClick'");
    target.confirm_refutation_add_file = Utils.castView(view, R.id.confirm_refutation_add_file, "field 'confirm_refutation_add_file'", ImageView.class);
    viewRefutationAddFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.demandSendEnclosureLayout = Utils.findRequiredViewAsType(source, R.id.demand_send_enclosure_layout, "field 'demandSendEnclosureLayout'", LinearLayout.class);
    target.demand_send_enclosure_recyclerview = Utils.findRequiredViewAsType(source, R.id.demand_send_enclosure_recyclerview, "field 'demand_send_enclosure_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DemandRejectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm_refutation_commit = null;
    target.confirm_refutation_edt = null;
    target.confirm_refutation_add_file = null;
    target.demandSendEnclosureLayout = null;
    target.demand_send_enclosure_recyclerview = null;

    // The listeners capture the activity, so they are detached through the saved views; the
    // activity's own fields are already null at this point.
    viewRefutationCommit.setOnClickListener(null);
    viewRefutationCommit = null;
    viewRefutationAddFile.setOnClickListener(null);
    viewRefutationAddFile = null;
  }
}
