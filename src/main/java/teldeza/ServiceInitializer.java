package teldeza;

/**
 * An {@link AppStartup.Listener} that obtains the {@link PerformanceService} component
 * once initialization is complete.
 */
public final class ServiceInitializer implements AppStartup.Listener {
    @Override
    public void onInitialized() {
        int state = PerformanceService.initState;
        AppCore app = AppCore.getInstance();
        // Confirms the app instance first, then fetches PerformanceService from its components.
        app.checkActive();
        PerformanceService fpm = app.components.get(PerformanceService.class);
    }
}
