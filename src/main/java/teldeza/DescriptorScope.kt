/*
 * Scopes chain through parents; matches walks up the chain and succeeds when any scope's
 * descriptor equals the given one.
 */
package teldeza

class DescriptorScope(val parent: DescriptorScope?, val descriptor: SceneDescriptor2, val entries: List<DescriptorEntry>, val entriesByDescriptor: Map<DescriptorKey, DescriptorEntry>) {
    fun matches(descriptor: SceneDescriptor2): Boolean {
        if (this.descriptor == descriptor) {
            return true;
        }
        return parent?.matches(descriptor) == true
    }
}
