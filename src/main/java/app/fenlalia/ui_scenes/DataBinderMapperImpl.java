/*
 * Binds the two scene list layouts. getDataBinder looks the resource id up in layoutIds, requires
 * the root view's tag to equal that layout's tag string, and builds the matching binding.
 * getLayoutId goes from tag string back to resource id, and collectDependencies names five further
 * mappers.
 */
package app.fenlalia.ui_scenes;

import app.fenlalia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import teldeza.SceneItemBinding;
import teldeza.ScenesFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds local numbers 1 and 2. A missing id reads as 0, which getDataBinder treats as not
   * registered.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.scene_item, 1);
    layoutIds.put(R.layout.scenes_fragment, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five mappers, rebuilt on each call in this order.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.fenlalia.databinding.DataBinderMapperImpl());
    result.add(new app.fenlalia.filter.DataBinderMapperImpl());
    result.add(new com.jalbenix.fenlalia.commonUi.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.scene_item gives 1, and then tag "layout/scene_item_0" gives a
    // SceneItemBinding. Any other tag on that view throws IllegalArgumentException, and an
    // unregistered layout id gives 0 and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless root of a registered layout is rejected before any binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Stored values are exactly 1 and 2, so each registered id reaches a case that returns or
      // throws.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/scene_item_0".equals(tag)) {
            return new SceneItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_item is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/scenes_fragment_0".equals(tag)) {
            return new ScenesFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                               int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Checks only views[0], and the method returns null whether or not the id is registered.
    if (localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags match neither literal and return 0.
    if ("layout/scene_item_0".equals(tag)) {
      return R.layout.scene_item;
    }
    if ("layout/scenes_fragment_0".equals(tag)) {
      return R.layout.scenes_fragment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
