/*
 * Answers whether a class is supported and supplies the matching message info for it.
 */
package teldeza;

public interface TypeRegistry {
    boolean supports(Class<?> cls);

    MessageInfo getAdapter(Class<?> cls);
}
