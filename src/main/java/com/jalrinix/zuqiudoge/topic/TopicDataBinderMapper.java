/*
 * Maps the topic screens' data-binding layouts to their binding classes. A layout resource id is
 * first turned by LAYOUT_TYPES into a local index from 1 to 7. getDataBinder then checks the root
 * view's tag string for that layout and builds the matching binding. getLayoutId does the reverse
 * lookup, from tag string to resource id, through LayoutIdHolder. Unknown layouts yield null or 0,
 * and collectDependencies lists the other mappers to consult.
 */
package com.jalrinix.zuqiudoge.topic;

import com.renvato.go.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrinix.zuqiudoge.topic.databinding.FragmentTopicMainBindingImpl;
import com.jalrinix.zuqiudoge.topic.databinding.ItemTopicHotVoteBinding;
import com.jalrinix.zuqiudoge.topic.databinding.ItemTopicTagBinding;
import com.jalrinix.zuqiudoge.topic.databinding.TopicFragmentBinding;
import com.jalrinix.zuqiudoge.topic.databinding.TopicHotTagBindingImpl;
import com.jalrinix.zuqiudoge.topic.databinding.TopicListShareBindingImpl;
import com.jalrinix.zuqiudoge.topic.databinding.TopicListToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicDataBinderMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so the indices start at 1 and 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray LAYOUT_TYPES = new SparseIntArray(7);

  static {
    LAYOUT_TYPES.put(R.layout.activity_topic_video_album, 1);
    LAYOUT_TYPES.put(R.layout.activity_topic_video_tag, 2);
    LAYOUT_TYPES.put(R.layout.fragment_topic_main, 3);
    LAYOUT_TYPES.put(R.layout.item_topic_hot_tag, 4);
    LAYOUT_TYPES.put(R.layout.item_topic_hot_vote, 5);
    LAYOUT_TYPES.put(R.layout.item_topic_main_header, 6);
    LAYOUT_TYPES.put(R.layout.item_topic_video_tag_header, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below: the library's base-adapters mapper and the
    // common module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvato.go.common.CommonDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered; SparseArray.get returns null for any other id.
    return BrIdHolder.BR_IDS.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a layout id missing from LAYOUT_TYPES gives 0, skips the switch and falls through
    // to return null.
    int localizedLayoutId = LAYOUT_TYPES.get(layoutId);
    if(localizedLayoutId > 0) {
      // Data binding stores a "layout/<name>_0" string on a bound layout's root view; that tag
      // both selects and validates the binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        // A handled layout whose root carries no tag cannot be bound, so this fails instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's _0 tag; any other tag throws IllegalArgumentException
      // naming the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_topic_video_album_0".equals(tag)) {
            return new TopicListToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_video_album is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_topic_video_tag_0".equals(tag)) {
            return new TopicListShareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_video_tag is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_topic_main_0".equals(tag)) {
            return new FragmentTopicMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_main is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/item_topic_hot_tag_0".equals(tag)) {
            return new TopicHotTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_hot_tag is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/item_topic_hot_vote_0".equals(tag)) {
            return new ItemTopicHotVoteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_hot_vote is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/item_topic_main_header_0".equals(tag)) {
            return new TopicFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_main_header is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/item_topic_video_tag_header_0".equals(tag)) {
            return new ItemTopicTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_video_tag_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown one and maps to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.LAYOUT_IDS.get(tag);
    // A missing entry returns 0 instead of unboxing null and throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_TYPES.get(layoutId);
    // A handled layout still needs a tag on the first root view or a RuntimeException is thrown;
    // no binding is built from a view array here, so the result is null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The nested holder is initialised on its first use in getLayoutId, so the tag-to-id map is
   * built lazily by the JVM's class-loading rules.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(7);

    static {
      // Keys must match the tag strings tested in getDataBinder exactly; together the two maps
      // give the round trip tag, then resource id, then local index.
      LAYOUT_IDS.put("layout/activity_topic_video_album_0", R.layout.activity_topic_video_album);
      LAYOUT_IDS.put("layout/activity_topic_video_tag_0", R.layout.activity_topic_video_tag);
      LAYOUT_IDS.put("layout/fragment_topic_main_0", R.layout.fragment_topic_main);
      LAYOUT_IDS.put("layout/item_topic_hot_tag_0", R.layout.item_topic_hot_tag);
      LAYOUT_IDS.put("layout/item_topic_hot_vote_0", R.layout.item_topic_hot_vote);
      LAYOUT_IDS.put("layout/item_topic_main_header_0", R.layout.item_topic_main_header);
      LAYOUT_IDS.put("layout/item_topic_video_tag_header_0", R.layout.item_topic_video_tag_header);
    }
  }

  /**
   * Initialised lazily on the first convertBrIdToString call, like LayoutIdHolder.
   */
  private static class BrIdHolder {
    static final SparseArray<String> BR_IDS = new SparseArray<String>(2);

    static {
      // Only the wildcard id 0 is known; BR._all, which both topic activities return as their
      // binding variable, resolves to it.
      BR_IDS.put(0, "_all");
    }
  }
}
