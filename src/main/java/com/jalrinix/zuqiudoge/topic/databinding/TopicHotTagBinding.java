/*
 * Base for the hot-tag item binding. The constructor takes the label, heat and image views but
 * passes only its first three arguments to ViewDataBinding and keeps no fields.
 */
package com.jalrinix.zuqiudoge.topic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvato.go.common.view.RoundImageView;

public abstract class TopicHotTagBinding extends ViewDataBinding {
  protected TopicHotTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTopicHotLabelTitle, TextView itemTopicHotTagHeat, RoundImageView itemTopicHotTagImg) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
