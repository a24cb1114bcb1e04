/*
 * Checks that a function's return type equals a builtin type chosen per checker: each checker
 * object pairs a display name with a provider that picks the Int, Unit or Boolean type from the
 * function's own builtins. A failed match is reported through the shared failure message built
 * from the checker and the function.
 */
package teldeza

sealed class ReturnTypeChecker(val name: String, val typeProvider: (BuiltinTypes) -> ExtensionReceiver) :
    Checker {

    override fun matches(functionDescriptor: CallableDescriptor2) =
        functionDescriptor.returnType == typeProvider(functionDescriptor.builtIns)

    override val description = "must return $name"
    override fun getErrorMessage(functionDescriptor: CallableDescriptor2): String {
        return Coroutines.failureMessage(this, functionDescriptor)
    }

    object IntTypeProvider : (BuiltinTypes) -> ExtensionReceiver {
        override fun invoke(builtIns: BuiltinTypes): ExtensionReceiver {
            return builtIns.intType
        }
    }

    object UnitTypeProvider : (BuiltinTypes) -> ExtensionReceiver {
        override fun invoke(builtIns: BuiltinTypes): ExtensionReceiver {
            return builtIns.unitType
        }
    }

    object BooleanTypeProvider : (BuiltinTypes) -> ExtensionReceiver {
        override fun invoke(builtIns: BuiltinTypes): ExtensionReceiver {
            val booleanType = builtIns.primitiveType(Options.BOOLEAN)
            // A missing Boolean type is reported with code 63 and then stops with
            // NullPointerException instead of returning null.
            if (booleanType == null) {
                BuiltinTypes.reportNull(63)
                throw NullPointerException()
            }

            return booleanType
        }
    }

    object IntChecker : ReturnTypeChecker("Int", IntTypeProvider)

    object BooleanChecker : ReturnTypeChecker("Boolean", BooleanTypeProvider)

    object UnitChecker : ReturnTypeChecker("Unit", UnitTypeProvider)
}
