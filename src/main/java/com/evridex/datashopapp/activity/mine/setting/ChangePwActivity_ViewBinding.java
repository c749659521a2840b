/*
 * Finds ChangePwActivity's three password fields in the source layout and assigns them to the
 * activity. No click listeners are bound here, because the activity wires the done button itself.
 * unbind sets the fields to null once and throws IllegalStateException if it is called again.
 */
package com.evridex.datashopapp.activity.mine.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class ChangePwActivity_ViewBinding implements Unbinder {
    private ChangePwActivity target;

    public ChangePwActivity_ViewBinding(ChangePwActivity target, View source) {
        this.target = target;
        // Each lookup fails through Utils if the id is missing or its view is not an EditText.
        target.changeOldPwd = Utils.findRequiredViewAsType(source, R.id.change_old_pwd, "field 'changeOldPwd'", EditText.class);
        target.changeNewPwd = Utils.findRequiredViewAsType(source, R.id.change_new_pwd, "field 'changeNewPwd'", EditText.class);
        target.changeNewPwdTwo = Utils.findRequiredViewAsType(source, R.id.change_new_pwd_two, "field 'changeNewPwdTwo'", EditText.class);
    }

    @Override
    public void unbind() {
        ChangePwActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.changeOldPwd = null;
        target.changeNewPwd = null;
        target.changeNewPwdTwo = null;

    }
}
