/*
 * Gives the adapter library's load-more footer its layout and the ids of the views it shows while
 * loading, after a failed load and once loading has ended.
 */
package com.renvato.go.common.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.renvato.go.R;

public class CustomLoadMoreView extends LoadMoreView {


    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.view_load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.view_load_more_failed;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.view_load_more_load;
    }
}
