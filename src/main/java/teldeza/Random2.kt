/*
 * Defines a random source built on two primitives, nextBits and nextInt, with nextIntInRange
 * derived from them; the companion Default forwards all three to a platform-supplied instance.
 */
package teldeza

import java.io.Serializable

abstract class Random2 {

    // Delegates every call to the platform's default generator.
    companion object Default : Random2(), Serializable {
        private val defaultRandom: Random2 = PlatformRandomProvider.instance.defaultRandom()
        override fun nextBits(bitCount: Int) = defaultRandom.nextBits(bitCount)
        override fun nextInt() = defaultRandom.nextInt()
        override fun nextIntInRange(from: Int, until: Int) = defaultRandom.nextIntInRange(from, until)
    }

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    open fun nextIntInRange(from: Int, until: Int): Int {
        require(until > from) {
            "Random range is empty: [$from, $until)."
        }

        val n = until - from

        // n is positive unless until - from overflowed. Int.MIN_VALUE also passes the power-of-two
        // test, since n and -n equals n.
        if (n > 0 || n == Int.MIN_VALUE) {
            // For a power of two the low bits are already uniform: with n = 8 this calls
            // nextBits(3), giving 0 to 7.
            if ((n and -n) == n) { // n is a power of 2
                return from + nextBits(31 - n.countLeadingZeroBits())
            }
            while (true) {
                val bits = nextInt() ushr 1
                val value = bits % n
                // The sum overflows to a negative value exactly when bits falls in the top partial
                // block of 31-bit values; rejecting those draws keeps value uniform.
                if (bits - value + (n - 1) >= 0) {
                    return from + value
                }
            }
        } else {
            // When the range is wider than an Int can count, full ints are drawn until one lands
            // in [from, until).
            while (true) {
                val nextValue = nextInt()
                if (nextValue in from until until) {
                    return nextValue
                }
            }
        }
    }
}
