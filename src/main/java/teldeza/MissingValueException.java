/*
 * A NullPointerException subtype, with or without a message.
 */
package teldeza;

public	class	MissingValueException	extends	NullPointerException	{

public	MissingValueException(String	message)	{
super(message);
}

public	MissingValueException()	{}
}
