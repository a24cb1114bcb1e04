/*
 * An element that is also a container and lists its member elements.
 */
package teldeza;

import java.util.List;

public interface ClassifierWithMembers extends ElementBase, ContainerElement {
	List<MemberElement> getMembers();
}
