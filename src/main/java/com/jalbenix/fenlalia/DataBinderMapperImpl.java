/*
 * Covers the fourteen layouts registered in layoutIds and builds the widest mapper list shown.
 * getDataBinder turns a resource layout id into a local number from 1 to 14, checks the root
 * view's tag against that layout's tag string, and constructs the binding; getLayoutId performs
 * the reverse lookup from tag to resource id. Unregistered ids give null and unregistered tags
 * give 0. The layoutIds table, the switch cases and the tag chain in getLayoutId must be kept in
 * step when a layout is added or removed.
 */
package com.jalbenix.fenlalia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import teldeza.ActivityIntroBinding;
import teldeza.ActivityMainBinding;
import androidx.databinding.DataBinderMapper;
import teldeza.BridgeFragmentBinding;
import teldeza.BridgeItemBinding;
import teldeza.BridgesFragmentBinding;
import androidx.databinding.DataBindingComponent;
import teldeza.GroupItemBinding;
import teldeza.GroupsFragmentBinding;
import teldeza.InventoryItemBinding;
import teldeza.IntroScreenBridgeResultsBinding;
import teldeza.NotificationGroupsBinding;
import teldeza.NotificationSettingsFragmentBinding;
import teldeza.PreferenceItemBinding;
import teldeza.ProductOverviewFragmentBinding;
import teldeza.SettingsFragmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves this package's layout ids to their binding classes, and collectDependencies lists the
 * mappers of the other packages.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds fourteen entries, numbered 1 to 14 in the order they are put below. 0 is the
   * SparseIntArray miss value, so numbering must not start at 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(14);

  static {
    layoutIds.put(R.layout.activity_intro, 1);
    layoutIds.put(R.layout.activity_main, 2);
    layoutIds.put(R.layout.bridge_fragment, 3);
    layoutIds.put(R.layout.bridge_item, 4);
    layoutIds.put(R.layout.bridges_fragment, 5);
    layoutIds.put(R.layout.group_item, 6);
    layoutIds.put(R.layout.groups_fragment, 7);
    layoutIds.put(R.layout.intro_screen_bridge_results, 8);
    layoutIds.put(R.layout.inventory_item, 9);
    layoutIds.put(R.layout.notification_groups_fragment, 10);
    layoutIds.put(R.layout.notification_settings_fragment, 11);
    layoutIds.put(R.layout.preference_item, 12);
    layoutIds.put(R.layout.product_overview_fragment, 13);
    layoutIds.put(R.layout.settings_fragment, 14);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 15 equals the number of mappers added. The list, with a new instance of each
    // mapper, is rebuilt on every call.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    // Includes the playstore and both scene mappers, whose own dependency lists repeat several
    // entries listed here, such as the base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.fenlalia.DataBinderMapperImpl());
    result.add(new app.fenlalia.advancedSettings.DataBinderMapperImpl());
    result.add(new app.fenlalia.colorpicker.DataBinderMapperImpl());
    result.add(new app.fenlalia.databinding.DataBinderMapperImpl());
    result.add(new app.fenlalia.editgroup.DataBinderMapperImpl());
    result.add(new app.fenlalia.filter.DataBinderMapperImpl());
    result.add(new app.fenlalia.groupDetail.DataBinderMapperImpl());
    result.add(new app.fenlalia.notification.DataBinderMapperImpl());
    result.add(new app.fenlalia.playstore.DataBinderMapperImpl());
    result.add(new app.fenlalia.ui_scenedetail.DataBinderMapperImpl());
    result.add(new app.fenlalia.ui_scenes.DataBinderMapperImpl());
    result.add(new com.jalbenix.fenlalia.commonUi.DataBinderMapperImpl());
    result.add(new com.jalbenix.quicktiles.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  /**
   * Only this package's table is consulted, so ids registered elsewhere return null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.bridge_item maps to 4, while an id absent from the static block maps to 0,
    // skips the tag checks and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case below, including in the exception messages.
      final Object tag = view.getTag();
      if(tag == null) {
        // Registered layouts must carry a tag, because the tag string chooses between building the
        // binding and throwing.
        throw new RuntimeException("view must have a tag");
      }
      // No default case is needed, because the stored values are exactly 1 to 14 and each case
      // returns or throws.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/bridge_fragment_0".equals(tag)) {
            return new BridgeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bridge_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/bridge_item_0".equals(tag)) {
            return new BridgeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bridge_item is invalid. Received: " + tag);
        }
        case  5: {
          // A view tagged "layout/bridge_fragment_0" but passed with the bridges_fragment id
          // (local 5) throws here, since each case accepts only its own tag.
          if ("layout/bridges_fragment_0".equals(tag)) {
            return new BridgesFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bridges_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/group_item_0".equals(tag)) {
            return new GroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/groups_fragment_0".equals(tag)) {
            return new GroupsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for groups_fragment is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/intro_screen_bridge_results_0".equals(tag)) {
            return new IntroScreenBridgeResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for intro_screen_bridge_results is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/inventory_item_0".equals(tag)) {
            return new InventoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inventory_item is invalid. Received: " + tag);
        }
        // Example: local number 10 with tag "layout/notification_groups_fragment_0" yields a
        // NotificationGroupsBinding, and a different tag throws with the received tag in the
        // message.
        case  10: {
          if ("layout/notification_groups_fragment_0".equals(tag)) {
            return new NotificationGroupsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_groups_fragment is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/notification_settings_fragment_0".equals(tag)) {
            return new NotificationSettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_settings_fragment is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/preference_item_0".equals(tag)) {
            return new PreferenceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/product_overview_fragment_0".equals(tag)) {
            return new ProductOverviewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_overview_fragment is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                               int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Tests the tag of only the first view. Past that check, the result is null for every layout
    // id.
    if (localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A plain equals chain over the same fourteen tag strings used in getDataBinder, where the
    // first match wins. A null or unmatched tag falls through to the final return of 0.
    if ("layout/activity_intro_0".equals(tag)) {
      return R.layout.activity_intro;
    }
    if ("layout/activity_main_0".equals(tag)) {
      return R.layout.activity_main;
    }
    if ("layout/bridge_fragment_0".equals(tag)) {
      return R.layout.bridge_fragment;
    }
    if ("layout/bridge_item_0".equals(tag)) {
      return R.layout.bridge_item;
    }
    if ("layout/bridges_fragment_0".equals(tag)) {
      return R.layout.bridges_fragment;
    }
    if ("layout/group_item_0".equals(tag)) {
      return R.layout.group_item;
    }
    if ("layout/groups_fragment_0".equals(tag)) {
      return R.layout.groups_fragment;
    }
    if ("layout/intro_screen_bridge_results_0".equals(tag)) {
      return R.layout.intro_screen_bridge_results;
    }
    if ("layout/inventory_item_0".equals(tag)) {
      return R.layout.inventory_item;
    }
    if ("layout/notification_groups_fragment_0".equals(tag)) {
      return R.layout.notification_groups_fragment;
    }
    if ("layout/notification_settings_fragment_0".equals(tag)) {
      return R.layout.notification_settings_fragment;
    }
    if ("layout/preference_item_0".equals(tag)) {
      return R.layout.preference_item;
    }
    if ("layout/product_overview_fragment_0".equals(tag)) {
      return R.layout.product_overview_fragment;
    }
    if ("layout/settings_fragment_0".equals(tag)) {
      return R.layout.settings_fragment;
    }
    // 0 is the no-layout answer, the same value layoutIds yields on a miss.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable names are resolved here, so every local id gives null.
    return null;
  }
}
