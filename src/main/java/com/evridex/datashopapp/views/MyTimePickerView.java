/*
 * Shows a bottom dialog with cancel, title and confirm buttons above three number wheels for year,
 * month and day, all styled from the Builder's fields. The constructor builds the view, fills it
 * and places it in its own Dialog, so build() must come before setDate and show. Changing the year
 * or month recomputes how many days the day wheel offers. Confirming turns the three wheel values
 * into a Date at midnight and hands it to the listener together with this view.
 */
package com.evridex.datashopapp.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 年月日选择：Builder 设好文字、颜色、字号后 build()，setDate(..) 定初值，show() 以底部对话框显示；
 * 点“确定”把选中的日期交给 OnTimeSelectListener。
 */
public class MyTimePickerView extends LinearLayout {
    /**
     * Year wheel range; both ends are inclusive.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * Kept so the helper methods called during construction can read sizes, colours and labels.
     */
    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    private MyTimePickerView(final Builder builder) {
        super(builder.context);
        // builder is assigned before titleButton and wheel run, because both read it.
        this.builder = builder;
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);

        LinearLayout title = new LinearLayout(getContext());
        Button cancel = titleButton(builder.cancelText, builder.cancelColor);
        Button submit = titleButton(builder.submitText, builder.submitColor);
        TextView titleText = new TextView(getContext());
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(builder.titleColor);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        // Weights of 1:2:1 give the title half the row and each button a quarter.
        title.addView(cancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        title.addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        title.addView(submit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setGravity(Gravity.CENTER);
        // The last argument picks the label for each wheel: 0 for year, 1 for month, 2 for day.
        year = wheel(wheels, START_YEAR, END_YEAR, 0);
        month = wheel(wheels, 1, 12, 1);
        day = wheel(wheels, 1, 31, 2);
        addView(wheels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Only year and month listen, because the length of a month depends on both and the day
        // wheel does not change the range.
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);

        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Stretches the dialog across the bottom of the screen. Without a window, the layout
            // is left as it is.
            window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // clear() zeroes the time fields, so the result is midnight of the chosen day
                // instead of carrying the current time.
                calendar.clear();
                // Calendar months are zero-based while the wheel shows 1 to 12, hence the minus
                // one; for example, wheel value 3 becomes March.
                calendar.set(year.getValue(), month.getValue() - 1, day.getValue());
                // The dialog is dismissed before the listener runs.
                dialog.dismiss();
                builder.listener.onTimeSelect(calendar.getTime(), MyTimePickerView.this);
            }
        });
    }

    private Button titleButton(String text, int color) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(color);
        // Buttons use the title size, not the content size.
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        return button;
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int labelIndex) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // cyclic decides whether scrolling past the last value wraps to the first.
        picker.setWrapSelectorWheel(builder.cyclic);
        // Keeps the wheel's inner edit field from taking focus, so values are scrolled rather than
        // typed.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has setTextColor and setTextSize only from Android 10; older devices keep
        // the default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(builder.textColorCenter);
            // setTextSize takes pixels here, so the sp value is converted first.
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize,
                    getResources().getDisplayMetrics()));
        }
        // Without labels, every wheel gets an empty label.
        final String label = builder.labels == null ? "" : builder.labels[labelIndex];
        parent.addView(picker);
        if (builder.centerLabel) {
            // 单位只写一次，在轮子旁边
            TextView labelView = new TextView(getContext());
            labelView.setText(label);
            labelView.setTextColor(builder.textColorCenter);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
            parent.addView(labelView);
        } else {
            // 每一项都带单位
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    // The unit follows each value; for example, value 5 with label "m" shows "5m".
                    return value + label;
                }
            });
        }
        return picker;
    }

    /**
     * Uses the first day of the chosen month so the calendar cannot roll into the next month, then
     * reads that month's length. For example, 2024 and month 2 give 29, while 2023 gives 28. This
     * becomes the day wheel's new maximum.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * The steps run in this order: year, month, day range, then day. The range is fixed before the
     * day is set, so a day such as 31 is checked against the new month's length rather than an
     * older maximum.
     */
    public void setDate(Calendar date) {
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        updateDays();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }

    /**
     * Collects settings with defaults. Each setter returns the builder so calls can be chained.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY;
        private String cancelText;
        private String submitText;
        private int contentSize = 18;
        private int titleSize = 18;
        /**
         * Defaults to true, so touching outside closes the dialog like cancel, without calling the
         * listener.
         */
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private int textColorCenter = 0xFF000000;
        private int titleColor = 0xFF000000;
        private int submitColor = 0xFF000000;
        private int cancelColor = 0xFF000000;
        private String[] labels;
        /**
         * Defaults to true: each unit is shown once beside its wheel. False appends it to every
         * value instead.
         */
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /**
         * 依次为年、月、日、时、分、秒的单位；年月日类型用前三个。
         */
        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            this.labels = new String[]{year, month, day, hours, minutes, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /**
         * Each build creates a new view and dialog. Texts, sizes, colours and labels are read at
         * this point, so later setter calls do not change the built view.
         */
        public MyTimePickerView build() {
            return new MyTimePickerView(this);
        }
    }
}
