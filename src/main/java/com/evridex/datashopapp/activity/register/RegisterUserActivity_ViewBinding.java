/*
 * Connects RegisterUserActivity's annotated view fields and its onClick handler to the views under
 * a given root view, and disconnects them again. The constructor finds each required view by id,
 * casts it to its field's type and stores it on the activity. The seven clickable views also get a
 * DebouncingOnClickListener that forwards to target.onClick, and they are kept in private fields
 * so unbind can still reach them after the activity fields are nulled. unbind clears every bound
 * field and removes every listener, and it works only once.
 */
package com.evridex.datashopapp.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class RegisterUserActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here means the bindings were already
     * released.
     */
    private RegisterUserActivity target;

    /**
     * These seven references are kept apart from the activity fields so unbind can remove
     * listeners after those fields are nulled. chk_privacy_protocol has no activity field at all,
     * so viewPrivacyProtocol is its only reference.
     */
    private View viewGovernmentZzjg;
    private View viewGovernmentQylx;
    private View viewEnterpriseSonQymc;
    private View viewGetCode;
    private View viewRegister;
    private View viewProtocolCheckBox;
    private View viewPrivacyProtocol;

    /**
     * Each required lookup throws with the quoted field or method description if the id is missing
     * from source or the view has the wrong type, so the layout and the field declarations must
     * match.
     */
    public RegisterUserActivity_ViewBinding(final RegisterUserActivity target,
                                            View source) {
        this.target = target;

        // Holder reused for each clickable view between lookup, cast and listener setup.
        View view;
        target.register_lin_government = Utils.findRequiredViewAsType(source,
                R.id.register_lin_government, "field 'register_lin_government'",
                LinearLayout.class);
        // Found untyped first so the same view can be cast into the activity field and also given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.register_rel_government_zzjg,
                "field 'register_rel_government_zzjg' and method 'onClick'");
        target.register_rel_government_zzjg = Utils
                .castView(view, R.id.register_rel_government_zzjg,
                        "field 'register_rel_government_zzjg'", RelativeLayout.class);
        viewGovernmentZzjg = view;
        // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so
        // onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.register_tv_government_zzjg = Utils.findRequiredViewAsType(source,
                R.id.register_tv_government_zzjg, "field 'register_tv_government_zzjg'",
                TextView.class);
        target.register_lin_enterprise_mian = Utils.findRequiredViewAsType(source,
                R.id.register_lin_enterprise_mian, "field 'register_lin_enterprise_mian'",
                LinearLayout.class);
        target.register_edt_qymc = Utils.findRequiredViewAsType(source,
                R.id.register_edt_qymc, "field 'register_edt_qymc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_rel_government_qylx,
                "field 'register_rel_government_qylx' and method 'onClick'");
        target.register_rel_government_qylx = Utils
                .castView(view, R.id.register_rel_government_qylx,
                        "field 'register_rel_government_qylx'", RelativeLayout.class);
        viewGovernmentQylx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.register_tv_government_qylx = Utils.findRequiredViewAsType(source,
                R.id.register_tv_government_qylx, "field 'register_tv_government_qylx'",
                TextView.class);
        target.register_edt_xydm = Utils.findRequiredViewAsType(source,
                R.id.register_edt_xydm, "field 'register_edt_xydm'", EditText.class);
        target.register_lin_enterprise_son = Utils.findRequiredViewAsType(source,
                R.id.register_lin_enterprise_son, "field 'register_lin_enterprise_son'",
                LinearLayout.class);
        // The sub-account enterprise row follows the same pattern; its click opens the enterprise
        // search screen through the shared onClick.
        view = Utils.findRequiredView(source, R.id.register_rel_enterprise_son_qymc,
                "field 'register_rel_enterprise_son_qymc' and method 'onClick'");
        target.register_rel_enterprise_son_qymc = Utils
                .castView(view, R.id.register_rel_enterprise_son_qymc,
                        "field 'register_rel_enterprise_son_qymc'", RelativeLayout.class);
        viewEnterpriseSonQymc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.register_tv_enterprise_son_qymc = Utils.findRequiredViewAsType(source,
                R.id.register_tv_enterprise_son_qymc, "field 'register_tv_enterprise_son_qymc'",
                TextView.class);
        target.register_tv_personal_tip = Utils.findRequiredViewAsType(source,
                R.id.register_tv_personal_tip, "field 'register_tv_personal_tip'",
                TextView.class);
        target.register_edt_yhm = Utils.findRequiredViewAsType(source,
                R.id.register_edt_yhm, "field 'register_edt_yhm'", EditText.class);
        target.register_edt_set_pwd = Utils.findRequiredViewAsType(source,
                R.id.register_edt_set_pwd, "field 'register_edt_set_pwd'", EditText.class);
        target.register_edt_confirm_pwd = Utils.findRequiredViewAsType(source,
                R.id.register_edt_confirm_pwd, "field 'register_edt_confirm_pwd'",
                EditText.class);
        target.register_edt_phone = Utils.findRequiredViewAsType(source,
                R.id.register_edt_phone, "field 'register_edt_phone'", EditText.class);
        target.register_edt_code = Utils.findRequiredViewAsType(source,
                R.id.register_edt_code, "field 'register_edt_code'", EditText.class);
        // The get-code and register buttons share the same onClick, and the view id decides which
        // branch runs.
        view = Utils.findRequiredView(source, R.id.register_tv_get_code,
                "field 'register_tv_get_code' and method 'onClick'");
        target.register_tv_get_code = Utils.castView(view,
                R.id.register_tv_get_code, "field 'register_tv_get_code'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_tv,
                "field 'register_tv' and method 'onClick'");
        target.register_tv = Utils.castView(view, R.id.register_tv,
                "field 'register_tv'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The agreement icon is both a field, so onClick can swap its image, and a click target.
        view = Utils.findRequiredView(source, R.id.protocolCheckBox,
                "field 'protocolCheckBox' and method 'onClick'");
        target.protocolCheckBox = Utils.castView(view, R.id.protocolCheckBox,
                "field 'protocolCheckBox'", ImageView.class);
        viewProtocolCheckBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtPrivacyPolicy = Utils.findRequiredViewAsType(source,
                R.id.txt_privacy_policy, "field 'txtPrivacyPolicy'", TextView.class);
        // The description names a method but no field, so this view is only given a listener and
        // nothing is stored on the activity.
        view = Utils.findRequiredView(source, R.id.chk_privacy_protocol,
                "method 'onClick'");
        viewPrivacyProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared at once; a second call finds null and
        // throws IllegalStateException.
        RegisterUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set, so the activity keeps no view references
        // after unbinding.
        target.register_lin_government = null;
        target.register_rel_government_zzjg = null;
        target.register_tv_government_zzjg = null;
        target.register_lin_enterprise_mian = null;
        target.register_edt_qymc = null;
        target.register_rel_government_qylx = null;
        target.register_tv_government_qylx = null;
        target.register_edt_xydm = null;
        target.register_lin_enterprise_son = null;
        target.register_rel_enterprise_son_qymc = null;
        target.register_tv_enterprise_son_qymc = null;
        target.register_tv_personal_tip = null;
        target.register_edt_yhm = null;
        target.register_edt_set_pwd = null;
        target.register_edt_confirm_pwd = null;
        target.register_edt_phone = null;
        target.register_edt_code = null;
        target.register_tv_get_code = null;
        target.register_tv = null;
        target.protocolCheckBox = null;
        target.txtPrivacyPolicy = null;

        // Removing each listener stops later clicks from calling onClick on the released target;
        // each stored view is then dropped.
        viewGovernmentZzjg.setOnClickListener(null);
        viewGovernmentZzjg = null;
        viewGovernmentQylx.setOnClickListener(null);
        viewGovernmentQylx = null;
        viewEnterpriseSonQymc.setOnClickListener(null);
        viewEnterpriseSonQymc = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewProtocolCheckBox.setOnClickListener(null);
        viewProtocolCheckBox = null;
        viewPrivacyProtocol.setOnClickListener(null);
        viewPrivacyProtocol = null;
    }
}
