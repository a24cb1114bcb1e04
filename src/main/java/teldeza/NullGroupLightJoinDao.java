/*
 * Holds one shared instance, built by passing null to the superclass constructor.
 */
package teldeza;

public final class NullGroupLightJoinDao extends HueLightBase {
    public static final NullGroupLightJoinDao INSTANCE = new NullGroupLightJoinDao();

    public NullGroupLightJoinDao() {
        super(null);
    }
}
