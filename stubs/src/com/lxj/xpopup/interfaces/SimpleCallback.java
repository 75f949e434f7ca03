/*
 * Stand-in for XPopup's SimpleCallback (com.lxj.xpopup, not served by a registry): an
 * XPopupCallback with empty bodies, to override only what is needed.
 */
package com.lxj.xpopup.interfaces;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onCreated() {
    }

    @Override
    public void beforeShow() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
