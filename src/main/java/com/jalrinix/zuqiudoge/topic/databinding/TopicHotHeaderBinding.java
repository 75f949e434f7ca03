/*
 * Base for the hot-topic header binding. Its constructor accepts the header's six views but passes
 * only the binding component, root and field count to ViewDataBinding, and keeps no view fields.
 */
package com.jalrinix.zuqiudoge.topic.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvato.go.common.view.RoundImageView;

public abstract class TopicHotHeaderBinding extends ViewDataBinding {
  protected TopicHotHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout hotRelative, TextView itemTopicHotVoteCount, LinearLayout itemTopicHotVoteMore,
      TextView itemTopicHotVoteTitle, LinearLayout titleTop, RoundImageView topicHotImg) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
