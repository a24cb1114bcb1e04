/*
 * Handles a click in GroupScenesFragment by navigating to the create-scene destination. It reads
 * the group currently held by the fragment's shared view model and passes the ids of that group's
 * lights, as a long array, under the key "light_ids".
 */
package teldeza;

import app.fenlalia.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.fenlalia.groupDetail.scenes.GroupScenesFragment;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class CreateSceneClickListener implements View.OnClickListener {
   public final GroupScenesFragment fragment;

   public CreateSceneClickListener(GroupScenesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      GroupScenesFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      NavController controller = NavHostFragment.findNavController(fragment);
      int navigation_create_scene = R.id.navigation_create_scene;
      Pair[] pairs = new Pair[1];
      // The group state may be unset, and then no light ids can be collected.
      LightGroup group = fragment.getSharedViewModel().getGroupDetailState().getValue();
      Iterable lights;
      if (group == null) {
         lights = null;
      } else {
         lights = group.lights;
      }
      long[] ids;
      if (lights == null) {
         ids = null;
      } else {
         // Ids are first gathered into a boxed list, then unboxed into a long array for the
         // bundle.
         ArrayList<Long> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lights, 10));
         for (LightItemModel light : (Iterable<LightItemModel>) lights) {
            list.add(Long.valueOf(light.getId()));
         }
         ids = CollectionsKt.toLongArray(list);
      }
      // A missing group or light list becomes an empty array, so the destination always receives a
      // non-null light_ids argument.
      long[] lightIds = ids == null ? new long[0] : ids;
      pairs[0] = new Pair<>("light_ids", lightIds);
      // Null navigation options and extras leave the default navigation behaviour in place.
      controller.navigate(navigation_create_scene, BundleKt.bundleOf(pairs), null, null);
   }
}
