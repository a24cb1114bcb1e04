package teldeza;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fenlalia.base.data.entities.ResponseError;

import java.util.List;

public class FragmentExtensionsKt {

    /**
     * Default-argument bridge: bit 0 of mask replaces enabled with false. Example: mask 1 gives
     * setEnabled(false). unused is ignored.
     */
    public static boolean setEnabledDefault(LocalDataStore store, boolean enabled, int mask, Object unused) {
		boolean enabled2;
		
		if ((mask & 1) != 0) {
			enabled2 = false;
		} else {
			enabled2 = enabled;
		}
		
		return store.setEnabled(enabled2);
    }

    public static final ReturnCode errorFromResponses(List<ResponseError> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ReturnCode.Companion companion = ReturnCode.Companion;
        // Errors are sorted with ResponseErrorFilter and the first one's type picks the code; an
        // empty list passes null to fromCode.
        ResponseError error = CollectionsKt.firstOrNull(CollectionsKt.sortedWith(list, new ResponseErrorFilter<>()));
        return companion.fromCode(error == null ? null : error.getType());
    }

    /**
     * Bit 1 (value 2) of mask replaces enabled with false; bit 0 is ignored here.
     */
    public static boolean setFlagDefault(LocalDataStore localDataStore, long id, boolean enabled, int mask, Object unused) {
		boolean flag;
		
		if ((mask & 2) != 0) {
			flag = false;
		} else {
			flag = enabled;
		}
		
		return localDataStore.setFlag(id, flag);
    }

    /**
     * Bit 0 of mask replaces active with false.
     */
    public static boolean setActiveDefault(HueRepository repository, boolean active, int mask, Object unused) {
		boolean active2;
		
		if ((mask & 1) != 0) {
			active2 = false;
		} else {
			active2 = active;
		}
		
		return repository.setActive(active2);
    }

    /** Returns whether the view that contains the fragment's parent view is visible. */
    public static final boolean isFragmentVisible(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        
		Integer visibility = null;
		
        // Walks two parents up from the fragment's view; a missing level or one that is not a
        // ViewGroup makes the result false.
        View view = fragment.getView();
        Object viewGroup = view == null ? null : view.getParent();
        
		if (viewGroup != null) {
            if (!(viewGroup instanceof ViewGroup)) {
                viewGroup = null;
            }
        }
		
        ViewGroup viewGroup2 = (ViewGroup) viewGroup;
        Object viewGroup3 = viewGroup2 == null ? null : viewGroup2.getParent();
        if (viewGroup3 != null) {
            if (!(viewGroup3 instanceof ViewGroup)) {
                viewGroup3 = null;
            }
        }
		
        ViewGroup viewGroup4 = (ViewGroup) viewGroup3;
        
		if (viewGroup4 != null) {
          visibility = viewGroup4.getVisibility();
		} 
		
        // 0 is View.VISIBLE, so INVISIBLE and GONE both give false.
        return visibility != null && visibility.intValue() == 0;
    }

    public static final void setFragmentTitle(Fragment fragment, String title, boolean hasMenu, boolean showHome) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        
		Intrinsics.checkNotNullParameter(title, "title");
        FragmentActivity fragmentActivity = fragment.getActivity();
        
		Object appCompatActivity = fragmentActivity;
        
		// Without an AppCompatActivity, the title is left alone, but setHasOptionsMenu is still
		// called.
		if (!(appCompatActivity instanceof AppCompatActivity)) {
            appCompatActivity = null;
        }
		
        AppCompatActivity appCompatActivity2 = (AppCompatActivity) appCompatActivity;
        
		if (appCompatActivity2 != null) {
            ActionBar actionBar = appCompatActivity2.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
                // Each call changes only the bit named by its mask, so showHome sets both bits and
                // false clears both.
                actionBar.setDisplayOptions(showHome ? 2 : 0, 2);
                actionBar.setDisplayOptions(showHome ? 4 : 0, 4);
            }
        }
        
        fragment.setHasOptionsMenu(hasMenu);
    }


    /**
     * Bit 1 of mask defaults hasMenu and bit 2 defaults showHome to false; title has no default.
     * Example: mask 6 sets both to false.
     */
    public static void setFragmentTitleDefault(Fragment fragment, String title, boolean hasMenu, boolean showHome, int mask) {
		boolean hasMenu2;
		boolean showHome2;
		
		if ((mask & 2) != 0) {
			hasMenu2 = false;
		} else {
			hasMenu2 = hasMenu;
		}
		
		if ((mask & 4) != 0) {
			showHome2 = false;
		} else {
			showHome2 = showHome;
		}
		
		setFragmentTitle(fragment, title, hasMenu2, showHome2);
    }
}
