package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import java.util.List;

/**
 * Stores HueGroup2 entries. Observe methods return Flows; the others are the suspending calls of
 * SuspendEntryDao.
 */
public interface EntryDao extends SuspendEntryDao {
    Flow<List<HueGroup2>> observeAll();

    Flow<List<Long>> observeIds(List<Long> list);

    Flow<HueGroup2> observeById(long id);
}
