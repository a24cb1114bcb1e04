/*
 * Sends a() and a_4() to the same a_5() result, and leaves the building of property and function
 * descriptors from proto data to subclasses.
 */
package teldeza;

public abstract class AbstractDescriptorProvider implements ClassDescriptor {
   @Override
   public ExtendedDescriptor a() {
      return this.a_5();
   }

   @Override
   public Fp0 a_4() {
      return this.a_5();
   }

   public abstract cz0 createPropertyDescriptor(xB0 substitutor, ProtoData protoData);

   public abstract cz0 createFunctionDescriptor(ProtoData protoData);
}
