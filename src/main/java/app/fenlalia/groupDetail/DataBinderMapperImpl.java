/*
 * Maps five layouts to binding classes in three steps: the static table turns a layout resource id
 * into a local index from 1 to 5, a null tag is rejected, and an exact tag comparison either picks
 * the binding class or throws. Several layouts bind to classes named differently from the layout,
 * for example activity_group_detail to SceneDetailBinding2, so the case blocks alone define the
 * pairing. c never constructs a binding, and a() lists nine other modules' mappers.
 */
package app.fenlalia.groupDetail;

import app.fenlalia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import teldeza.LightItemBinding;
import teldeza.F5;
import teldeza.G5;
import teldeza.SceneDetailBinding2;
import teldeza.GroupColorsFragmentBinding;
import teldeza.GroupLightsFragmentBinding;
import teldeza.GroupsListBinding;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends F5 {
  private static final int LAYOUT_ACTIVITYGROUPDETAIL = 1;

  private static final int LAYOUT_GROUPCOLORSFRAGMENT = 2;

  private static final int LAYOUT_GROUPLIGHTSFRAGMENT = 3;

  private static final int LAYOUT_GROUPSCENESFRAGMENT = 4;

  /**
   * Local indexes run from 1 to 5; 0 stays unused because SparseIntArray.get returns 0 for an id
   * not in the table.
   */
  private static final int LAYOUT_LIGHTITEM = 5;

  // Maps layout resource ids to this module's local layout indexes.
  public static final SparseIntArray layoutIndexes;

  static {
    layoutIndexes = new SparseIntArray(5);
    layoutIndexes.put(R.layout.activity_group_detail, LAYOUT_ACTIVITYGROUPDETAIL);
    layoutIndexes.put(R.layout.group_colors_fragment, LAYOUT_GROUPCOLORSFRAGMENT);
    layoutIndexes.put(R.layout.group_lights_fragment, LAYOUT_GROUPLIGHTSFRAGMENT);
    layoutIndexes.put(R.layout.group_scenes_fragment, LAYOUT_GROUPSCENESFRAGMENT);
    layoutIndexes.put(R.layout.light_item, LAYOUT_LIGHTITEM);
  }

  // Mappers of the modules this one depends on.
  @Override
  public List<F5> a() {
    // Each call builds a new list of nine new mapper instances in this order; it includes
    // app.fenlalia.DataBinderMapperImpl and the ui_scenedetail and ui_scenes mappers, which the
    // editgroup and filter lists lack.
    List<F5> result = new ArrayList<F5>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.fenlalia.DataBinderMapperImpl());
    result.add(new app.fenlalia.colorpicker.DataBinderMapperImpl());
    result.add(new app.fenlalia.databinding.DataBinderMapperImpl());
    result.add(new app.fenlalia.filter.DataBinderMapperImpl());
    result.add(new app.fenlalia.ui_scenedetail.DataBinderMapperImpl());
    result.add(new app.fenlalia.ui_scenes.DataBinderMapperImpl());
    result.add(new com.jalbenix.fenlalia.commonUi.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of R.layout.light_item maps to 5, so a root tagged "layout/light_item_0"
    // yields a LightItemBinding and any other tag throws IllegalArgumentException; an id not in
    // the table reads 0 and returns null without touching the tag.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so the final return null is reached only
      // for an unmatched layout id.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGROUPDETAIL: {
          if ("layout/activity_group_detail_0".equals(tag)) {
            return new SceneDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPCOLORSFRAGMENT: {
          if ("layout/group_colors_fragment_0".equals(tag)) {
            return new GroupColorsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_colors_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPLIGHTSFRAGMENT: {
          if ("layout/group_lights_fragment_0".equals(tag)) {
            return new GroupLightsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_lights_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPSCENESFRAGMENT: {
          if ("layout/group_scenes_fragment_0".equals(tag)) {
            return new GroupsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_scenes_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIGHTITEM: {
          if ("layout/light_item_0".equals(tag)) {
            return new LightItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for light_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(DataBindingComponent component,
      View[] views, int layoutId) {
    // With no views there is nothing to inspect, so null is returned before the table lookup; only
    // the tag of views[0] is ever checked.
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
