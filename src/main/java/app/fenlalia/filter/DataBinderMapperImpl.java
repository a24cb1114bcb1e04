/*
 * Maps the single layout selectable_list_item to SelectableListItemBinding. The static table gives
 * that layout's resource id local index 1. b turns a root view carrying the exact tag into the
 * binding, c only checks the first view's tag and returns null, and a() lists four other modules'
 * mappers.
 */
package app.fenlalia.filter;

import app.fenlalia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import teldeza.F5;
import teldeza.G5;
import teldeza.SelectableListItemBinding;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends F5 {
  /**
   * The index is 1, not 0, because SparseIntArray.get returns 0 for unknown ids, and 0 marks a
   * layout this table does not hold.
   */
  private static final int LAYOUT_SELECTABLELISTITEM = 1;

  // Maps layout resource ids to this module's local layout indexes.
  public static final SparseIntArray layoutIndexes;

  static {
    layoutIndexes = new SparseIntArray(1);
    layoutIndexes.put(R.layout.selectable_list_item, LAYOUT_SELECTABLELISTITEM);
  }

  // Mappers of the modules this one depends on.
  @Override
  public List<F5> a() {
    List<F5> result = new ArrayList<F5>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.fenlalia.databinding.DataBinderMapperImpl());
    result.add(new com.jalbenix.fenlalia.commonUi.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
    // With one case, any id other than R.layout.selectable_list_item reads 0 and returns null; the
    // matched id with tag "layout/selectable_list_item_0" yields the binding, and any other
    // non-null tag throws IllegalArgumentException.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SELECTABLELISTITEM: {
          if ("layout/selectable_list_item_0".equals(tag)) {
            return new SelectableListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for selectable_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(DataBindingComponent component,
      View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
