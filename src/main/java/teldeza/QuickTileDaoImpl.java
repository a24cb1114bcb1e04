package teldeza;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import kotlin.Unit;
import android.database.Cursor;

import app.fenlalia.hueApi.domain.entities.bridge.WhiteListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class QuickTileDaoImpl extends QuickTileDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<QuickTile> __insertionAdapterOfQuickTile;

    public final EntityDeletionOrUpdateAdapter<QuickTile> __deletionAdapterOfQuickTile;

    public final EntityDeletionOrUpdateAdapter<QuickTile> __updateAdapterOfQuickTile;

    public final SharedSQLiteStatement __preparedStmtOfUpdateEnabled;

    public QuickTileDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuickTile = new EntityInsertionAdapter(__db) {
            @Override
            public String b() {
                return "INSERT OR ABORT INTO `quick_tiles` (`id`,`quick_tile_id`,`target_id`,`target_type`,`name`,`enabled`,`resource_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void d(final FrameworkSQLiteStatement statement, final Object object) {
                final QuickTile entity = (QuickTile) object;
                statement.a.bindLong(1, entity.id);
                if (entity.quickTileId == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, entity.quickTileId);
                }
                statement.a.bindLong(3, entity.targetId);
                final Integer _tmp = JsonCodec.targetTypeToInteger(entity.targetType);
                if (_tmp == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindLong(4, _tmp);
                }
                if (entity.name == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, entity.name);
                }
                final int _tmp_1 = entity.enabled ? 1 : 0;
                statement.a.bindLong(6, _tmp_1);
                if (entity.resourceName == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, entity.resourceName);
                }
            }
        };
        this.__deletionAdapterOfQuickTile = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String b() {
                return "DELETE FROM `quick_tiles` WHERE `id` = ?";
            }

            @Override
            public void d(final FrameworkSQLiteStatement statement, final Object object) {
                final QuickTile entity = (QuickTile) object;
                statement.a.bindLong(1, entity.id);
            }
        };
        this.__updateAdapterOfQuickTile = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String b() {
                return "UPDATE OR ABORT `quick_tiles` SET `id` = ?,`quick_tile_id` = ?,`target_id` = ?,`target_type` = ?,`name` = ?,`enabled` = ?,`resource_name` = ? WHERE `id` = ?";
            }

            @Override
            public void d(final FrameworkSQLiteStatement statement, final Object object) {
                final QuickTile entity = (QuickTile) object;
                statement.a.bindLong(1, entity.id);
                if (entity.quickTileId == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, entity.quickTileId);
                }
                statement.a.bindLong(3, entity.targetId);
                final Integer _tmp = JsonCodec.targetTypeToInteger(entity.targetType);
                if (_tmp == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindLong(4, _tmp);
                }
                if (entity.name == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, entity.name);
                }
                final int _tmp_1 = entity.enabled ? 1 : 0;
                statement.a.bindLong(6, _tmp_1);
                if (entity.resourceName == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, entity.resourceName);
                }
                statement.a.bindLong(8, entity.id);
            }
        };
        this.__preparedStmtOfUpdateEnabled = new SharedSQLiteStatement(__db) {
            @Override
            public String b() {
                final String _query = "\n        UPDATE quick_tiles\n        SET enabled = ?\n        WHERE quick_tile_id = ?\n    ";
                return _query;
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final DatabaseEntity obj, final Continuation gl) {
        final QuickTile quickTile = (QuickTile) obj;
        return CoroutinesRoom.b(__db, true, new InsertQuickTileCallable(this, quickTile), gl);
    }

    @Override
    public Object delete(final DatabaseEntity obj, final Continuation gl) {
        final QuickTile quickTile = (QuickTile) obj;
        return CoroutinesRoom.b(__db, true, new DeleteQuickTileCallable(this, quickTile), gl);
    }

    @Override
    public Object update(final DatabaseEntity obj, final Continuation gl) {
        final QuickTile quickTile = (QuickTile) obj;
        return CoroutinesRoom.b(__db, true, new UpdateQuickTileCallable(this, quickTile), gl);
    }

    @Override
    public Object deleteByTargets(final List<Long> ids, final TargetType targetType,
            final Continuation<? super Unit> gl) {
        return CoroutinesRoom.b(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _sb = new StringBuilder();
                _sb.append("\n");
                _sb.append("        DELETE FROM quick_tiles");
                _sb.append("\n");
                _sb.append("        WHERE target_id IN(");
                final int _inputSize = ids.size();
                StringUtil.a(_sb, _inputSize);
                _sb.append(")");
                _sb.append("\n");
                _sb.append("        AND target_type = ");
                _sb.append("?");
                final String _sql = StringConcat.appendAndBuild(_sb, "\n", "    ");
                final FrameworkSQLiteStatement _stmt = __db.p(_sql);
                int _argIndex = 1;
                for (Long _item : ids) {
                    if (_item == null) {
                        _stmt.a.bindNull(_argIndex);
                    } else {
                        _stmt.a.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                _argIndex = 1 + _inputSize;
                final Integer _tmp = JsonCodec.targetTypeToInteger(targetType);
                if (_tmp == null) {
                    _stmt.a.bindNull(_argIndex);
                } else {
                    _stmt.a.bindLong(_argIndex, _tmp);
                }
                __db.o();
                try {
                    _stmt.c();
                    __db.x();
                    return Unit.INSTANCE;
                } finally {
                    __db.s();
                }
            }
        }, gl);
    }

    @Override
    public Object getByQuickTileId(final String id, final Continuation<? super QuickTile> gl) {
        final String _sql = "SELECT * FROM quick_tiles WHERE quick_tile_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.i(_argIndex);
        } else {
            _statement.l(_argIndex, id);
        }
        return CoroutinesRoom.b(__db, false, new Callable<QuickTile>() {
            @Override
            public QuickTile call() throws Exception {
                final Cursor _cursor = DBUtil.b(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = N5.m(_cursor, "");
                    final int _cursorIndexOfQuickTileId = N5.m(_cursor, "quick_tile_id");
                    final int _cursorIndexOfTargetId = N5.m(_cursor, "target_id");
                    final int _cursorIndexOfTargetType = N5.m(_cursor, "target_type");
                    final int _cursorIndexOfName = N5.m(_cursor, "name");
                    final int _cursorIndexOfEnabled = N5.m(_cursor, "enabled");
                    final int _cursorIndexOfResourceName = N5.m(_cursor, "resource_name");
                    final QuickTile _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpQuickTileId;
                        if (_cursor.isNull(_cursorIndexOfQuickTileId)) {
                            _tmpQuickTileId = null;
                        } else {
                            _tmpQuickTileId = _cursor.getString(_cursorIndexOfQuickTileId);
                        }
                        final long _tmpTargetId;
                        _tmpTargetId = _cursor.getLong(_cursorIndexOfTargetId);
                        final TargetType _tmpTargetType;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTargetType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTargetType);
                        }
                        _tmpTargetType = JsonCodec.integerToTargetType(_tmp);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpEnabled;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                        _tmpEnabled = _tmp_1 != 0;
                        final String _tmpResourceName;
                        if (_cursor.isNull(_cursorIndexOfResourceName)) {
                            _tmpResourceName = null;
                        } else {
                            _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
                        }
                        _result = new QuickTile(_tmpId,_tmpQuickTileId,_tmpTargetId,_tmpTargetType,_tmpName,_tmpEnabled,_tmpResourceName);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.m();
                }
            }
        }, gl);
    }

    @Override
    public Flow<QuickTileWithActions> observeWithActionsById(final long quickTileId) {
        final String _sql = "SELECT * FROM quick_tiles WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 1);
        int _argIndex = 1;
        _statement.h(_argIndex, quickTileId);
        return CoroutinesRoom.a(__db, true, new String[] {"quick_tile_actions",
                    "quick_tiles"}, new Callable<QuickTileWithActions>() {
            @Override
            public QuickTileWithActions call() throws Exception {
                __db.o();
                try {
                    final Cursor _cursor = DBUtil.b(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = N5.m(_cursor, "");
                        final int _cursorIndexOfQuickTileId = N5.m(_cursor, "quick_tile_id");
                        final int _cursorIndexOfTargetId = N5.m(_cursor, "target_id");
                        final int _cursorIndexOfTargetType = N5.m(_cursor, "target_type");
                        final int _cursorIndexOfName = N5.m(_cursor, "name");
                        final int _cursorIndexOfEnabled = N5.m(_cursor, "enabled");
                        final int _cursorIndexOfResourceName = N5.m(_cursor, "resource_name");
                        final LongSparseArray<ArrayList<QuickTileAction>> _collectionActions = new LongSparseArray<ArrayList<QuickTileAction>>(10);
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<QuickTileAction> _tmpRelation = _collectionActions.h(_tmpKey);
                            if (_tmpRelation == null) {
                                _tmpRelation = new ArrayList<QuickTileAction>();
                                _collectionActions.o(_tmpKey, _tmpRelation);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipquickTileActionsAsappFenlaliaQuickTileAction(_collectionActions);
                        final QuickTileWithActions _result;
                        if (_cursor.moveToFirst()) {
                            final QuickTile _tmpQuickTile;
                            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfQuickTileId) && _cursor.isNull(_cursorIndexOfTargetId) && _cursor.isNull(_cursorIndexOfTargetType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfResourceName))) {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpQuickTileId;
                                if (_cursor.isNull(_cursorIndexOfQuickTileId)) {
                                    _tmpQuickTileId = null;
                                } else {
                                    _tmpQuickTileId = _cursor.getString(_cursorIndexOfQuickTileId);
                                }
                                final long _tmpTargetId;
                                _tmpTargetId = _cursor.getLong(_cursorIndexOfTargetId);
                                final TargetType _tmpTargetType;
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfTargetType)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfTargetType);
                                }
                                _tmpTargetType = JsonCodec.integerToTargetType(_tmp);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final boolean _tmpEnabled;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                                _tmpEnabled = _tmp_1 != 0;
                                final String _tmpResourceName;
                                if (_cursor.isNull(_cursorIndexOfResourceName)) {
                                    _tmpResourceName = null;
                                } else {
                                    _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
                                }
                                _tmpQuickTile = new QuickTile(_tmpId,_tmpQuickTileId,_tmpTargetId,_tmpTargetType,_tmpName,_tmpEnabled,_tmpResourceName);
                            } else {
                                _tmpQuickTile = null;
                            }
                            final ArrayList<QuickTileAction> _tmpQuickTileActions;
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            final ArrayList<QuickTileAction> _tmpRelation_1 = _collectionActions.h(_tmpKey_1);
                            if (_tmpRelation_1 != null) {
                                _tmpQuickTileActions = _tmpRelation_1;
                            } else {
                                _tmpQuickTileActions = new ArrayList<QuickTileAction>();
                            }
                            _result = new QuickTileWithActions(_tmpQuickTile,_tmpQuickTileActions);
                        } else {
                            _result = null;
                        }
                        __db.x();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.s();
                }
            }

            @Override
            public void finalize() {
                _statement.m();
            }
        });
    }

    @Override
    public Flow<QuickTileWithActions> observeWithActionsByQuickTileId(final String id) {
        final String _sql = "SELECT * FROM quick_tiles WHERE quick_tile_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 1);
        int _argIndex = 1;
        _statement.l(_argIndex, id);
        return CoroutinesRoom.a(__db, true, new String[] {"quick_tile_actions",
                    "quick_tiles"}, new Callable<QuickTileWithActions>() {
            @Override
            public QuickTileWithActions call() throws Exception {
                __db.o();
                try {
                    final Cursor _cursor = DBUtil.b(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = N5.m(_cursor, "");
                        final int _cursorIndexOfQuickTileId = N5.m(_cursor, "quick_tile_id");
                        final int _cursorIndexOfTargetId = N5.m(_cursor, "target_id");
                        final int _cursorIndexOfTargetType = N5.m(_cursor, "target_type");
                        final int _cursorIndexOfName = N5.m(_cursor, "name");
                        final int _cursorIndexOfEnabled = N5.m(_cursor, "enabled");
                        final int _cursorIndexOfResourceName = N5.m(_cursor, "resource_name");
                        final LongSparseArray<ArrayList<QuickTileAction>> _collectionActions = new LongSparseArray<ArrayList<QuickTileAction>>(10);
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<QuickTileAction> _tmpRelation = _collectionActions.h(_tmpKey);
                            if (_tmpRelation == null) {
                                _tmpRelation = new ArrayList<QuickTileAction>();
                                _collectionActions.o(_tmpKey, _tmpRelation);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipquickTileActionsAsappFenlaliaQuickTileAction(_collectionActions);
                        final QuickTileWithActions _result;
                        if (_cursor.moveToFirst()) {
                            final QuickTile _tmpQuickTile;
                            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfQuickTileId) && _cursor.isNull(_cursorIndexOfTargetId) && _cursor.isNull(_cursorIndexOfTargetType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfResourceName))) {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpQuickTileId;
                                if (_cursor.isNull(_cursorIndexOfQuickTileId)) {
                                    _tmpQuickTileId = null;
                                } else {
                                    _tmpQuickTileId = _cursor.getString(_cursorIndexOfQuickTileId);
                                }
                                final long _tmpTargetId;
                                _tmpTargetId = _cursor.getLong(_cursorIndexOfTargetId);
                                final TargetType _tmpTargetType;
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfTargetType)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfTargetType);
                                }
                                _tmpTargetType = JsonCodec.integerToTargetType(_tmp);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final boolean _tmpEnabled;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                                _tmpEnabled = _tmp_1 != 0;
                                final String _tmpResourceName;
                                if (_cursor.isNull(_cursorIndexOfResourceName)) {
                                    _tmpResourceName = null;
                                } else {
                                    _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
                                }
                                _tmpQuickTile = new QuickTile(_tmpId,_tmpQuickTileId,_tmpTargetId,_tmpTargetType,_tmpName,_tmpEnabled,_tmpResourceName);
                            } else {
                                _tmpQuickTile = null;
                            }
                            final ArrayList<QuickTileAction> _tmpQuickTileActions;
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            final ArrayList<QuickTileAction> _tmpRelation_1 = _collectionActions.h(_tmpKey_1);
                            if (_tmpRelation_1 != null) {
                                _tmpQuickTileActions = _tmpRelation_1;
                            } else {
                                _tmpQuickTileActions = new ArrayList<QuickTileAction>();
                            }
                            _result = new QuickTileWithActions(_tmpQuickTile,_tmpQuickTileActions);
                        } else {
                            _result = null;
                        }
                        __db.x();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.s();
                }
            }

            @Override
            public void finalize() {
                _statement.m();
            }
        });
    }

    @Override
    public Flow<List<QuickTile>> observeAll() {
        final String _sql = "SELECT * FROM quick_tiles";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 0);
        return CoroutinesRoom.a(__db, false, new String[] {"quick_tiles"}, new Callable<List<QuickTile>>() {
            @Override
            public List<QuickTile> call() throws Exception {
                final Cursor _cursor = DBUtil.b(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = N5.m(_cursor, "");
                    final int _cursorIndexOfQuickTileId = N5.m(_cursor, "quick_tile_id");
                    final int _cursorIndexOfTargetId = N5.m(_cursor, "target_id");
                    final int _cursorIndexOfTargetType = N5.m(_cursor, "target_type");
                    final int _cursorIndexOfName = N5.m(_cursor, "name");
                    final int _cursorIndexOfEnabled = N5.m(_cursor, "enabled");
                    final int _cursorIndexOfResourceName = N5.m(_cursor, "resource_name");
                    final List<QuickTile> _result = new ArrayList<QuickTile>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuickTile _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpQuickTileId;
                        if (_cursor.isNull(_cursorIndexOfQuickTileId)) {
                            _tmpQuickTileId = null;
                        } else {
                            _tmpQuickTileId = _cursor.getString(_cursorIndexOfQuickTileId);
                        }
                        final long _tmpTargetId;
                        _tmpTargetId = _cursor.getLong(_cursorIndexOfTargetId);
                        final TargetType _tmpTargetType;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTargetType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTargetType);
                        }
                        _tmpTargetType = JsonCodec.integerToTargetType(_tmp);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpEnabled;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                        _tmpEnabled = _tmp_1 != 0;
                        final String _tmpResourceName;
                        if (_cursor.isNull(_cursorIndexOfResourceName)) {
                            _tmpResourceName = null;
                        } else {
                            _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
                        }
                        _item = new QuickTile(_tmpId,_tmpQuickTileId,_tmpTargetId,_tmpTargetType,_tmpName,_tmpEnabled,_tmpResourceName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.m();
            }
        });
    }

    @Override
    public Object setEnabled(final String id, final boolean enabled, final Continuation<? super Unit> gl) {
        return CoroutinesRoom.b(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final FrameworkSQLiteStatement _stmt = __preparedStmtOfUpdateEnabled.a();
                int _argIndex = 1;
                final int _tmp = enabled ? 1 : 0;
                _stmt.a.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                if (id == null) {
                    _stmt.a.bindNull(_argIndex);
                } else {
                    _stmt.a.bindString(_argIndex, id);
                }
                __db.o();
                try {
                    _stmt.c();
                    __db.x();
                    return Unit.INSTANCE;
                } finally {
                    __db.s();
                    // hand the shared statement back so it can be reused
                    final SharedSQLiteStatement _shared = __preparedStmtOfUpdateEnabled;
                    if (_stmt == _shared.c) {
                        _shared.a.set(false);
                    }
                }
            }
        }, gl);
    }

    public final void __fetchRelationshipquickTileActionsAsappFenlaliaQuickTileAction(
            final LongSparseArray<ArrayList<QuickTileAction>> _map) {
        if (_map.k()) {
            return;
        }
        if (_map.r() > 999) {
            // query in chunks of at most 999 keys
            LongSparseArray<ArrayList<QuickTileAction>> _tmpInnerMap = new LongSparseArray<ArrayList<QuickTileAction>>(999);
            final int _limit = _map.r();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.o(_map.n(_mapIndex), _map.s(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipquickTileActionsAsappFenlaliaQuickTileAction(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<QuickTileAction>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipquickTileActionsAsappFenlaliaQuickTileAction(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`quick_tile_id`,`type`,`presses` FROM `quick_tile_actions` WHERE `quick_tile_id` IN (");
        final int _inputSize = _map.r();
        StringUtil.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.d(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.r(); i++) {
            final long _item = _map.n(i);
            _stmt.h(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.b(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = N5.l(_cursor, "quick_tile_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = N5.l(_cursor, "");
            final int _cursorIndexOfQuickTileId = N5.l(_cursor, "quick_tile_id");
            final int _cursorIndexOfType = N5.l(_cursor, "type");
            final int _cursorIndexOfPresses = N5.l(_cursor, "presses");
            while (_cursor.moveToNext()) {
                final long _key;
                _key = _cursor.getLong(_itemKeyIndex);
                final ArrayList<QuickTileAction> _tmpRelation = _map.h(_key);
                if (_tmpRelation != null) {
                    final QuickTileAction _item_1;
                    final long _tmpId;
                    if (_cursorIndexOfId == -1) {
                        _tmpId = 0;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    final long _tmpQuickId;
                    if (_cursorIndexOfQuickTileId == -1) {
                        _tmpQuickId = 0;
                    } else {
                        _tmpQuickId = _cursor.getLong(_cursorIndexOfQuickTileId);
                    }
                    final ActionType _tmpType;
                    if (_cursorIndexOfType == -1) {
                        _tmpType = null;
                    } else {
                        final int __v;
                        __v = _cursor.getInt(_cursorIndexOfType);
                        // reading the field makes sure the converter class is initialised
                        final Cj0<Map<String, WhiteListItem>> _whiteListItems = JsonCodec.whiteListItems;
                        final ActionType[] _values = ActionType.values();
                        int _valueIndex = 0;
                        ActionType _match;
                        while (true) {
                            if (_valueIndex >= 5) {
                                throw new NoSuchElementException("Array contains no element matching the predicate.");
                            }
                            _match = _values[_valueIndex];
                            if (_match.getCode() == __v) {
                                break;
                            }
                            _valueIndex++;
                        }
                        _tmpType = _match;
                    }
                    final int _tmpPresses;
                    if (_cursorIndexOfPresses == -1) {
                        _tmpPresses = 0;
                    } else {
                        _tmpPresses = _cursor.getInt(_cursorIndexOfPresses);
                    }
                    _item_1 = new QuickTileAction(_tmpId,_tmpQuickId,_tmpType,_tmpPresses);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
