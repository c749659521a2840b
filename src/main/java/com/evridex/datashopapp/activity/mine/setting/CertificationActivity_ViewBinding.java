/*
 * Connects CertificationActivity's annotated fields to views found in the source layout, and
 * routes clicks on the go text and go arrow to target.onClick. The constructor looks up every
 * view, failing through Utils if a required id is missing or has the wrong type. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind may run only once: it clears
 * the target's fields and the listeners, and a second call throws IllegalStateException.
 */
package com.evridex.datashopapp.activity.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class CertificationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null value is what marks the bindings as already cleared.
     */
    private CertificationActivity target;
    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View certificationGoTextView;
    private View certificationGoView;

    public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
        this.target = target;
        View view;
        // The description string names the field and method for the error raised when the id is
        // absent.
        view = Utils.findRequiredView(source, R.id.certification_go_text, "field 'certificationGoText' and method 'onClick'");
        target.certificationGoText = Utils.castView(view, R.id.certification_go_text, "field 'certificationGoText'", TextView.class);
        certificationGoTextView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one already handled, so
        // a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.certification_go, "field 'certificationGo' and method 'onClick'");
        target.certificationGo = Utils.castView(view, R.id.certification_go, "field 'certificationGo'", ImageView.class);
        certificationGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four views only display data, so they are bound without listeners.
        target.certificationUser = Utils.findRequiredViewAsType(source, R.id.certification_user, "field 'certificationUser'", TextView.class);
        target.certificationNumber = Utils.findRequiredViewAsType(source, R.id.certification_number, "field 'certificationNumber'", TextView.class);
        target.certificationUserLogo = Utils.findRequiredViewAsType(source, R.id.certification_user_logo, "field 'certificationUserLogo'", ImageView.class);
        target.certificationStatus = Utils.findRequiredViewAsType(source, R.id.certification_status, "field 'certificationStatus'", ImageView.class);
    }

    @Override
    public void unbind() {
        CertificationActivity target = this.target;
        // Reading the field into a local first lets the null check reject a second unbind before
        // anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.certificationGoText = null;
        target.certificationGo = null;
        target.certificationUser = null;
        target.certificationNumber = null;
        target.certificationUserLogo = null;
        target.certificationStatus = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        certificationGoTextView.setOnClickListener(null);
        certificationGoTextView = null;
        certificationGoView.setOnClickListener(null);
        certificationGoView = null;
    }
}
