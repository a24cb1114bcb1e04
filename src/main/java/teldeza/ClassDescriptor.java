/*
 * Read-only contract that describes a class: its kind, modality, visibility, type parameters,
 * constructors, sealed subclasses and companion object, with boolean flags for data, inline, value
 * and fun modifiers. Members are reached through scopes, and getMemberScope takes a substitutor so
 * the caller supplies the type arguments, while getUnsubstitutedMemberScope takes none.
 */
package teldeza;

import java.util.Collection;
import java.util.List;

public interface ClassDescriptor extends LightItemBindingContract, PropertyDescriptor {
   @Override
   List<TypeParameterDescriptor> getTypeParameters();

   MemberScope getUnsubstitutedInnerClassesScope();

   MemberScope getMemberScope(TypeSubstitutor substitutor);

   ClassDescriptor getCompanionObjectDescriptor();

   MemberScope getUnsubstitutedMemberScope();

   boolean isCompanionObject();

   boolean isData();

   ReceiverParameterDescriptor getThisAsReceiverParameter();

   boolean isInline();

   ClassDescriptor getOriginal();

   @Override
   DeclarationDescriptor getContainingDeclaration();

   @Override
   DescriptorVisibility getVisibility();

   Collection<ClassDescriptor> getSealedSubclasses();

   boolean isFun();

   @Override
   Modality getModality();

   Collection<ClassConstructorDescriptor> getConstructors();

   ClassKind getClassKind();

   @Override
   SimpleType getDefaultType();

   boolean isValue();

   MemberScope getStaticScope();

   ClassConstructorDescriptor getPrimaryConstructor();
}
