package teldeza;

import app.fenlalia.R;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;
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
        DelegatedProperty<Object>[] propertyDelegates = ChooseGroupsFragment.propertyDelegates;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");

        // 检查是否选择了任何组
        ChooseGroupsViewModel viewModel = fragment.viewModel;
        // viewModel is assigned after construction, and clicking before that throws instead of
        // going on.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        Iterable selectedItems = viewModel.getSelectedItems();
        ArrayList groupIds;
        // A null selection is treated the same as no selection.
        if (selectedItems == null) {
            groupIds = null;
        } else {
            // The capacity hint is the selection's size when known, otherwise 10.
            groupIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
            for (GroupItem item : (Iterable<GroupItem>) selectedItems) {
                groupIds.add(item.id);
            }
        }

        List selectedGroupIds;
        if (groupIds == null) {
            selectedGroupIds = null;
        } else {
            // Duplicate ids collapse to one before the empty check and the navigation.
            selectedGroupIds = CollectionsKt.toList(CollectionsKt.toSet(groupIds));
        }
        if (selectedGroupIds == null) {
            selectedGroupIds = EmptyList.INSTANCE;
        }

        // 如果没有选择组, 显示错误
        if (selectedGroupIds.isEmpty()) {
            SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
            View root = binding.mRoot;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            String string = fragment.getString(R.string.txt_select_at_least_1_group);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.txt_select_at_least_1_group)");
            SnackbarFactory.showError$default(snackbarFactory, root, false, string, null, null, null, 56);
            return;
        }

        // 使用选定的组创建一个新场景
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");

        Pair[] pairs = new Pair[1];
        // The ids travel under the key "light_ids" as a long array, so the receiving screen must
        // read the same key and type.
        pairs[0] = new Pair<>("light_ids", CollectionsKt.toLongArray(selectedGroupIds));
        navController.navigate(R.id.navigation_create_scene, AppCompatDelegateImpl.Api.bundleOf(pairs), null, null);
    }
}
