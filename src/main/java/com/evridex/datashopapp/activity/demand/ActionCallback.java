/*
 * Argument-free callback invoked when an action fires.
 */
package com.evridex.datashopapp.activity.demand;

public interface ActionCallback {
    void onTrigger();
}
