/*
 * Supplies the data binding for the color_selector layout. The static block maps its resource id
 * to local id 1, and getDataBinder checks the root view's tag against the expected string before
 * constructing ColorSelectorBindingImpl. getLayoutId maps that same tag back to the resource id.
 * Layouts this mapper doesn't own are left to the six mappers that collectDependencies returns,
 * which the framework consults as well.
 */
package app.fenlalia.colorpicker;

import app.fenlalia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import teldeza.ColorSelectorBindingImpl;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_COLORSELECTOR = 1;

  /**
   * Holds one entry, filled once when the class loads, so a lookup of any other layout id yields
   * 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_selector, LAYOUT_COLORSELECTOR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Unlike the advanced-settings mapper, this list also includes the root app.fenlalia mapper;
    // capacity 6 matches the entries.
    result.add(new app.fenlalia.DataBinderMapperImpl());
    result.add(new app.fenlalia.databinding.DataBinderMapperImpl());
    result.add(new app.fenlalia.filter.DataBinderMapperImpl());
    result.add(new com.jalbenix.fenlalia.commonUi.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, passing R.layout.color_selector gives 1, so the tag is checked. Any other id
    // gives 0, and the method returns null without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COLORSELECTOR: {
          if ("layout/color_selector_0".equals(tag)) {
            return new ColorSelectorBindingImpl(component, view);
          }
          // Reached when the tag is non-null but different from the expected string. The message
          // includes the received tag for diagnosis.
          throw new IllegalArgumentException("The tag for color_selector is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if ("layout/color_selector_0".equals(tag)) {
      return R.layout.color_selector;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
