/*
 * Wires SettingsInfo's annotated fields to views found in the layout and sends taps on the five
 * rows and the copy button to the activity's single onClick. The constructor looks up each view by
 * id and casts it to the field's type. It also keeps each clickable view in its own field, so
 * unbind can detach its listener after the activity's references are gone. unbind clears the
 * activity's view fields and those listeners, and may run only once.
 */
package com.evridex.datashopapp.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class PersonalArchivesSystemInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null here marks the bindings as already cleared.
   */
  private PersonalArchivesSystemInfoActivity target;

  /**
   * The clickable views are stored here as well, because unbind nulls the activity's fields before
   * it removes the listeners.
   */
  private View relSystemInfoNameView;

  private View relSystemInfoDomainNameView;

  private View relSystemInfoIpWhiteView;

  private View relSystemInfoIpBlackView;

  private View relSystemInfoDescribeView;

  private View systemInfoSecretKeyCopyView;

  public PersonalArchivesSystemInfoActivity_ViewBinding(PersonalArchivesSystemInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout. The text names the field and
    // method so the error message points at the broken binding.
    view = Utils.findRequiredView(source, R.id.rel_system_info_name, "field 'rel_system_info_name' and method 'onClick'");
    // castView checks that the found view really is a RelativeLayout before storing it in the
    // activity field.
    target.rel_system_info_name = Utils.castView(view, R.id.rel_system_info_name, "field 'rel_system_info_name'", RelativeLayout.class);
    relSystemInfoNameView = view;
    // A debouncing listener ignores rapid repeated clicks, so a double tap does not start the
    // editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only TextViews get no listener, so they are looked up and typed in one call and not
    // kept in this class.
    target.system_info_name = Utils.findRequiredViewAsType(source, R.id.system_info_name, "field 'system_info_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_system_info_domain_name, "field 'rel_system_info_domain_name' and method 'onClick'");
    target.rel_system_info_domain_name = Utils.castView(view, R.id.rel_system_info_domain_name, "field 'rel_system_info_domain_name'", RelativeLayout.class);
    relSystemInfoDomainNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.system_info_domain_name = Utils.findRequiredViewAsType(source, R.id.system_info_domain_name, "field 'system_info_domain_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_system_info_IP_white, "field 'rel_system_info_IP_white' and method 'onClick'");
    target.rel_system_info_IP_white = Utils.castView(view, R.id.rel_system_info_IP_white, "field 'rel_system_info_IP_white'", RelativeLayout.class);
    relSystemInfoIpWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.system_info_IP_white = Utils.findRequiredViewAsType(source, R.id.system_info_IP_white, "field 'system_info_IP_white'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_system_info_IP_black, "field 'rel_system_info_IP_black' and method 'onClick'");
    target.rel_system_info_IP_black = Utils.castView(view, R.id.rel_system_info_IP_black, "field 'rel_system_info_IP_black'", RelativeLayout.class);
    relSystemInfoIpBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.system_info_IP_black = Utils.findRequiredViewAsType(source, R.id.system_info_IP_black, "field 'system_info_IP_black'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_system_info_describe, "field 'rel_system_info_describe' and method 'onClick'");
    target.rel_system_info_describe = Utils.castView(view, R.id.rel_system_info_describe, "field 'rel_system_info_describe'", RelativeLayout.class);
    relSystemInfoDescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.system_info_describe = Utils.findRequiredViewAsType(source, R.id.system_info_describe, "field 'system_info_describe'", TextView.class);
    // The copy control is a TextView rather than a RelativeLayout, but it goes to the same
    // onClick, which tells sources apart by view id.
    view = Utils.findRequiredView(source, R.id.system_info_secret_key_copy, "field 'system_info_secret_key_copy' and method 'onClick'");
    target.system_info_secret_key_copy = Utils.castView(view, R.id.system_info_secret_key_copy, "field 'system_info_secret_key_copy'", TextView.class);
    systemInfoSecretKeyCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.system_info_secret_key = Utils.findRequiredViewAsType(source, R.id.system_info_secret_key, "field 'system_info_secret_key'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is used because the field is nulled just below, before the activity's views are
    // cleared.
    PersonalArchivesSystemInfoActivity target = this.target;
    // A second unbind fails here rather than clearing the activity's fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the layout that is going
    // away.
    target.rel_system_info_name = null;
    target.system_info_name = null;
    target.rel_system_info_domain_name = null;
    target.system_info_domain_name = null;
    target.rel_system_info_IP_white = null;
    target.system_info_IP_white = null;
    target.rel_system_info_IP_black = null;
    target.system_info_IP_black = null;
    target.rel_system_info_describe = null;
    target.system_info_describe = null;
    target.system_info_secret_key_copy = null;
    target.system_info_secret_key = null;

    // Removing each listener breaks the link from the view back to the activity, then the stored
    // view reference is dropped.
    relSystemInfoNameView.setOnClickListener(null);
    relSystemInfoNameView = null;
    relSystemInfoDomainNameView.setOnClickListener(null);
    relSystemInfoDomainNameView = null;
    relSystemInfoIpWhiteView.setOnClickListener(null);
    relSystemInfoIpWhiteView = null;
    relSystemInfoIpBlackView.setOnClickListener(null);
    relSystemInfoIpBlackView = null;
    relSystemInfoDescribeView.setOnClickListener(null);
    relSystemInfoDescribeView = null;
    systemInfoSecretKeyCopyView.setOnClickListener(null);
    systemInfoSecretKeyCopyView = null;
  }
}
