/*
 * Declares the contract for a callable descriptor that can be compared with another, visited,
 * asked for its supertypes, members and source element, and searched for member names a selector
 * accepts.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import java.util.Collection;
import java.util.List;

public interface Descriptor2 extends CallableDescriptor {

    boolean isSameDescriptor(Descriptor2 other);
    
    <T> T accept(DescriptorVisitor<T> visitor);
	
	List<Descriptor2> getSupertypes();
	
    MemberDescriptor findMember(FqName name);
	
	SourceElement getSourceInfo();
	
	Collection<FqName> findMembersMatching(FqName name, Function1<? super ArgumentKey, Boolean> selector);
	
}
