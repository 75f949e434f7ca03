/*
 * Stand-in for XPopup's PopupInfo (com.lxj.xpopup, not served by a registry): the options an
 * XPopup.Builder gives the popup it is attached to with asCustom.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoOpenSoftInput = false;
    /** The popup rises with the soft keyboard (its window resizes). */
    public Boolean isMoveUpToKeyboard = true;
    /** Kept, not drawn: this stand-in draws no status-bar shadow. */
    public boolean hasStatusBarShadow = false;
    /** Kept, not acted on: this stand-in has no drag-to-dismiss. */
    public boolean enableDrag = true;
    /** Kept, not acted on: only bottom popups are stood in for. */
    public boolean isCenterHorizontal = false;
    public XPopupCallback xPopupCallback;
}
