/*
 * Supplies a new ChildFactory on every get call, built as an inner object of the stored ScopeImpl
 * with a null argument.
 */
package teldeza;

import javax.inject.Provider;

public class InstanceProvider2 implements Provider {
   public final ComponentImpl.ScopeImpl delegate;

   public InstanceProvider2(ComponentImpl.ScopeImpl delegate) {
      this.delegate = delegate;
   }

   @Override
   public Object get() {
      return this.delegate.new ChildFactory(null);
   }
}
