/*
 * Callback for the demand popup: the picked tab name and index, and dismissal.
 */
package com.evridex.datashopapp.views;

public interface DemandPopupListener {
    void currentSelect(String currentTabName, int selectTab);

    void onDismiss();
}
