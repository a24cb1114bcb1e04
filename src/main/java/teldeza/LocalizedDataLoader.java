/*
 * Loads localization data stored as a zip archive and applies it to a LoadState. The archive is a
 * downloaded file when one is recorded in prefs and present on disk, and the bundled asset
 * otherwise. refresh reads the core tables when needed, then the locale entries chosen by the
 * mapping table's base language and the state's version, and feeds them to a DataApplier. It then
 * publishes the state under lock and reports through the callback. startUpdateIfDue separately
 * decides from a stored time whether to launch a download task, handing it this loader. The state
 * field is swapped only under lock, and file selection happens under the prefs lock.
 */
package teldeza;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class LocalizedDataLoader {
    public Context context;
    public UiState config;
    public DeviceInfo settings;
    public PreferenceStore prefs;
    public LocalazyLogger logger;
    public LoadCallback callback;
    /**
     * The published state; refresh replaces it under lock, and getState reads it under the same
     * lock.
     */
    public LoadState state;
    /**
     * Monitor for reading and publishing state; building a new state happens outside it.
     */
    public final Object lock = new Object();
    public DataHandler handler;
    public LocalazyBase tracker;

    public LocalizedDataLoader(Context context, UiState config, LoadCallback callback, LocalazyBase tracker, DeviceInfo settings, PreferenceStore prefs, DataHandler handler, LocalazyLogger logger) {
        this.context = context;
        this.config = config;
        this.settings = settings;
        this.prefs = prefs;
        this.logger = logger;
        this.callback = callback;
        this.handler = handler;
        this.tracker = tracker;
        // Starts with an empty state so getState returns one before the first refresh.
        this.state = new LoadState(settings, callback, handler, logger);
    }

    public final LoadState getState() {
        synchronized(this.lock) {
            return this.state;
        }
    }

    /**
     * With returnBackup true, works on a new LoadState and forces the core tables to be read
     * again, while the old state stays visible until the final swap; with false, the current state
     * is filled in place. Any IOException reports onLoadFinished(returnBackup, false) and does not
     * swap the state, though in-place changes already made remain.
     */
    public final void refresh(boolean returnBackup) {
        try {
            long startTime = System.currentTimeMillis();
            LoadState workingState;
            if (returnBackup) {
                workingState = new LoadState(settings, callback, handler, logger);
            } else {
                if (this.state == null) {
                    this.state = new LoadState(this.settings, this.callback, this.handler, this.logger);
                }
                workingState = this.state;
            }
            DataApplier applier = new DataApplier(workingState, config, handler, callback, settings, logger);
            // core tables are only read again when forced or when one of them is still missing
            if (returnBackup || !(workingState.mappingTable != null && workingState.dataParser != null && workingState.groupTable != null)) {
                // Asks only for the core entries; no named entries are requested, so locale data
                // is not read in this pass.
                LoadedData data = this.loadData(true, false, (String)null, (String)null);
                if (data.parserBytes != null) {
                    // The parser is created lazily and then fed the bytes, while the mapping and
                    // group tables come from the state's getters.
                    if (workingState.dataParser == null) {
                        workingState.dataParser = new DataParser(workingState.logger);
                    }
                    workingState.dataParser.parse(data.parserBytes);
                    // Dropping the reference releases the bytes before the next table is loaded.
                    data.parserBytes = null;
                }

                if (data.lightsBytes != null) {
                    workingState.getMappingTable().load(data.lightsBytes);
                    data.lightsBytes = null;
                }

                if (data.groupBytes != null) {
                    workingState.getGroupTable().loadEntries(data.groupBytes);
                    data.groupBytes = null;
                }
            }

            // Locales are set on the state before the locale entries are applied.
            workingState.setLocales(this.settings.getLocales());
            MappingTable mappingTable = workingState.getMappingTable();
            short baseLanguage;
            if (mappingTable.loaded) {
                baseLanguage = mappingTable.baseLanguage;
            } else {
                workingState.logger.warn("Mapping table is not yet loaded so it's not possible to return actual base lang.", null);
                // With no loaded table the base language is -1, so the named entry looked for
                // below is "-1".
                baseLanguage = -1;
            }
            // Second pass over the archive: reads "pfk" plus the entries named by the base
            // language and by the version; e.g. base language 3 and version 7 pick entries "3" and
            // "7".
            LoadedData data = this.loadData(false, true, String.valueOf(baseLanguage), String.valueOf(workingState.version));
            // Named entries are applied only when "pfk" was present, and always after
            // applyMappings; the base-language entry goes in with false, the version entry with
            // true.
            if (data.pfkBytes != null) {
                applier.applyMappings(data.pfkBytes);
                data.pfkBytes = null;
                if (data.namedBytes != null) {
                    applier.apply(data.namedBytes, false);
                    data.namedBytes = null;
                }

                if (data.otherNamedBytes != null) {
                    applier.apply(data.otherNamedBytes, true);
                    data.otherNamedBytes = null;
                }
            }

            // The applier and the state are published together, so a reader under the lock sees
            // both from the same refresh.
            synchronized(this.lock) {
                workingState.applier = applier;
                this.state = workingState;
            }

            this.logger.info("Data fully loaded and applied in " + (System.currentTimeMillis() - startTime) + " ms");
            // Success is reported only after the state is published.
            this.callback.onLoadFinished(returnBackup, true);
        } catch (IOException e) {
            this.logger.warn("Cannot load data.", e);
            this.callback.onLoadFinished(returnBackup, false);
        }

    }

    /**
     * Asked by the developer app after it published new data: forgets the etag, so the next
     * (forced) update downloads the data whole instead of being answered 304.
     */
    public final void reset() {
        this.prefs.putString("etag", null);
    }

    /**
     * A found developer app forces an update; otherwise the time stored under "lastUpdate" is
     * parsed, and the update runs only once the current time reaches it.
     */
    public final void startUpdateIfDue() {
        PreferenceStore prefns = this.prefs;
        boolean shouldUpdate;
        if (LocalizationManager.developerAppFound) {
            shouldUpdate = true;
        } else {
            long nextUpdate = 0L;
            try {
                // A missing or unparseable value leaves nextUpdate at 0.
                nextUpdate = Long.parseLong(prefns.getString("lastUpdate"));
            } catch (Exception e) {
                // no valid stored time; treated as never scheduled
            }
            // With no stored time and delaySeconds not -1, the due time becomes now plus
            // delaySeconds, added as is, and the delay goes to setCheckInterval; e.g. now 1000 and
            // delay 60 give 1060, so the check below skips. With delaySeconds -1 the time stays 0
            // and the update runs.
            if (nextUpdate == 0L && LocalizationManager.delaySeconds != -1) {
                long currentTimeMillis = System.currentTimeMillis();
                long delay = LocalizationManager.delaySeconds;
                prefns.setCheckInterval(delay);
                nextUpdate = currentTimeMillis + delay;
            }
            if (System.currentTimeMillis() < nextUpdate) {
                prefns.logger.info("Not going to update; time not expired (remaining: " + (nextUpdate - System.currentTimeMillis()) + " ms).");
            }
            // Any due time at or before now, including 0, lets the update start.
            if (System.currentTimeMillis() < nextUpdate) {
                shouldUpdate = false;
            } else {
                shouldUpdate = true;
            }
        }

        if (!shouldUpdate) {
            return;
        }

        // The flag is set before the task is queued.
        LocalizationManager.updateStarted = true;
        this.logger.info("Starting update task...");
        (new StringsDownloadTask()).execute(new StringsDownloadTask.DownloadParams[]{new StringsDownloadTask.DownloadParams(this.context, this.config, this.callback, this.tracker, this.settings, this.prefs, this, this.logger)});
    }

    /**
     * Returns a LoadedData whose fields are set only for entries that were found. Reading errors
     * other than IOException are wrapped in one, and close failures are swallowed.
     */
    public final LoadedData loadData(boolean coreData, boolean localeData, String baseLang, String version) throws IOException {
        LoadedData data = new LoadedData();
        PreferenceStore prefns = this.prefs;
        LocalizedDataLoader.DataReader reader = new LocalizedDataLoader.DataReader(coreData, localeData, baseLang, version, data);
        // a previously downloaded data file takes precedence over the bundled asset
        boolean dataFileExists;
        // The suffix is read and the file checked while holding prefs.lock; a missing suffix or
        // missing file means the bundled asset is used.
        synchronized (prefns.lock) {
            String suffix = prefns.getString("dataSuffix");
            if (suffix == null) {
                dataFileExists = false;
            } else {
                // The suffix replaces the placeholder, e.g. "ab" gives localazy/localazy_ab.data
                // under the files directory.
                dataFileExists = new File(prefns.context.getFilesDir(), "localazy/localazy_{{suffix}}.data".replace("{{suffix}}", suffix)).exists();
            }
        }

        if (!dataFileExists) {
            InputStream input = null;
            try {
                input = new BufferedInputStream(prefns.context.getAssets().open("localazy.data"));
                reader.read(input);
            } catch (Exception e) {
                if (e instanceof IOException) {
                    throw (IOException)e;
                } else {
                    throw new IOException("Error occurred while processing data.", e);
                }
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception e) {
                        // close failures are ignored
                    }
                }
            }
            return data;
        }

        // The suffix is read again, and the downloaded file is parsed entirely while prefs.lock is
        // held.
        synchronized (prefns.lock) {
            String suffix = prefns.getString("dataSuffix");
            InputStream input = null;
            try {
                input = new BufferedInputStream(new FileInputStream(new File(prefns.context.getFilesDir(), "localazy/localazy_{{suffix}}.data".replace("{{suffix}}", suffix))));
                reader.read(input);
            } catch (Exception e) {
                if (e instanceof IOException) {
                    throw (IOException)e;
                } else {
                    throw new IOException("Error occurred while processing data.", e);
                }
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception e) {
                        // close failures are ignored
                    }
                }
            }
            return data;
        }
    }

    /**
     * Makes a single pass over the zip entries and copies each wanted entry's bytes into the
     * shared LoadedData. includeCore and includePfk select fixed entry names, while namePfk and
     * nameTrs select entries by the given names.
     */
    private final class DataReader {
        private boolean includeCore;
        private boolean includePfk;
        private String namePfk;
        private String nameTrs;
        private LoadedData data;

        private DataReader(boolean includeCore, boolean includePfk, String namePfk, String nameTrs, LoadedData data) {
            this.includeCore = includeCore;
            this.includePfk = includePfk;
            this.namePfk = namePfk;
            this.nameTrs = nameTrs;
            this.data = data;
        }

        void read(InputStream stream) throws IOException {
            ZipInputStream zipStream = new ZipInputStream(stream);

            while(true) {
                ZipEntry entry = zipStream.getNextEntry();
                if (entry == null) {
                    // The zip stream is closed at the end of entries; the caller's finally block
                    // also closes the underlying input.
                    zipStream.close();
                    return;
                }

                // If a wanted name occurs more than once in the archive, the last match overwrites
                // the earlier bytes.
                if (this.includeCore) {
                    if (entry.getName().equals("lm")) {
                        this.data.lightsBytes = StreamReader.read(zipStream, false);
                    }

                    if (entry.getName().equals("pd")) {
                        this.data.groupBytes = StreamReader.read(zipStream, false);
                    }

                    if (entry.getName().equals("ai")) {
                        this.data.parserBytes = StreamReader.read(zipStream, false);
                    }
                }

                if (this.includePfk && entry.getName().equals("pfk")) {
                    this.data.pfkBytes = StreamReader.read(zipStream, false);
                }

                if (this.namePfk != null && entry.getName().equals(this.namePfk)) {
                    this.data.namedBytes = StreamReader.read(zipStream, false);
                }

                // When the version and base-language names are equal, the entry is stored only in
                // namedBytes; e.g. both "5" leave otherNamedBytes null.
                if (this.nameTrs != null && entry.getName().equals(this.nameTrs) && !this.nameTrs.equals(this.namePfk)) {
                    this.data.otherNamedBytes = StreamReader.read(zipStream, false);
                }

                // Closing the entry skips any unread bytes, so the next getNextEntry starts at the
                // following entry.
                zipStream.closeEntry();
            }
        }
    }
}
