/*
 * Base type for the tag item binding: it hands the binding component, root and observed-field
 * count to ViewDataBinding, and accepts the four item views without storing them.
 */
package com.jalrinix.zuqiudoge.topic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvato.go.common.view.RoundImageView;

public abstract class ItemTopicTagBaseBinding extends ViewDataBinding {


    protected ItemTopicTagBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView itemTagHeat
        , RoundImageView itemTagImg
        , TextView itemTagTitle
        , TextView itemTagVideoCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
