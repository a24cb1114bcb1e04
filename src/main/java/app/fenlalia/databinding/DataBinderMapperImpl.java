/*
 * Acts as a binding mapper that owns no layouts: its index table is built empty, so b and c return
 * null for every layout id without reading any tag, and a() is the only method that yields
 * anything, a list of three other modules' mappers.
 */
package app.fenlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import teldeza.F5;
import teldeza.G5;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends F5 {
  // Maps layout resource ids to this module's local layout indexes; this module has none.
  public static final SparseIntArray layoutIndexes;

  static {
    layoutIndexes = new SparseIntArray(0);
  }

  // Mappers of the modules this one depends on.
  @Override
  public List<F5> a() {
    // A new list of new mapper instances is built on each call; capacity 3 matches the three adds.
    List<F5> result = new ArrayList<F5>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalbenix.fenlalia.commonUi.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and with an empty table every key is
    // missing, so the tag check below is never reached.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(DataBindingComponent component,
      View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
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
