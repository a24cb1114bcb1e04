/*
 * Base for property references that compares, hashes and prints itself by owner class, name and
 * signature. It defers to the reflected KProperty where that differs from this reference.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class PropertyReferenceBase extends ReflectiveReference implements KProperty {
   public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
      // Only the lowest flag bit reaches the superclass, as a boolean. Example: flags 3 give true,
      // flags 2 give false.
      super(receiver, owner, name, signature, (flags & 1) == 1);
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof PropertyReferenceBase) {
            PropertyReferenceBase otherProperty = (PropertyReferenceBase)other;
            // Two references are equal when owner, name and signature match and their receivers
            // are equal, with two null receivers counting as equal.
            return this.getOwnerKotlinClass().equals(otherProperty.getOwnerKotlinClass()) && this.getName().equals(otherProperty.getName()) && this.getSignature().equals(otherProperty.getSignature()) && Intrinsics.areEqual(this.receiver, otherProperty.receiver);
         } else if (other instanceof KProperty) {
            // A KProperty of another kind is compared with this reference's reflected form.
            return other.equals(this.getReflected());
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      // The receiver is left out of the hash, which stays consistent with equals because equal
      // references share owner, name and signature.
      return (this.getOwnerKotlinClass().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
   }

   @Override
   public String toString() {
      KCallable r = this.getReflected();
      // When reflection yields something other than this reference, that object's text is used
      // instead.
      if (r != this) {
         return r.toString();
      } else {
         return StringHelper.newBuilder("property ").append(this.getName()).append(" (Kotlin reflection is not available)").toString();
      }
   }

   public PropertyReferenceBase() {
   }
}
