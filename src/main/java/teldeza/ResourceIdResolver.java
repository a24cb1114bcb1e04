/*
 * Maps between Android resource ids and names through the given Context's resources: an id to its
 * entry name, and a drawable name to its id within the app's own package.
 */
package teldeza;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceIdResolver implements ResourceNameMapper {
    public final Context context;

    public ResourceIdResolver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public String getResourceName(int id) {
        // Resources throws NotFoundException for an id it does not know.
        String resourceEntryName = this.context.getResources().getResourceEntryName(id);
        Intrinsics.checkNotNullExpressionValue(resourceEntryName, "context.resources.getResourceEntryName(id)");
        return resourceEntryName;
    }

    @Override
    public int getDrawableId(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // getIdentifier returns 0 when no drawable of that name exists in the package.
        return this.context.getResources().getIdentifier(name, "drawable", this.context.getPackageName());
    }
}
