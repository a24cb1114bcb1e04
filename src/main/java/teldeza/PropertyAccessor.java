/*
 * Reads a property through reflection with no bound receiver; the receiver is passed on each get
 * call.
 */
package teldeza;

public	class	PropertyAccessor	extends	ReflectiveFunctionBase	{

public	PropertyAccessor(
  DeclarationReference	declaration,
  String	name,
  String	descriptor)
{
// The declaration must be a ClassContainer, or the cast fails. The last flag is 1 unless the
// declaration is an ExtensionDeclaration.
super(ReflectiveReference.NoReceiver.NO_RECEIVER,
  ((ClassContainer)	declaration).getJavaClass(),	name,	descriptor,
  !	(declaration	instanceof	ExtensionDeclaration)	?	1	:	0);
}

@Override
public	Object	get(Object	receiver)	{
return	getCaller().call(receiver);
}
}
