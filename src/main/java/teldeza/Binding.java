/*
 * Extends BaseBinding with accessors for a provider, an index, a primary target and a fallback
 * target.
 */
package teldeza;

public interface Binding extends BaseBinding {
    BindingProvider getProvider();

    int getIndex();
    BindingTarget getPrimaryTarget();
    BindingTarget getFallbackTarget();
}
