package teldeza;

/**
 * Empty marker interface that declares no methods.
 */
public interface Marker2 {

}// end interface
