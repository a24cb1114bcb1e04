/*
 * Gives subclasses that expose a reflected Type a shared identity and an annotation lookup.
 * Equality, hashing and toString all go through getReflectType, so instances with equal types act
 * as the same key. findAnnotation walks annotations() in order and returns the first descriptor
 * whose class id names the requested qualified name, or null.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Type;
import java.util.Iterator;

public abstract class AbstractAnnotations implements DataSourceMarker {
   public abstract Type getReflectType();

   @Override
   public boolean equals(Object other) {
      // The subclass does not have to match: any two AbstractAnnotations with equal reflect types
      // compare equal.
      return other instanceof AbstractAnnotations && Intrinsics.areEqual(this.getReflectType(), ((AbstractAnnotations) other).getReflectType());
   }

   @Override
   public int hashCode() {
      return this.getReflectType().hashCode();
   }

   @Override
   public AnnotationDescriptor findAnnotation(FqName fqName) {
      Intrinsics.checkNotNullParameter(this, "this");
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      Intrinsics.checkNotNullParameter(this, "this");
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      Iterator<AnnotationDescriptor> iterator = this.annotations().iterator();

      // The loop ends on the first match or when the iterator runs out; found is reset on each
      // pass, so running out returns null.
      while (true) {
         Object found = null;
         if (iterator.hasNext()) {
            AnnotationDescriptor candidate = iterator.next();
            ClassId classId = candidate.getClassId();
            // A candidate with no class id gives a null name, which never equals the non-null
            // fqName, so that candidate is skipped.
            if (classId != null) {
               found = classId.asSingleFqName();
            }

            if (!Intrinsics.areEqual(found, fqName)) {
               continue;
            }
            found = candidate;
         }

         return (AnnotationDescriptor) found;
      }
   }

   @Override
   public String toString() {
      return this.getClass().getName() + ": " + this.getReflectType();
   }
}
