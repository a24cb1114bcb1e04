package teldeza;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class AbstractMenuView implements MenuPresenterContract {
    public MenuPresenterContract.Callback callback;
    public int currentIndex;
    public MenuImpl menu;
    public MenuDisplay itemData;
    public int itemViewLayoutRes;
    public Context context;
    public Context menuContext;
    public LayoutInflater inflater;
    public int itemLayoutRes;

    /**
     * The inflater is bound to this constructor's context. menuContext and menu are not set by
     * this constructor.
     */
    public AbstractMenuView(Context context, int itemLayoutRes, int itemViewLayoutRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemLayoutRes = itemLayoutRes;
        this.itemViewLayoutRes = itemViewLayoutRes;
    }

    @Override
    public int getCurrentIndex() {
        return this.currentIndex;
    }

    @Override
    public boolean collapseItem(MenuImpl menuImpl, MenuItemEntry item) {
        // The base behaviour changes nothing and returns false; subclasses override it.
        return false;
    }

    @Override
    public boolean expandItem(MenuImpl menuImpl, MenuItemEntry item) {
        return false;
    }

    @Override
    public void setCallback(MenuPresenterContract.Callback callback) {
        this.callback = callback;
    }
}
