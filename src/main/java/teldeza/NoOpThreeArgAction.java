/*
 * Shared three-argument callback for a bridge item, an image view and a text view; it only rejects
 * nulls and returns Unit.
 */
package teldeza;

import kotlin.Unit;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class NoOpThreeArgAction extends Lambda implements Function3 {
    public static final NoOpThreeArgAction INSTANCE = new NoOpThreeArgAction();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts throw ClassCastException for other argument types, and any null argument fails
        // checkNotNullParameter before anything is returned.
        BridgeListItem bridgeListItem = (BridgeListItem) obj;
        ImageView imageView = (ImageView) obj2;
        TextView textView = (TextView) obj3;
        Checks.checkNotNullParameter(bridgeListItem, "$noName_0");
        Checks.checkNotNullParameter(imageView, "$noName_1");
        Checks.checkNotNullParameter(textView, "$noName_2");
        return Unit.INSTANCE;
    }

    public NoOpThreeArgAction() {
        super(3);
    }
}
