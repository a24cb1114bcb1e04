/*
 * Click listener that sends every click to the stored GroupControls' onFilterClick and ignores the
 * clicked view.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
	public final GroupControls handler;

	@Override
	public final void onClick(View view) {
		GroupControls handler = this.handler;
		// Fails here if the listener was built with a null handler.
		Intrinsics.checkNotNullParameter(handler, "$filterClickHandler");
		handler.onFilterClick();
	}

	public FilterClickListener(GroupControls handler) {
		this.handler = handler;
	}
}
