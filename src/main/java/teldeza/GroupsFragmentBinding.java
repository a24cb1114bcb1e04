/*
 * Holds the views of the home rooms list, each looked up once by id under the root inflated from
 * groups_fragment. It also stores two variables: the view model and a light control state. Both
 * setters only store their argument and refresh no view, unlike GroupItemBinding.setItem, which
 * fills the card's name. GroupsObserver shows emptyView only when the submitted list is empty, and
 * SortButtonListener hides buttonContainer after sorting by name.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalbenix.fenlalia.R;

/** Binding of groups_fragment: the rooms list of the home screen. */
public class GroupsFragmentBinding extends SimpleBinding {
    public final AppBarLayout groupsAppbar;
    public final Toolbar groupsToolbar;
    public final ImageButton expandDialog;
    public final LinearLayout buttonContainer;
    public final ImageButton filterButton;
    public final ImageButton sortButton;
    public final ImageButton settingsButton;
    public final View filterAnchor;
    public final RecyclerView groupsList;
    public final View emptyView;
    public final FloatingActionButton fab;
    public GroupsViewModel viewModel;
    public LightControlState lightControl;

    public GroupsFragmentBinding(Object component, View root) {
        super(component, root);
        groupsAppbar = find(R.id.groups_appbar);
        groupsToolbar = find(R.id.groups_toolbar);
        expandDialog = find(R.id.expand_dialog);
        buttonContainer = find(R.id.button_container);
        filterButton = find(R.id.filter_button);
        sortButton = find(R.id.sort_button);
        settingsButton = find(R.id.settings_button);
        filterAnchor = find(R.id.filter_anchor);
        groupsList = find(R.id.groups_list);
        emptyView = find(R.id.empty_view);
        fab = find(R.id.fab);
    }

    public static GroupsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new GroupsFragmentBinding(null, inflater.inflate(R.layout.groups_fragment, parent, attachToParent));
    }

    /**
     * Setting either variable after the views are shown changes nothing on screen by itself.
     */
    public void setViewModel(GroupsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setLightControl(LightControlState lightControl) {
        this.lightControl = lightControl;
    }
}
