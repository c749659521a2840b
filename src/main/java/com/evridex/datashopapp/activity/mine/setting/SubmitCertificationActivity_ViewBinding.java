/*
 * Wires SubmitCertificationActivity's five annotated fields to views found in the source view by
 * id, and routes clicks on the submit button to the activity's onClick. The constructor must run
 * before the activity touches those fields. unbind then clears the fields and the listener, and it
 * works only once: a second call throws.
 */
package com.evridex.datashopapp.activity.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class SubmitCertificationActivity_ViewBinding implements Unbinder {
    private SubmitCertificationActivity target;

    /**
     * Kept so unbind can detach the listener from the same view it was set on.
     */
    private View submitCertificationView;

    public SubmitCertificationActivity_ViewBinding(SubmitCertificationActivity target, View source) {
        this.target = target;

        View view;
        target.submitIdentityName = Utils.findRequiredViewAsType(source, R.id.submit_identity_name, "field 'submitIdentityName'", EditText.class);
        target.submitIdentityNumber = Utils.findRequiredViewAsType(source, R.id.submit_identity_number, "field 'submitIdentityNumber'", EditText.class);
        // The button is fetched as a plain View first so one reference serves both the typed field
        // and the listener registration; the description names both uses for the error raised when
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.submit_certification, "field 'submitCertification' and method 'onClick'");
        target.submitCertification = Utils.castView(view, R.id.submit_certification, "field 'submitCertification'", AppCompatButton.class);
        submitCertificationView = view;
        // Butter Knife's debouncing listener drops clicks that arrive while an earlier one is
        // still pending, which keeps a double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.submitNameText = Utils.findRequiredViewAsType(source, R.id.submit_name_text, "field 'submitNameText'", TextView.class);
        target.submitNumberText = Utils.findRequiredViewAsType(source, R.id.submit_number_text, "field 'submitNumberText'", TextView.class);
    }

    @Override
    public void unbind() {
        SubmitCertificationActivity target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.submitIdentityName = null;
        target.submitIdentityNumber = null;
        target.submitCertification = null;
        target.submitNameText = null;
        target.submitNumberText = null;

        // Clearing the listener drops the anonymous class's hold on the activity along with the
        // field references.
        submitCertificationView.setOnClickListener(null);
        submitCertificationView = null;
    }
}
