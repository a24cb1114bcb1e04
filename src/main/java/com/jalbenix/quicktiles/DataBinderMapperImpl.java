/*
 * Turns a layout id and an inflated root into this module's binding: layoutIds maps the two known
 * layouts to indices 1 and 2, the root's tag must match that layout's tag, and the matching
 * binding is built. Unknown layouts give null, and collectDependencies adds the base adapters'
 * mapper for the data-binding runtime to consult as well.
 */
package com.jalbenix.quicktiles;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import teldeza.FormLayoutBindingImpl;
import teldeza.QuickTilesBinding;

/** The bindings of the quick tiles layouts: the tiles list and a tile's edit screen. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, and the indices start at 1, so 0 means a
   * layout this mapper does not handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.quick_tiles_fragment, 1);
    layoutIds.put(R.layout.edit_quick_tiles_fragment, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // A missing tag throws here, while an unknown layout id only returns null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          if ("layout/quick_tiles_fragment_0".equals(tag)) {
            return new QuickTilesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_tiles_fragment is invalid. Received: " + tag);
        case 2:
          if ("layout/edit_quick_tiles_fragment_0".equals(tag)) {
            return new FormLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_quick_tiles_fragment is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first root is used; a null or empty array returns null.
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/quick_tiles_fragment_0".equals(tag)) {
      return R.layout.quick_tiles_fragment;
    }
    // The reverse of the tag check: any other tag, null included, gives 0.
    return "layout/edit_quick_tiles_fragment_0".equals(tag) ? R.layout.edit_quick_tiles_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
