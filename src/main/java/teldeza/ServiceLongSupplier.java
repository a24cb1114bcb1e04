/*
 * Returns the uptime reported by StatsService's shared instance, boxed as an Object for
 * ValueSupplier callers.
 */
package teldeza;

public final class ServiceLongSupplier implements ValueSupplier {

    public static final ValueSupplier instance = new ServiceLongSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = MetricsConstants.longFlag;
        return StatsService.instance
                .get()
                .getUptime();
    }
}// end class
