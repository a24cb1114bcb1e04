package teldeza;

import android.content.res.Resources;

import java.util.Collections;
import java.util.List;

/**
 * The loaded localization data as LocalizedResources asks it. Its string tables are filled only
 * from the data file's tables, which this copy does not read (LocalizationDataFormat), so find
 * answers null and every lookup falls back to the app's own resources.
 */
public final class LoadState {
    public final DeviceInfo settings;
    public final LoadCallback callback;
    public final DataHandler handler;
    public final LocalazyLogger logger;
    public MappingTable mappingTable;
    public DataParser dataParser;
    public GroupTable groupTable;
    public DataApplier applier;
    public List<LocaleInfo> locales = Collections.emptyList();
    /** Key of the selected locale's strings entry; stays 0 while no mapping table is loaded. */
    public int version;

    public LoadState(DeviceInfo settings, LoadCallback callback, DataHandler handler, LocalazyLogger logger) {
        this.settings = settings;
        this.callback = callback;
        this.handler = handler;
        this.logger = logger;
    }

    public MappingTable getMappingTable() {
        if (mappingTable == null) {
            mappingTable = new MappingTable();
        }
        return mappingTable;
    }

    public GroupTable getGroupTable() {
        if (groupTable == null) {
            groupTable = new GroupTable();
        }
        return groupTable;
    }

    public void setLocales(List<LocaleInfo> locales) {
        this.locales = locales;
    }

    /**
     * type 0 = text, 1 = text array, 2 = plurals (by quantity). Returns null when the data holds
     * no translation for id.
     */
    public Object find(Resources resources, int type, int id, int quantity) {
        return null;
    }
}
