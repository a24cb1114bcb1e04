/*
 * Adapts LightDao to the BridgeMapper interface, mapping a light id to its name through the DAO's
 * getNameById. The Continuation parameter and the Object return follow Kotlin's suspend-function
 * calling form.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class NameLookup implements BridgeMapper<Long, String> {
    public final LightDao repository;

    public NameLookup(LightDao repository) {
        Intrinsics.checkNotNullParameter(repository, "dao");
        this.repository = repository;
    }

    @Override
    public Object map(Long id, Continuation<? super String> continuation) {
        return findNameById(id, continuation);
    }

    public Object findNameById(long id, Continuation<? super String> continuation) {
        return repository.getNameById(id, continuation);
    }
}
