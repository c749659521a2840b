/*
 * An edit text that shows a clear icon at its right edge only while it holds text, and empties
 * itself when a touch is released over that icon. The constructor picks the icon, hides it and
 * attaches a text watcher that toggles it. onTouchEvent treats the icon's presence as the sign
 * that it can be tapped.
 */
package com.evridex.datashopapp.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框：有文字时右侧显示清除图标，点它清空。
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * The icon to show on the right. It is kept here because the right compound slot is set to
     * null whenever the text is empty.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the compound drawables is the right-hand one. A right drawable set in XML
        // therefore becomes the clear icon; otherwise the platform's clear icon is used.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing without
        // bounds, so the size is set once here.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone is the strip between the text area's right edge and the right padding,
        // which is where the right drawable sits. For example, width 300, total right padding 60
        // and padding 10 give 240 < x < 290. The event still goes to super so focus and cursor
        // handling carry on.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
