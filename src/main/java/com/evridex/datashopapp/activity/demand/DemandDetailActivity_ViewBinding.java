/*
 * Connects a DemandDetailActivity to the views of its layout. The constructor looks up each view
 * by id under source and stores it in the matching activity field. Five of these views also get a
 * click listener that forwards to the activity's single onClick(View). Those five clickable views
 * are also kept in this object's own fields so that unbind() can later detach their listeners. The
 * constructor runs on the UI thread against an inflated layout, and unbind() may run only once,
 * after which every bound field on the activity is null.
 */
package com.evridex.datashopapp.activity.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class DemandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets it to null and checks it to tell that the
   * binding was already cleared.
   */
  private DemandDetailActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners. Each one is the
   * same object as the matching field on the activity.
   */
  private View demandNameLayoutView;

  private View demandDetailAddFileView;

  private View demandCloseOrCompleteView;

  private View demandCommitView;

  private View demandSendFileButtonView;

  /**
   * Every required lookup fails with an exception that names the quoted field when the id is
   * absent under source or the view has another type. The layout must therefore contain every id
   * used here.
   */
  @UiThread
  public DemandDetailActivity_ViewBinding(DemandDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is fetched untyped first so that one reference can
    // be cast into the activity field, saved for unbinding and given a listener.
    View view;
    target.demandNameDetail = Utils.findRequiredViewAsType(source, R.id.demand_name_detail, "field 'demandNameDetail'", TextView.class);
    target.demandStatusDetail = Utils.findRequiredViewAsType(source, R.id.demand_status_detail, "field 'demandStatusDetail'", TextView.class);
    target.demandCodeDetail = Utils.findRequiredViewAsType(source, R.id.demand_code_detail, "field 'demandCodeDetail'", TextView.class);
    target.demandIndustryDataDetail = Utils.findRequiredViewAsType(source, R.id.demand_industry_data_detail, "field 'demandIndustryDataDetail'", TextView.class);
    target.demandContentDetail = Utils.findRequiredViewAsType(source, R.id.demand_content_detail, "field 'demandContentDetail'", TextView.class);
    target.demandDetailFileLayout = Utils.findRequiredViewAsType(source, R.id.demand_detail_file_layout, "field 'demandDetailFileLayout'", LinearLayout.class);
    target.demand_detail_file_recyclerview = Utils.findRequiredViewAsType(source, R.id.demand_detail_file_recyclerview, "field 'demand_detail_file_recyclerview'", RecyclerView.class);
    target.demandTimeDetail = Utils.findRequiredViewAsType(source, R.id.demand_time_detail, "field 'demandTimeDetail'", TextView.class);
    target.demandUserNameLayout = Utils.findRequiredViewAsType(source, R.id.demand_user_name_layout, "field 'demandUserNameLayout'", RelativeLayout.class);
    target.demandUserName = Utils.findRequiredViewAsType(source, R.id.demand_user_name, "field 'demandUserName'", TextView.class);
    target.demand_user_name_title = Utils.findRequiredViewAsType(source, R.id.demand_user_name_title, "field 'demand_user_name_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.demand_name_layout, "field 'demandNameLayout' and method 'onClick'");
    target.demandNameLayout = Utils.castView(view, R.id.demand_name_layout, "field 'demandNameLayout'", RelativeLayout.class);
    demandNameLayoutView = view;
    // The debouncing listener ignores a click that arrives again before it re-enables itself, so a
    // quick double tap does not run onClick twice. All five listeners call the same
    // target.onClick, which has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.demandName = Utils.findRequiredViewAsType(source, R.id.demand_name, "field 'demandName'", TextView.class);
    target.demandRecyclerView = Utils.findRequiredViewAsType(source, R.id.demand_recyclerView, "field 'demandRecyclerView'", RecyclerView.class);
    target.demandDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.demand_detail_bottom_layout, "field 'demandDetailBottomLayout'", LinearLayout.class);
    target.demandDetailEdtLayout = Utils.findRequiredViewAsType(source, R.id.demand_detail_edt_layout, "field 'demandDetailEdtLayout'", RelativeLayout.class);
    target.demandDetailEdit = Utils.findRequiredViewAsType(source, R.id.demand_detail_edit, "field 'demandDetailEdit'", EditText.class);
    // The add-file image is wired the same way as the name row: typed field, saved reference and
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.demand_detail_add_file, "field 'demandDetailAddFile' and method 'onClick'");
    target.demandDetailAddFile = Utils.castView(view, R.id.demand_detail_add_file, "field 'demandDetailAddFile'", ImageView.class);
    demandDetailAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.demandSendEnclosureLayout = Utils.findRequiredViewAsType(source, R.id.demand_send_enclosure_layout, "field 'demandSendEnclosureLayout'", LinearLayout.class);
    target.demand_send_enclosure_recyclerview = Utils.findRequiredViewAsType(source, R.id.demand_send_enclosure_recyclerview, "field 'demand_send_enclosure_recyclerview'", RecyclerView.class);
    target.demandBottomButtonLayout = Utils.findRequiredViewAsType(source, R.id.demand_bottom_button_layout, "field 'demandBottomButtonLayout'", LinearLayout.class);
    // The close-or-complete text and the commit text below both forward to the same onClick. The
    // activity decides what each one does by its id.
    view = Utils.findRequiredView(source, R.id.demand_close_or_complete_detail, "field 'demandCloseOrCompleteDetail' and method 'onClick'");
    target.demandCloseOrCompleteDetail = Utils.castView(view, R.id.demand_close_or_complete_detail, "field 'demandCloseOrCompleteDetail'", TextView.class);
    demandCloseOrCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_commit_detail, "field 'demandCommitDetail' and method 'onClick'");
    target.demandCommitDetail = Utils.castView(view, R.id.demand_commit_detail, "field 'demandCommitDetail'", TextView.class);
    demandCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout only holds the send-file button and is not clickable itself, so it takes the
    // plain typed lookup.
    target.demand_send_file_button_layout = Utils.findRequiredViewAsType(source, R.id.demand_send_file_button_layout, "field 'demand_send_file_button_layout'", LinearLayout.class);
    // Last of the five clickable views. Its saved reference is what unbind() uses to remove the
    // listener set here.
    view = Utils.findRequiredView(source, R.id.demand_send_file_button, "field 'demand_send_file_button' and method 'onClick'");
    target.demand_send_file_button = Utils.castView(view, R.id.demand_send_file_button, "field 'demand_send_file_button'", TextView.class);
    demandSendFileButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.demandNameDetail = null;
    target.demandStatusDetail = null;
    target.demandCodeDetail = null;
    target.demandIndustryDataDetail = null;
    target.demandContentDetail = null;
    target.demandDetailFileLayout = null;
    target.demand_detail_file_recyclerview = null;
    target.demandTimeDetail = null;
    target.demandUserNameLayout = null;
    target.demandUserName = null;
    target.demand_user_name_title = null;
    target.demandNameLayout = null;
    target.demandName = null;
    target.demandRecyclerView = null;
    target.demandDetailBottomLayout = null;
    target.demandDetailEdtLayout = null;
    target.demandDetailEdit = null;
    target.demandDetailAddFile = null;
    target.demandSendEnclosureLayout = null;
    target.demand_send_enclosure_recyclerview = null;
    target.demandBottomButtonLayout = null;
    target.demandCloseOrCompleteDetail = null;
    target.demandCommitDetail = null;
    target.demand_send_file_button_layout = null;
    target.demand_send_file_button = null;

    // Each listener holds the activity through its captured target. Removing the listeners lets
    // the views stop keeping the activity reachable. These fields were all set by the constructor,
    // so they are not null on the first call.
    demandNameLayoutView.setOnClickListener(null);
    demandNameLayoutView = null;
    demandDetailAddFileView.setOnClickListener(null);
    demandDetailAddFileView = null;
    demandCloseOrCompleteView.setOnClickListener(null);
    demandCloseOrCompleteView = null;
    demandCommitView.setOnClickListener(null);
    demandCommitView = null;
    demandSendFileButtonView.setOnClickListener(null);
    demandSendFileButtonView = null;
  }
}
