/*
 * Combines the BaseMarker and ExtraMarker contracts under one type and adds nothing of its own.
 */
package teldeza;

public interface CompositeMarker extends BaseMarker, ExtraMarker {}
