/*
 * Builds and maintains a Room SQLite database that holds four billing tables: SKU details, cached
 * purchases and two notification-status tables. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, validates and opens the schema at version 2, then hands the resulting
 * configuration to the configured open-helper factory. The invalidation tracker watches the same
 * four tables, and clearAllTables empties them off the main thread. Three getters lazily create
 * and cache one DAO each, all sharing this database instance.
 */
package app.fenlalia.dataAndroid;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import teldeza.NotificationStatusDao;
import teldeza.SkuDetailsDao;
import teldeza.SkuDetailsDaoImpl;
import teldeza.SubscriptionDao;
import teldeza.SubscriptionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class LocalBillingDb_Impl extends LocalBillingDb {
  /**
   * Cached DAO, null until purchaseDao() first runs. It is volatile so that a value set under the
   * lock is seen by threads that read it without locking.
   */
  public volatile NotificationStatusDao purchaseDao;

  public volatile SubscriptionDao subscriptionDao;

  public volatile SkuDetailsDao skuDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the delegate is the schema version, which Room compares with the stored
    // version to decide whether to create, migrate or simply open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The columns and keys here must match onValidateSchema below exactly, or validation fails
        // when the database is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_status` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_period_status` (`entitled` INTEGER NOT NULL, `validUntil` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table stores the schema's identity hash under a fixed row id. RoomOpenHelper
        // reads it back and compares it with the first hash passed at the end of this constructor
        // call, so both literals must change together.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e025bf5d1f6d55fc606d5a69322ccc4d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // room_master_table is left in place here; createAllTables overwrites its row with INSERT
        // OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
        db.execSQL("DROP TABLE IF EXISTS `purchase_table`");
        db.execSQL("DROP TABLE IF EXISTS `notification_status`");
        db.execSQL("DROP TABLE IF EXISTS `notification_period_status`");
        if (LocalBillingDb_Impl.this.mCallbacks != null) {
          int _size = LocalBillingDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // registered callbacks must not be null
            Objects.requireNonNull(LocalBillingDb_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (LocalBillingDb_Impl.this.mCallbacks != null) {
          int _size = LocalBillingDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // registered callbacks must not be null
            Objects.requireNonNull(LocalBillingDb_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised and before the callbacks run, so both
        // see this connection as the open database.
        LocalBillingDb_Impl.this.mDatabase = db;
        LocalBillingDb_Impl.this.internalInitInvalidationTracker(db);
        if (LocalBillingDb_Impl.this.mCallbacks != null) {
          int _size = LocalBillingDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // Each registered callback gets onOpen in list order, and a null entry would throw
            // here.
            LocalBillingDb_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before a migration runs. This schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each expected table with what TableInfo.read finds, in the same order as
      // createTables. The first mismatch returns false with both the expected and found shapes in
      // the message, and later tables are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAugmentedSkuDetails = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, declared type, not-null flag, primary-key position, default
        // value and creation source. Only sku has position 1, which matches PRIMARY KEY(`sku`) in
        // createAllTables.
        _columnsAugmentedSkuDetails.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, 1));
        _columnsAugmentedSkuDetails.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
        _columnsAugmentedSkuDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAugmentedSkuDetails = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAugmentedSkuDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAugmentedSkuDetails = new TableInfo("AugmentedSkuDetails", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
        final TableInfo _existingAugmentedSkuDetails = TableInfo.read(db, "AugmentedSkuDetails");
        if (! _infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
          // The message names the table and the entity class behind it, followed by both shapes,
          // so a mismatch can be read straight from the failure.
          return new RoomOpenHelper.ValidationResult(false, "AugmentedSkuDetails(app.fenlalia.dataAndroid.entities.AugmentedSkuDetails).\n"
                  + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                  + " Found:\n" + _existingAugmentedSkuDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsPurchaseTable = new HashMap<String, TableInfo.Column>(2);
        _columnsPurchaseTable.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        // id is not null with primary-key position 1, which is how the AUTOINCREMENT NOT NULL key
        // in createAllTables reads back.
        _columnsPurchaseTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysPurchaseTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPurchaseTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseTable = new TableInfo("purchase_table", _columnsPurchaseTable, _foreignKeysPurchaseTable, _indicesPurchaseTable);
        final TableInfo _existingPurchaseTable = TableInfo.read(db, "purchase_table");
        if (! _infoPurchaseTable.equals(_existingPurchaseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_table(app.fenlalia.dataAndroid.entities.CachedPurchase).\n"
                  + " Expected:\n" + _infoPurchaseTable + "\n"
                  + " Found:\n" + _existingPurchaseTable);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsNotificationStatus.put("entitled", new TableInfo.Column("entitled", "INTEGER", true, 0, null, 1));
        _columnsNotificationStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysNotificationStatus = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesNotificationStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationStatus = new TableInfo("notification_status", _columnsNotificationStatus, _foreignKeysNotificationStatus, _indicesNotificationStatus);
        final TableInfo _existingNotificationStatus = TableInfo.read(db, "notification_status");
        if (! _infoNotificationStatus.equals(_existingNotificationStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_status(app.fenlalia.dataAndroid.entities.NotificationStatus).\n"
                  + " Expected:\n" + _infoNotificationStatus + "\n"
                  + " Found:\n" + _existingNotificationStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationPeriodStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsNotificationPeriodStatus.put("entitled", new TableInfo.Column("entitled", "INTEGER", true, 0, null, 1));
        _columnsNotificationPeriodStatus.put("validUntil", new TableInfo.Column("validUntil", "INTEGER", true, 0, null, 1));
        _columnsNotificationPeriodStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysNotificationPeriodStatus = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesNotificationPeriodStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationPeriodStatus = new TableInfo("notification_period_status", _columnsNotificationPeriodStatus, _foreignKeysNotificationPeriodStatus, _indicesNotificationPeriodStatus);
        final TableInfo _existingNotificationPeriodStatus = TableInfo.read(db, "notification_period_status");
        if (! _infoNotificationPeriodStatus.equals(_existingNotificationPeriodStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_period_status(app.fenlalia.dataAndroid.entities.NotificationPeriodStatus).\n"
                  + " Expected:\n" + _infoNotificationPeriodStatus + "\n"
                  + " Found:\n" + _existingNotificationPeriodStatus);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e025bf5d1f6d55fc606d5a69322ccc4d", "25d472627a8584edecb5d2d5c848d839");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // This is checked before building the SQLite configuration, which needs a context. The name
    // may be null, which SupportSQLiteOpenHelper treats as an in-memory database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory from the configuration chooses the concrete open helper, and the callback above
    // drives its create, open and migrate events.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The empty shadow-table and view maps mean there are no FTS or view dependencies, so a change
    // to any of the four listed tables notifies that table's observers directly.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AugmentedSkuDetails","purchase_table","notification_status","notification_period_status");
  }

  /**
   * Empties every table in one transaction.
   */
  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries are allowed, since the work below
    // blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // all four, so the tables never end half-cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AugmentedSkuDetails`");
      _db.execSQL("DELETE FROM `purchase_table`");
      _db.execSQL("DELETE FROM `notification_status`");
      _db.execSQL("DELETE FROM `notification_period_status`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even after a failure. The full checkpoint writes the WAL contents back into the
      // main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotificationStatusDao purchaseDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two racing threads from each creating a DAO, so only one instance is kept.
    if (purchaseDao != null) {
      return purchaseDao;
    } else {
      synchronized(this) {
        if(purchaseDao == null) {
          purchaseDao = new NotificationStatusDao(this);
        }
        return purchaseDao;
      }
    }
  }

  @Override
  public SubscriptionDao subscriptionDao() {
    if (subscriptionDao != null) {
      return subscriptionDao;
    } else {
      synchronized(this) {
        // Same pattern as purchaseDao. The lock is this database object, shared by all three
        // getters.
        if(subscriptionDao == null) {
          subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return subscriptionDao;
      }
    }
  }

  @Override
  public SkuDetailsDao skuDao() {
    if (skuDao != null) {
      return skuDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock, so a thread that waited here finds the instance the first
        // thread stored and returns it.
        if(skuDao == null) {
          skuDao = new SkuDetailsDaoImpl(this);
        }
        return skuDao;
      }
    }
  }
}
