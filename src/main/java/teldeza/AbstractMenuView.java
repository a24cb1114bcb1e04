/*
 * Base for an AndroidX menu presenter. It stores a context, an inflater and two layout resource
 * ids for subclasses, and it reports its id from currentIndex. It never expands or collapses item
 * action views, and setCallback only stores the callback it is given.
 */
package teldeza;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import android.content.Context;
import android.view.LayoutInflater;

public abstract class AbstractMenuView implements MenuPresenter {
    public MenuPresenter.Callback callback;
    public int currentIndex;
    public MenuBuilder menu;
    public MenuView itemData;
    public int itemViewLayoutRes;
    public Context context;
    public Context menuContext;
    public LayoutInflater inflater;
    public int itemLayoutRes;

    public AbstractMenuView(Context context, int itemLayoutRes, int itemViewLayoutRes) {
        this.context = context;
        // The inflater is built once from the constructor's context. This constructor leaves
        // menuContext, menu and itemData unset.
        this.inflater = LayoutInflater.from(context);
        this.itemLayoutRes = itemLayoutRes;
        this.itemViewLayoutRes = itemViewLayoutRes;
    }

    @Override
    public int getId() {
        return this.currentIndex;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menuImpl, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menuImpl, MenuItemImpl item) {
        return false;
    }

    @Override
    public void setCallback(MenuPresenter.Callback callback) {
        this.callback = callback;
    }
}
