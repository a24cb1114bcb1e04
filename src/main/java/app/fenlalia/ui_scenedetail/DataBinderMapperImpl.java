/*
 * Turns an inflated root view into its generated binding class. getDataBinder translates the
 * resource layout id through layoutIds to a local number from 1 to 5, checks the view's tag
 * against that layout's tag string, and constructs the matching binding. getLayoutId runs the
 * reverse path, from tag string to resource id. Layout ids and tags outside these five yield null
 * or 0.
 */
package app.fenlalia.ui_scenedetail;

import app.fenlalia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import teldeza.ChooseGroupsFragmentBinding;
import teldeza.ChooseLightsFragmentBinding;
import teldeza.ChooseSceneTypeBinding;
import androidx.databinding.DataBindingComponent;
import teldeza.FragmentColorPickerBinding;
import teldeza.SectionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves this package's layout ids to their binding classes; collectDependencies lists further
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource layout id to a local number. The numbers start at 1, so the SparseIntArray
   * miss value of 0 marks an unregistered id.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.activity_create_scene, 1);
    layoutIds.put(R.layout.choose_groups_fragment, 2);
    layoutIds.put(R.layout.choose_lights_fragment, 3);
    layoutIds.put(R.layout.choose_scene_type, 4);
    layoutIds.put(R.layout.create_scene_fragment, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built per call, with capacity 7 for the seven mappers added in this order.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.fenlalia.DataBinderMapperImpl());
    result.add(new app.fenlalia.colorpicker.DataBinderMapperImpl());
    result.add(new app.fenlalia.databinding.DataBinderMapperImpl());
    result.add(new app.fenlalia.filter.DataBinderMapperImpl());
    result.add(new com.jalbenix.fenlalia.commonUi.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.choose_groups_fragment maps to 2, while any id not put in the static block
    // maps to 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout needs its tag, since the tag decides whether a binding is built or the
      // call fails.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the values 1 to 5 are stored, so every registered id hits a case, and each case
      // either returns or throws.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_create_scene_0".equals(tag)) {
            return new SectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_scene is invalid. Received: " + tag);
        }
        case  2: {
          // Example: tag "layout/choose_groups_fragment_0" yields a ChooseGroupsFragmentBinding,
          // and any other non-null tag throws with the received tag in the message.
          if ("layout/choose_groups_fragment_0".equals(tag)) {
            return new ChooseGroupsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_groups_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/choose_lights_fragment_0".equals(tag)) {
            return new ChooseLightsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_lights_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/choose_scene_type_0".equals(tag)) {
            return new ChooseSceneTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_scene_type is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/create_scene_fragment_0".equals(tag)) {
            return new FragmentColorPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for create_scene_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                               int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked. Past that check, the result is null for registered and
    // unregistered ids alike.
    if (localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverses the tag checks above, so each known tag returns its resource id. A null or unknown
    // tag matches no literal and returns 0.
    if ("layout/activity_create_scene_0".equals(tag)) {
      return R.layout.activity_create_scene;
    }
    if ("layout/choose_groups_fragment_0".equals(tag)) {
      return R.layout.choose_groups_fragment;
    }
    if ("layout/choose_lights_fragment_0".equals(tag)) {
      return R.layout.choose_lights_fragment;
    }
    if ("layout/choose_scene_type_0".equals(tag)) {
      return R.layout.choose_scene_type;
    }
    if ("layout/create_scene_fragment_0".equals(tag)) {
      return R.layout.create_scene_fragment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
