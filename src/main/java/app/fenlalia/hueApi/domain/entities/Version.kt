/*
 * Parses dot-separated numeric version strings and orders them part by part as integers, so "1.10"
 * sorts after "1.2". Construction rejects anything other than digits separated by single dots.
 * Equality reuses compareTo, and hashCode drops trailing zero parts so that equal versions such as
 * "1" and "1.0" hash alike.
 */
package app.fenlalia.hueApi.domain.entities

import kotlin.math.max

/**
 * Immutable class for comparing two versions
 *
 */
class Version(val version: String) : Comparable<Version> {
    init {
        if (!Regex("[0-9]+(\\.[0-9]+)*").matches(version)) {
            throw IllegalArgumentException("Invalid version format")
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val that = other ?: return false
        if (that.javaClass != Version::class.java) return false
        return this.compareTo(that as Version) == 0
    }

    override fun hashCode(): Int {
        // Trailing zeros are dropped so "1.2.0" and "1.2" give the same list and hash, matching
        // equals.
        return version.split("\\.".toRegex()).map { Integer.parseInt(it) }.dropLastWhile { it == 0 }.hashCode()
    }

    override fun compareTo(other: Version): Int {
        val thisParts: Array<String> = version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray();
        val thatParts: Array<String> = other.version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray();
        val length: Int = max(thisParts.size, thatParts.size)
        for (i in 0 until length) {
            // missing trailing parts count as 0
            val thisPart: Int = if (i < thisParts.size)
                Integer.parseInt(thisParts[i])
            else
                0
            val thatPart: Int = if (i < thatParts.size)
                Integer.parseInt(thatParts[i])
            else
                0
            // The first differing part decides: "1.2" against "1.10" compares 2 with 10 and
            // returns -1.
            if (thisPart < thatPart) return -1
            if (thisPart > thatPart) return 1
        }
        return 0
    }
}
