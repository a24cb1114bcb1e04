/*
 * Predicate over a class and a member scope, with two shared implementations. ExcludeAnnotated
 * rejects a member whose annotations include PlatformDependentNames.platformDependentPackage, and
 * AllowAll accepts everything.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public interface FunctionFilter {
   boolean accept(ClassDescriptor classDescriptor, ExtendedScope functionDescriptor);

   final class ExcludeAnnotated implements FunctionFilter {
      public static final FunctionFilter.ExcludeAnnotated INSTANCE = new FunctionFilter.ExcludeAnnotated();

      @Override
      public boolean accept(ClassDescriptor classDescriptor, ExtendedScope functionDescriptor) {
         Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
         Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
         // Only the member's annotations decide the result; classDescriptor is null-checked but
         // plays no other part.
         return !functionDescriptor.getAnnotations().hasAnnotation(PlatformDependentNames.platformDependentPackage);
      }
   }

   final class AllowAll implements FunctionFilter {
      public static final FunctionFilter.AllowAll INSTANCE = new FunctionFilter.AllowAll();

      @Override
      public boolean accept(ClassDescriptor classDescriptor, ExtendedScope functionDescriptor) {
         Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
         Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
         // Both arguments are still null-checked before everything is accepted.
         return true;
      }
   }
}
