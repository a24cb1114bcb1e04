/*
 * Declares a callable member type that adds to CallableMember an original, a substitute step,
 * overridden descriptors of its own type, several boolean flags and a root descriptor. It also
 * declares a Builder, obtained from newCopyBuilder, for making changed copies. Every Builder
 * setter returns a Builder<D>, so settings can be chained before one final build call produces the
 * D.
 */
package teldeza;

import java.util.Collection;
import java.util.List;

public interface CallableDescriptor2 extends CallableMember {
   CallableDescriptor2 getOriginal();

   /**
    * Redeclared here with DeclarationContainer as its return type.
    */
   @Override
   DeclarationContainer getContainingDeclaration();

   CallableDescriptor2 substitute(ClassIdentifier typeSubstitutor);

   /**
    * Redeclared with elements typed as CallableDescriptor2, so the overrides of a descriptor can
    * be walked within this interface.
    */
   @Override
   Collection<? extends CallableDescriptor2> getOverriddenDescriptors();

   boolean isTailrec();

   boolean isSuspend();

   boolean isOperator();

   boolean isInline();

   boolean hasStableParameterNames();

   boolean isExpect();

   boolean isHidden();

   CallableDescriptor2 getRootDescriptor();

   /**
    * The wildcard lets an implementation return a builder for its own subtype, and build on that
    * builder yields that subtype.
    */
   CallableDescriptor2.Builder<? extends CallableDescriptor2> newCopyBuilder();

   interface Builder<D extends CallableDescriptor2> {
      /**
       * This setter and setCopyOverrides, setHiddenToOvercomeSignatureClash and setNonOverridable
       * take no argument.
       */
      CallableDescriptor2.Builder<D> setOriginal();

      CallableDescriptor2.Builder<D> setOwner(DeclarationContainer owner);

      CallableDescriptor2.Builder<D> setDispatchReceiverParameter(DispatchReceiver dispatchReceiverParameter);

      CallableDescriptor2.Builder<D> setExtensionReceiverParameter(ExtensionReceiver extensionReceiverParameter);

      CallableDescriptor2.Builder<D> setValueParameters(List<ValueParameterInfo> parameters);

      CallableDescriptor2.Builder<D> setModality(ModalityKind modality);

      CallableDescriptor2.Builder<D> setVisibility(VisibilityKind visibility);

      CallableDescriptor2.Builder<D> setKind(CallableMember.Kind kind);

      CallableDescriptor2.Builder<D> setCopyOverrides();

      CallableDescriptor2.Builder<D> setHiddenToOvercomeSignatureClash();

      CallableDescriptor2.Builder<D> setNonOverridable();

      CallableDescriptor2.Builder<D> setTypeParameters(List<TypeParameterInfo> parameters);

      CallableDescriptor2.Builder<D> setName(DescriptorName name);

      CallableDescriptor2.Builder<D> setPreserveSource(boolean preserveSource);

      CallableDescriptor2.Builder<D> setSubstitution(Substitution substitution);

      CallableDescriptor2.Builder<D> setAdditionalAnnotations(AnnotationSet annotations);

      CallableDescriptor2.Builder<D> setCopyFrom(CallableMember copyFrom);

      /**
       * Ends the chain and returns the built descriptor of type D.
       */
      D build();
   }
}
