package teldeza;

/**
 * Empty interface that declares no methods for implementers.
 */
public	interface	Marker	{}
