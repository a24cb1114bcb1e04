/*
 * Wraps b_3 together with the flag q, and renders as b_3's text followed by "!!". Most overrides
 * delegate to b_3 or rebuild a wrapper around a transformed b_3 with the same q. The factory i1
 * returns its input unchanged when it is already a wrapper, returns null when the checks fail, and
 * otherwise wraps sO.B3(type).
 */
package teldeza

class DefinitelyNotNullType(
        val b_3: hB0,
        val q: Boolean): OA0(), LA0, iC0 {

    override fun X0() = false
    /**
     * With z true the wrapper is dropped and the call passes to b_3; with z false the same
     * instance comes back.
     */
    override fun d1_2(z: Boolean): hB0 = if (z) b_3.d1_2(z) else this
    override fun e1_2(newAnnotations: Hq0): hB0 =
        DefinitelyNotNullType(b_3.e1_2(newAnnotations), q)

    override fun f1(): hB0 = b_3
    override fun h1(delegate: hB0): OA0 = DefinitelyNotNullType(delegate, q)
    override fun d0(): Boolean =
            b_3.W0() is TB0 || b_3.W0().d() is rq0

    override fun l0(replacement: aB0): aB0 = kB0.a(replacement.Z0(), q)
    override fun c1(newAnnotations: Hq0): DefinitelyNotNullType = DefinitelyNotNullType(b_3.e1_2(newAnnotations), q)
    override fun toString(): String {
        return "${b_3}!!"
    }

    companion object {
        fun i1(type: EB0, useCache: Boolean): DefinitelyNotNullType? {
            // Returning the input as is keeps wrappers from nesting.
            if (type is DefinitelyNotNullType) return type
            val result = when {
                type.W0() is TB0 -> true
                type.W0().d() is rq0 -> true
                type is NB0 -> true
                else -> false
            }

            val result2 = if (result) {
                // With useCache set and W0().d() being rq0, BB0.g decides; otherwise a true result
                // from CA0.a means no wrapper is made.
                if (useCache && (type.W0().d() is rq0)) {
                    BB0.g(type)
                } else {
                    !CA0.a(IB0(false, true), sO.B3(type), FA0.b.b_2.a)
                }
            } else false

            if (result2) {
                if (type is UA0) {
                    // the bounds are compared, the result is not used
                    type.b.W0() == type.q.W0()
                }
                return DefinitelyNotNullType(sO.B3(type), useCache)
            }
            return null
        }
    }
}
