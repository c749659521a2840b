/*
 * Callback that receives an int each time a value changes.
 */
package com.evridex.datashopapp.activity.demand;

public interface IntValueCallback {
    void onValueChanged(int value);
}
