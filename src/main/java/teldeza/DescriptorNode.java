/*
 * A descriptor node that exposes its original, its return type and its parent, and accepts a
 * metadata visitor.
 */
package teldeza;

public interface DescriptorNode extends BaseDescriptor {
	DescriptorNode getOriginal();

	ArgumentKey getReturnType();

	DescriptorNode getParent();

	<R, D> R accept(KotlinMetadataVisitor<R, D> visitor, D data);
}
