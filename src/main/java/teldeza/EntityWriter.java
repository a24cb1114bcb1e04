package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.List;

/**
 * Each method takes a continuation; insert completes with a Long, insertAll with Unit.
 */
public	interface	EntityWriter	{

<E	extends	Identifiable>	Object	insert(Fetcher<?	super	E>	tableFetcher,	E	entity,	Continuation<?	super	Long>	continuation);

<E	extends	Identifiable>	Object	insertAll(Fetcher<?	super	E>	tableFetcher,	List<?	extends	E>	entities,	Continuation<?	super	Unit>	continuation);
}
