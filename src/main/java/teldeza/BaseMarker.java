/*
 * Declares an empty abstract base class with no members.
 */
package teldeza;

public	abstract	class	BaseMarker	{}
