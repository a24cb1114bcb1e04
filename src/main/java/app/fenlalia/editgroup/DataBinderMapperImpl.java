/*
 * Resolves five layouts to their binding classes. A static table turns a layout resource id into a
 * local index from 1 to 5, and b then demands that the root view carry the exact expected tag
 * string before it constructs the matching binding. c only validates the first view's tag and
 * returns null, and a() lists five other modules' mappers.
 */
package app.fenlalia.editgroup;

import app.fenlalia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import teldeza.F5;
import teldeza.G5;
import teldeza.ActivityEditGroupBinding;
import teldeza.LightGroupEditBinding;
import teldeza.GroupClassListFragmentBinding;
import teldeza.GroupTypeFragmentBinding;
import teldeza.ItemLightBinding;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends F5 {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, and b and c
   * read 0 as a layout this table does not hold.
   */
  private static final int LAYOUT_ACTIVITYEDITGROUP = 1;

  private static final int LAYOUT_EDITGROUPFRAGMENT = 2;

  private static final int LAYOUT_GROUPCLASSLISTFRAGMENT = 3;

  private static final int LAYOUT_GROUPTYPEFRAGMENT = 4;

  private static final int LAYOUT_SELECTABLEGROUPCLASSITEM = 5;

  // Maps layout resource ids to this module's local layout indexes.
  public static final SparseIntArray layoutIndexes;

  static {
    layoutIndexes = new SparseIntArray(5);
    layoutIndexes.put(R.layout.activity_edit_group, LAYOUT_ACTIVITYEDITGROUP);
    layoutIndexes.put(R.layout.edit_group_fragment, LAYOUT_EDITGROUPFRAGMENT);
    layoutIndexes.put(R.layout.group_class_list_fragment, LAYOUT_GROUPCLASSLISTFRAGMENT);
    layoutIndexes.put(R.layout.group_type_fragment, LAYOUT_GROUPTYPEFRAGMENT);
    layoutIndexes.put(R.layout.selectable_group_class_item, LAYOUT_SELECTABLEGROUPCLASSITEM);
  }

  // Mappers of the modules this one depends on.
  @Override
  public List<F5> a() {
    // Builds a new list of new mapper instances on each call, in this order; capacity 5 equals the
    // number added.
    List<F5> result = new ArrayList<F5>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.fenlalia.databinding.DataBinderMapperImpl());
    result.add(new app.fenlalia.filter.DataBinderMapperImpl());
    result.add(new com.jalbenix.fenlalia.commonUi.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of R.layout.group_type_fragment maps to 4 and selects the
    // group_type_fragment case, while an id absent from the table gives 0 and falls through to
    // return null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Any layout in this table needs a tagged root; a null tag fails with RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITGROUP: {
          // The literal is compared with equals against the tag object, so a non-String tag or a
          // different string goes to the IllegalArgumentException below; once the index matches,
          // no case returns null.
          if ("layout/activity_edit_group_0".equals(tag)) {
            return new ActivityEditGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_group is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITGROUPFRAGMENT: {
          if ("layout/edit_group_fragment_0".equals(tag)) {
            return new LightGroupEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_group_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPCLASSLISTFRAGMENT: {
          if ("layout/group_class_list_fragment_0".equals(tag)) {
            return new GroupClassListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_class_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPTYPEFRAGMENT: {
          if ("layout/group_type_fragment_0".equals(tag)) {
            return new GroupTypeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_type_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTABLEGROUPCLASSITEM: {
          if ("layout/selectable_group_class_item_0".equals(tag)) {
            return new ItemLightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for selectable_group_class_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(DataBindingComponent component,
      View[] views, int layoutId) {
    // c never builds a binding: for a matched layout it only checks that views[0] has a tag, then
    // returns null as in the unmatched case.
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
