/*
 * Looks up a header holder's organization label and its contact person and contact phone fields in
 * source, then assigns them to the holder. unbind sets all three fields and the target to null, so
 * a second unbind throws.
 */
package com.evridex.datashopapp.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolia.R;

public class GenerateListOrderAdapter$GenerateHeaderViewHolder_ViewBinding implements Unbinder {
  private GenerateListOrderAdapter.GenerateHeaderViewHolder target;

  public GenerateListOrderAdapter$GenerateHeaderViewHolder_ViewBinding(
      GenerateListOrderAdapter.GenerateHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or if the view found is not of the given
    // class.
    target.applyOrganization = Utils.findRequiredViewAsType(source, R.id.apply_organization, "field 'applyOrganization'", TextView.class);
    target.applyContactPersonEt = Utils.findRequiredViewAsType(source, R.id.apply_contact_person_et, "field 'applyContactPersonEt'", EditText.class);
    target.applyContactPhoneEt = Utils.findRequiredViewAsType(source, R.id.apply_contact_phone_et, "field 'applyContactPhoneEt'", EditText.class);
  }

  @Override
  public void unbind() {
    GenerateListOrderAdapter.GenerateHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above rejects any later call even though
    // this one finishes.
    this.target = null;

    target.applyOrganization = null;
    target.applyContactPersonEt = null;
    target.applyContactPhoneEt = null;
  }
}
