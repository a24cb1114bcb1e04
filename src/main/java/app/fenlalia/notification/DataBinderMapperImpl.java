/*
 * Maps three layouts to binding classes. The static table turns each layout resource id into a
 * local index from 1 to 3. b checks the root view's tag against the one string accepted for that
 * index, then builds the binding or throws; c does only the null-tag check on the first view
 * before returning null. a() lists eight other modules' mappers, including the groupDetail mapper.
 */
package app.fenlalia.notification;

import app.fenlalia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import teldeza.F5;
import teldeza.G5;
import teldeza.ActivityNotificationActionsBinding;
import teldeza.NotificationSceneItemBinding;
import teldeza.ScenesListBinding;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends F5 {
  private static final int LAYOUT_ACTIVITYNOTIFICATIONACTIONS = 1;

  private static final int LAYOUT_NOTIFICATIONSCENEITEM = 2;

  /**
   * Index 0 is not used because SparseIntArray.get reports a missing id as 0, which b and c read
   * as a layout this table does not hold.
   */
  private static final int LAYOUT_NOTIFICATIONSCENESFRAGMENT = 3;

  // Maps layout resource ids to this module's local layout indexes.
  public static final SparseIntArray layoutIndexes;

  static {
    layoutIndexes = new SparseIntArray(3);
    layoutIndexes.put(R.layout.activity_notification_actions, LAYOUT_ACTIVITYNOTIFICATIONACTIONS);
    layoutIndexes.put(R.layout.notification_scene_item, LAYOUT_NOTIFICATIONSCENEITEM);
    layoutIndexes.put(R.layout.notification_scenes_fragment, LAYOUT_NOTIFICATIONSCENESFRAGMENT);
  }

  // Mappers of the modules this one depends on.
  @Override
  public List<F5> a() {
    // A new list of new mapper instances is built on every call; capacity 8 matches the eight
    // adds.
    List<F5> result = new ArrayList<F5>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.fenlalia.DataBinderMapperImpl());
    result.add(new app.fenlalia.databinding.DataBinderMapperImpl());
    result.add(new app.fenlalia.groupDetail.DataBinderMapperImpl());
    result.add(new app.fenlalia.ui_scenedetail.DataBinderMapperImpl());
    result.add(new app.fenlalia.ui_scenes.DataBinderMapperImpl());
    result.add(new com.jalbenix.fenlalia.commonUi.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of R.layout.notification_scenes_fragment maps to 3, so a root tagged
    // "layout/notification_scenes_fragment_0" becomes a ScenesListBinding.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // This throws before the switch, so a missing tag is reported as RuntimeException and a
        // wrong tag as IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNOTIFICATIONACTIONS: {
          if ("layout/activity_notification_actions_0".equals(tag)) {
            return new ActivityNotificationActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSCENEITEM: {
          if ("layout/notification_scene_item_0".equals(tag)) {
            return new NotificationSceneItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_scene_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSCENESFRAGMENT: {
          if ("layout/notification_scenes_fragment_0".equals(tag)) {
            return new ScenesListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_scenes_fragment is invalid. Received: " + tag);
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
    // The check runs only for layouts in this table, and even then the result is null, so c
    // returns no binding for any input.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
