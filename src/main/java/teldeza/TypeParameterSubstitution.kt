package teldeza

internal class TypeParameterSubstitution(private val parameters: List<rB0>) : tB0() {
    override fun h(key: rB0): uB0? {
        // only the listed type parameters are substituted
        return if (parameters.contains(key)) {
            // The cast throws unless key.d() is an rq0.
            BB0.m(key.d() as rq0)
        }
        else null
    }
}
