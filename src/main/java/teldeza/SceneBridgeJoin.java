/*
 * Immutable join row that links a scene id to a bridge id under its own id, with value equality
 * over all three fields.
 */
package teldeza;

public final class SceneBridgeJoin implements Identifiable {
    public final long bridgeId;
    public final long id;
    public final long sceneId;

    @Override
    public long getId() {
        return this.id;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SceneBridgeJoin)) {
            return false;
        }
        SceneBridgeJoin sceneBridgeJoin = (SceneBridgeJoin) obj;
        // The id takes part, so two rows linking the same scene and bridge under different ids are
        // not equal.
        return this.id == sceneBridgeJoin.id && this.bridgeId == sceneBridgeJoin.bridgeId && this.sceneId == sceneBridgeJoin.sceneId;
    }

    /**
     * A 31-based combine in the order id, bridgeId, sceneId; for small non-negative longs
     * Long.hashCode is the value itself, so (1, 2, 3) gives (1 * 31 + 2) * 31 + 3 = 1026.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return Long.hashCode(this.sceneId) + ((Long.hashCode(this.bridgeId) + (Long.hashCode(this.id) * 31)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = DataBindingStrings.startBuilder("SceneBridgeJoin(id=");
        builder.append(this.id);
        builder.append(", bridgeId=");
        builder.append(this.bridgeId);
        builder.append(", sceneId=");
        return DataBindingStrings.closeWith(builder, this.sceneId, ')');
    }

    public SceneBridgeJoin(long id, long bridgeId, long sceneId) {
        this.id = id;
        this.bridgeId = bridgeId;
        this.sceneId = sceneId;
    }
}
