/*
 * Stand-in for XPopup's XPopupCallback (com.lxj.xpopup, not served by a registry): the popup
 * lifecycle callbacks of the 2.0.x-era library (no popup argument).
 */
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    /** After the popup's onCreate, on its first show. */
    void onCreated();

    /** Every show, before the popup appears. */
    void beforeShow();

    /** Every show, once the popup is showing. */
    void onShow();

    /** After the popup is dismissed. */
    void onDismiss();
}
