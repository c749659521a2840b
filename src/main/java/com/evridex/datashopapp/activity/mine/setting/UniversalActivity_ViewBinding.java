/*
 * Binds UniversalActivity's two settings rows by id and sends clicks on either row to the
 * activity's single onClick(View) method. The constructor keeps each row so unbind can later
 * remove its listener. unbind clears the fields and both listeners, and a second call throws.
 */
package com.evridex.datashopapp.activity.mine.setting;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class UniversalActivity_ViewBinding implements Unbinder {
    private UniversalActivity target;

    private View clearCacheView;

    private View changeFontSizeView;

    public UniversalActivity_ViewBinding(UniversalActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.universal_clear_cache, "field 'universalClearCache' and method 'onClick'");
        target.universalClearCache = Utils.castView(view, R.id.universal_clear_cache, "field 'universalClearCache'", RelativeLayout.class);
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets the activity switch on getId to tell the two rows
                // apart.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.universal_change_font_size, "field 'universalChangeFontSize' and method 'onClick'");
        target.universalChangeFontSize = Utils.castView(view, R.id.universal_change_font_size, "field 'universalChangeFontSize'", RelativeLayout.class);
        changeFontSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Same handler as the cache row; the activity's switch sends this id to
                // FontSizeActivity.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UniversalActivity target = this.target;
        // A null target marks bindings already released, so a repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.universalClearCache = null;
        target.universalChangeFontSize = null;

        // Each listener is removed from the view it was set on so the rows no longer reach the
        // activity.
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        changeFontSizeView.setOnClickListener(null);
        changeFontSizeView = null;
    }
}
