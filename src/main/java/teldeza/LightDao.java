package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import java.util.List;

/**
 * The Object-returning methods are Kotlin suspend functions seen from Java. Each takes a
 * Continuation and returns either the result or a suspension marker, so callers must run them from
 * a coroutine. Kotlin callers see them as the suspend functions of LightQueries.
 */
public abstract class LightDao implements Fetcher<LightEntity>, LightQueries {
    public abstract Object getAllByGroupId(long groupId, Continuation<? super List<LightEntity>> continuation);

    public abstract Object getNameById(long id, Continuation<? super String> continuation);

    public abstract Object insertWithName(long id, String name, Continuation<? super Long> continuation);

    public abstract Object findByIdAndName(long id, String name, Continuation<? super LightEntity> continuation);

    public abstract Object getById(long id, Continuation<? super LightEntity> continuation);

    public abstract Object getAllByParentId(long parentId, Continuation<? super List<LightEntity>> continuation);

    public abstract Object getAll(Continuation<? super List<LightEntity>> continuation);

    public abstract Object getAllByIds(List<Long> ids, Continuation<? super List<LightEntity>> continuation);

    /**
     * The observe methods do not suspend. The returned Flow emits a fresh list each time the
     * matching rows change.
     */
    public abstract Flow<List<LightEntity>> observeAll();

    public abstract Flow<List<LightEntity>> observeByGroupId(long groupId);

    public abstract Flow<List<LightEntity>> observeByIds(List<Long> ids);

    /**
     * The ByIds updates write the same value to every id in the list.
     */
    public abstract Object updateValueByIds(List<Long> ids, int value, Continuation<? super Unit> continuation);

    public abstract Object updateValue(long id, int value, boolean flag, Continuation<? super Unit> continuation);

    public abstract Object updateIntByIds(List<Long> ids, int value, Continuation<? super Unit> continuation);

    public abstract Object updateColorTemperature(long id, int first, int second, boolean flag, Continuation<? super Unit> continuation);

    public abstract Object updateOnOffByIds(List<Long> ids, boolean on, Continuation<? super Unit> continuation);

    public abstract Object updateOnOff(long id, boolean on, Continuation<? super Unit> continuation);
}
