/*
 * Holds an entity writer and a quick-tile DAO and rejects null for either at construction. The
 * shown code only stores them in final fields.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class QuickTileStore {
    public final EntityWriter entityInserter;
    public final QuickTileDao quickTileDao;

    public QuickTileStore(EntityWriter entityInserter, QuickTileDao quickTileDao) {
        Intrinsics.checkNotNullParameter(entityInserter, "entityInserter");
        Intrinsics.checkNotNullParameter(quickTileDao, "quickTileDao");
        this.entityInserter = entityInserter;
        this.quickTileDao = quickTileDao;
    }
}
