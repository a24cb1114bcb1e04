/*
 * Handles the button press that starts scene creation from ChooseGroupsFragment. It reads the
 * selected groups from the fragment's view model and gathers their light ids without duplicates.
 * It then either shows a Snackbar asking for at least one group, or navigates to the create-scene
 * destination with the ids as a long array. The fragment must have its viewModel set before a
 * click arrives.
 */
package teldeza;

import app.fenlalia.R;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import android.view.View;

import androidx.core.os.BundleKt;
import com.google.android.material.snackbar.Snackbar;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.fenlalia.ui_scenedetail.create.ChooseGroupsFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * ChooseGroupsFragment中按钮创建场景点击监听器的静态包装类
 */
public final class CreateSceneClickListener2 implements View.OnClickListener {
    public final ChooseGroupsFragment fragment;
    public final ChooseGroupsFragmentBinding binding;

    public CreateSceneClickListener2(ChooseGroupsFragment fragment, ChooseGroupsFragmentBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ChooseGroupsFragment fragment = this.fragment;
        ViewDataBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");

        // 检查是否选择了任何组
        ChooseGroupsViewModel viewModel = fragment.viewModel;
        // viewModel is a late-initialised property, so reading it before it is assigned raises
        // UninitializedPropertyAccessException. The following throw null is never reached.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        Iterable selectedItems = viewModel.getSelectedItems();
        ArrayList groupIds;
        if (selectedItems == null) {
            groupIds = null;
        } else {
            // The scene takes the lights of the chosen groups.
            groupIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
            for (GroupItem item : (Iterable<GroupItem>) selectedItems) {
                groupIds.addAll(item.getLightIds());
            }
        }

        List selectedGroupIds;
        if (groupIds == null) {
            selectedGroupIds = null;
        } else {
            // toSet removes repeated ids and keeps their first-seen order. For example, groups
            // with lights [1,2] and [2,3] give [1,2,3].
            selectedGroupIds = CollectionsKt.toList(CollectionsKt.toSet(groupIds));
        }
        if (selectedGroupIds == null) {
            // A null selection becomes an empty list, so it takes the Snackbar path below.
            selectedGroupIds = EmptyList.INSTANCE;
        }

        // 如果没有选择组, 显示错误
        if (selectedGroupIds.isEmpty()) {
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            String string = fragment.getString(R.string.txt_select_at_least_1_group);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.txt_select_at_least_1_group)");
            Snackbar.make(root, string, Snackbar.LENGTH_LONG).show();
            return;
        }

        // 使用选定的组创建一个新场景
        NavController navController = NavHostFragment.findNavController(fragment);

        Pair[] pairs = new Pair[1];
        // The destination reads the deduplicated ids under the key "light_ids" as a long array.
        pairs[0] = new Pair<>("light_ids", CollectionsKt.toLongArray(selectedGroupIds));
        navController.navigate(R.id.navigation_create_scene, BundleKt.bundleOf(pairs), null, null);
    }
}
