/*
 * Returns a fresh HueLightMapper on every get call; Holder keeps one shared provider instance.
 */
package teldeza;

import javax.inject.Provider;

public final class HueLightMapperProvider implements Provider {
    @Override
    public Object get() {
        return new HueLightMapper();
    }

    public static final class Holder {
        public static final HueLightMapperProvider INSTANCE = new HueLightMapperProvider();
    }
}
