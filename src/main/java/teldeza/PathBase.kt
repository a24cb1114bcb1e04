/*
 * Abstract path shape with a lazily cached hash code. Two paths are equal when isClosed matches
 * and StructuralEquality finds their bounds equal under DefaultEqualityContext. hashCode instead
 * mixes style, segments and isClosed, or uses the identity hash when
 * CoroutineUtils.hasIdentityHash reports one.
 */
package teldeza

abstract class PathBase : Shape, Outline {

	abstract val segments: List<DescriptorEntry>
	abstract val isClosed: Boolean
	abstract val style: DispatchReceiver
	abstract override fun withTransform(transform: TransformSpec): PathBase
	abstract val bounds: BaseBuilder

	abstract override val outline: OutlineScope

	/**
	 * Zero means not yet computed, so a hash that really is 0 is recomputed on every call.
	 */
	private var hashCodeCache = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PathBase) return false

		return isClosed == other.isClosed && StructuralEquality.areEqual(DefaultEqualityContext, bounds, other.bounds)
	}

	override fun hashCode(): Int {
		if (hashCodeCache != 0)
			return hashCodeCache

		hashCodeCache = if (CoroutineUtils.hasIdentityHash(this)) {
			super.hashCode()
		} else {
			var result = style.hashCode()
			result = 31 * result + segments.hashCode()
			result = 31 * result + (if (isClosed) 1 else 0)
			result
		}
		return hashCodeCache
	}
}
