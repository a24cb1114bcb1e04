/*
 * Supplies the data binding for one layout, advanced_settings_fragment. A static block registers
 * the layout's resource id under local id 1. getDataBinder looks the id up, requires the root
 * view's tag to equal the expected string, and builds AdvancedSettingsFragmentBindingImpl.
 * getLayoutId does the reverse, from tag to resource id, and collectDependencies names five
 * further mappers for layouts this one doesn't know.
 */
package app.fenlalia.advancedSettings;

import app.fenlalia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import teldeza.AdvancedSettingsFragmentBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because 0 is what SparseIntArray.get returns for an unknown layout.
   */
  private static final int LAYOUT_ADVANCEDSETTINGSFRAGMENT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advanced_settings_fragment, LAYOUT_ADVANCEDSETTINGSFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.fenlalia.databinding.DataBinderMapperImpl());
    result.add(new app.fenlalia.filter.DataBinderMapperImpl());
    result.add(new com.jalbenix.fenlalia.commonUi.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADVANCEDSETTINGSFRAGMENT: {
          // Only this exact tag string matches. A view whose tag is anything else reaches the
          // exception below instead of returning null, so a mismatched layout fails loudly.
          if ("layout/advanced_settings_fragment_0".equals(tag)) {
            return new AdvancedSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for advanced_settings_fragment is invalid. Received: " + tag);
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
    // The multi-view path checks the tag but has no case for this layout, so a registered id still
    // returns null once a tag is present.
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
    if ("layout/advanced_settings_fragment_0".equals(tag)) {
      return R.layout.advanced_settings_fragment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
