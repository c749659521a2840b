/*
 * setTexts rebuilds one equally weighted TextView per label and resets the selection to the first
 * one. Every color, size or selection change goes through refresh, which rebuilds each child's
 * background drawable and text style from the fields. select ignores a tap on the segment already
 * selected, so the listener fires only on a real change and never for the reset done by setTexts.
 */
package com.renvolia.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分段选择：一排文字按钮，一次选中一个，选中变化时回调 onSegmentChanged(选中的下标)。
 */
public class SegmentView extends LinearLayout {
    /**
     * The defaults give each state's background the other state's text color, so the selected
     * segment inverts the normal look.
     */
    private int normalBgColor = 0xFFFFFFFF;
    private int selectedBgColor = 0xFF3F80FF;
    private int normalTextColor = 0xFF3F80FF;
    private int selectedTextColor = 0xFFFFFFFF;
    /**
     * Pixels, applied with COMPLEX_UNIT_PX.
     */
    private float textSize = 22;
    private int selectedIndex = 0;
    private OnSegmentChangedListener listener;

    public interface OnSegmentChangedListener {
        void onSegmentChanged(int index);
    }

    public SegmentView(Context context) {
        this(context, null);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTexts(String[] texts) {
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(texts[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            // Width 0 with weight 1 gives every segment an equal share of the row.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selectedIndex = 0;
        refresh();
    }

    public void setBackgroundColor(int normalColor, int selectedColor) {
        normalBgColor = normalColor;
        selectedBgColor = selectedColor;
        refresh();
    }

    public void setTextColor(int normalColor, int selectedColor) {
        normalTextColor = normalColor;
        selectedTextColor = selectedColor;
        refresh();
    }

    // 单位为 px
    public void setTextSize(int px) {
        textSize = px;
        refresh();
    }

    public void setOnSegmentChangedListener(OnSegmentChangedListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        refresh();
        if (listener != null) {
            listener.onSegmentChanged(index);
        }
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because setTexts adds only TextViews.
            TextView tv = (TextView) getChildAt(i);
            boolean selected = i == selectedIndex;
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(selected ? selectedBgColor : normalBgColor);
            // The 1 px border always uses the selected background color, so unselected segments
            // keep a visible outline.
            bg.setStroke(1, selectedBgColor);
            tv.setBackground(bg);
            tv.setTextColor(selected ? selectedTextColor : normalTextColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
}
