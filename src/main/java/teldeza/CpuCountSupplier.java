package teldeza;

/**
 * Stateless supplier shared through INSTANCE; the result is boxed as an Integer.
 */
public final class CpuCountSupplier implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new CpuCountSupplier();

    @Override
    public final Object get() {
        // Reading the flag makes sure MetricsConstants is initialised first.
        CachedFlag<Long> cachedFlag = MetricsConstants.longFlag;
        // The cast to int drops whatever does not fit in an int.
        return Integer.valueOf((int) PlatformService.INSTANCE.get().configValue());
    }
}
