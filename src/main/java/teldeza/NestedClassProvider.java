/*
 * A Provider that builds a new AdapterCallback inner instance of the held SubcomponentImpl on
 * every get(), passing null.
 */
package teldeza;

import javax.inject.Provider;

public class NestedClassProvider implements Provider {

   public final AppComponent.SubcomponentImpl outer;

   public NestedClassProvider(AppComponent.SubcomponentImpl outer) {
      this.outer = outer;
   }

   @Override
   public Object get() {
      return this.outer.new AdapterCallback(null);
   }
}
