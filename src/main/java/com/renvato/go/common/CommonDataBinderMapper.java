/*
 * Answers null or 0 for every layout and id lookup, so the common module binds no views itself,
 * and names the base adapters' mapper as its one dependency.
 */
package com.renvato.go.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/** The common module's data-binding mapper: the module has no binding layouts of its own. */
public class CommonDataBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0: no layout is known for any tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new mapper on every call, in a list that can't be changed.
    return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
