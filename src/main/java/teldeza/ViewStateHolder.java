/*
 * Immutable state record pairing a view state source with two integer values, all fixed at
 * construction.
 */
package teldeza;

public final class ViewStateHolder implements StateRecord {

    public final ViewStateSource source;

    public final int primaryValue;

    public final int secondaryValue;

    public ViewStateHolder(ViewStateSource source, int primaryValue, int secondaryValue) {
        this.source = source;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }
}
