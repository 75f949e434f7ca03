/*
 * Abstract binding base for the publish item layout; it only forwards the binding component, root
 * view and local field count to ViewDataBinding.
 */
package com.renvato.go.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemVideoPublishBinding extends ViewDataBinding {
    protected ItemVideoPublishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemVideoPublishTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
