package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class NameLookup implements BridgeMapper {
    public final LightDao repository;

    public NameLookup(LightDao repository) {
        Intrinsics.checkNotNullParameter(repository, "dao");
        this.repository = repository;
    }

    @Override
    public Object getNameById(Object id, Continuation continuation) {
        // id must be a Number or the cast throws; longValue drops any fraction before the lookup.
        return findNameById(((Number)id).longValue(), continuation);
    }

    public Object findNameById(long id, Continuation<? super String> continuation) {
        return repository.getNameById(id, continuation);
    }
}
