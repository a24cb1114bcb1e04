/*
 * Marker interface that adds no members beyond those of BaseScope.
 */
package teldeza;

public interface BridgeScope extends BaseScope {
}
