/*
 * Wraps a member's name and descriptor in one string key, and compares and hashes only by that
 * string.
 */
package teldeza

class MemberSignature private constructor(val signature: String) {
    companion object {
        fun fromNameAndDescriptor(name: String, desc: String): MemberSignature = MemberSignature(name + '#' + desc)

        fun fromSignature(signature: JvmMemberSignature): MemberSignature = when (signature) {
            is JvmMemberSignature.Method -> MemberSignature.fromConcatenated(signature.name, signature.desc)
            is JvmMemberSignature.Field -> MemberSignature.fromNameAndDescriptor(signature.name, signature.desc)
        }

        fun fromConcatenated(name: String, desc: String) = MemberSignature(name + desc)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberSignature) return false
        
        if (signature != other.signature) return false
        
        return true
    }

    override fun hashCode(): Int = signature.hashCode()

    override fun toString(): String = "MemberSignature(signature=$signature)"
}
