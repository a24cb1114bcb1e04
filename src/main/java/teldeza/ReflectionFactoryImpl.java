/*
 * Creates Kotlin class and package references and renders lambda types from the name of their
 * first generic interface; the asMutableProperty methods return their argument unchanged under
 * another type.
 */
package teldeza;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.PackageReference;
import kotlin.jvm.internal.Lambda;

public class ReflectionFactoryImpl {
   public ExtensionDeclaration createKotlinClass(Class forClass) {
      return new ClassReference(forClass);
   }

   public DeclarationReference createKotlinPackage(Class forClass, String moduleParam) {
      return new PackageReference(forClass, moduleParam);
   }

   public String renderLambdaType(SizedResult function) {
      // Uses the first generic interface; e.g. "kotlin.jvm.functions.Function1<...>" becomes
      // "Function1<...>", 21 being the prefix length.
      String lambdaFull = function.getClass().getGenericInterfaces()[0].toString();
      if (!lambdaFull.startsWith("kotlin.jvm.functions.")) {
         return lambdaFull;
      }
      // strip the "kotlin.jvm.functions." prefix
      return lambdaFull.substring(21);
   }

   public String renderFunctionType(Lambda lambda) {
      return this.renderLambdaType(lambda);
   }

   public ReflectedFunction asMutableProperty0(FunctionRef reference) {
      return reference;
   }

   public ReflectedProperty asMutableProperty1(ReflectiveFunctionBase reference) {
      return reference;
   }

   public ReflectedValue asMutableProperty2(PropertyRef reference) {
      return reference;
   }
}
