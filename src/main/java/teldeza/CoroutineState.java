/*
 * Lists three states: suspended, undecided and resumed.
 */
package teldeza;

public	enum	CoroutineState	{
  COROUTINE_SUSPENDED,

  UNDECIDED,

  RESUMED
}
