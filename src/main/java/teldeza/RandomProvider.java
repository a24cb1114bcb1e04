/*
 * RandomBase backed by ThreadLocalRandom, so each calling thread gets its own generator with no
 * shared state between threads.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends RandomBase {
    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
        return current;
    }

    @Override
    public int nextIntInRange(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
