/*
 * IllegalStateException subtype that requires a non-null message.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class StateMessageException extends IllegalStateException
{

    public StateMessageException(String s)
    {
        super(s);
        Intrinsics.checkNotNullParameter(s, "message");
    }
}
