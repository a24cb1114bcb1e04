/*
 * Merges the member scopes of several types into one lookup scope. `create` maps each type to its
 * member scope, chains them with `ScopeChain.of`, and wraps the chain in `ChainedMemberScope` only
 * when there is more than one scope. The wrapper forwards every lookup to that chain. It then
 * keeps only the most specific member in each overridable group.
 */
package teldeza

class ChainedMemberScope private constructor(
    message: String,
    private val delegate: LookupScope
) : ScopeAdapter() {
    override fun delegateScope(): LookupScope = delegate

    override fun variablesNamed(
        name: ArgumentKey,
        location: Host
    ): Collection<PropertyMember> {
        // The chained scopes can return the same property from several types, so overridden copies
        // are reduced to the most specific one.
        return super.variablesNamed(name, location).selectMostSpecificInEachOverridableGroup { this }
    }

    override fun functionsNamed(
        name: ArgumentKey,
        location: Host
    ): Collection<FunctionMember> {
        return super.functionsNamed(name, location).selectMostSpecificInEachOverridableGroup { this }
    }

    override fun descriptors(
        kindFilter: KindFilter,
        nameFilter: Function1<ArgumentKey, Boolean>
    ): Collection<ScopeDeclaration> {
        // Only `CallableDeclaration` results go through the selection, and all other declarations
        // are appended after them unchanged.
        return super.descriptors(kindFilter, nameFilter)
            .partition { it is CallableDeclaration }
            .let { (props, funcs) ->
                @Suppress("UNCHECKED_CAST")
                (props as List<CallableDeclaration>).selectMostSpecificInEachOverridableGroup { this } + funcs
            }
    }

    companion object ScopeFactory {
        fun create(
            message: String,
            types: Collection<PathBase>
        ): LookupScope {
            val individualScopes = types.map { it.memberScope() }

            val scope = individualScopes.toCompactList()
            val baseMemberScope = ScopeChain.of(message, scope)

            // A single scope has no duplicates across types, so the plain chain is returned
            // without filtering.
            return if (scope.count > 1) {
                ChainedMemberScope(
                    message = message,
                    delegate = baseMemberScope
                )
            } else {
                baseMemberScope
            }
        }
    }
}
