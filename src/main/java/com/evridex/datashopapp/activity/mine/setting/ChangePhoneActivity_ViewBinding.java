/*
 * Assigns ChangePhoneActivity's four bound fields from the source layout and forwards clicks on
 * the phone_code view to target.onClick(). unbind clears those fields and the listener, and a
 * second unbind throws IllegalStateException.
 */
package com.evridex.datashopapp.activity.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    private ChangePhoneActivity target;
    /**
     * Held only so that unbind can detach the click listener.
     */
    private View phoneCodeView;

    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;
        View view;
        target.changePhone = Utils.findRequiredViewAsType(source, R.id.change_phone, "field 'changePhone'", EditText.class);
        target.changePhoneCode = Utils.findRequiredViewAsType(source, R.id.change_phone_code, "field 'changePhoneCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.phone_code, "field 'phoneCode' and method 'onClick'");
        target.phoneCode = Utils.castView(view, R.id.phone_code, "field 'phoneCode'", TextView.class);
        phoneCodeView = view;
        // Debounced: taps that come in quickly after one already handled are ignored, which avoids
        // duplicate code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity's onClick takes no View, so the clicked view is not passed on.
                target.onClick();
            }
        });
        target.changePhoneText = Utils.findRequiredViewAsType(source, R.id.change_phone_text, "field 'changePhoneText'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangePhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind fail at the check above.
        this.target = null;

        target.changePhone = null;
        target.changePhoneCode = null;
        target.phoneCode = null;
        target.changePhoneText = null;

        phoneCodeView.setOnClickListener(null);
        phoneCodeView = null;
    }
}
