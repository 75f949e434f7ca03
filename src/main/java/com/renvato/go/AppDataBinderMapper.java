/*
 * Serves as the app module's root data-binding mapper. It owns no layouts itself and instead lists
 * the library and feature-module mappers that the data-binding runtime consults. Its own tables
 * are empty, so getLayoutId maps every tag to 0. Both getDataBinder overloads return null after a
 * tag check that cannot fire while tagRequiredLayouts stays empty.
 */
package com.renvato.go;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvato.go.main.MainDataBinderMapper;
import com.jalrinix.zuqiudoge.topic.TopicDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  public AppDataBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvato.go.common.CommonDataBinderMapper());
    result.add(new com.renvato.go.find.FindDataBinderMapper());
    result.add(new MainDataBinderMapper());
    result.add(new com.renvato.go.me.MeDataBinderMapper());
    result.add(new TopicDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 resolve to "_all" and "viewModel"; any other id gives null from SparseArray.get.
    return BrIdHolder.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent intenalBinding0, View view0, int layoutId0) {
    // checking tag
      if (tagRequiredLayouts.get(layoutId0) > 0 && view0.getTag() == null) {
          throw new RuntimeException("view must have a tag");
      }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag that is not in the table.
    if (tag == null) {
        return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent intenalBinding0, View[] view0, int layoutId0) {
    // checking tag
    if (view0 != null && view0.length != 0 && tagRequiredLayouts.get(layoutId0) > 0 && view0[0]
        .getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  private static class BrIdHolder {
    static final SparseArray<String> brNames = new SparseArray<String>(3);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "viewModel");
    }
  }

  private static class LayoutIdHolder {
    /**
     * This map is empty, so every lookup in getLayoutId falls through to 0.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
