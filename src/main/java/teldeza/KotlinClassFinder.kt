/*
 * Looks up classes by id or by class file and returns a FindResult, whose getBinaryClass gives the
 * found NetworkProtocol, or null for NotFoundResult.
 */
package teldeza

public interface KotlinClassFinder : ClassLookup {

    public fun findByPackage(classId: ClassId): FindResult

    public fun findByRequest(classFile: KotlinClassFile): FindResult

    public abstract class FindResult private constructor() {

        public fun getBinaryClass(): NetworkProtocol? {
            return (this as? FoundResult)?.kotlinJvmBinaryClass
        }

        public class FoundResult(
            public val kotlinJvmBinaryClass: NetworkProtocol,
            bytes: ByteArray? = null
        ) : FindResult()

        public class NotFoundResult protected constructor() : FindResult()
    }
}
