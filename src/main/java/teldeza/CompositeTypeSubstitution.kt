/*
 * Chains two substitutions. Both flags are true if either part reports them, and a lookup tries
 * first before falling back to second. Annotation filtering and top-level preparation run through
 * first, then pass the result to second.
 */
package teldeza

class CompositeTypeSubstitution(
    private val first: TypeSubstitution,
    private val second: TypeSubstitution
) : TypeSubstitution() {
    override fun approximatesContravariantCapturedTypes() =
        first.approximatesContravariantCapturedTypes() || second.approximatesContravariantCapturedTypes()

    override fun approximatesCapturedTypes() =
        first.approximatesCapturedTypes() || second.approximatesCapturedTypes()

    override fun filterAnnotations(annotations: Annotations): Annotations =
        second.filterAnnotations(first.filterAnnotations(annotations))

    override fun get(key: PathBase): DescriptorEntry? =
        first.get(key) ?: second.get(key)

    override fun prepareTopLevelType(topLevelType: PathBase, position: TypePosition): PathBase =
        second.prepareTopLevelType(
            first.prepareTopLevelType(topLevelType, position),
            position
        )
}
