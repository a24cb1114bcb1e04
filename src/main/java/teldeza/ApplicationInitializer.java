/*
 * Application service whose constructor only rejects a null Context and keeps no state.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class ApplicationInitializer implements AppService {
    
    public ApplicationInitializer(Context app) {
        Intrinsics.checkNotNullParameter(app, "app");
    }
}
