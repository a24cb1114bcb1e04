/*
 * Builds and caches the localization pieces for an app and returns a wrapping context on each
 * call. createWrappedContext creates each component once, in dependency order: preference storage,
 * the transformer registry filled with built-in and queued custom transformers, the view updater,
 * then the data loader. Later calls reuse them, may start a due update, run any pending view
 * update and register a locale receiver once. getForcedLocale reads storage lazily, and
 * sendUpdatedMessage reports updates to an optional developer messenger.
 */
package teldeza;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import java.util.Locale;

public abstract class LocalazyBase {

  public Context context;
  public PreferenceStore storage = null;
  public UiState configLoader = null;
  public LocalizedDataLoader dataManager = null;
  public LocalazyLogger logger = new LocalazyLogger();
  public DeviceInfo transformerRegistry = null;
  public LoadCallback settings = new LoadCallback();
  public com.localazy.android.lk localeReceiver = null;
  public DataHandler viewUpdater = null;
  public Locale forcedLocale = null;
  public boolean forcedLocaleLoaded = false;
  public Messenger developerMessenger = null;

  /**
   * Creates wrapped context for localization.
   *
   * @param baseContext The context to wrap.
   *
   * @return The wrapped context providing localized strings.
   */

  public final Context createWrappedContext(Context baseContext, Context context,
      boolean enableUpdateUI) {
    // Storage setup.
    if (storage == null) {
      // Built from the stored context field, not the baseContext argument; the registry and both
      // loaders below take this storage.
      storage = new PreferenceStore(this.context, logger);
    }

    // Transformers setup.
    Context appContext = LocalizationManager.appContext;

    if (transformerRegistry == null) {
      // Each registration has its own try block, so a failing transformer is logged as a warning
      // and the rest still register.
      transformerRegistry = new DeviceInfo(this.context, this, storage, logger);

      logger.info("Registering transformers...");
      try {
        transformerRegistry.registerTransformer(new TextViewTransformer());
      } catch (Exception e) {
        logger.warn("Cannot register TextViewTransformer.", null);
      }
      try {
        transformerRegistry.registerTransformer(new ToolbarTransformer());
      } catch (Exception e) {
        logger.warn("Cannot register ToolbarTransformer.", null);
      }
      try {
        transformerRegistry.registerTransformer(new AndroidXToolbarTransformer());
      } catch (Exception e) {
        logger.warn("Cannot register AndroidXToolbarTransformer.", null);
      }
      try {
        transformerRegistry.registerTransformer(new AndroidXBottomNavigationViewTransformer());
      } catch (Exception e) {
        logger.warn("Cannot register AndroidXBottomNavigationViewTransformer.", null);
      }
      try {
        transformerRegistry.registerTransformer(new AndroidXNavigationViewTransformer());
      } catch (Exception e) {
        logger.warn("Cannot register AndroidXNavigationViewTransformer.", null);
      }
      for (ViewInflater transformer : LocalizationManager.listeners) {
        try {
          transformerRegistry.registerTransformer(transformer);
        } catch (Exception e) {
          logger.warn("Cannot register custom transformer.", null);
        }
      }
      // The static list is emptied once read, so the custom transformers queued so far go to this
      // registry alone.
      LocalizationManager.listeners.clear();
    }

    // Loading setup.
    if (viewUpdater == null) {
      // Created before the data loader, because the loader takes this updater as an argument.
      viewUpdater =
          new DataHandler(this.context, configLoader, storage, transformerRegistry, logger,
              LocalizationManager.receiverEnabled);
    }
    if (dataManager == null) {
      // On first creation the loader refreshes with false and the static preconfiguration values
      // are logged once.
      dataManager =
          new LocalizedDataLoader(this.context, configLoader, settings, this, transformerRegistry,
              storage, viewUpdater, logger);

      // Localized data manager setup.
      dataManager.refresh(false);

      logger.info(
          "Preconfiguration is " + LocalizationManager.updateIntervalSeconds + ", "
              + LocalizationManager.retryIntervalSeconds + ", "
              + LocalizationManager.maxUpdateIntervalSeconds + ", "
              + LocalizationManager.maxRetryIntervalSeconds + ", " + LocalizationManager.delaySeconds
              + ", " + LocalizationManager.timeoutSeconds + ", " + LocalizationManager.bufferSize + ", "
              + LocalizationManager.maxCacheBytes + ", " + LocalizationManager.updateOnlyFromActivity
              + ", " + LocalizationManager.preconfigFlag + ", " + LocalizationManager.receiverEnabled);
    }
    if (LocalizationManager.enabled) {
      // An update starts only when enabled and either updates aren't limited to activities or
      // enableUpdateUI is true; e.g. updateOnlyFromActivity true with enableUpdateUI false only
      // logs.
      if (!LocalizationManager.updateOnlyFromActivity || enableUpdateUI) {
        logger.info("Trying to update data...");
        dataManager.startUpdateIfDue();
      } else {
        logger.info("Don't run data update as not called from activity.");
      }
    }
    // Reassigned on every call so the updater points at this instance's loader before any pending
    // update runs.
    viewUpdater.dataManager = dataManager;
    if (viewUpdater.updatePending) {
      viewUpdater.runPendingUpdate();
    }

    // Locale change receiver setup.
    if (localeReceiver == null) {
      localeReceiver = new com.localazy.android.lk(dataManager, logger);
      IntentFilter filter = new IntentFilter();
      filter.addAction(Intent.ACTION_LOCALE_CHANGED);
      // Registered on the stored context for ACTION_LOCALE_CHANGED; later calls see the field set
      // and skip this block.
      this.context.registerReceiver(localeReceiver, filter);
    }

    return new NoWrap(baseContext, context, this, dataManager, transformerRegistry, logger);
  }

  /**
   * Sends nothing without a messenger; the bundle carries the package name and flag, and any
   * failure, including a null flag failing to unbox, is only logged.
   */
  public void sendUpdatedMessage(Boolean isUpdated) {
    try {
      if (developerMessenger != null) {
        final int updateCode = 775;
        Message msg = Message.obtain(null, updateCode, 0, 0);
        Bundle bundle = new Bundle();
        bundle.putString("PACKAGE", context.getPackageName());
        bundle.putBoolean("UPDATED", isUpdated);
        msg.setData(bundle);
        developerMessenger.send(msg);
      }
    } catch (Exception e) {
      logger.warn("Cannot send message to developer.", null);
    }
  }

  public Locale getForcedLocale() {
    // The flag is set before reading, so a failed or null read is not retried and later calls
    // return the cached result.
    if (!forcedLocaleLoaded) {
      forcedLocaleLoaded = true;
      try {
        String loc = storage.getString("forcedLocale");
        logger.info("Loaded forced locale: " + loc);
        if (loc != null) {
          // Parses a BCP 47 tag, e.g. "de-AT" gives German for Austria; a stored null leaves
          // forcedLocale unchanged.
          forcedLocale = Locale.forLanguageTag(loc);
        }
      } catch (Exception e) {
        logger.warn("Cannot load stored forced locale.", e);
        forcedLocale = null;
      }
    }
    return forcedLocale;
  }
}
