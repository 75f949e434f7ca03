/*
 * Find module's data binding mapper, which creates no bindings itself. collectDependencies hands
 * the framework two other mappers to consult. The BR-id table and the layout table hold almost
 * nothing, so lookups here mostly fall through to defaults: null bindings, layout id 0, and no
 * names beyond id 0.
 */
package com.renvato.go.find;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindDataBinderMapper extends DataBinderMapper {
  /**
   * Keyed by layout id. SparseIntArray.get returns 0 for a missing key, so an empty table gives 0
   * for every layout.
   */
  private static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added: the base adapters mapper and the common module's
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvato.go.common.CommonDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name ("_all"); SparseArray.get returns null for any other id.
    return BrIdLookup.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Because viewTagIds is created empty, viewId is 0 here, the tag check is skipped and null is
    // returned for every layout.
    final int viewId = viewTagIds.get(layoutId);
    if (viewId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without a map lookup; an unknown tag gives a null lookup,
    // which also becomes 0.
    Integer tmpVal = tag == null ? null :
    LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing.
    if (views == null || views.length == 0) {
      return null;
    }
    final int viewId = viewTagIds.get(layoutId);
    if (viewId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class BrIdLookup {
    static final SparseArray<String> brIdNames;
    static {
      brIdNames  = new SparseArray<String>(2);
      brIdNames.put(0, "_all");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
