/*
 * Assigns FontSizeActivity's four preview TextViews and its FontSizeView slider from the source
 * layout. No listeners are bound here, because the activity sets the slider callback itself.
 * unbind sets those five fields to null and throws IllegalStateException if it is called a second
 * time.
 */
package com.evridex.datashopapp.activity.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.views.FontSizeView;

public class FontSizeActivity_ViewBinding implements Unbinder {
    private FontSizeActivity target;

    public FontSizeActivity_ViewBinding(FontSizeActivity target, View source) {
        this.target = target;
        target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
        target.productType = Utils.findRequiredViewAsType(source, R.id.product_type, "field 'productType'", TextView.class);
        target.productUnit = Utils.findRequiredViewAsType(source, R.id.product_unit, "field 'productUnit'", TextView.class);
        target.productUsed = Utils.findRequiredViewAsType(source, R.id.product_used, "field 'productUsed'", TextView.class);
        // The view under this id must be a FontSizeView; any other view type fails the typed
        // lookup.
        target.fsvFontSize = Utils.findRequiredViewAsType(source, R.id.fsv_fontSize, "field 'fsvFontSize'", FontSizeView.class);
    }

    @Override
    public void unbind() {
        FontSizeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a second unbind is rejected by the check
        // above.
        this.target = null;

        target.productTitle = null;
        target.productType = null;
        target.productUnit = null;
        target.productUsed = null;
        target.fsvFontSize = null;
    }
}
