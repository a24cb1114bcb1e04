package teldeza;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * Declares no members; subclasses get their behavior from LockFreeLinkedListNode and DisposableHandle.
 */
public abstract class AbstractJobBase extends LockFreeLinkedListNode
        implements DisposableHandle {
}
