package teldeza;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

/**
 * The context LocalizationManager.wrapContext hands back: its resources look texts up in the
 * loaded data first. Being a NoWrap, it is never wrapped a second time.
 */
public final class NoWrap extends ContextWrapper {
    public final Context target;
    public final LocalazyBase localazy;
    public final LocalizedDataLoader dataManager;
    public final DeviceInfo transformerRegistry;
    public final LocalazyLogger logger;
    private LocalizedResources resources;

    public NoWrap(Context base, Context target, LocalazyBase localazy, LocalizedDataLoader dataManager, DeviceInfo transformerRegistry, LocalazyLogger logger) {
        super(base);
        this.target = target;
        this.localazy = localazy;
        this.dataManager = dataManager;
        this.transformerRegistry = transformerRegistry;
        this.logger = logger;
    }

    /** Rewrapped only when the base context's resources change. */
    @Override
    public Resources getResources() {
        Resources base = super.getResources();
        if (resources == null || resources.resources != base) {
            resources = new LocalizedResources(base, localazy, dataManager);
        }
        return resources;
    }
}
