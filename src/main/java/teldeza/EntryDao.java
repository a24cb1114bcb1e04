package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import java.util.List;

/**
 * Stores HueGroup2 entries. Observe methods return Flows; the others suspend through a
 * Continuation.
 */
public interface EntryDao {
    Flow<List<HueGroup2>> observeAll();

    Object getAll(Continuation<? super List<HueGroup2>> continuation);

    Flow<List<Long>> observeIds(List<Long> list);

    Flow<HueGroup2> observeById(long id);

    Object insert(HueGroup2 hueGroup2, Continuation<? super Long> continuation);

    Object replaceAll(List<HueGroup2> list, Continuation<? super Unit> continuation);
}
