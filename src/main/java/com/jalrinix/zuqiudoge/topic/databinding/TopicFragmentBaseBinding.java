/*
 * Base type for the topic screen binding: it keeps the included hot-vote header binding as
 * layoutHotVote and registers it as a contained binding of this one, while the RecyclerView
 * argument is accepted but not kept.
 */
package com.jalrinix.zuqiudoge.topic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TopicFragmentBaseBinding extends ViewDataBinding {

    @NonNull
    public final TopicHotHeaderBinding layoutHotVote;

    protected TopicFragmentBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TopicHotHeaderBinding layoutHotVote
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutHotVote = layoutHotVote;
        setContainedBinding(this.layoutHotVote);
    }
}
