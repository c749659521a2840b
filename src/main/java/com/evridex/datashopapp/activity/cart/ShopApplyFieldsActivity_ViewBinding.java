/*
 * ButterKnife view binding for ShopApplyFieldsActivity: it finds the define layout and the list
 * view, assigns them to the activity and sends define clicks to target.onClick, and unbind clears
 * them again.
 */
package com.evridex.datashopapp.activity.cart;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class ShopApplyFieldsActivity_ViewBinding implements Unbinder {
    private ShopApplyFieldsActivity target;

    private View defineView;

    /**
     * Both lookups throw if the id is missing from the source view, so the layout must declare
     * define and mListView.
     */
    public ShopApplyFieldsActivity_ViewBinding(final ShopApplyFieldsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.define, "field 'define' and method 'onClick'");
        target.define = Utils.castView(view, R.id.define, "field 'define'", RelativeLayout.class);
        defineView = view;
        // The debouncing listener ignores a click that arrives right after one it has just
        // handled, so a quick double tap on define acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        ShopApplyFieldsActivity target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.define = null;
        target.mListView = null;

        defineView.setOnClickListener(null);
        defineView = null;
    }
}
