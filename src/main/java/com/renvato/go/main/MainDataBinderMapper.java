/*
 * Maps this module's three data-binding layouts to their binding classes, and translates between
 * layout tags, layout ids and binding variable names. getDataBinder finds a layout's local code,
 * checks the root view's tag and builds the binding. Layouts not listed here yield null, which
 * leaves them to the mappers returned by collectDependencies. The two inner lookup classes hold
 * the tag-to-layout table and the id-to-name table.
 */
package com.renvato.go.main;

import com.renvato.go.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvato.go.common.CommonDataBinderMapper;
import com.renvato.go.main.databinding.ItemVideoPublishBindingImpl;
import com.renvato.go.main.databinding.SearchBindingImpl;
import com.renvato.go.main.databinding.VideoListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSEARCH = 1;

  private static final int LAYOUT_FRAGMENTLISTVIDEO = 2;

  private static final int LAYOUT_ITEMVIDEOPUBLISH = 3;

  /**
   * Maps resource ids to local codes. The codes start at 1 because SparseIntArray.get answers 0
   * for a missing key, which the callers read as a layout that is not this module's.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static {
    layoutCodes.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutCodes.put(R.layout.fragment_list_video, LAYOUT_FRAGMENTLISTVIDEO);
    layoutCodes.put(R.layout.item_video_publish, LAYOUT_ITEMVIDEOPUBLISH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Example: R.layout.fragment_list_video gives code 2, and a root tagged
    // layout/fragment_list_video_0 yields a VideoListBindingImpl; any other tag throws and names
    // the tag it received.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag there is nothing to match the layout against, so this fails with an
      // exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTVIDEO: {
          if ("layout/fragment_list_video_0".equals(tag)) {
            return new VideoListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPUBLISH: {
          if ("layout/item_video_publish_0".equals(tag)) {
            return new ItemVideoPublishBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_publish is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null. Otherwise the first view's tag is checked for listed
    // layouts, and no binding is built here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This reverses the tag table: layout/activity_search_0 gives R.layout.activity_search, and a
    // null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives _all and id 1 gives viewModel, matching BR; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These dependencies let layouts and variables from the base adapters and the common module
    // resolve through this mapper as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new CommonDataBinderMapper());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/fragment_list_video_0", R.layout.fragment_list_video);
      sKeys.put("layout/item_video_publish_0", R.layout.item_video_publish);
    }
  }
}
