/*
 * Extends the platform DatePicker without adding behavior. Each constructor passes its arguments
 * to the matching superclass constructor.
 */
package com.evridex.datashopapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

public class MyDatePickerDialog extends DatePicker {

    public MyDatePickerDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public MyDatePickerDialog(Context context) {
        super(context);
    }

    public MyDatePickerDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
