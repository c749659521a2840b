/*
 * Callback that receives a range as its current min and max integer bounds.
 */
package com.evridex.datashopapp.utils;

public interface OnRangeChangedListener {
    void onRangeChanged(int min, int max);
}
