/*
 * Message-like processor contract: a count, new options, writing to an OutputWriter and a byte
 * result.
 */
package teldeza;

public	interface	ProcessorApi	extends	MessageLike	{

int	getCount();

ProcessorOptions	newOptions();

void	process(OutputWriter	writer)	throws	OutputWriter.OutOfSpaceException;

ByteData	getResult();

public	interface	ProcessorOptions	extends	MessageLike,	Cloneable	{}
}
