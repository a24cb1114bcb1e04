/*
 * Builds the member scope of a type parameter when invoked. It collects the member scope of each
 * upper bound of the owner's outer descriptor and combines them under a message that names the
 * type parameter.
 */
package teldeza;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public class TypeParameterScope implements Function0 {
  public final TypeParameterOwner owner;

  @Override
  public Object invoke() {
    String message = "Scope for type parameter " + owner.
            typeParameter.getName();
    Iterable upperBounds = owner.outerDescriptor.getUpperBounds();
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(upperBounds, "types");
    // The initial capacity is the bound count when the bounds form a collection, and 10 otherwise.
    ArrayList destination = new ArrayList(
        KotlinSupport.collectionSizeOrDefault(upperBounds, 10));

    for (PathBase bound : (Iterable<PathBase>) upperBounds) {
      destination.add(bound.getMemberScope());
    }

    CompactList scopes = Coroutines.toCompactList(destination);
    Type scope = ScopeFactory.create(message, scopes);
    // With more than one bound, the combined scope is wrapped in a ChainedMemberScope. With one
    // bound or none, the factory's scope is returned directly.
    return scopes.size > 1 ? new ChainedMemberScope(message, scope, null) : scope;
  }

  public TypeParameterScope(TypeParameterOwner owner) {
    this.owner = owner;
  }

}
