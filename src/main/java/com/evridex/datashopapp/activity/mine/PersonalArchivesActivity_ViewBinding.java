/*
 * Binds the activity's annotated views to its fields and sends clicks on five views to its
 * onClick, then undoes both in unbind. The constructor finds each view in the given source, casts
 * it to the field's type and keeps every clickable view so its listener can be cleared later.
 * unbind may run once; a second call throws because the target is already cleared.
 */
package com.evridex.datashopapp.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class PersonalArchivesActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, and a null value there marks that unbinding already happened.
     */
    private PersonalArchivesActivity target;

    /**
     * Clickable views are kept here, apart from the target's fields, so unbind can still remove
     * their listeners after nulling those fields. The name row has no field on the activity and is
     * held only here.
     */
    private View personPhotoView;
    private View relPersonCardNumberView;
    private View relPersonEmailView;
    private View relPersonMessageView;
    private View relPersonNameView;

    public PersonalArchivesActivity_ViewBinding(PersonalArchivesActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout; the description names the
        // field and method that needed the view.
        View view = Utils.findRequiredView(source, R.id.person_photo, "field 'personPhoto' and method 'onClick'");
        target.personPhoto = Utils.castView(view, R.id.person_photo, "field 'personPhoto'", ImageView.class);
        personPhotoView = view;
        // The debouncing listener drops repeat clicks that arrive before it is re-enabled on the
        // main thread, then passes the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_person_card_number, "field 'relPersonCardNumber' and method 'onClick'");
        target.relPersonCardNumber = Utils.castView(view, R.id.rel_person_card_number, "field 'relPersonCardNumber'", RelativeLayout.class);
        relPersonCardNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click binding are looked up and cast in one step.
        target.personalNameTitle = Utils.findRequiredViewAsType(source, R.id.personal_name_title, "field 'personalNameTitle'", TextView.class);
        target.personalName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personalName'", TextView.class);
        target.personalCardNumberTitle = Utils.findRequiredViewAsType(source, R.id.personal_card_number_title, "field 'personalCardNumberTitle'", TextView.class);
        target.personalCardNumber = Utils.findRequiredViewAsType(source, R.id.personal_card_number, "field 'personalCardNumber'", TextView.class);
        target.personEmail = Utils.findRequiredViewAsType(source, R.id.person_email, "field 'personEmail'", TextView.class);
        target.personEnterpriseTitle = Utils.findRequiredViewAsType(source, R.id.person_enterprise_title, "field 'personEnterpriseTitle'", TextView.class);
        target.personEnterprise = Utils.findRequiredViewAsType(source, R.id.person_enterprise, "field 'personEnterprise'", TextView.class);
        target.personType = Utils.findRequiredViewAsType(source, R.id.person_type, "field 'personType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_person_email, "field 'relPersonEmail' and method 'onClick'");
        target.relPersonEmail = Utils.castView(view, R.id.rel_person_email, "field 'relPersonEmail'", RelativeLayout.class);
        relPersonEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_person_message, "field 'relPersonMessage' and method 'onClick'");
        target.relPersonMessage = Utils.castView(view, R.id.rel_person_message, "field 'relPersonMessage'", RelativeLayout.class);
        relPersonMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relPersonEnterprise = Utils.findRequiredViewAsType(source, R.id.rel_person_enterprise, "field 'relPersonEnterprise'", RelativeLayout.class);
        // Bound for clicks only, since the activity declares no field for this row.
        view = Utils.findRequiredView(source, R.id.rel_person_name, "method 'onClick'");
        relPersonNameView = view;
        relPersonNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalArchivesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so any further call fails the null check
        // above.
        this.target = null;

        target.personPhoto = null;
        target.relPersonCardNumber = null;
        target.personalNameTitle = null;
        target.personalName = null;
        target.personalCardNumberTitle = null;
        target.personalCardNumber = null;
        target.personEmail = null;
        target.personEnterpriseTitle = null;
        target.personEnterprise = null;
        target.personType = null;
        target.relPersonEmail = null;
        target.relPersonMessage = null;
        target.relPersonEnterprise = null;

        // Listeners are removed so the views stop holding the anonymous listeners, which refer
        // back to the activity.
        personPhotoView.setOnClickListener(null);
        personPhotoView = null;
        relPersonCardNumberView.setOnClickListener(null);
        relPersonCardNumberView = null;
        relPersonEmailView.setOnClickListener(null);
        relPersonEmailView = null;
        relPersonMessageView.setOnClickListener(null);
        relPersonMessageView = null;
        relPersonNameView.setOnClickListener(null);
        relPersonNameView = null;
    }
}
