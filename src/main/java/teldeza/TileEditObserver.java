/*
 * Observes the quick tile being edited and pushes each update into the edit form. It sets the item
 * on the binding, titles the toolbar with the tile's number, and copies the tile's name into the
 * text field.
 */
package teldeza;

import app.fenlalia.R;
import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.widget.EditText;

import com.jalbenix.quicktiles.EditQuickTileFragment;
import androidx.lifecycle.Observer;

public final class TileEditObserver implements Observer {

	public final FormLayoutBinding binding;
	public final EditQuickTileFragment fragment;

	public TileEditObserver(FormLayoutBinding formLayoutBinding, EditQuickTileFragment editQuickTileFragment) {
		this.binding = formLayoutBinding;
		this.fragment = editQuickTileFragment;
	}

	@Override
	public final void onChanged(Object obj) {
		FormLayoutBinding binding = this.binding;
		EditQuickTileFragment fragment = this.fragment;
		QuickTileItem item = (QuickTileItem) obj;
		Intrinsics.checkNotNullParameter(binding, "$binding");
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		binding.setListModel(item);
		// The tile number fills the placeholder in the tile string resource.
		binding.toolbar.setTitle(fragment.getString(R.string.tile, item.tileNumber));
		String name = item.name;
		EditText editText = binding.inputLayout.getEditText();
		Editable editable = null;
		// The input layout may have no EditText; editable then stays null and String.valueOf turns
		// it into "null".
		if (editText != null) {
			editable = editText.getText();
		}
		// Only rewrite the field when the text differs, so the cursor is kept while typing
		if (!Intrinsics.areEqual(String.valueOf(editable), name)) {
			EditText editText2 = binding.inputLayout.getEditText();
			if (editText2 != null) {
				editText2.setText(name);
			}
		}
	}

}
