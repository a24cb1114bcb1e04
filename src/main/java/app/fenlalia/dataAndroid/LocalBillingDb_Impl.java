package app.fenlalia.dataAndroid;

import android.content.Context;

import teldeza.AugmentedSkuDao;
import teldeza.AugmentedSkuDao_Impl;
import teldeza.CloseableResource;
import teldeza.DBUtil;
import teldeza.DatabaseSettings;
import teldeza.NotificationStatusDao;
import teldeza.NotificationStatusDao_Impl;
import teldeza.SchemaOpenHelper;
import teldeza.SqlOpenHelper;
import teldeza.SqliteDatabaseWrapper;
import teldeza.SubscriptionDao;
import teldeza.SubscriptionDao_Impl;
import teldeza.TableChangeTracker;
import teldeza.TableSchema;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Database with four tables. The three DAOs are created lazily on first use and then reused for
 * the life of this object.
 */
public final class LocalBillingDb_Impl extends LocalBillingDb {
  /**
   * volatile lets the unlocked first read in the getters see a fully constructed DAO published by
   * another thread.
   */
  public volatile NotificationStatusDao purchaseDao;

  public volatile SubscriptionDao subscriptionDao;

  public volatile AugmentedSkuDao augmentedSkuDao;

  @Override
  public SqlOpenHelper createOpenHelper(DatabaseSettings configuration) {
    // The first hash passed below is the same string createTables writes into room_master_table;
    // change both together.
    final SchemaOpenHelper _openCallback = new SchemaOpenHelper(configuration, new SchemaOpenHelper.SchemaDelegate(2) {
      // IF NOT EXISTS lets this run against a file that already has some tables. INSERT OR REPLACE
      // keeps room_master_table to the single row with id 42. Every column and NOT NULL here must
      // match validateSchema, or that check reports a mismatch.
      @Override
      public void createTables(CloseableResource db) {
        ((SqliteDatabaseWrapper) db).database.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))");
        ((SqliteDatabaseWrapper) db).database.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        ((SqliteDatabaseWrapper) db).database.execSQL("CREATE TABLE IF NOT EXISTS `notification_status` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ((SqliteDatabaseWrapper) db).database.execSQL("CREATE TABLE IF NOT EXISTS `notification_period_status` (`entitled` INTEGER NOT NULL, `validUntil` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ((SqliteDatabaseWrapper) db).database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((SqliteDatabaseWrapper) db).database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e025bf5d1f6d55fc606d5a69322ccc4d')");
      }

      // Drops only the four entity tables; room_master_table is left in place.
      @Override
      public void dropTables(CloseableResource db) {
        ((SqliteDatabaseWrapper) db).database.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
        ((SqliteDatabaseWrapper) db).database.execSQL("DROP TABLE IF EXISTS `purchase_table`");
        ((SqliteDatabaseWrapper) db).database.execSQL("DROP TABLE IF EXISTS `notification_status`");
        ((SqliteDatabaseWrapper) db).database.execSQL("DROP TABLE IF EXISTS `notification_period_status`");
        if (LocalBillingDb_Impl.this.callbacks != null) {
          int _size = LocalBillingDb_Impl.this.callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // registered callbacks must not be null
            Objects.requireNonNull(LocalBillingDb_Impl.this.callbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreated(CloseableResource db) {
        if (LocalBillingDb_Impl.this.callbacks != null) {
          int _size = LocalBillingDb_Impl.this.callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // registered callbacks must not be null
            Objects.requireNonNull(LocalBillingDb_Impl.this.callbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpened(CloseableResource db) {
        // currentDatabase is set before the change tracker and callbacks run, so code reached from
        // either can already read it.
        LocalBillingDb_Impl.this.currentDatabase = db;
        LocalBillingDb_Impl.this.initTableChangeTracker(db);
        if (LocalBillingDb_Impl.this.callbacks != null) {
          int _size = LocalBillingDb_Impl.this.callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // Callbacks run in registration order; a null entry here throws NullPointerException.
            LocalBillingDb_Impl.this.callbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void afterMigration(CloseableResource db) {
      }

      @Override
      public void beforeMigration(CloseableResource db) {
        DBUtil.a(db);
      }

      // Compares each expected table with what TableSchema.read finds, in the same order as
      // createTables. The first mismatch returns false with both the expected and found shapes in
      // the message, and later tables are not checked.
      @Override
      public SchemaOpenHelper.CheckResult validateSchema(CloseableResource db) {
        final HashMap<String, TableSchema.ColumnSpec> _columnsAugmentedSkuDetails = new HashMap<String, TableSchema.ColumnSpec>(7);
        // true matches NOT NULL in createTables, and 1 in the fourth argument marks the
        // primary-key column, e.g. sku here and id in the other tables.
        _columnsAugmentedSkuDetails.put("canPurchase", new TableSchema.ColumnSpec("canPurchase", "INTEGER", true, 0, null, 1));
        _columnsAugmentedSkuDetails.put("sku", new TableSchema.ColumnSpec("sku", "TEXT", true, 1, null, 1));
        _columnsAugmentedSkuDetails.put("type", new TableSchema.ColumnSpec("type", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("price", new TableSchema.ColumnSpec("price", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("title", new TableSchema.ColumnSpec("title", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("description", new TableSchema.ColumnSpec("description", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("originalJson", new TableSchema.ColumnSpec("originalJson", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAugmentedSkuDetails = new HashSet(0);
        final HashSet<TableSchema.IndexSpec> _indicesAugmentedSkuDetails = new HashSet<TableSchema.IndexSpec>(0);
        final TableSchema _infoAugmentedSkuDetails = new TableSchema("AugmentedSkuDetails", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
        final TableSchema _existingAugmentedSkuDetails = TableSchema.read(db, "AugmentedSkuDetails");
        // Map keys and table names must match the SQL exactly; a renamed column makes this
        // comparison fail.
        if (! _infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
          return new SchemaOpenHelper.CheckResult(false, "AugmentedSkuDetails(app.fenlalia.dataAndroid.entities.AugmentedSkuDetails).\n"
                  + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                  + " Found:\n" + _existingAugmentedSkuDetails);
        }
        final HashMap<String, TableSchema.ColumnSpec> _columnsPurchaseTable = new HashMap<String, TableSchema.ColumnSpec>(2);
        _columnsPurchaseTable.put("data", new TableSchema.ColumnSpec("data", "TEXT", true, 0, null, 1));
        _columnsPurchaseTable.put("id", new TableSchema.ColumnSpec("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysPurchaseTable = new HashSet(0);
        final HashSet<TableSchema.IndexSpec> _indicesPurchaseTable = new HashSet<TableSchema.IndexSpec>(0);
        final TableSchema _infoPurchaseTable = new TableSchema("purchase_table", _columnsPurchaseTable, _foreignKeysPurchaseTable, _indicesPurchaseTable);
        final TableSchema _existingPurchaseTable = TableSchema.read(db, "purchase_table");
        if (! _infoPurchaseTable.equals(_existingPurchaseTable)) {
          return new SchemaOpenHelper.CheckResult(false, "purchase_table(app.fenlalia.dataAndroid.entities.CachedPurchase).\n"
                  + " Expected:\n" + _infoPurchaseTable + "\n"
                  + " Found:\n" + _existingPurchaseTable);
        }
        final HashMap<String, TableSchema.ColumnSpec> _columnsNotificationStatus = new HashMap<String, TableSchema.ColumnSpec>(2);
        _columnsNotificationStatus.put("entitled", new TableSchema.ColumnSpec("entitled", "INTEGER", true, 0, null, 1));
        _columnsNotificationStatus.put("id", new TableSchema.ColumnSpec("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysNotificationStatus = new HashSet(0);
        final HashSet<TableSchema.IndexSpec> _indicesNotificationStatus = new HashSet<TableSchema.IndexSpec>(0);
        final TableSchema _infoNotificationStatus = new TableSchema("notification_status", _columnsNotificationStatus, _foreignKeysNotificationStatus, _indicesNotificationStatus);
        final TableSchema _existingNotificationStatus = TableSchema.read(db, "notification_status");
        if (! _infoNotificationStatus.equals(_existingNotificationStatus)) {
          return new SchemaOpenHelper.CheckResult(false, "notification_status(app.fenlalia.dataAndroid.entities.NotificationStatus).\n"
                  + " Expected:\n" + _infoNotificationStatus + "\n"
                  + " Found:\n" + _existingNotificationStatus);
        }
        final HashMap<String, TableSchema.ColumnSpec> _columnsNotificationPeriodStatus = new HashMap<String, TableSchema.ColumnSpec>(3);
        _columnsNotificationPeriodStatus.put("entitled", new TableSchema.ColumnSpec("entitled", "INTEGER", true, 0, null, 1));
        _columnsNotificationPeriodStatus.put("validUntil", new TableSchema.ColumnSpec("validUntil", "INTEGER", true, 0, null, 1));
        _columnsNotificationPeriodStatus.put("id", new TableSchema.ColumnSpec("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysNotificationPeriodStatus = new HashSet(0);
        final HashSet<TableSchema.IndexSpec> _indicesNotificationPeriodStatus = new HashSet<TableSchema.IndexSpec>(0);
        final TableSchema _infoNotificationPeriodStatus = new TableSchema("notification_period_status", _columnsNotificationPeriodStatus, _foreignKeysNotificationPeriodStatus, _indicesNotificationPeriodStatus);
        final TableSchema _existingNotificationPeriodStatus = TableSchema.read(db, "notification_period_status");
        if (! _infoNotificationPeriodStatus.equals(_existingNotificationPeriodStatus)) {
          return new SchemaOpenHelper.CheckResult(false, "notification_period_status(app.fenlalia.dataAndroid.entities.NotificationPeriodStatus).\n"
                  + " Expected:\n" + _infoNotificationPeriodStatus + "\n"
                  + " Found:\n" + _existingNotificationPeriodStatus);
        }
        // Reached only when all four tables match.
        return new SchemaOpenHelper.CheckResult(true, null);
      }
    }, "e025bf5d1f6d55fc606d5a69322ccc4d", "25d472627a8584edecb5d2d5c848d839");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Only context is required; _name is passed on without a check.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SqlOpenHelper.Settings _sqliteConfig = new SqlOpenHelper.Settings(_context, _name, _openCallback, false);
    return configuration.helperFactory.create(_sqliteConfig);
  }

  @Override
  public TableChangeTracker createTableChangeTracker() {
    // No shadow tables or views, so only the four named tables are tracked. A new table must be
    // added to this list too.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new TableChangeTracker(this, _shadowTablesMap, _viewTables, "AugmentedSkuDetails","purchase_table","notification_status","notification_period_status");
  }

  @Override
  public NotificationStatusDao purchaseDao() {
    // Double-checked locking. The second null test inside the lock stops two threads that both saw
    // null from creating two instances.
    if (purchaseDao != null) {
      return purchaseDao;
    } else {
      synchronized(this) {
        if(purchaseDao == null) {
          purchaseDao = new NotificationStatusDao_Impl(this);
        }
        return purchaseDao;
      }
    }
  }

  @Override
  public SubscriptionDao subscriptionDao() {
    // Same pattern as purchaseDao. Each getter locks on this, so the three share one monitor.
    if (subscriptionDao != null) {
      return subscriptionDao;
    } else {
      synchronized(this) {
        if(subscriptionDao == null) {
          subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return subscriptionDao;
      }
    }
  }

  @Override
  public AugmentedSkuDao augmentedSkuDao() {
    if (augmentedSkuDao != null) {
      return augmentedSkuDao;
    } else {
      synchronized(this) {
        if(augmentedSkuDao == null) {
          augmentedSkuDao = new AugmentedSkuDao_Impl(this);
        }
        return augmentedSkuDao;
      }
    }
  }
}
