/*
 * Returns the current process id from PlatformService's shared instance, cast to int so the boxed
 * result is an Integer.
 */
package teldeza;

public final class ProcessIntSupplier implements ValueSupplier {

    public static final ValueSupplier instance = new ProcessIntSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = MetricsConstants.longFlag;
        return (int) PlatformService.instance
                                     .get()
                                     .getProcessId();
    }

}// end class
