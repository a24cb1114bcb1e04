/*
 * Abstract base giving each subclass a public priority, initially 1.
 */
package teldeza;

public abstract class BaseSetting {

   public int priority = 1;
}
