/*
 * Room data access for the bridge_auth table, whose rows pair a bridge id with a key and an HTTPS
 * flag. The constructor builds three reusable statement adapters over one shared database. Insert,
 * delete and update pass this DAO and the entity to a callable made for each call. The read
 * methods each acquire a query, bind their arguments at once and turn cursor rows into BridgeAuth
 * or Bridge objects inside a callable run by CoroutinesRoom. getAll returns a Flow that queries
 * again whenever bridge_auth changes, while the others suspend and finish after one read.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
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

public final class BridgeAuthDaoImpl extends BridgeAuthDao {
    /**
     * The write callables reach the database through this public field; DeleteCallable uses it to
     * begin and end its own transaction.
     */
    public final RoomDatabase __db;

    /**
     * Built once and reused for every insert; it binds id, bridgeId, key and useHttps in that
     * order, matching the four placeholders.
     */
    public final EntityInsertionAdapter<BridgeAuth> __insertionAdapterOfBridgeAuth;

    /**
     * Deletes by primary key only, so the other fields of the entity passed in play no part.
     */
    public final EntityDeletionOrUpdateAdapter<BridgeAuth> __deletionAdapterOfBridgeAuth;

    /**
     * Rewrites all four columns of the row whose id equals the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<BridgeAuth> __updateAdapterOfBridgeAuth;

    /**
     * All three adapters wrap the same database instance, and the read methods query that instance
     * too.
     */
    public BridgeAuthDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBridgeAuth = new EntityInsertionAdapter<BridgeAuth>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is stored
                // with a NULL id, which SQLite fills in when id is an integer primary key. OR
                // ABORT makes a constraint clash fail the statement with an error instead of
                // replacing the row.
                return "INSERT OR ABORT INTO `bridge_auth` (`id`,`bridgeId`,`key`,`useHttps`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BridgeAuth value) {
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.bridgeId);
                // A null key is stored as SQL NULL through bindNull, because bindString takes only
                // a real string.
                if (value.key == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.key);
                }
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below
                // treat any non-zero value as true.
                _tmp = value.useHttps ? 1 : 0;
                statement.bindLong(4, _tmp);
            }
        };
        this.__deletionAdapterOfBridgeAuth = new EntityDeletionOrUpdateAdapter<BridgeAuth>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `bridge_auth` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BridgeAuth value) {
                statement.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfBridgeAuth = new EntityDeletionOrUpdateAdapter<BridgeAuth>(__db) {
            @Override
            public String createQuery() {
                // The id appears twice: SET writes the same value back and WHERE picks the row, so
                // this statement never moves a row to a new id.
                return "UPDATE OR ABORT `bridge_auth` SET `id` = ?,`bridgeId` = ?,`key` = ?,`useHttps` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BridgeAuth value) {
                // Positions 1 to 4 are bound exactly as in the insert adapter, so both write the
                // columns the same way.
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.bridgeId);
                if (value.key == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.key);
                }
                final int _tmp;
                _tmp = value.useHttps ? 1 : 0;
                statement.bindLong(4, _tmp);
                // Position 5 is the WHERE id. For an entity with id 7, positions 1 and 5 both get
                // 7 and row 7 is rewritten in place; if no row has id 7, nothing changes and no
                // error is raised.
                statement.bindLong(5, value.id);
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final BridgeAuth bridgeAuth, final Continuation continuation) {
        // The true flag runs the insert inside a transaction.
        return CoroutinesRoom.execute(__db, true, new BridgeAuthInsertCallable(this, bridgeAuth), continuation);
    }

    @Override
    public Object delete(final BridgeAuth bridgeAuth, final Continuation continuation) {
        // The delete also runs in a transaction.
        return CoroutinesRoom.execute(__db, true, new DeleteCallable(this, bridgeAuth), continuation);
    }

    @Override
    public Object update(final BridgeAuth bridgeAuth, final Continuation continuation) {
        // The update also runs in a transaction.
        return CoroutinesRoom.execute(__db, true, new BridgeAuthUpdateCallable(this, bridgeAuth), continuation);
    }

    @Override
    public Flow<List<BridgeAuth>> getAll() {
        // The query takes no arguments, so it is acquired with zero bind slots.
        final String _sql = "SELECT * FROM bridge_auth";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Naming bridge_auth as the observed table makes the flow run the callable again, and emit
        // a fresh list, after each change to that table. The false flag means the read is not
        // wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"bridge_auth"}, new Callable<List<BridgeAuth>>() {
            @Override
            public List<BridgeAuth> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per query, before the row loop, so
                    // the column order in the table does not matter; a missing column throws
                    // instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBridgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bridgeId");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfUseHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "useHttps");
                    // The list is sized to the row count; an empty table gives an empty list, not
                    // null.
                    final List<BridgeAuth> _result = new ArrayList<BridgeAuth>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BridgeAuth _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpBridgeId;
                        _tmpBridgeId = _cursor.getLong(_cursorIndexOfBridgeId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final boolean _tmpUseHttps;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUseHttps);
                        _tmpUseHttps = _tmp != 0;
                        _item = new BridgeAuth(_tmpId,_tmpBridgeId,_tmpKey,_tmpUseHttps);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup or the mapping throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement is released here, not in call, because the flow reuses it for
                // every new query; it goes back to the pool only once this callable is garbage
                // collected.
                _statement.release();
            }
        });
    }

    @Override
    public Object getByBridgeId(final long bridgeId, final Continuation<? super BridgeAuth> continuation) {
        // The SQL keeps the newlines and indentation of its source text, which SQLite ignores.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM bridge_auth\n"
                + "        WHERE bridgeId = ?\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound before the callable is built, so the query is fully prepared when
        // CoroutinesRoom runs it.
        _statement.bindLong(_argIndex, bridgeId);
        // false means no transaction is opened for this read; the call suspends until the callable
        // returns its one row or null.
        return CoroutinesRoom.execute(__db, false, new Callable<BridgeAuth>() {
            @Override
            public BridgeAuth call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBridgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bridgeId");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfUseHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "useHttps");
                    final BridgeAuth _result;
                    // Only the first matching row is used: if no row has this bridgeId the result
                    // is null, and any further matches are ignored.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpBridgeId;
                        _tmpBridgeId = _cursor.getLong(_cursorIndexOfBridgeId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final boolean _tmpUseHttps;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUseHttps);
                        _tmpUseHttps = _tmp != 0;
                        _result = new BridgeAuth(_tmpId,_tmpBridgeId,_tmpKey,_tmpUseHttps);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike getAll this read happens once, so the statement is released as soon
                    // as the cursor closes.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getByBridgeIds(final List<Long> bridgeIds,
            final Continuation<? super List<BridgeAuth>> continuation) {
        // The SQL is built at call time because the IN list needs one placeholder per id: for ids
        // [4, 9, 12] the clause becomes bridgeId IN(?,?,?).
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append("\n");
        _stringBuilder.append("        FROM bridge_auth");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE bridgeId IN(");
        // This one size sets both the placeholder count and the bind slots, so the two always
        // agree.
        final int _inputSize = bridgeIds.size();
        // With an empty list no placeholders are added, which leaves IN() with nothing inside.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final String _sql = DataBindingStrings.concat(_stringBuilder.append(")"), "\n", "    ");
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Ids are bound in list order from slot 1 upward. A null element binds SQL NULL, which
        // matches no row, since a comparison with NULL is never true in SQL.
        for (Long _item : bridgeIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        return CoroutinesRoom.execute(__db, false, new Callable<List<BridgeAuth>>() {
            @Override
            public List<BridgeAuth> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBridgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bridgeId");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfUseHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "useHttps");
                    // Rows come back in the order SQLite returns them, not the order of bridgeIds,
                    // and an id with no row adds nothing to the list.
                    final List<BridgeAuth> _result = new ArrayList<BridgeAuth>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BridgeAuth _item_1;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpBridgeId;
                        _tmpBridgeId = _cursor.getLong(_cursorIndexOfBridgeId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final boolean _tmpUseHttps;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUseHttps);
                        _tmpUseHttps = _tmp != 0;
                        _item_1 = new BridgeAuth(_tmpId,_tmpBridgeId,_tmpKey,_tmpUseHttps);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getByKeyAndHttps(final boolean useHttps, final String key,
            final Continuation<? super List<BridgeAuth>> continuation) {
        // key is quoted with backquotes because KEY is an SQLite keyword; the quotes make it read
        // as the column name.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM bridge_auth\n"
                + "        WHERE useHttps = ? AND `key` = ?\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final int _tmp;
        // The flag is bound as 1 or 0, the same way the adapters store it.
        _tmp = useHttps ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null key binds NULL, and key = NULL is never true, so that call returns an empty list,
        // not the rows that have no key.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        return CoroutinesRoom.execute(__db, false, new Callable<List<BridgeAuth>>() {
            @Override
            public List<BridgeAuth> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBridgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bridgeId");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfUseHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "useHttps");
                    // Several rows can share one key and flag, so every match is collected.
                    final List<BridgeAuth> _result = new ArrayList<BridgeAuth>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BridgeAuth _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpBridgeId;
                        _tmpBridgeId = _cursor.getLong(_cursorIndexOfBridgeId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final boolean _tmpUseHttps;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfUseHttps);
                        _tmpUseHttps = _tmp_1 != 0;
                        _item = new BridgeAuth(_tmpId,_tmpBridgeId,_tmpKey,_tmpUseHttps);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getBridgesByKey(final String key, final Continuation<? super List<Bridge>> continuation) {
        // Joins each auth row to its bridge through bridgeId and returns only the bridge columns
        // (b.*). A bridge appears once for each of its auth rows that has the key, and auth rows
        // whose bridgeId has no bridge are dropped by the inner join.
        final String _sql = "\n"
                + "        SELECT b.*\n"
                + "        FROM bridge_auth ba\n"
                + "        INNER JOIN bridges b on ba.bridgeId = b.id\n"
                + "        WHERE ba.`key` = ?\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        return CoroutinesRoom.execute(__db, false, new Callable<List<Bridge>>() {
            @Override
            public List<Bridge> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Because only b.* is selected, id here is the bridge's id, not the auth
                    // row's; every name looked up below must exist in bridges or the lookup
                    // throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHueId = CursorUtil.getColumnIndexOrThrow(_cursor, "hueId");
                    final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final int _cursorIndexOfModelVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "modelVersion");
                    final int _cursorIndexOfZigbeeChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "zigbee_channel");
                    final int _cursorIndexOfDhcp = CursorUtil.getColumnIndexOrThrow(_cursor, "dhcp");
                    final int _cursorIndexOfNetmask = CursorUtil.getColumnIndexOrThrow(_cursor, "netmask");
                    final int _cursorIndexOfGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway");
                    final int _cursorIndexOfProxyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy_address");
                    final int _cursorIndexOfProxyPort = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy_port");
                    // The column names mix styles (UTC, zigbee_channel, modelVersion) and must
                    // match the bridges schema exactly as written.
                    final int _cursorIndexOfUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "UTC");
                    final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_time");
                    final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
                    final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
                    final int _cursorIndexOfDataStoreVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "data_store_version");
                    final int _cursorIndexOfSwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sw_version");
                    final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "api_version");
                    final int _cursorIndexOfSwUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "sw_update");
                    final int _cursorIndexOfSwUpdate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sw_update2");
                    final int _cursorIndexOfLinkButton = CursorUtil.getColumnIndexOrThrow(_cursor, "link_button");
                    final int _cursorIndexOfPortalServices = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_services");
                    final int _cursorIndexOfPortalConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_connection");
                    final int _cursorIndexOfPortalState = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_state");
                    final int _cursorIndexOfInternetServices = CursorUtil.getColumnIndexOrThrow(_cursor, "internet_services");
                    final int _cursorIndexOfFactoryNew = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_new");
                    final int _cursorIndexOfReplacesBridgeid = CursorUtil.getColumnIndexOrThrow(_cursor, "replaces_bridgeid");
                    final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "backup");
                    final int _cursorIndexOfStarterKitId = CursorUtil.getColumnIndexOrThrow(_cursor, "starter_kit_id");
                    final int _cursorIndexOfWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "white_list");
                    final List<Bridge> _result = new ArrayList<Bridge>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        final String _tmpSwVersion;
                        _tmpSwVersion = _cursor.getString(_cursorIndexOfSwVersion);
                        final String _tmpApiVersion;
                        _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
                        final String _tmp_1;
                        // Nested objects are stored as JSON text and each is decoded by its own
                        // JsonCodec converter: sw_update, sw_update2, portal_state,
                        // internet_services, backup and white_list.
                        _tmp_1 = _cursor.getString(_cursorIndexOfSwUpdate);
                        final ConfigSoftwareUpdate _tmpSwUpdate;
                        _tmpSwUpdate = JsonCodec.jsonToSoftwareUpdate(_tmp_1);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfSwUpdate2);
                        final ConfigSoftwareUpdate2 _tmpSwUpdate2;
                        _tmpSwUpdate2 = JsonCodec.jsonToSoftwareUpdate2(_tmp_2);
                        final boolean _tmpLinkButton;
                        final int _tmp_3;
                        // link_button, portal_services and factory_new are stored as integers and,
                        // like dhcp, any non-zero value reads as true.
                        _tmp_3 = _cursor.getInt(_cursorIndexOfLinkButton);
                        _tmpLinkButton = _tmp_3 != 0;
                        final boolean _tmpPortalServices;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfPortalServices);
                        _tmpPortalServices = _tmp_4 != 0;
                        final String _tmpPortalConnection;
                        _tmpPortalConnection = _cursor.getString(_cursorIndexOfPortalConnection);
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfPortalState);
                        final PortalState _tmpPortalState;
                        _tmpPortalState = JsonCodec.jsonToPortalState(_tmp_5);
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfInternetServices);
                        final InternetServices _tmpInternetServices;
                        _tmpInternetServices = JsonCodec.jsonToInternetServices(_tmp_6);
                        final boolean _tmpFactoryNew;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfFactoryNew);
                        _tmpFactoryNew = _tmp_7 != 0;
                        final String _tmpReplacesBridgeId;
                        _tmpReplacesBridgeId = _cursor.getString(_cursorIndexOfReplacesBridgeid);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfBackup);
                        final ConfigBackup _tmpBackup;
                        _tmpBackup = JsonCodec.jsonToConfigBackup(_tmp_8);
                        final String _tmpStarterKitId;
                        _tmpStarterKitId = _cursor.getString(_cursorIndexOfStarterKitId);
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(_cursorIndexOfWhiteList);
                        final Map<String, WhiteListItem> _tmpWhiteList;
                        _tmpWhiteList = JsonCodec.jsonToWhiteList(_tmp_9);
                        // The arguments follow the Bridge constructor's order, so adding or
                        // reordering a column means changing the index lookups, the reads and this
                        // call together.
                        _item = new Bridge(_tmpId,_tmpHueId,_tmpIp,_tmpName,_tmpMac,_tmpModelVersion,_tmpZigbeeChannel,_tmpDhcp,_tmpNetmask,_tmpGateway,_tmpProxyAddress,_tmpProxyPort,_tmpUtc,_tmpLocalTime,_tmpTimeZone,_tmpModelId,_tmpDataStoreVersion,_tmpSwVersion,_tmpApiVersion,_tmpSwUpdate,_tmpSwUpdate2,_tmpLinkButton,_tmpPortalServices,_tmpPortalConnection,_tmpPortalState,_tmpInternetServices,_tmpFactoryNew,_tmpReplacesBridgeId,_tmpBackup,_tmpStarterKitId,_tmpWhiteList);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
