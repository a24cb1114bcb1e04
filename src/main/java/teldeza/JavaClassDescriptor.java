/*
 * Contract for a Java class element exposing its members, owner and sealed flag.
 */
package teldeza;

import java.util.List;

public interface JavaClassDescriptor extends JavaClassifier, JavaElement {
    List<JavaMember> getMembers();

    DataSourceMarker getOwner();

    boolean isSealed();
}
