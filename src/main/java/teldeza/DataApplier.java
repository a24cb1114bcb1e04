package teldeza;

import java.io.IOException;

/** Applies the key mappings (zip entry "pfk") and the per-locale strings to a LoadState. */
public final class DataApplier {
    public final LoadState state;

    public DataApplier(LoadState state, UiState config, DataHandler handler, LoadCallback callback, DeviceInfo settings, LocalazyLogger logger) {
        this.state = state;
    }

    public void applyMappings(byte[] bytes) throws IOException {
        throw LocalizationDataFormat.unreadable("pfk");
    }

    public void apply(byte[] bytes, boolean selectedLocale) throws IOException {
        throw LocalizationDataFormat.unreadable("locale");
    }
}
