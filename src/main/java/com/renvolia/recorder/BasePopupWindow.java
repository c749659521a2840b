/*
 * A PopupWindow that wraps its content in both directions and draws a transparent background, so
 * only the content view's own drawing shows.
 */
package com.renvolia.recorder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
