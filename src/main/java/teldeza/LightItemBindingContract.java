/*
 * Empty interface extending Descriptor, adding no members of its own.
 */
package teldeza;

public interface LightItemBindingContract extends Descriptor {
}
