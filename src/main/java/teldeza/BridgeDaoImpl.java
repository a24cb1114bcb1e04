/*
 * Stores Bridge records in the bridges table of a Room database and reads them back, alone or
 * joined with their bridge_auth rows. Writes go through CoroutinesRoom.execute with the
 * transaction flag set, and each hands this DAO and the entity to a small callable. Reads either
 * run once as suspending calls or are wrapped by CoroutinesRoom.createFlow, which reruns the query
 * whenever a watched table changes. Every reader turns integer columns back into booleans by
 * comparing with zero and decodes six JSON text columns with JsonCodec. The joined read gathers
 * bridge ids first, then fills their BridgeAuth values through fetchRelationshipBridgeAuth, all
 * inside one transaction.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import android.database.Cursor;

import app.fenlalia.hueApi.domain.entities.bridge.ConfigBackup;
import app.fenlalia.hueApi.domain.entities.bridge.ConfigSoftwareUpdate;
import app.fenlalia.hueApi.domain.entities.bridge.ConfigSoftwareUpdate2;
import app.fenlalia.hueApi.domain.entities.bridge.InternetServices;
import app.fenlalia.hueApi.domain.entities.bridge.PortalState;
import app.fenlalia.hueApi.domain.entities.bridge.WhiteListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room DAO implementation over a single RoomDatabase. The insert SQL, the update SQL, both bind
 * methods and every block that turns a cursor row into a Bridge use the same 31 bridges columns in
 * the same order. Adding, removing or renaming a Bridge field therefore means changing all of
 * these places together. A partial edit shifts placeholder positions or cursor indexes and
 * silently stores or reads the wrong column.
 */
public final class BridgeDaoImpl extends BridgeDao {
  /**
   * Database handle shared by the three adapters and by every query method. Reads go through
   * DBUtil.query against it. The joined read and deleteByIds also open, mark and end transactions
   * on it directly.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR ABORT statement for a whole Bridge. Its bind method fills all 31
   * placeholders from one entity, and the id passes through nullif in the SQL.
   */
  public final EntityInsertionAdapter<Bridge> __insertionAdapterOfBridge;

  /**
   * Holds the DELETE statement. It selects the row by the entity's id alone, so the other 30
   * fields of the passed Bridge play no part in what gets removed.
   */
  public final EntityDeletionOrUpdateAdapter<Bridge> __deletionAdapterOfBridge;

  /**
   * Holds the UPDATE OR ABORT statement that rewrites all 31 columns of the row whose id equals
   * the entity's id. It binds 32 values, with the id appearing twice.
   */
  public final EntityDeletionOrUpdateAdapter<Bridge> __updateAdapterOfBridge;

  /**
   * Builds the three statement adapters against the given database. Each adapter supplies its SQL
   * through createQuery and copies a Bridge into that SQL's placeholders through bind. The
   * positions in bind must match the SQL exactly.
   */
  public BridgeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBridge = new EntityInsertionAdapter<Bridge>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as a duplicate id, abort this statement with an
        // error instead of replacing or skipping the row. nullif(?, 0) yields NULL when the bound
        // id is 0. So a Bridge with id 0 is written with a NULL id, while a Bridge with id 12 is
        // written with 12.
        return "INSERT OR ABORT INTO `bridges` (`id`,`hueId`,`ip`,`name`,`mac`,`modelVersion`,`zigbee_channel`,`dhcp`,`netmask`,`gateway`,`proxy_address`,`proxy_port`,`UTC`,`local_time`,`time_zone`,`model_id`,`data_store_version`,`sw_version`,`api_version`,`sw_update`,`sw_update2`,`link_button`,`portal_services`,`portal_connection`,`portal_state`,`internet_services`,`factory_new`,`replaces_bridgeid`,`backup`,`starter_kit_id`,`white_list`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Bridge entity) {
        // Each index is the 1-based placeholder position in the INSERT column list. Index 1 feeds
        // nullif and index 31 feeds white_list. Moving a column in the SQL means renumbering every
        // later index here and in the update adapter.
        statement.bindLong(1, entity.id);
        // Nullable text fields take an explicit bindNull branch, so a null Java string is stored
        // as SQL NULL rather than as text. Readers get it back as null from getString.
        if (entity.hueId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.hueId);
        }
        if (entity.ip == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.ip);
        }
        if (entity.name == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.name);
        }
        if (entity.mac == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.mac);
        }
        if (entity.modelVersion == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.modelVersion);
        }
        if (entity.zigbeeChannel == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.zigbeeChannel);
        }
        // Booleans are stored as the integers 1 or 0. Every reader turns them back with a
        // comparison against zero, so any non-zero stored value reads as true.
        final int _tmp = entity.dhcp ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.netmask == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.netmask);
        }
        if (entity.gateway == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.gateway);
        }
        if (entity.proxyAddress == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.proxyAddress);
        }
        // proxyPort is bound as a number with no null branch. Readers take it back with getInt
        // into a plain int.
        statement.bindLong(12, entity.proxyPort);
        if (entity.utc == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.utc);
        }
        if (entity.localTime == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.localTime);
        }
        if (entity.timeZone == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.timeZone);
        }
        if (entity.modelId == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.modelId);
        }
        if (entity.dataStoreVersion == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.dataStoreVersion);
        }
        if (entity.softwareVersion == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.softwareVersion);
        }
        if (entity.apiVersion == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.apiVersion);
        }
        // The structured fields are encoded to JSON text by JsonCodec and bound with bindString.
        // Unlike the plain text columns above, there is no bindNull branch here. Readers decode
        // the same six columns with the matching JsonCodec.jsonTo methods, so each encoder and its
        // decoder have to agree on the text format.
        final String _tmp_1 = JsonCodec.softwareUpdateToJson(entity.softwareUpdate);
        statement.bindString(20, _tmp_1);
        final String _tmp_2 = JsonCodec.softwareUpdate2ToJson(entity.softwareUpdate2);
        statement.bindString(21, _tmp_2);
        // link_button and portal_services use the same 1 or 0 encoding as dhcp.
        final int _tmp_3 = entity.linkButton ? 1 : 0;
        statement.bindLong(22, _tmp_3);
        final int _tmp_4 = entity.portalServices ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        if (entity.portalConnection == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.portalConnection);
        }
        final String _tmp_5 = JsonCodec.portalStateToJson(entity.portalState);
        statement.bindString(25, _tmp_5);
        final String _tmp_6 = JsonCodec.internetServicesToJson(entity.internetServices);
        statement.bindString(26, _tmp_6);
        final int _tmp_7 = entity.factoryNew ? 1 : 0;
        statement.bindLong(27, _tmp_7);
        // replaces_bridgeid and starter_kit_id are plain nullable text, stored as NULL when the
        // field is null, just like the earlier string columns.
        if (entity.replacesBridgeId == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.replacesBridgeId);
        }
        final String _tmp_8 = JsonCodec.configBackupToJson(entity.backup);
        statement.bindString(29, _tmp_8);
        if (entity.starterKitId == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.starterKitId);
        }
        final String _tmp_9 = JsonCodec.whiteListToJson(entity.whiteList);
        statement.bindString(31, _tmp_9);
      }
    };
    new AtomicBoolean(false);
    this.__deletionAdapterOfBridge = new EntityDeletionOrUpdateAdapter<Bridge>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes. A Bridge whose other fields differ from the stored
        // row still deletes that row, and an id that matches no row deletes nothing, without an
        // error.
        return "DELETE FROM `bridges` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Bridge entity) {
        statement.bindLong(1, entity.id);
      }
    };
    this.__updateAdapterOfBridge = new EntityDeletionOrUpdateAdapter<Bridge>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, as the first SET value and as the WHERE key at position 32. Both
        // come from the same entity.id, so the row keeps its key, and an entity whose id has no
        // row changes nothing. There is no nullif here, so an id of 0 targets the row whose id is
        // 0. OR ABORT turns a constraint clash into an error.
        return "UPDATE OR ABORT `bridges` SET `id` = ?,`hueId` = ?,`ip` = ?,`name` = ?,`mac` = ?,`modelVersion` = ?,`zigbee_channel` = ?,`dhcp` = ?,`netmask` = ?,`gateway` = ?,`proxy_address` = ?,`proxy_port` = ?,`UTC` = ?,`local_time` = ?,`time_zone` = ?,`model_id` = ?,`data_store_version` = ?,`sw_version` = ?,`api_version` = ?,`sw_update` = ?,`sw_update2` = ?,`link_button` = ?,`portal_services` = ?,`portal_connection` = ?,`portal_state` = ?,`internet_services` = ?,`factory_new` = ?,`replaces_bridgeid` = ?,`backup` = ?,`starter_kit_id` = ?,`white_list` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Bridge entity) {
        // Positions 1 to 31 mirror the insert adapter's bind one for one. Both blocks must be
        // changed in step when a column is added or moved.
        statement.bindLong(1, entity.id);
        if (entity.hueId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.hueId);
        }
        if (entity.ip == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.ip);
        }
        if (entity.name == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.name);
        }
        if (entity.mac == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.mac);
        }
        if (entity.modelVersion == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.modelVersion);
        }
        if (entity.zigbeeChannel == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.zigbeeChannel);
        }
        final int _tmp = entity.dhcp ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.netmask == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.netmask);
        }
        if (entity.gateway == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.gateway);
        }
        if (entity.proxyAddress == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.proxyAddress);
        }
        statement.bindLong(12, entity.proxyPort);
        if (entity.utc == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.utc);
        }
        if (entity.localTime == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.localTime);
        }
        if (entity.timeZone == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.timeZone);
        }
        if (entity.modelId == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.modelId);
        }
        if (entity.dataStoreVersion == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.dataStoreVersion);
        }
        if (entity.softwareVersion == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.softwareVersion);
        }
        if (entity.apiVersion == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.apiVersion);
        }
        final String _tmp_1 = JsonCodec.softwareUpdateToJson(entity.softwareUpdate);
        statement.bindString(20, _tmp_1);
        final String _tmp_2 = JsonCodec.softwareUpdate2ToJson(entity.softwareUpdate2);
        statement.bindString(21, _tmp_2);
        final int _tmp_3 = entity.linkButton ? 1 : 0;
        statement.bindLong(22, _tmp_3);
        final int _tmp_4 = entity.portalServices ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        if (entity.portalConnection == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.portalConnection);
        }
        final String _tmp_5 = JsonCodec.portalStateToJson(entity.portalState);
        statement.bindString(25, _tmp_5);
        final String _tmp_6 = JsonCodec.internetServicesToJson(entity.internetServices);
        statement.bindString(26, _tmp_6);
        final int _tmp_7 = entity.factoryNew ? 1 : 0;
        statement.bindLong(27, _tmp_7);
        if (entity.replacesBridgeId == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.replacesBridgeId);
        }
        final String _tmp_8 = JsonCodec.configBackupToJson(entity.backup);
        statement.bindString(29, _tmp_8);
        if (entity.starterKitId == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.starterKitId);
        }
        final String _tmp_9 = JsonCodec.whiteListToJson(entity.whiteList);
        statement.bindString(31, _tmp_9);
        // Position 32 is the WHERE placeholder. It gets the same id as position 1, and that is
        // what locates the row being rewritten.
        statement.bindLong(32, entity.id);
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public Object insert(final Bridge bridge, final Continuation $completion) {
    // Runs as a write through CoroutinesRoom.execute with the transaction flag true. It hands this
    // DAO and the bridge to a BridgeLoadCallable, and the suspending result reaches the caller
    // through $completion.
    return CoroutinesRoom.execute(__db, true, new BridgeLoadCallable(this, bridge), $completion);
  }

  @Override
  public Object delete(final Bridge bridge, final Continuation $completion) {
    // Same pattern as insert: a transaction-flagged CoroutinesRoom.execute call that passes this
    // DAO and the bridge to an InsertCallable.
    return CoroutinesRoom.execute(__db, true, new InsertCallable(this, bridge), $completion);
  }

  @Override
  public Object update(final Bridge bridge, final Continuation $completion) {
    // Write path for update: this DAO and the bridge are wrapped in an UpdateCallable and run by
    // CoroutinesRoom.execute with the transaction flag set.
    return CoroutinesRoom.execute(__db, true, new UpdateCallable(this, bridge), $completion);
  }

  /**
   * Cold Flow of all bridges sorted by name. createFlow watches the bridges table and reruns the
   * callable after each change to it, emitting a fresh list each time. A change only to
   * bridge_auth does not trigger this Flow.
   */
  @Override
  public Flow<List<Bridge>> getAll() {
    // ORDER BY name uses SQLite's default BINARY collation, which compares bytes. So 'Zeta' sorts
    // before 'alpha', and a NULL name sorts ahead of every text name.
    final String _sql = "SELECT * FROM bridges ORDER BY name";
    // The query has no parameters, so the statement is acquired once with zero bind slots and the
    // same object is reused by every rerun of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means no transaction wraps each reread. getAllWithAuth, which reads two
    // tables, passes true instead.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"bridges"}, new Callable<List<Bridge>>() {
      @Override
      public List<Bridge> call() throws Exception {
        // The false maybeCopy argument asks DBUtil not to copy the cursor into memory first. The
        // null argument passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name once per run, before the row loop, so the loop
          // then reads each row by position. SELECT * supplies these names from the table itself.
          final int _cursorIndexOfId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "id");
          final int _cursorIndexOfHueId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "hueId");
          final int _cursorIndexOfIp = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "ip");
          final int _cursorIndexOfName = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "name");
          final int _cursorIndexOfMac = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "mac");
          final int _cursorIndexOfModelVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "modelVersion");
          final int _cursorIndexOfZigbeeChannel = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "zigbee_channel");
          final int _cursorIndexOfDhcp = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "dhcp");
          final int _cursorIndexOfNetmask = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "netmask");
          final int _cursorIndexOfGateway = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "gateway");
          final int _cursorIndexOfProxyAddress = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "proxy_address");
          final int _cursorIndexOfProxyPort = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "proxy_port");
          final int _cursorIndexOfUtc = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "UTC");
          final int _cursorIndexOfLocalTime = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "local_time");
          final int _cursorIndexOfTimeZone = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "time_zone");
          final int _cursorIndexOfModelId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "model_id");
          final int _cursorIndexOfDataStoreVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "data_store_version");
          final int _cursorIndexOfSoftwareVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_version");
          final int _cursorIndexOfApiVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "api_version");
          final int _cursorIndexOfSoftwareUpdate = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_update");
          final int _cursorIndexOfSoftwareUpdate2 = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_update2");
          final int _cursorIndexOfLinkButton = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "link_button");
          final int _cursorIndexOfPortalServices = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_services");
          final int _cursorIndexOfPortalConnection = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_connection");
          final int _cursorIndexOfPortalState = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_state");
          final int _cursorIndexOfInternetServices = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "internet_services");
          final int _cursorIndexOfFactoryNew = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "factory_new");
          final int _cursorIndexOfReplacesBridgeId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "replaces_bridgeid");
          final int _cursorIndexOfBackup = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "backup");
          final int _cursorIndexOfStarterKitId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "starter_kit_id");
          final int _cursorIndexOfWhiteList = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "white_list");
          // The list is sized from the row count so it does not grow while filling. An empty table
          // yields an empty list, never null.
          final List<Bridge> _result = new ArrayList<Bridge>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits every row once, in the
          // order the SQL sorted them.
          while (_cursor.moveToNext()) {
            final Bridge _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpHueId;
            // For SQLite cursors a NULL text column reads back as null, so nullable Bridge string
            // fields round-trip NULL unchanged.
            _tmpHueId = _cursor.getString(_cursorIndexOfHueId);
            final String _tmpIp;
            _tmpIp = _cursor.getString(_cursorIndexOfIp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_cursorIndexOfMac);
            final String _tmpModelVersion;
            _tmpModelVersion = _cursor.getString(_cursorIndexOfModelVersion);
            final String _tmpZigbeeChannel;
            _tmpZigbeeChannel = _cursor.getString(_cursorIndexOfZigbeeChannel);
            final boolean _tmpDhcp;
            final int _tmp;
            // For example, a stored 1 gives true, 0 gives false, and an unexpected 2 would also
            // give true.
            _tmp = _cursor.getInt(_cursorIndexOfDhcp);
            _tmpDhcp = _tmp != 0;
            final String _tmpNetmask;
            _tmpNetmask = _cursor.getString(_cursorIndexOfNetmask);
            final String _tmpGateway;
            _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
            final String _tmpProxyAddress;
            _tmpProxyAddress = _cursor.getString(_cursorIndexOfProxyAddress);
            final int _tmpProxyPort;
            _tmpProxyPort = _cursor.getInt(_cursorIndexOfProxyPort);
            final String _tmpUtc;
            _tmpUtc = _cursor.getString(_cursorIndexOfUtc);
            final String _tmpLocalTime;
            _tmpLocalTime = _cursor.getString(_cursorIndexOfLocalTime);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final String _tmpModelId;
            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            final String _tmpDataStoreVersion;
            _tmpDataStoreVersion = _cursor.getString(_cursorIndexOfDataStoreVersion);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpApiVersion;
            _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            final ConfigSoftwareUpdate _tmpSoftwareUpdate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSoftwareUpdate);
            // Decoding happens row by row. If a JsonCodec call throws, the exception leaves call,
            // the finally still closes the cursor, and the list built so far is dropped.
            _tmpSoftwareUpdate = JsonCodec.jsonToSoftwareUpdate(_tmp_1);
            final ConfigSoftwareUpdate2 _tmpSoftwareUpdate2;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSoftwareUpdate2);
            _tmpSoftwareUpdate2 = JsonCodec.jsonToSoftwareUpdate2(_tmp_2);
            final boolean _tmpLinkButton;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLinkButton);
            _tmpLinkButton = _tmp_3 != 0;
            final boolean _tmpPortalServices;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPortalServices);
            _tmpPortalServices = _tmp_4 != 0;
            final String _tmpPortalConnection;
            _tmpPortalConnection = _cursor.getString(_cursorIndexOfPortalConnection);
            final PortalState _tmpPortalState;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfPortalState);
            _tmpPortalState = JsonCodec.jsonToPortalState(_tmp_5);
            final InternetServices _tmpInternetServices;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfInternetServices);
            _tmpInternetServices = JsonCodec.jsonToInternetServices(_tmp_6);
            final boolean _tmpFactoryNew;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFactoryNew);
            _tmpFactoryNew = _tmp_7 != 0;
            final String _tmpReplacesBridgeId;
            _tmpReplacesBridgeId = _cursor.getString(_cursorIndexOfReplacesBridgeId);
            final ConfigBackup _tmpBackup;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfBackup);
            _tmpBackup = JsonCodec.jsonToConfigBackup(_tmp_8);
            final String _tmpStarterKitId;
            _tmpStarterKitId = _cursor.getString(_cursorIndexOfStarterKitId);
            final Map<String, WhiteListItem> _tmpWhiteList;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfWhiteList);
            // white_list decodes to a map keyed by String. Whatever jsonToWhiteList returns for
            // the stored text is passed to Bridge unchanged.
            _tmpWhiteList = JsonCodec.jsonToWhiteList(_tmp_9);
            // The Bridge constructor takes the 31 values in column order. Most of them are
            // Strings, so swapping two arguments here would still compile but put values in the
            // wrong fields. The order must follow the constructor's parameter list.
            _item = new Bridge(_tmpId,_tmpHueId,_tmpIp,_tmpName,_tmpMac,_tmpModelVersion,_tmpZigbeeChannel,_tmpDhcp,_tmpNetmask,_tmpGateway,_tmpProxyAddress,_tmpProxyPort,_tmpUtc,_tmpLocalTime,_tmpTimeZone,_tmpModelId,_tmpDataStoreVersion,_tmpSoftwareVersion,_tmpApiVersion,_tmpSoftwareUpdate,_tmpSoftwareUpdate2,_tmpLinkButton,_tmpPortalServices,_tmpPortalConnection,_tmpPortalState,_tmpInternetServices,_tmpFactoryNew,_tmpReplacesBridgeId,_tmpBackup,_tmpStarterKitId,_tmpWhiteList);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after every run, including one that throws, because each rerun opens a new
          // cursor while the statement is kept.
          _cursor.close();
        }
      }

      // _statement is captured by this callable and read on every call, so release() is deferred to
      // finalize. The one-shot queries below call it in finally instead, right after their single
      // read.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow of every bridge paired with its BridgeAuth, or with a null auth, ordered by bridge name.
   * It watches both bridge_auth and bridges, so a change to either table reruns the read. The true
   * flag is passed to createFlow, and the callable also opens its own transaction.
   */
  @Override
  public Flow<List<BridgeWithAuth>> getAllWithAuth() {
    // The LEFT JOIN keeps bridges that have no bridge_auth row, and for those rows ba.id is NULL.
    // A bridge joined to two auth rows appears in two result rows, and the query yields one item
    // per row.
    final String _sql = "\n"
            + "        SELECT b.*, ba.id \n"
            + "        FROM bridges b\n"
            + "        LEFT JOIN bridge_auth ba on b.id = ba.bridgeId\n"
            + "        ORDER BY b.name\n"
            + "        ";
    // This statement also has no parameters and is reused by every rerun until finalize releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"bridge_auth",
        "bridges"}, new Callable<List<BridgeWithAuth>>() {
      @Override
      public List<BridgeWithAuth> call() throws Exception {
        // The main SELECT and the later bridge_auth read in fetchRelationshipBridgeAuth both run
        // inside this transaction. That way the ids gathered here and the auth rows fetched for
        // them come from one state of the database.
        __db.beginTransaction();
        try {
          // maybeCopy is true here, unlike the single-table reads. The cursor is walked twice,
          // with the relationship query running between the two passes.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // The row has two id columns, b.id first and ba.id last. A lookup by name gives the
            // last one, so the bridge's id is taken as the first column of that name.
            final int _cursorIndexOfId = java.util.Arrays.asList(_cursor.getColumnNames()).indexOf("id");
            final int _cursorIndexOfHueId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "hueId");
            final int _cursorIndexOfIp = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "ip");
            final int _cursorIndexOfName = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "name");
            final int _cursorIndexOfMac = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "mac");
            final int _cursorIndexOfModelVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "modelVersion");
            final int _cursorIndexOfZigbeeChannel = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "zigbee_channel");
            final int _cursorIndexOfDhcp = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "dhcp");
            final int _cursorIndexOfNetmask = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "netmask");
            final int _cursorIndexOfGateway = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "gateway");
            final int _cursorIndexOfProxyAddress = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "proxy_address");
            final int _cursorIndexOfProxyPort = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "proxy_port");
            final int _cursorIndexOfUtc = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "UTC");
            final int _cursorIndexOfLocalTime = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "local_time");
            final int _cursorIndexOfTimeZone = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "time_zone");
            final int _cursorIndexOfModelId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "model_id");
            final int _cursorIndexOfDataStoreVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "data_store_version");
            final int _cursorIndexOfSoftwareVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_version");
            final int _cursorIndexOfApiVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "api_version");
            final int _cursorIndexOfSoftwareUpdate = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_update");
            final int _cursorIndexOfSoftwareUpdate2 = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_update2");
            final int _cursorIndexOfLinkButton = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "link_button");
            final int _cursorIndexOfPortalServices = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_services");
            final int _cursorIndexOfPortalConnection = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_connection");
            final int _cursorIndexOfPortalState = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_state");
            final int _cursorIndexOfInternetServices = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "internet_services");
            final int _cursorIndexOfFactoryNew = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "factory_new");
            final int _cursorIndexOfReplacesBridgeId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "replaces_bridgeid");
            final int _cursorIndexOfBackup = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "backup");
            final int _cursorIndexOfStarterKitId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "starter_kit_id");
            final int _cursorIndexOfWhiteList = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "white_list");
            // Second index for the name id. It takes part in the all-null test below together with
            // every bridge column.
            final int _cursorIndexOfId_1 = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "id");
            // Keyed by bridge id, with every value first set to null. fetchRelationshipBridgeAuth
            // replaces the null for each id that has an auth row. The 10 is only the initial
            // capacity.
            final LongSparseArray<BridgeAuth> _collectionAuth = new LongSparseArray<BridgeAuth>(10);
            // The first pass only collects keys. A put with a key already present just overwrites
            // it, so a bridge repeated by the join is stored once.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionAuth.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at the
            // first row. Without it, the cursor would be past the end and the result would be
            // empty.
            _cursor.moveToPosition(-1);
            // Runs the bridge_auth lookup for all collected ids before any item is built, so each
            // row in the second pass needs only a map lookup. With an empty cursor the map is
            // empty and nothing is queried.
            fetchRelationshipBridgeAuth(_collectionAuth);
            // One result item per joined row, not per bridge.
            final List<BridgeWithAuth> _result = new ArrayList<BridgeWithAuth>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BridgeWithAuth _item;
              final Bridge _tmpBridge;
              // A Bridge is built unless all 32 checked columns, both id lookups included, are
              // NULL in this row. In that case the item carries a null bridge. Any single non-null
              // column is enough to build it.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfHueId) && _cursor.isNull(_cursorIndexOfIp) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfMac) && _cursor.isNull(_cursorIndexOfModelVersion) && _cursor.isNull(_cursorIndexOfZigbeeChannel) && _cursor.isNull(_cursorIndexOfDhcp) && _cursor.isNull(_cursorIndexOfNetmask) && _cursor.isNull(_cursorIndexOfGateway) && _cursor.isNull(_cursorIndexOfProxyAddress) && _cursor.isNull(_cursorIndexOfProxyPort) && _cursor.isNull(_cursorIndexOfUtc) && _cursor.isNull(_cursorIndexOfLocalTime) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDataStoreVersion) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfApiVersion) && _cursor.isNull(_cursorIndexOfSoftwareUpdate) && _cursor.isNull(_cursorIndexOfSoftwareUpdate2) && _cursor.isNull(_cursorIndexOfLinkButton) && _cursor.isNull(_cursorIndexOfPortalServices) && _cursor.isNull(_cursorIndexOfPortalConnection) && _cursor.isNull(_cursorIndexOfPortalState) && _cursor.isNull(_cursorIndexOfInternetServices) && _cursor.isNull(_cursorIndexOfFactoryNew) && _cursor.isNull(_cursorIndexOfReplacesBridgeId) && _cursor.isNull(_cursorIndexOfBackup) && _cursor.isNull(_cursorIndexOfStarterKitId) && _cursor.isNull(_cursorIndexOfWhiteList) && _cursor.isNull(_cursorIndexOfId_1))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpHueId;
                _tmpHueId = _cursor.getString(_cursorIndexOfHueId);
                final String _tmpIp;
                _tmpIp = _cursor.getString(_cursorIndexOfIp);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpMac;
                _tmpMac = _cursor.getString(_cursorIndexOfMac);
                final String _tmpModelVersion;
                _tmpModelVersion = _cursor.getString(_cursorIndexOfModelVersion);
                final String _tmpZigbeeChannel;
                _tmpZigbeeChannel = _cursor.getString(_cursorIndexOfZigbeeChannel);
                final boolean _tmpDhcp;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDhcp);
                _tmpDhcp = _tmp != 0;
                final String _tmpNetmask;
                _tmpNetmask = _cursor.getString(_cursorIndexOfNetmask);
                final String _tmpGateway;
                _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
                final String _tmpProxyAddress;
                _tmpProxyAddress = _cursor.getString(_cursorIndexOfProxyAddress);
                final int _tmpProxyPort;
                _tmpProxyPort = _cursor.getInt(_cursorIndexOfProxyPort);
                final String _tmpUtc;
                _tmpUtc = _cursor.getString(_cursorIndexOfUtc);
                final String _tmpLocalTime;
                _tmpLocalTime = _cursor.getString(_cursorIndexOfLocalTime);
                final String _tmpTimeZone;
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                final String _tmpModelId;
                _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                final String _tmpDataStoreVersion;
                _tmpDataStoreVersion = _cursor.getString(_cursorIndexOfDataStoreVersion);
                final String _tmpSoftwareVersion;
                _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                final String _tmpApiVersion;
                _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
                final ConfigSoftwareUpdate _tmpSoftwareUpdate;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfSoftwareUpdate);
                _tmpSoftwareUpdate = JsonCodec.jsonToSoftwareUpdate(_tmp_1);
                final ConfigSoftwareUpdate2 _tmpSoftwareUpdate2;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfSoftwareUpdate2);
                _tmpSoftwareUpdate2 = JsonCodec.jsonToSoftwareUpdate2(_tmp_2);
                final boolean _tmpLinkButton;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfLinkButton);
                _tmpLinkButton = _tmp_3 != 0;
                final boolean _tmpPortalServices;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfPortalServices);
                _tmpPortalServices = _tmp_4 != 0;
                final String _tmpPortalConnection;
                _tmpPortalConnection = _cursor.getString(_cursorIndexOfPortalConnection);
                final PortalState _tmpPortalState;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfPortalState);
                _tmpPortalState = JsonCodec.jsonToPortalState(_tmp_5);
                final InternetServices _tmpInternetServices;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfInternetServices);
                _tmpInternetServices = JsonCodec.jsonToInternetServices(_tmp_6);
                final boolean _tmpFactoryNew;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfFactoryNew);
                _tmpFactoryNew = _tmp_7 != 0;
                final String _tmpReplacesBridgeId;
                _tmpReplacesBridgeId = _cursor.getString(_cursorIndexOfReplacesBridgeId);
                final ConfigBackup _tmpBackup;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfBackup);
                _tmpBackup = JsonCodec.jsonToConfigBackup(_tmp_8);
                final String _tmpStarterKitId;
                _tmpStarterKitId = _cursor.getString(_cursorIndexOfStarterKitId);
                final Map<String, WhiteListItem> _tmpWhiteList;
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfWhiteList);
                _tmpWhiteList = JsonCodec.jsonToWhiteList(_tmp_9);
                _cursor.getLong(_cursorIndexOfId_1);
                // Built from the same 31 values, in the same order, as the single-table readers
                // use.
                _tmpBridge = new Bridge(_tmpId,_tmpHueId,_tmpIp,_tmpName,_tmpMac,_tmpModelVersion,_tmpZigbeeChannel,_tmpDhcp,_tmpNetmask,_tmpGateway,_tmpProxyAddress,_tmpProxyPort,_tmpUtc,_tmpLocalTime,_tmpTimeZone,_tmpModelId,_tmpDataStoreVersion,_tmpSoftwareVersion,_tmpApiVersion,_tmpSoftwareUpdate,_tmpSoftwareUpdate2,_tmpLinkButton,_tmpPortalServices,_tmpPortalConnection,_tmpPortalState,_tmpInternetServices,_tmpFactoryNew,_tmpReplacesBridgeId,_tmpBackup,_tmpStarterKitId,_tmpWhiteList);
              } else  {
                _tmpBridge = null;
              }
              final BridgeAuth _tmpBridgeAuth;
              final long _tmpKey_1;
              // The auth is found by this row's bridge id, not by ba.id. So every item for one
              // bridge carries the same BridgeAuth, and when the map still holds null for that id,
              // the item's auth is null.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpBridgeAuth = _collectionAuth.get(_tmpKey_1);
              // Either part of the pair may be null, as chosen above.
              _item = new BridgeWithAuth(_tmpBridge,_tmpBridgeAuth);
              _result.add(_item);
            }
            // This is reached only when every row was read without an exception. A failure skips
            // it and goes straight to closing the cursor and then to __db.endTransaction().
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed here, before the outer finally runs __db.endTransaction().
            _cursor.close();
          }
        } finally {
          // If setTransactionSuccessful was not reached, ending the transaction rolls it back.
          // Here that only discards the read transaction and changes no data.
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Removes every bridges row whose id is in the list, as one write run by CoroutinesRoom.execute
   * with the transaction flag set. The SQL is assembled inside call because the number of
   * placeholders depends on the list's size at the moment it runs.
   */
  @Override
  public Object deleteByIds(final List<Long> ids,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("\n").append("        DELETE FROM bridges WHERE id IN(");
        final int _inputSize = ids.size();
        // appendPlaceholders writes one ? per id, separated by commas. For ids [3, 7, 9] the
        // statement ends in IN(?,?,?). An empty list yields IN(), which SQLite accepts and which
        // matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // Compiled anew on each call, since the text changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds in list order, starting at position 1. A null element is bound as NULL, and id IN
        // (NULL) never matches, so it removes nothing. A repeated id is bound twice but its row is
        // deleted once.
        for (Long _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction opens after binding and wraps the single execution. If
        // executeUpdateDelete throws, endTransaction in the finally rolls it back with
        // setTransactionSuccessful skipped.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns how many rows were removed, but that count is dropped.
          // Callers only receive Unit, whether zero or many rows went.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Flow of the bridge with the given id, rerun whenever the bridges table changes. It emits null
   * when no row matches, including after that row is deleted.
   */
  @Override
  public Flow<Bridge> observeById(final long id) {
    final String _sql = "SELECT * FROM bridges WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, before the Flow exists, so every rerun looks up the same id. A
    // different id needs a new call and a new Flow.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"bridges"}, new Callable<Bridge>() {
      @Override
      public Bridge call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "id");
          final int _cursorIndexOfHueId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "hueId");
          final int _cursorIndexOfIp = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "ip");
          final int _cursorIndexOfName = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "name");
          final int _cursorIndexOfMac = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "mac");
          final int _cursorIndexOfModelVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "modelVersion");
          final int _cursorIndexOfZigbeeChannel = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "zigbee_channel");
          final int _cursorIndexOfDhcp = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "dhcp");
          final int _cursorIndexOfNetmask = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "netmask");
          final int _cursorIndexOfGateway = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "gateway");
          final int _cursorIndexOfProxyAddress = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "proxy_address");
          final int _cursorIndexOfProxyPort = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "proxy_port");
          final int _cursorIndexOfUtc = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "UTC");
          final int _cursorIndexOfLocalTime = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "local_time");
          final int _cursorIndexOfTimeZone = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "time_zone");
          final int _cursorIndexOfModelId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "model_id");
          final int _cursorIndexOfDataStoreVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "data_store_version");
          final int _cursorIndexOfSoftwareVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_version");
          final int _cursorIndexOfApiVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "api_version");
          final int _cursorIndexOfSoftwareUpdate = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_update");
          final int _cursorIndexOfSoftwareUpdate2 = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_update2");
          final int _cursorIndexOfLinkButton = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "link_button");
          final int _cursorIndexOfPortalServices = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_services");
          final int _cursorIndexOfPortalConnection = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_connection");
          final int _cursorIndexOfPortalState = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_state");
          final int _cursorIndexOfInternetServices = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "internet_services");
          final int _cursorIndexOfFactoryNew = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "factory_new");
          final int _cursorIndexOfReplacesBridgeId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "replaces_bridgeid");
          final int _cursorIndexOfBackup = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "backup");
          final int _cursorIndexOfStarterKitId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "starter_kit_id");
          final int _cursorIndexOfWhiteList = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "white_list");
          final Bridge _result;
          // moveToFirst returns false when no row matched, and the emitted value is then null.
          // Otherwise only the first matching row becomes the Bridge.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpHueId;
            _tmpHueId = _cursor.getString(_cursorIndexOfHueId);
            final String _tmpIp;
            _tmpIp = _cursor.getString(_cursorIndexOfIp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_cursorIndexOfMac);
            final String _tmpModelVersion;
            _tmpModelVersion = _cursor.getString(_cursorIndexOfModelVersion);
            final String _tmpZigbeeChannel;
            _tmpZigbeeChannel = _cursor.getString(_cursorIndexOfZigbeeChannel);
            final boolean _tmpDhcp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDhcp);
            _tmpDhcp = _tmp != 0;
            final String _tmpNetmask;
            _tmpNetmask = _cursor.getString(_cursorIndexOfNetmask);
            final String _tmpGateway;
            _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
            final String _tmpProxyAddress;
            _tmpProxyAddress = _cursor.getString(_cursorIndexOfProxyAddress);
            final int _tmpProxyPort;
            _tmpProxyPort = _cursor.getInt(_cursorIndexOfProxyPort);
            final String _tmpUtc;
            _tmpUtc = _cursor.getString(_cursorIndexOfUtc);
            final String _tmpLocalTime;
            _tmpLocalTime = _cursor.getString(_cursorIndexOfLocalTime);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final String _tmpModelId;
            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            final String _tmpDataStoreVersion;
            _tmpDataStoreVersion = _cursor.getString(_cursorIndexOfDataStoreVersion);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpApiVersion;
            _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            final ConfigSoftwareUpdate _tmpSoftwareUpdate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSoftwareUpdate);
            _tmpSoftwareUpdate = JsonCodec.jsonToSoftwareUpdate(_tmp_1);
            final ConfigSoftwareUpdate2 _tmpSoftwareUpdate2;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSoftwareUpdate2);
            _tmpSoftwareUpdate2 = JsonCodec.jsonToSoftwareUpdate2(_tmp_2);
            final boolean _tmpLinkButton;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLinkButton);
            _tmpLinkButton = _tmp_3 != 0;
            final boolean _tmpPortalServices;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPortalServices);
            _tmpPortalServices = _tmp_4 != 0;
            final String _tmpPortalConnection;
            _tmpPortalConnection = _cursor.getString(_cursorIndexOfPortalConnection);
            final PortalState _tmpPortalState;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfPortalState);
            _tmpPortalState = JsonCodec.jsonToPortalState(_tmp_5);
            final InternetServices _tmpInternetServices;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfInternetServices);
            _tmpInternetServices = JsonCodec.jsonToInternetServices(_tmp_6);
            final boolean _tmpFactoryNew;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFactoryNew);
            _tmpFactoryNew = _tmp_7 != 0;
            final String _tmpReplacesBridgeId;
            _tmpReplacesBridgeId = _cursor.getString(_cursorIndexOfReplacesBridgeId);
            final ConfigBackup _tmpBackup;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfBackup);
            _tmpBackup = JsonCodec.jsonToConfigBackup(_tmp_8);
            final String _tmpStarterKitId;
            _tmpStarterKitId = _cursor.getString(_cursorIndexOfStarterKitId);
            final Map<String, WhiteListItem> _tmpWhiteList;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfWhiteList);
            _tmpWhiteList = JsonCodec.jsonToWhiteList(_tmp_9);
            _result = new Bridge(_tmpId,_tmpHueId,_tmpIp,_tmpName,_tmpMac,_tmpModelVersion,_tmpZigbeeChannel,_tmpDhcp,_tmpNetmask,_tmpGateway,_tmpProxyAddress,_tmpProxyPort,_tmpUtc,_tmpLocalTime,_tmpTimeZone,_tmpModelId,_tmpDataStoreVersion,_tmpSoftwareVersion,_tmpApiVersion,_tmpSoftwareUpdate,_tmpSoftwareUpdate2,_tmpLinkButton,_tmpPortalServices,_tmpPortalConnection,_tmpPortalState,_tmpInternetServices,_tmpFactoryNew,_tmpReplacesBridgeId,_tmpBackup,_tmpStarterKitId,_tmpWhiteList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot suspending read of a single bridge by id, run once through CoroutinesRoom.execute
   * without a transaction. It returns null through the continuation when no row has that id.
   */
  @Override
  public Object getById(final long id, final Continuation<? super Bridge> $completion) {
    final String _sql = "SELECT * FROM bridges WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the callable is created, so the statement already holds its argument
    // when call executes on Room's executor.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<Bridge>() {
      @Override
      public Bridge call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "id");
          final int _cursorIndexOfHueId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "hueId");
          final int _cursorIndexOfIp = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "ip");
          final int _cursorIndexOfName = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "name");
          final int _cursorIndexOfMac = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "mac");
          final int _cursorIndexOfModelVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "modelVersion");
          final int _cursorIndexOfZigbeeChannel = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "zigbee_channel");
          final int _cursorIndexOfDhcp = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "dhcp");
          final int _cursorIndexOfNetmask = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "netmask");
          final int _cursorIndexOfGateway = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "gateway");
          final int _cursorIndexOfProxyAddress = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "proxy_address");
          final int _cursorIndexOfProxyPort = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "proxy_port");
          final int _cursorIndexOfUtc = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "UTC");
          final int _cursorIndexOfLocalTime = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "local_time");
          final int _cursorIndexOfTimeZone = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "time_zone");
          final int _cursorIndexOfModelId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "model_id");
          final int _cursorIndexOfDataStoreVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "data_store_version");
          final int _cursorIndexOfSoftwareVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_version");
          final int _cursorIndexOfApiVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "api_version");
          final int _cursorIndexOfSoftwareUpdate = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_update");
          final int _cursorIndexOfSoftwareUpdate2 = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_update2");
          final int _cursorIndexOfLinkButton = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "link_button");
          final int _cursorIndexOfPortalServices = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_services");
          final int _cursorIndexOfPortalConnection = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_connection");
          final int _cursorIndexOfPortalState = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_state");
          final int _cursorIndexOfInternetServices = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "internet_services");
          final int _cursorIndexOfFactoryNew = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "factory_new");
          final int _cursorIndexOfReplacesBridgeId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "replaces_bridgeid");
          final int _cursorIndexOfBackup = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "backup");
          final int _cursorIndexOfStarterKitId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "starter_kit_id");
          final int _cursorIndexOfWhiteList = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "white_list");
          final Bridge _result;
          // Only the first row is converted. With no row, the result is null and no column is
          // read.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpHueId;
            _tmpHueId = _cursor.getString(_cursorIndexOfHueId);
            final String _tmpIp;
            _tmpIp = _cursor.getString(_cursorIndexOfIp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_cursorIndexOfMac);
            final String _tmpModelVersion;
            _tmpModelVersion = _cursor.getString(_cursorIndexOfModelVersion);
            final String _tmpZigbeeChannel;
            _tmpZigbeeChannel = _cursor.getString(_cursorIndexOfZigbeeChannel);
            final boolean _tmpDhcp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDhcp);
            _tmpDhcp = _tmp != 0;
            final String _tmpNetmask;
            _tmpNetmask = _cursor.getString(_cursorIndexOfNetmask);
            final String _tmpGateway;
            _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
            final String _tmpProxyAddress;
            _tmpProxyAddress = _cursor.getString(_cursorIndexOfProxyAddress);
            final int _tmpProxyPort;
            // proxy_port comes back with getInt, matching the bindLong used by both adapters.
            _tmpProxyPort = _cursor.getInt(_cursorIndexOfProxyPort);
            final String _tmpUtc;
            _tmpUtc = _cursor.getString(_cursorIndexOfUtc);
            final String _tmpLocalTime;
            _tmpLocalTime = _cursor.getString(_cursorIndexOfLocalTime);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final String _tmpModelId;
            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            final String _tmpDataStoreVersion;
            _tmpDataStoreVersion = _cursor.getString(_cursorIndexOfDataStoreVersion);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpApiVersion;
            _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            final ConfigSoftwareUpdate _tmpSoftwareUpdate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSoftwareUpdate);
            _tmpSoftwareUpdate = JsonCodec.jsonToSoftwareUpdate(_tmp_1);
            final ConfigSoftwareUpdate2 _tmpSoftwareUpdate2;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSoftwareUpdate2);
            _tmpSoftwareUpdate2 = JsonCodec.jsonToSoftwareUpdate2(_tmp_2);
            final boolean _tmpLinkButton;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLinkButton);
            _tmpLinkButton = _tmp_3 != 0;
            final boolean _tmpPortalServices;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPortalServices);
            _tmpPortalServices = _tmp_4 != 0;
            final String _tmpPortalConnection;
            _tmpPortalConnection = _cursor.getString(_cursorIndexOfPortalConnection);
            final PortalState _tmpPortalState;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfPortalState);
            _tmpPortalState = JsonCodec.jsonToPortalState(_tmp_5);
            final InternetServices _tmpInternetServices;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfInternetServices);
            _tmpInternetServices = JsonCodec.jsonToInternetServices(_tmp_6);
            final boolean _tmpFactoryNew;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFactoryNew);
            _tmpFactoryNew = _tmp_7 != 0;
            final String _tmpReplacesBridgeId;
            _tmpReplacesBridgeId = _cursor.getString(_cursorIndexOfReplacesBridgeId);
            final ConfigBackup _tmpBackup;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfBackup);
            _tmpBackup = JsonCodec.jsonToConfigBackup(_tmp_8);
            final String _tmpStarterKitId;
            _tmpStarterKitId = _cursor.getString(_cursorIndexOfStarterKitId);
            final Map<String, WhiteListItem> _tmpWhiteList;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfWhiteList);
            _tmpWhiteList = JsonCodec.jsonToWhiteList(_tmp_9);
            // The argument order mirrors every other reader. Keep it in step with the Bridge
            // constructor.
            _result = new Bridge(_tmpId,_tmpHueId,_tmpIp,_tmpName,_tmpMac,_tmpModelVersion,_tmpZigbeeChannel,_tmpDhcp,_tmpNetmask,_tmpGateway,_tmpProxyAddress,_tmpProxyPort,_tmpUtc,_tmpLocalTime,_tmpTimeZone,_tmpModelId,_tmpDataStoreVersion,_tmpSoftwareVersion,_tmpApiVersion,_tmpSoftwareUpdate,_tmpSoftwareUpdate2,_tmpLinkButton,_tmpPortalServices,_tmpPortalConnection,_tmpPortalState,_tmpInternetServices,_tmpFactoryNew,_tmpReplacesBridgeId,_tmpBackup,_tmpStarterKitId,_tmpWhiteList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // As a one-shot query, this calls release() right after reading, instead of deferring
          // it to finalize as the Flow-returning queries do.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * One-shot lookup by hueId. There is no ORDER BY, so if several rows share a hueId, which one
   * SQLite returns first is not fixed by this query.
   */
  @Override
  public Object getByHueId(final String hueId, final Continuation<? super Bridge> $completion) {
    final String _sql = "SELECT * FROM bridges WHERE hueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hueId is bound as NULL. In SQL, hueId = NULL is never true, so a null argument yields
    // a null result rather than a row whose hueId is NULL.
    if (hueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hueId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Bridge>() {
      @Override
      public Bridge call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "id");
          final int _cursorIndexOfHueId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "hueId");
          final int _cursorIndexOfIp = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "ip");
          final int _cursorIndexOfName = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "name");
          final int _cursorIndexOfMac = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "mac");
          final int _cursorIndexOfModelVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "modelVersion");
          final int _cursorIndexOfZigbeeChannel = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "zigbee_channel");
          final int _cursorIndexOfDhcp = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "dhcp");
          final int _cursorIndexOfNetmask = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "netmask");
          final int _cursorIndexOfGateway = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "gateway");
          final int _cursorIndexOfProxyAddress = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "proxy_address");
          final int _cursorIndexOfProxyPort = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "proxy_port");
          final int _cursorIndexOfUtc = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "UTC");
          final int _cursorIndexOfLocalTime = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "local_time");
          final int _cursorIndexOfTimeZone = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "time_zone");
          final int _cursorIndexOfModelId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "model_id");
          final int _cursorIndexOfDataStoreVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "data_store_version");
          final int _cursorIndexOfSoftwareVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_version");
          final int _cursorIndexOfApiVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "api_version");
          final int _cursorIndexOfSoftwareUpdate = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_update");
          final int _cursorIndexOfSoftwareUpdate2 = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_update2");
          final int _cursorIndexOfLinkButton = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "link_button");
          final int _cursorIndexOfPortalServices = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_services");
          final int _cursorIndexOfPortalConnection = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_connection");
          final int _cursorIndexOfPortalState = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_state");
          final int _cursorIndexOfInternetServices = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "internet_services");
          final int _cursorIndexOfFactoryNew = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "factory_new");
          final int _cursorIndexOfReplacesBridgeId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "replaces_bridgeid");
          final int _cursorIndexOfBackup = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "backup");
          final int _cursorIndexOfStarterKitId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "starter_kit_id");
          final int _cursorIndexOfWhiteList = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "white_list");
          final Bridge _result;
          // No matching row gives null, which the caller receives through the continuation.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpHueId;
            _tmpHueId = _cursor.getString(_cursorIndexOfHueId);
            final String _tmpIp;
            _tmpIp = _cursor.getString(_cursorIndexOfIp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_cursorIndexOfMac);
            final String _tmpModelVersion;
            _tmpModelVersion = _cursor.getString(_cursorIndexOfModelVersion);
            final String _tmpZigbeeChannel;
            _tmpZigbeeChannel = _cursor.getString(_cursorIndexOfZigbeeChannel);
            final boolean _tmpDhcp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDhcp);
            _tmpDhcp = _tmp != 0;
            final String _tmpNetmask;
            _tmpNetmask = _cursor.getString(_cursorIndexOfNetmask);
            final String _tmpGateway;
            _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
            final String _tmpProxyAddress;
            _tmpProxyAddress = _cursor.getString(_cursorIndexOfProxyAddress);
            final int _tmpProxyPort;
            _tmpProxyPort = _cursor.getInt(_cursorIndexOfProxyPort);
            final String _tmpUtc;
            _tmpUtc = _cursor.getString(_cursorIndexOfUtc);
            final String _tmpLocalTime;
            _tmpLocalTime = _cursor.getString(_cursorIndexOfLocalTime);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final String _tmpModelId;
            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            final String _tmpDataStoreVersion;
            _tmpDataStoreVersion = _cursor.getString(_cursorIndexOfDataStoreVersion);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpApiVersion;
            _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            final ConfigSoftwareUpdate _tmpSoftwareUpdate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSoftwareUpdate);
            _tmpSoftwareUpdate = JsonCodec.jsonToSoftwareUpdate(_tmp_1);
            final ConfigSoftwareUpdate2 _tmpSoftwareUpdate2;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSoftwareUpdate2);
            _tmpSoftwareUpdate2 = JsonCodec.jsonToSoftwareUpdate2(_tmp_2);
            final boolean _tmpLinkButton;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLinkButton);
            _tmpLinkButton = _tmp_3 != 0;
            final boolean _tmpPortalServices;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPortalServices);
            _tmpPortalServices = _tmp_4 != 0;
            final String _tmpPortalConnection;
            _tmpPortalConnection = _cursor.getString(_cursorIndexOfPortalConnection);
            final PortalState _tmpPortalState;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfPortalState);
            _tmpPortalState = JsonCodec.jsonToPortalState(_tmp_5);
            final InternetServices _tmpInternetServices;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfInternetServices);
            _tmpInternetServices = JsonCodec.jsonToInternetServices(_tmp_6);
            final boolean _tmpFactoryNew;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFactoryNew);
            _tmpFactoryNew = _tmp_7 != 0;
            final String _tmpReplacesBridgeId;
            _tmpReplacesBridgeId = _cursor.getString(_cursorIndexOfReplacesBridgeId);
            final ConfigBackup _tmpBackup;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfBackup);
            _tmpBackup = JsonCodec.jsonToConfigBackup(_tmp_8);
            final String _tmpStarterKitId;
            _tmpStarterKitId = _cursor.getString(_cursorIndexOfStarterKitId);
            final Map<String, WhiteListItem> _tmpWhiteList;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfWhiteList);
            _tmpWhiteList = JsonCodec.jsonToWhiteList(_tmp_9);
            _result = new Bridge(_tmpId,_tmpHueId,_tmpIp,_tmpName,_tmpMac,_tmpModelVersion,_tmpZigbeeChannel,_tmpDhcp,_tmpNetmask,_tmpGateway,_tmpProxyAddress,_tmpProxyPort,_tmpUtc,_tmpLocalTime,_tmpTimeZone,_tmpModelId,_tmpDataStoreVersion,_tmpSoftwareVersion,_tmpApiVersion,_tmpSoftwareUpdate,_tmpSoftwareUpdate2,_tmpLinkButton,_tmpPortalServices,_tmpPortalConnection,_tmpPortalState,_tmpInternetServices,_tmpFactoryNew,_tmpReplacesBridgeId,_tmpBackup,_tmpStarterKitId,_tmpWhiteList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in this finally even when reading fails, since no Flow keeps this statement
          // for later reruns.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * One-shot form of getAll. It uses the same SQL and the same row conversion, but it returns a
   * single list through the continuation and does not watch the table.
   */
  @Override
  public Object getAllSorted(final Continuation<? super List<Bridge>> $completion) {
    final String _sql = "SELECT * FROM bridges ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs this read without a transaction, just as the other single-table one-shot
    // reads do.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Bridge>>() {
      @Override
      public List<Bridge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "id");
          final int _cursorIndexOfHueId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "hueId");
          final int _cursorIndexOfIp = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "ip");
          final int _cursorIndexOfName = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "name");
          final int _cursorIndexOfMac = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "mac");
          final int _cursorIndexOfModelVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "modelVersion");
          final int _cursorIndexOfZigbeeChannel = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "zigbee_channel");
          final int _cursorIndexOfDhcp = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "dhcp");
          final int _cursorIndexOfNetmask = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "netmask");
          final int _cursorIndexOfGateway = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "gateway");
          final int _cursorIndexOfProxyAddress = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "proxy_address");
          final int _cursorIndexOfProxyPort = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "proxy_port");
          final int _cursorIndexOfUtc = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "UTC");
          final int _cursorIndexOfLocalTime = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "local_time");
          final int _cursorIndexOfTimeZone = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "time_zone");
          final int _cursorIndexOfModelId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "model_id");
          final int _cursorIndexOfDataStoreVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "data_store_version");
          final int _cursorIndexOfSoftwareVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_version");
          final int _cursorIndexOfApiVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "api_version");
          final int _cursorIndexOfSoftwareUpdate = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_update");
          final int _cursorIndexOfSoftwareUpdate2 = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_update2");
          final int _cursorIndexOfLinkButton = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "link_button");
          final int _cursorIndexOfPortalServices = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_services");
          final int _cursorIndexOfPortalConnection = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_connection");
          final int _cursorIndexOfPortalState = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "portal_state");
          final int _cursorIndexOfInternetServices = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "internet_services");
          final int _cursorIndexOfFactoryNew = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "factory_new");
          final int _cursorIndexOfReplacesBridgeId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "replaces_bridgeid");
          final int _cursorIndexOfBackup = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "backup");
          final int _cursorIndexOfStarterKitId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "starter_kit_id");
          final int _cursorIndexOfWhiteList = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "white_list");
          // Filled in the name order the SQL gives. An empty table returns an empty list.
          final List<Bridge> _result = new ArrayList<Bridge>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bridge _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpHueId;
            _tmpHueId = _cursor.getString(_cursorIndexOfHueId);
            final String _tmpIp;
            _tmpIp = _cursor.getString(_cursorIndexOfIp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_cursorIndexOfMac);
            final String _tmpModelVersion;
            _tmpModelVersion = _cursor.getString(_cursorIndexOfModelVersion);
            final String _tmpZigbeeChannel;
            _tmpZigbeeChannel = _cursor.getString(_cursorIndexOfZigbeeChannel);
            final boolean _tmpDhcp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDhcp);
            _tmpDhcp = _tmp != 0;
            final String _tmpNetmask;
            _tmpNetmask = _cursor.getString(_cursorIndexOfNetmask);
            final String _tmpGateway;
            _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
            final String _tmpProxyAddress;
            _tmpProxyAddress = _cursor.getString(_cursorIndexOfProxyAddress);
            final int _tmpProxyPort;
            _tmpProxyPort = _cursor.getInt(_cursorIndexOfProxyPort);
            final String _tmpUtc;
            _tmpUtc = _cursor.getString(_cursorIndexOfUtc);
            final String _tmpLocalTime;
            _tmpLocalTime = _cursor.getString(_cursorIndexOfLocalTime);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final String _tmpModelId;
            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            final String _tmpDataStoreVersion;
            _tmpDataStoreVersion = _cursor.getString(_cursorIndexOfDataStoreVersion);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpApiVersion;
            _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            final ConfigSoftwareUpdate _tmpSoftwareUpdate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSoftwareUpdate);
            _tmpSoftwareUpdate = JsonCodec.jsonToSoftwareUpdate(_tmp_1);
            final ConfigSoftwareUpdate2 _tmpSoftwareUpdate2;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSoftwareUpdate2);
            _tmpSoftwareUpdate2 = JsonCodec.jsonToSoftwareUpdate2(_tmp_2);
            final boolean _tmpLinkButton;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLinkButton);
            _tmpLinkButton = _tmp_3 != 0;
            final boolean _tmpPortalServices;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPortalServices);
            _tmpPortalServices = _tmp_4 != 0;
            final String _tmpPortalConnection;
            _tmpPortalConnection = _cursor.getString(_cursorIndexOfPortalConnection);
            final PortalState _tmpPortalState;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfPortalState);
            _tmpPortalState = JsonCodec.jsonToPortalState(_tmp_5);
            final InternetServices _tmpInternetServices;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfInternetServices);
            _tmpInternetServices = JsonCodec.jsonToInternetServices(_tmp_6);
            final boolean _tmpFactoryNew;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFactoryNew);
            _tmpFactoryNew = _tmp_7 != 0;
            final String _tmpReplacesBridgeId;
            _tmpReplacesBridgeId = _cursor.getString(_cursorIndexOfReplacesBridgeId);
            final ConfigBackup _tmpBackup;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfBackup);
            _tmpBackup = JsonCodec.jsonToConfigBackup(_tmp_8);
            final String _tmpStarterKitId;
            _tmpStarterKitId = _cursor.getString(_cursorIndexOfStarterKitId);
            final Map<String, WhiteListItem> _tmpWhiteList;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfWhiteList);
            _tmpWhiteList = JsonCodec.jsonToWhiteList(_tmp_9);
            // The same 31-argument construction as the other readers. A change to Bridge's
            // constructor has to be repeated here.
            _item = new Bridge(_tmpId,_tmpHueId,_tmpIp,_tmpName,_tmpMac,_tmpModelVersion,_tmpZigbeeChannel,_tmpDhcp,_tmpNetmask,_tmpGateway,_tmpProxyAddress,_tmpProxyPort,_tmpUtc,_tmpLocalTime,_tmpTimeZone,_tmpModelId,_tmpDataStoreVersion,_tmpSoftwareVersion,_tmpApiVersion,_tmpSoftwareUpdate,_tmpSoftwareUpdate2,_tmpLinkButton,_tmpPortalServices,_tmpPortalConnection,_tmpPortalState,_tmpInternetServices,_tmpFactoryNew,_tmpReplacesBridgeId,_tmpBackup,_tmpStarterKitId,_tmpWhiteList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the ids of bridges that have no bridge_auth row with a key that is non-empty text. An
   * auth row whose key is empty does not count, and neither does one whose key is NULL, because
   * NULL != '' is not true in SQL. Bridges with no auth row at all are included too.
   */
  @Override
  public Object getIdsWithoutAuth(final Continuation<? super List<Long>> $completion) {
    final String _sql = "\n"
            + "        SELECT b.id\n"
            + "        FROM bridges b\n"
            + "        WHERE NOT EXISTS(\n"
            + "            SELECT *\n"
            + "            FROM bridge_auth ba\n"
            + "            WHERE ba.bridgeId = b.id\n"
            + "            AND ba.`key` != ''\n"
            + "        )\n"
            + "    ";
    // No parameters. The statement is released in the finally after its single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A plain read with no transaction. Only the id column is selected, so no Bridge is built.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A single column read by position 0. A NULL id becomes a null element in the list, not
          // 0.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Fills a map from bridge id to BridgeAuth in place. getAllWithAuth preloads every key with
   * null. After the call, each key that has a bridge_auth row maps to a BridgeAuth built from it,
   * while the rest stay null. An empty map returns at once without touching the database.
   */
  public final void fetchRelationshipBridgeAuth(final LongSparseArray<BridgeAuth> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys.
    if (_map.size() > 999) {
      // Keys are copied in index order into a fresh batch. Each time the batch reaches 999 keys,
      // it is fetched recursively and its results are copied back. With 2,100 keys the batches
      // hold 999, 999 and 102 keys. This keeps each statement within SQLite's long-standing
      // default cap of 999 bound parameters.
      LongSparseArray<BridgeAuth> _tmpInnerMap = new LongSparseArray<BridgeAuth>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // Each recursive call gets at most 999 keys, so it takes the single-query path below and
          // never batches again.
          fetchRelationshipBridgeAuth(_tmpInnerMap);
          // putAll writes every batch key back, including those still null, which leaves unmatched
          // keys null just as they were.
          _map.putAll(_tmpInnerMap);
          // A new map is started for the next batch instead of clearing the old one, so the
          // entries just copied into the map are not affected.
          _tmpInnerMap = new LongSparseArray<BridgeAuth>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the remainder when the key count is not a multiple of 999. An exact multiple, such
      // as 1,998 keys, leaves the counter at 0 and skips this step.
      if (_tmpIndex > 0) {
        fetchRelationshipBridgeAuth(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returns here so the oversized map is never bound as one statement.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Selects only the four columns a BridgeAuth is built from, limited to the requested bridge
    // ids.
    _stringBuilder.append("SELECT `id`,`bridgeId`,`key`,`useHttps` FROM `bridge_auth` WHERE `bridgeId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind slot per key and no other parameters, so the statement's size grows with the map.
    final int _argCount = _inputSize + 0;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order. LongSparseArray keeps keys sorted ascending, so
    // keys put as 9, 2, 5 are bound as 2, 5, 9. The order has no effect on which rows IN matches.
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    // Runs directly on the database, inside any transaction the caller has open. getAllWithAuth
    // calls it while its own transaction is open.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The code treats -1 as a missing column. Without bridgeId, no row can be tied to a key, so
      // the map is left as the caller filled it.
      final int _itemKeyIndex = AndroidCompat.getColumnIndexCompat(_cursor, "bridgeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = AndroidCompat.getColumnIndexCompat(_cursor, "id");
      final int _cursorIndexOfBridgeId = AndroidCompat.getColumnIndexCompat(_cursor, "bridgeId");
      final int _cursorIndexOfKey = AndroidCompat.getColumnIndexCompat(_cursor, "key");
      final int _cursorIndexOfUseHttps = AndroidCompat.getColumnIndexCompat(_cursor, "useHttps");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose bridgeId was not requested are skipped. If two auth rows share a bridgeId,
        // the later one read replaces the earlier, so each key ends with at most one BridgeAuth.
        if (_map.containsKey(_tmpKey)) {
          long _tmpBridgeId = 0L;
          // Any other missing column falls back to a default: 0 for id and bridgeId, null for the
          // key, and false for useHttps.
          final long _tmpId = _cursorIndexOfId == -1 ? 0L : _cursor.getLong(_cursorIndexOfId);
          if (_cursorIndexOfBridgeId != -1) {
            _tmpBridgeId = _cursor.getLong(_cursorIndexOfBridgeId);
          }
          final String _tmpAuthKey = _cursorIndexOfKey == -1 ? null : _cursor.getString(_cursorIndexOfKey);
          // useHttps is stored as an integer, with any non-zero value read as true.
          final boolean _tmpUseHttps = _cursorIndexOfUseHttps == -1 ? false : _cursor.getInt(_cursorIndexOfUseHttps) != 0;
          _map.put(_tmpKey, new BridgeAuth(_tmpId, _tmpBridgeId, _tmpAuthKey, _tmpUseHttps));
        }
      }
    } finally {
      // Closed in the finally so the cursor is freed whether the loop ends, returns early on a
      // missing bridgeId column, or throws.
      _cursor.close();
    }
  }
}
