/*
 * Documented annotation carrying a name, retained at runtime so reflection can read it.
 */
package teldeza;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Labeled {
    String name();
}
