/*
 * One-argument Kotlin function that takes a module descriptor and returns its invariant
 * array-of-string type, using the string type from the stored built-ins.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringArrayTypeFactory extends Lambda implements Function1 {
	public final BuiltIns builtIns;

	@Override
	public Object invoke(Object argument) {
		Descriptor2 module = (Descriptor2) argument;
		Intrinsics.checkNotNullParameter(module, "module");
		// The element type comes from the stored built-ins, while the array type comes from the
		// module's own source info.
		TypeRef arrayType = module.getSourceInfo().getArrayType(Variance.INVARIANT, this.builtIns.getStringType());
		Intrinsics.checkNotNullExpressionValue(arrayType, "module.builtIns.getArrayType(Variance.INVARIANT, stringType)");
		return arrayType;
	}

	public StringArrayTypeFactory(BuiltIns builtIns) {
		super(1);
		this.builtIns = builtIns;
	}
}
