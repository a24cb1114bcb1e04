/*
 * Wraps an Android Context as a ContextProvider in one final field.
 */
package teldeza;

import android.content.Context;

public class ContextHolder implements ContextProvider {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
