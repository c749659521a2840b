/*
 * Masks the middle of an ID number in a TextView's display without changing its text.
 */
package com.evridex.datashopapp.utils;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * 证件号显示时只留前 6 位和后 4 位，中间以 * 代替；输入的内容不变。
 */
public class MaskTransformationMethod implements TransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        StringBuilder sb = new StringBuilder(source);
        // For 18 characters, indices 6 to 13 become *, eight stars in all; text of 10 characters
        // or fewer stays unchanged.
        for (int i = 6; i < sb.length() - 4; i++) {
            sb.setCharAt(i, '*');
        }
        return sb.toString();
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
