/*
 * Two singleton checkers accept a CallableDescriptor2 by its receivers, and each passes its rule
 * text up as the description that Checker requires.
 */
package teldeza

sealed class FunctionChecker(
    override val description: String
) : Checker {

    object MemberOrExtensionChecker : FunctionChecker(
        description = "must be a member or an extension function"
    ) {

        /**
         * Either receiver is enough, so both a member with a dispatch receiver and an extension
         * with an extension receiver pass.
         */
        override fun check(functionDescriptor: CallableDescriptor2): Boolean = functionDescriptor.dispatchReceiver != null ||
                functionDescriptor.extensionReceiver != null
    }

    object MemberFunctionChecker : FunctionChecker(
        description = "must be a member function"
    ) {

        override fun check(functionDescriptor: CallableDescriptor2): Boolean = functionDescriptor.dispatchReceiver != null
    }
}
