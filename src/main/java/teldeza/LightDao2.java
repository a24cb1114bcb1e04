/*
 * Stores, reads and updates light rows in the Room table `lights`, mapping each row to and from a
 * LightEntity with thirteen columns. Every operation goes through CoroutinesRoom. One-shot calls
 * return their result through the Continuation, and the observe methods return a Flow that
 * re-queries when the table changes. Writes pass true, so they run on Room's transaction
 * dispatcher, and reads pass false, so they run on the query dispatcher. The constructor builds
 * the insert, delete and update adapters and three reusable UPDATE statements once. Methods that
 * take a list of ids build their SQL per call, because the number of placeholders depends on the
 * list size.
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
import androidx.sqlite.db.SupportSQLiteStatement;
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
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Extends the abstract LightDao and overrides its methods. All fields are final and set once in
 * the constructor, and the methods share no other state.
 */
public final class LightDao2 extends LightDao {

    /**
     * The database that every query, compiled statement and transaction in this class runs
     * against. It is also passed to each adapter and shared statement, so they all use the same
     * database.
     */
    public final RoomDatabase database;

    /**
     * Binds a whole LightEntity into the INSERT OR ABORT statement built by its createQuery. The
     * binding order must match the column list in that SQL.
     */
    public final EntityInsertionAdapter<LightEntity> insertionAdapter;

    /**
     * Deletes by primary key only. Its bind reads just the entity id, so the other fields of the
     * entity passed in have no effect on which row is removed.
     */
    public final EntityDeletionOrUpdateAdapter<LightEntity> deletionAdapter;

    /**
     * Overwrites every column of the row whose id equals the entity's id. If no such row exists,
     * the statement simply changes nothing.
     */
    public final EntityDeletionOrUpdateAdapter<LightEntity> updateAdapter;

    /**
     * Reusable single-row UPDATE of color, brightness and is_on. updateColorTemperature acquires
     * it, binds it, runs it and releases it, so the compiled statement can be used again later.
     */
    public final SharedSQLiteStatement updateColorBrightnessAndOnStatement;

    /**
     * Reusable UPDATE of is_on for every light joined to one group. updateOnOff acquires and
     * releases it around each call.
     */
    public final SharedSQLiteStatement updateOnByGroupStatement;

    /**
     * Reusable UPDATE of brightness and is_on for every light joined to one group. updateValue
     * acquires and releases it around each call.
     */
    public final SharedSQLiteStatement updateBrightnessAndOnByGroupStatement;

    /**
     * Only creates adapter and statement objects here, each carrying its SQL through createQuery.
     * No query runs against the database until one of the methods below is called.
     */
    public LightDao2(RoomDatabase database) {
        this.database = database;
        // Raw-typed adapter, so bind receives an Object and casts it. Passing anything other than
        // a LightEntity fails with a ClassCastException when the statement is bound.
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                LightEntity light = (LightEntity) entity;
                // Bind positions follow the column list in createQuery: 1 is id, 2 hue_id, 3
                // bridge_id, and so on up to 13 arch_type. Reordering one side without the other
                // shifts values into the wrong columns.
                statement.bindLong(1, light.id);
                // Nullable strings need an explicit bindNull because the SQLite binding rejects a
                // null string argument. The same pattern repeats for name, modelId, swVersion and
                // archType.
                if (light.hueId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, light.hueId);
                }
                statement.bindLong(3, light.bridgeId);
                if (light.name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, light.name);
                }
                if (light.modelId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, light.modelId);
                }
                if (light.swVersion == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, light.swVersion);
                }
                // The int fields lightType, brightness and color are widened to long for bindLong.
                // A negative int such as -1 is stored as -1.
                statement.bindLong(7, light.lightType);
                statement.bindLong(8, light.brightness);
                // Booleans are stored as 1 for true and 0 for false. The readers below treat any
                // nonzero value as true.
                statement.bindLong(9, light.isOn ? 1 : 0);
                statement.bindLong(10, light.color);
                statement.bindLong(11, light.reachable ? 1 : 0);
                LightMode mode = light.mode;
                String modeValue;
                // A missing mode, or one whose value is null, is stored as an empty
                // string. The mode column is therefore always bound with bindString and never gets
                // NULL from this adapter. Readers hand that empty string back to
                // JsonCodec.stringToLightMode.
                if (mode == null || (modeValue = mode.getValue()) == null) {
                    modeValue = "";
                }
                statement.bindString(12, modeValue);
                if (light.archType == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, light.archType);
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. An entity whose id is still 0 therefore
                // inserts NULL into the id column rather than 0. OR ABORT makes a constraint
                // conflict raise an error and undo this statement's change instead of replacing
                // the existing row.
                return "INSERT OR ABORT INTO `lights` (`id`,`hue_id`,`bridge_id`,`name`,`model_id`,`sw_version`,`light_type`,`brightness`,`is_on`,`color`,`reachable`,`mode`,`arch_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Same raw-typed pattern as the insertion adapter, but the SQL needs only the key.
        deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The only bound value is the primary key, which fills the single placeholder in
                // the WHERE clause. Two entities with the same id delete the same row.
                statement.bindLong(1, ((LightEntity) entity).id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `lights` WHERE `id` = ?";
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Positions 1 to 13 mirror the insertion adapter exactly, and position 14 is the
                // key used in the WHERE clause.
                LightEntity light = (LightEntity) entity;
                // Position 1 writes the entity's own id back into the id column. Position 14
                // selects the row by that same id, so this update never moves a row to a different
                // key.
                statement.bindLong(1, light.id);
                if (light.hueId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, light.hueId);
                }
                statement.bindLong(3, light.bridgeId);
                if (light.name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, light.name);
                }
                if (light.modelId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, light.modelId);
                }
                if (light.swVersion == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, light.swVersion);
                }
                statement.bindLong(7, light.lightType);
                statement.bindLong(8, light.brightness);
                statement.bindLong(9, light.isOn ? 1 : 0);
                statement.bindLong(10, light.color);
                statement.bindLong(11, light.reachable ? 1 : 0);
                LightMode mode = light.mode;
                String modeValue;
                // Same rule as on insert: a null mode or a null value is written as an
                // empty string, never NULL.
                if (mode == null || (modeValue = mode.getValue()) == null) {
                    modeValue = "";
                }
                statement.bindString(12, modeValue);
                if (light.archType == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, light.archType);
                }
                // WHERE-clause key. It must equal the value bound at position 1, or the SET would
                // change the primary key of the row it matched.
                statement.bindLong(14, light.id);
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation raises an error and rolls back this
                // statement instead of replacing or skipping the conflicting row.
                return "UPDATE OR ABORT `lights` SET `id` = ?,`hue_id` = ?,`bridge_id` = ?,`name` = ?,`model_id` = ?,`sw_version` = ?,`light_type` = ?,`brightness` = ?,`is_on` = ?,`color` = ?,`reachable` = ?,`mode` = ?,`arch_type` = ? WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
        // The SQL below is reused for every call. Its parameter positions are fixed, so the
        // binding code in updateColorTemperature depends on this order.
        updateColorBrightnessAndOnStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Four placeholders, in order: color, brightness, is_on, then the light id.
                // updateColorTemperature binds them in exactly that order.
                return "\n        UPDATE lights\n        SET color = ?,\n        brightness = ?,\n        is_on = ?\n        WHERE id = ?\n    ";
            }
        };
        updateOnByGroupStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Sets is_on on every light that has at least one group_light_join row with the
                // given group_id. Lights with no such row keep their value. Placeholder 1 is the
                // on flag and placeholder 2 the group id.
                return "\n        UPDATE lights\n        SET is_on = ?\n        WHERE EXISTS (\n            SELECT id\n            FROM group_light_join glj\n            WHERE glj.group_id = ?\n            AND glj.light_id = lights.id\n        )\n    ";
            }
        };
        updateBrightnessAndOnByGroupStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same group selection as the on/off statement, with one more column. Placeholder
                // 1 is brightness, 2 is_on and 3 the group id.
                return "\n        UPDATE lights\n        SET brightness = ?, is_on = ?\n        WHERE EXISTS (\n            SELECT id\n            FROM group_light_join glj\n            WHERE glj.group_id = ?\n            AND glj.light_id = lights.id\n        )\n    ";
            }
        };
    }

    @Override
    public Object insert(final LightEntity lightEntity, final Continuation continuation) {
        // Hands this DAO and the entity to InsertLightCallable and runs it on the transaction
        // dispatcher. Whatever that callable returns is delivered through the continuation.
        return CoroutinesRoom.execute(database, true, new InsertLightCallable(this, lightEntity), continuation);
    }

    @Override
    public Object delete(final LightEntity lightEntity, final Continuation continuation) {
        // Same dispatch as insert, with DeleteLightCallable doing the work for the given entity.
        return CoroutinesRoom.execute(database, true, new DeleteLightCallable(this, lightEntity), continuation);
    }

    @Override
    public Object update(final LightEntity lightEntity, final Continuation continuation) {
        // Same dispatch as insert, with UpdateLightCallable doing the work for the given entity.
        return CoroutinesRoom.execute(database, true, new UpdateLightCallable(this, lightEntity), continuation);
    }

    @Override
    public Object getAllByGroupId(long bridgeId, Continuation<? super List<LightEntity>> continuation) {
        // Filters on bridge_id and has no ORDER BY, so rows come back in whatever order SQLite
        // produces. getAllByParentId runs the same filter sorted by name.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM lights WHERE bridge_id=?", 1);
        // The argument is bound on the calling thread before the callable is scheduled. The
        // callable only runs the query that is already bound.
        statement.bindLong(1, bridgeId);
        // false selects the query dispatcher, because this is a read. It is not run inside a
        // transaction.
        return CoroutinesRoom.execute(this.database, false, new Callable<List<LightEntity>>() {
            @Override
            public List<LightEntity> call() {
                // maybeCopy is false and the cancellation signal is null, so the cursor is read
                // directly and the query cannot be cancelled partway.
                Cursor cursor = DBUtil.query(LightDao2.this.database, statement, false, null);
                try {
                    // Each column position is looked up once by name before the loop. The order of
                    // columns returned by SELECT * therefore does not affect the mapping.
                    int idIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "id");
                    int hueIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "hue_id");
                    int bridgeIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "bridge_id");
                    int nameIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "name");
                    int modelIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "model_id");
                    int swVersionIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "sw_version");
                    int lightTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "light_type");
                    int brightnessIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "brightness");
                    int isOnIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "is_on");
                    int colorIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "color");
                    int reachableIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "reachable");
                    int modeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "mode");
                    int archTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "arch_type");
                    // Presized from the cursor's row count so the list does not grow during the
                    // loop. A bridge with no lights gives an empty list, not null.
                    ArrayList<LightEntity> lights = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // getString returns null for a NULL cell. hue_id, name, model_id,
                        // sw_version and arch_type can therefore come back null, just as the
                        // adapters can store them.
                        String hueId = cursor.getString(hueIdIndex);
                        long bridgeId = cursor.getLong(bridgeIdIndex);
                        String name = cursor.getString(nameIndex);
                        String modelId = cursor.getString(modelIdIndex);
                        String swVersion = cursor.getString(swVersionIndex);
                        int lightType = cursor.getInt(lightTypeIndex);
                        int brightness = cursor.getInt(brightnessIndex);
                        boolean isOn = cursor.getInt(isOnIndex) != 0;
                        int color = cursor.getInt(colorIndex);
                        boolean reachable = cursor.getInt(reachableIndex) != 0;
                        // The stored mode text, an empty string when the entity had no mode, is
                        // rebuilt into a LightMode by JsonCodec.stringToLightMode.
                        LightMode mode = JsonCodec.stringToLightMode(cursor.getString(modeIndex));
                        String archType = cursor.getString(archTypeIndex);
                        lights.add(new LightEntity(id, hueId, bridgeId, name, modelId, swVersion, lightType, brightness, isOn, color, reachable, mode, archType));
                    }
                    return lights;
                } finally {
                    // The finally block closes the cursor and returns the pooled query to Room,
                    // even if mapping a row throws. The statement must not be touched after this
                    // release.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getNameById(long lightId, Continuation<? super String> continuation) {
        // Reads only the hue_id column of the row with the given primary key.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT hue_id FROM lights WHERE id = ?", 1);
        statement.bindLong(1, lightId);
        return CoroutinesRoom.execute(this.database, false, new Callable<String>() {
            @Override
            public String call() {
                String hueId;
                Cursor cursor = DBUtil.query(LightDao2.this.database, statement, false, null);
                try {
                    // Only the first row is read. A missing id gives null, and so does a row whose
                    // hue_id is NULL, so callers cannot tell the two cases apart.
                    if (cursor.moveToFirst()) {
                        hueId = cursor.getString(0);
                    } else {
                        hueId = null;
                    }
                    return hueId;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertWithName(long bridgeId, String hueId, Continuation<? super Long> continuation) {
        // Issues only a SELECT and inserts nothing. It looks up the id of the light that has this
        // bridge_id and hue_id.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id FROM lights WHERE bridge_id = ? AND hue_id = ?", 2);
        statement.bindLong(1, bridgeId);
        // A null hueId is bound as NULL. Because `hue_id = NULL` is never true in SQL, such a call
        // always returns null.
        if (hueId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, hueId);
        }
        return CoroutinesRoom.execute(this.database, false, new Callable<Long>() {
            @Override
            public Long call() {
                Long id;
                Cursor cursor = DBUtil.query(LightDao2.this.database, statement, false, null);
                try {
                    // No row, or a row whose id is NULL, gives null rather than 0. That is why the
                    // result is a boxed Long.
                    if (!cursor.moveToFirst() || cursor.isNull(0)) {
                        id = null;
                    } else {
                        id = Long.valueOf(cursor.getLong(0));
                    }
                    return id;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByIdAndName(long bridgeId, String hueId, Continuation<? super LightEntity> continuation) {
        // The SQL puts hue_id at placeholder 1 and bridge_id at placeholder 2, the reverse of the
        // parameter order. The binds below follow the SQL.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM lights WHERE hue_id =? AND bridge_id = ?", 2);
        // As in insertWithName, a null hueId can never match, so the result is null.
        if (hueId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, hueId);
        }
        statement.bindLong(2, bridgeId);
        return CoroutinesRoom.execute(this.database, false, new Callable<LightEntity>() {
            @Override
            public LightEntity call() {
                LightEntity lightEntity;
                Cursor cursor = DBUtil.query(LightDao2.this.database, statement, false, null);
                try {
                    int idIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "id");
                    int hueIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "hue_id");
                    int bridgeIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "bridge_id");
                    int nameIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "name");
                    int modelIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "model_id");
                    int swVersionIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "sw_version");
                    int lightTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "light_type");
                    int brightnessIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "brightness");
                    int isOnIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "is_on");
                    int colorIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "color");
                    int reachableIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "reachable");
                    int modeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "mode");
                    int archTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "arch_type");
                    // Only the first row is mapped if several lights share this hue_id on one
                    // bridge. Which row comes first is not fixed, because the query has no ORDER
                    // BY.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String hueId = cursor.getString(hueIdIndex);
                        long bridgeId = cursor.getLong(bridgeIdIndex);
                        String name = cursor.getString(nameIndex);
                        String modelId = cursor.getString(modelIdIndex);
                        String swVersion = cursor.getString(swVersionIndex);
                        int lightType = cursor.getInt(lightTypeIndex);
                        int brightness = cursor.getInt(brightnessIndex);
                        boolean isOn = cursor.getInt(isOnIndex) != 0;
                        int color = cursor.getInt(colorIndex);
                        boolean reachable = cursor.getInt(reachableIndex) != 0;
                        LightMode mode = JsonCodec.stringToLightMode(cursor.getString(modeIndex));
                        String archType = cursor.getString(archTypeIndex);
                        lightEntity = new LightEntity(id, hueId, bridgeId, name, modelId, swVersion, lightType, brightness, isOn, color, reachable, mode, archType);
                    } else {
                        lightEntity = null;
                    }
                    return lightEntity;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(long lightId, Continuation<? super LightEntity> continuation) {
        // Lookup by primary key, so at most one row can match.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM lights WHERE id =?", 1);
        statement.bindLong(1, lightId);
        return CoroutinesRoom.execute(this.database, false, new Callable<LightEntity>() {
            @Override
            public LightEntity call() {
                LightEntity lightEntity;
                Cursor cursor = DBUtil.query(LightDao2.this.database, statement, false, null);
                try {
                    int idIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "id");
                    int hueIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "hue_id");
                    int bridgeIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "bridge_id");
                    int nameIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "name");
                    int modelIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "model_id");
                    int swVersionIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "sw_version");
                    int lightTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "light_type");
                    int brightnessIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "brightness");
                    int isOnIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "is_on");
                    int colorIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "color");
                    int reachableIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "reachable");
                    int modeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "mode");
                    int archTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "arch_type");
                    // A missing id gives null rather than an exception, so callers must check for
                    // null.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String hueId = cursor.getString(hueIdIndex);
                        long bridgeId = cursor.getLong(bridgeIdIndex);
                        String name = cursor.getString(nameIndex);
                        String modelId = cursor.getString(modelIdIndex);
                        String swVersion = cursor.getString(swVersionIndex);
                        int lightType = cursor.getInt(lightTypeIndex);
                        int brightness = cursor.getInt(brightnessIndex);
                        boolean isOn = cursor.getInt(isOnIndex) != 0;
                        int color = cursor.getInt(colorIndex);
                        boolean reachable = cursor.getInt(reachableIndex) != 0;
                        LightMode mode = JsonCodec.stringToLightMode(cursor.getString(modeIndex));
                        String archType = cursor.getString(archTypeIndex);
                        lightEntity = new LightEntity(id, hueId, bridgeId, name, modelId, swVersion, lightType, brightness, isOn, color, reachable, mode, archType);
                    } else {
                        lightEntity = null;
                    }
                    return lightEntity;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllByParentId(long bridgeId, Continuation<? super List<LightEntity>> continuation) {
        // Same bridge_id filter as getAllByGroupId, sorted by name. In SQLite's ascending order,
        // lights with a NULL name come first.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM lights WHERE bridge_id = ? ORDER BY name", 1);
        statement.bindLong(1, bridgeId);
        return CoroutinesRoom.execute(this.database, false, new Callable<List<LightEntity>>() {
            @Override
            public List<LightEntity> call() {
                Cursor cursor = DBUtil.query(LightDao2.this.database, statement, false, null);
                try {
                    int idIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "id");
                    int hueIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "hue_id");
                    int bridgeIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "bridge_id");
                    int nameIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "name");
                    int modelIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "model_id");
                    int swVersionIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "sw_version");
                    int lightTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "light_type");
                    int brightnessIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "brightness");
                    int isOnIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "is_on");
                    int colorIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "color");
                    int reachableIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "reachable");
                    int modeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "mode");
                    int archTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "arch_type");
                    ArrayList<LightEntity> lights = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String hueId = cursor.getString(hueIdIndex);
                        long bridgeId = cursor.getLong(bridgeIdIndex);
                        String name = cursor.getString(nameIndex);
                        String modelId = cursor.getString(modelIdIndex);
                        String swVersion = cursor.getString(swVersionIndex);
                        int lightType = cursor.getInt(lightTypeIndex);
                        int brightness = cursor.getInt(brightnessIndex);
                        boolean isOn = cursor.getInt(isOnIndex) != 0;
                        int color = cursor.getInt(colorIndex);
                        boolean reachable = cursor.getInt(reachableIndex) != 0;
                        LightMode mode = JsonCodec.stringToLightMode(cursor.getString(modeIndex));
                        String archType = cursor.getString(archTypeIndex);
                        lights.add(new LightEntity(id, hueId, bridgeId, name, modelId, swVersion, lightType, brightness, isOn, color, reachable, mode, archType));
                    }
                    return lights;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<LightEntity>> continuation) {
        // No parameters, so the pooled query is acquired with an argument count of 0 and nothing
        // is bound.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM lights", 0);
        return CoroutinesRoom.execute(this.database, false, new Callable<List<LightEntity>>() {
            @Override
            public List<LightEntity> call() {
                Cursor cursor = DBUtil.query(LightDao2.this.database, statement, false, null);
                try {
                    int idIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "id");
                    int hueIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "hue_id");
                    int bridgeIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "bridge_id");
                    int nameIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "name");
                    int modelIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "model_id");
                    int swVersionIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "sw_version");
                    int lightTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "light_type");
                    int brightnessIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "brightness");
                    int isOnIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "is_on");
                    int colorIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "color");
                    int reachableIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "reachable");
                    int modeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "mode");
                    int archTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "arch_type");
                    // Mapping is identical to the other list readers. A change to the columns or
                    // to LightEntity's constructor has to be repeated in every one of them.
                    ArrayList<LightEntity> lights = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String hueId = cursor.getString(hueIdIndex);
                        long bridgeId = cursor.getLong(bridgeIdIndex);
                        String name = cursor.getString(nameIndex);
                        String modelId = cursor.getString(modelIdIndex);
                        String swVersion = cursor.getString(swVersionIndex);
                        int lightType = cursor.getInt(lightTypeIndex);
                        int brightness = cursor.getInt(brightnessIndex);
                        boolean isOn = cursor.getInt(isOnIndex) != 0;
                        int color = cursor.getInt(colorIndex);
                        boolean reachable = cursor.getInt(reachableIndex) != 0;
                        LightMode mode = JsonCodec.stringToLightMode(cursor.getString(modeIndex));
                        String archType = cursor.getString(archTypeIndex);
                        lights.add(new LightEntity(id, hueId, bridgeId, name, modelId, swVersion, lightType, brightness, isOn, color, reachable, mode, archType));
                    }
                    return lights;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllByIds(List<Long> lightIds, Continuation<? super List<LightEntity>> continuation) {
        // The SQL is assembled by hand because the IN list needs one placeholder per id. The
        // newlines and spaces only affect the text of the query, not its result.
        StringBuilder builder = new StringBuilder();
        builder.append("\n");
        builder.append("        SELECT ");
        builder.append("*");
        builder.append(" FROM lights");
        builder.append("\n");
        builder.append("        WHERE id in (");
        int size = lightIds.size();
        // appendPlaceholders writes size comma-separated question marks. For ids [4, 9, 12] the
        // clause becomes `id in (?,?,?)`. An empty list gives `id in ()`, which SQLite evaluates
        // as false, so no rows are returned.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        builder.append("\n");
        builder.append("        ");
        // The argument count equals the number of ids because the query has no other parameters.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), size + 0);
        int index = 1;
        // Ids are bound from position 1 in list order. A null element is bound as NULL and matches
        // no row. Duplicate ids still return each matching row only once, because IN is a
        // membership test.
        for (Long lightId : lightIds) {
            if (lightId == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, lightId.longValue());
            }
            index++;
        }
        // Read on the query dispatcher. The returned order is whatever SQLite produces, not the
        // order of lightIds.
        return CoroutinesRoom.execute(this.database, false, new Callable<List<LightEntity>>() {
            @Override
            public List<LightEntity> call() {
                Cursor cursor = DBUtil.query(LightDao2.this.database, statement, false, null);
                try {
                    int idIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "id");
                    int hueIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "hue_id");
                    int bridgeIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "bridge_id");
                    int nameIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "name");
                    int modelIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "model_id");
                    int swVersionIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "sw_version");
                    int lightTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "light_type");
                    int brightnessIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "brightness");
                    int isOnIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "is_on");
                    int colorIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "color");
                    int reachableIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "reachable");
                    int modeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "mode");
                    int archTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "arch_type");
                    ArrayList<LightEntity> lights = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String hueId = cursor.getString(hueIdIndex);
                        long bridgeId = cursor.getLong(bridgeIdIndex);
                        String name = cursor.getString(nameIndex);
                        String modelId = cursor.getString(modelIdIndex);
                        String swVersion = cursor.getString(swVersionIndex);
                        int lightType = cursor.getInt(lightTypeIndex);
                        int brightness = cursor.getInt(brightnessIndex);
                        boolean isOn = cursor.getInt(isOnIndex) != 0;
                        int color = cursor.getInt(colorIndex);
                        boolean reachable = cursor.getInt(reachableIndex) != 0;
                        LightMode mode = JsonCodec.stringToLightMode(cursor.getString(modeIndex));
                        String archType = cursor.getString(archTypeIndex);
                        lights.add(new LightEntity(id, hueId, bridgeId, name, modelId, swVersion, lightType, brightness, isOn, color, reachable, mode, archType));
                    }
                    return lights;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<LightEntity>> observeAll() {
        // The query is acquired once for the lifetime of the returned Flow, not once per emission.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM lights", 0);
        // Room runs the callable again each time it sees a change to the `lights` table, so every
        // emission is a fresh full list. Writes that touch only other tables do not trigger a
        // re-run.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"lights"}, new Callable<List<LightEntity>>() {
            @Override
            public List<LightEntity> call() {
                Cursor cursor = DBUtil.query(LightDao2.this.database, statement, false, null);
                try {
                    int idIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "id");
                    int hueIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "hue_id");
                    int bridgeIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "bridge_id");
                    int nameIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "name");
                    int modelIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "model_id");
                    int swVersionIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "sw_version");
                    int lightTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "light_type");
                    int brightnessIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "brightness");
                    int isOnIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "is_on");
                    int colorIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "color");
                    int reachableIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "reachable");
                    int modeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "mode");
                    int archTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "arch_type");
                    ArrayList<LightEntity> lights = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String hueId = cursor.getString(hueIdIndex);
                        long bridgeId = cursor.getLong(bridgeIdIndex);
                        String name = cursor.getString(nameIndex);
                        String modelId = cursor.getString(modelIdIndex);
                        String swVersion = cursor.getString(swVersionIndex);
                        int lightType = cursor.getInt(lightTypeIndex);
                        int brightness = cursor.getInt(brightnessIndex);
                        boolean isOn = cursor.getInt(isOnIndex) != 0;
                        int color = cursor.getInt(colorIndex);
                        boolean reachable = cursor.getInt(reachableIndex) != 0;
                        LightMode mode = JsonCodec.stringToLightMode(cursor.getString(modeIndex));
                        String archType = cursor.getString(archTypeIndex);
                        lights.add(new LightEntity(id, hueId, bridgeId, name, modelId, swVersion, lightType, brightness, isOn, color, reachable, mode, archType));
                    }
                    return lights;
                } finally {
                    // Only the cursor is closed after each run. The pooled query is still needed
                    // for the next re-run, so it cannot be released here.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Flow<List<LightEntity>> observeByGroupId(long bridgeId) {
        // Same bridge_id filter and name order as getAllByParentId, but delivered as a Flow. The
        // bridge id is bound once, here.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM lights WHERE bridge_id = ? ORDER BY name", 1);
        statement.bindLong(1, bridgeId);
        // Only changes to `lights` cause a re-run of this query.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"lights"}, new Callable<List<LightEntity>>() {
            @Override
            public List<LightEntity> call() {
                Cursor cursor = DBUtil.query(LightDao2.this.database, statement, false, null);
                try {
                    int idIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "id");
                    int hueIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "hue_id");
                    int bridgeIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "bridge_id");
                    int nameIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "name");
                    int modelIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "model_id");
                    int swVersionIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "sw_version");
                    int lightTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "light_type");
                    int brightnessIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "brightness");
                    int isOnIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "is_on");
                    int colorIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "color");
                    int reachableIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "reachable");
                    int modeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "mode");
                    int archTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "arch_type");
                    ArrayList<LightEntity> lights = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String hueId = cursor.getString(hueIdIndex);
                        long bridgeId = cursor.getLong(bridgeIdIndex);
                        String name = cursor.getString(nameIndex);
                        String modelId = cursor.getString(modelIdIndex);
                        String swVersion = cursor.getString(swVersionIndex);
                        int lightType = cursor.getInt(lightTypeIndex);
                        int brightness = cursor.getInt(brightnessIndex);
                        boolean isOn = cursor.getInt(isOnIndex) != 0;
                        int color = cursor.getInt(colorIndex);
                        boolean reachable = cursor.getInt(reachableIndex) != 0;
                        LightMode mode = JsonCodec.stringToLightMode(cursor.getString(modeIndex));
                        String archType = cursor.getString(archTypeIndex);
                        lights.add(new LightEntity(id, hueId, bridgeId, name, modelId, swVersion, lightType, brightness, isOn, color, reachable, mode, archType));
                    }
                    return lights;
                } finally {
                    // As in observeAll, the query stays acquired between runs and is released only
                    // in finalize.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Flow<List<LightEntity>> observeByIds(List<Long> lightIds) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        // Unlike getAllByIds, this query is sorted by name. An empty id list again matches
        // nothing, so the flow emits empty lists.
        builder.append(" FROM lights WHERE id  in (");
        int size = lightIds.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") ORDER BY name");
        // The argument count is fixed from the list size at the moment of this call.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), size + 0);
        int index = 1;
        // Ids are bound once, when the Flow is created. Changing the list afterwards does not
        // change which lights the flow reports.
        for (Long lightId : lightIds) {
            if (lightId == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, lightId.longValue());
            }
            index++;
        }
        // The flow re-runs on any change to `lights`, even if none of the listed ids changed. Each
        // run returns the current state of those ids.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"lights"}, new Callable<List<LightEntity>>() {
            @Override
            public List<LightEntity> call() {
                Cursor cursor = DBUtil.query(LightDao2.this.database, statement, false, null);
                try {
                    int idIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "id");
                    int hueIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "hue_id");
                    int bridgeIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "bridge_id");
                    int nameIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "name");
                    int modelIdIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "model_id");
                    int swVersionIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "sw_version");
                    int lightTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "light_type");
                    int brightnessIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "brightness");
                    int isOnIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "is_on");
                    int colorIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "color");
                    int reachableIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "reachable");
                    int modeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "mode");
                    int archTypeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "arch_type");
                    ArrayList<LightEntity> lights = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String hueId = cursor.getString(hueIdIndex);
                        long bridgeId = cursor.getLong(bridgeIdIndex);
                        String name = cursor.getString(nameIndex);
                        String modelId = cursor.getString(modelIdIndex);
                        String swVersion = cursor.getString(swVersionIndex);
                        int lightType = cursor.getInt(lightTypeIndex);
                        int brightness = cursor.getInt(brightnessIndex);
                        boolean isOn = cursor.getInt(isOnIndex) != 0;
                        int color = cursor.getInt(colorIndex);
                        boolean reachable = cursor.getInt(reachableIndex) != 0;
                        LightMode mode = JsonCodec.stringToLightMode(cursor.getString(modeIndex));
                        String archType = cursor.getString(archTypeIndex);
                        lights.add(new LightEntity(id, hueId, bridgeId, name, modelId, swVersion, lightType, brightness, isOn, color, reachable, mode, archType));
                    }
                    return lights;
                } finally {
                    // Only the cursor is closed per run. The query itself is released in finalize
                    // below.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object updateValueByIds(List<Long> lightIds, int brightness, Continuation<? super Unit> continuation) {
        // Sets one brightness on every listed light. The SQL is built inside the callable because
        // its placeholder count depends on the list, so a reusable shared statement cannot serve
        // it.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder builder = new StringBuilder();
                builder.append("\n");
                builder.append("        UPDATE lights");
                builder.append("\n");
                builder.append("        SET brightness = ");
                builder.append("?");
                builder.append("\n");
                builder.append("        WHERE id in (");
                // For ids [4, 9] the SQL reads `UPDATE lights SET brightness = ? WHERE id in
                // (?,?)`. With brightness 120, the binds are 1=120, 2=4 and 3=9.
                StringUtil.appendPlaceholders(builder, lightIds.size());
                builder.append(")");
                builder.append("\n");
                builder.append("    ");
                // A new statement is compiled on every call, unlike the cached group statements.
                SupportSQLiteStatement statement = LightDao2.this.database.compileStatement(builder.toString());
                long brightnessValue = (long) brightness;
                statement.bindLong(1, brightnessValue);
                // Position 1 already holds the brightness, so the ids start at position 2.
                int index = 2;
                for (Long lightId : lightIds) {
                    if (lightId == null) {
                        statement.bindNull(index);
                    } else {
                        long longValue = lightId.longValue();
                        statement.bindLong(index, longValue);
                    }
                    index++;
                }
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the change back.
                LightDao2.this.database.beginTransaction();
                try {
                    // The count of affected rows is discarded. Ids that match no light are skipped
                    // without any error.
                    statement.executeUpdateDelete();
                    LightDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LightDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateValue(long lightGroupId, int brightness, boolean isOn, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // acquire returns the cached statement when it is free, or compiles a fresh one if
                // another caller holds it. Either way, it must be released below.
                SupportSQLiteStatement statement = LightDao2.this.updateBrightnessAndOnByGroupStatement.acquire();
                long brightnessValue = (long) brightness;
                statement.bindLong(1, brightnessValue);
                long isOnValue = isOn ? 1 : 0;
                statement.bindLong(2, isOnValue);
                // Group id goes in placeholder 3, after brightness and the on flag. A group with
                // no join rows updates nothing.
                statement.bindLong(3, lightGroupId);
                LightDao2.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    LightDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LightDao2.this.database.endTransaction();
                    // Released in the finally block after endTransaction, so the statement returns
                    // to the cache even when the update throws.
                    LightDao2.this.updateBrightnessAndOnByGroupStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateIntByIds(List<Long> lightIds, int color, Continuation<? super Unit> continuation) {
        // Sets one color value on every listed light. It is built the same way as
        // updateValueByIds, with color in place of brightness.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder builder = new StringBuilder();
                builder.append("\n");
                builder.append("        UPDATE lights");
                builder.append("\n");
                builder.append("        SET color = ");
                builder.append("?");
                builder.append("\n");
                builder.append("        WHERE id in (");
                // For ids [2, 3, 5] this produces `(?,?,?)`, bound at positions 2 to 4 after the
                // color value at position 1.
                StringUtil.appendPlaceholders(builder, lightIds.size());
                builder.append(")");
                builder.append("\n");
                builder.append("    ");
                SupportSQLiteStatement statement = LightDao2.this.database.compileStatement(builder.toString());
                // The int color is widened to long before binding, so its sign and full 32-bit
                // value are kept.
                long colorValue = (long) color;
                statement.bindLong(1, colorValue);
                int index = 2;
                for (Long lightId : lightIds) {
                    if (lightId == null) {
                        statement.bindNull(index);
                    } else {
                        long longValue = lightId.longValue();
                        statement.bindLong(index, longValue);
                    }
                    index++;
                }
                // The whole multi-row update commits or rolls back as one unit.
                LightDao2.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    LightDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LightDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateColorTemperature(long lightId, int color, int brightness, boolean isOn, Continuation<? super Unit> continuation) {
        // Updates one light by primary key, writing color, brightness and is_on together.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Takes the cached statement, falling back to a fresh one if it is in use. It is
                // returned in the finally block.
                SupportSQLiteStatement statement = LightDao2.this.updateColorBrightnessAndOnStatement.acquire();
                long colorValue = (long) color;
                statement.bindLong(1, colorValue);
                long brightnessValue = (long) brightness;
                statement.bindLong(2, brightnessValue);
                long isOnValue = isOn ? 1 : 0;
                statement.bindLong(3, isOnValue);
                // The light id fills placeholder 4, the WHERE clause. An unknown id updates
                // nothing and raises no error.
                statement.bindLong(4, lightId);
                LightDao2.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    LightDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LightDao2.this.database.endTransaction();
                    // Returned after the transaction ends, even on failure, so later calls can
                    // reuse the compiled statement.
                    LightDao2.this.updateColorBrightnessAndOnStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateOnOffByIds(List<Long> lightIds, boolean isOn, Continuation<? super Unit> continuation) {
        // Switches every listed light on or off. The SQL is built per call, like the other list
        // updates.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder builder = new StringBuilder();
                builder.append("\n");
                builder.append("        UPDATE lights");
                builder.append("\n");
                builder.append("        SET is_on = ");
                builder.append("?");
                builder.append("\n");
                builder.append("        WHERE id in (");
                StringUtil.appendPlaceholders(builder, lightIds.size());
                builder.append(")");
                builder.append("\n");
                builder.append("    ");
                SupportSQLiteStatement statement = LightDao2.this.database.compileStatement(builder.toString());
                // true is stored as 1 and false as 0 at position 1. The ids follow from position
                // 2.
                long isOnValue = isOn ? 1 : 0;
                statement.bindLong(1, isOnValue);
                int index = 2;
                for (Long lightId : lightIds) {
                    if (lightId == null) {
                        statement.bindNull(index);
                    } else {
                        long longValue = lightId.longValue();
                        statement.bindLong(index, longValue);
                    }
                    index++;
                }
                // Runs the update inside an explicit transaction. A failure skips
                // setTransactionSuccessful, so the change is rolled back.
                LightDao2.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    LightDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LightDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateOnOff(long lightGroupId, boolean isOn, Continuation<? super Unit> continuation) {
        // Switches on or off every light joined to the given group through group_light_join.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Takes the cached group on/off statement, or a fresh one if it is in use.
                // Placeholder 1 is the flag and placeholder 2 the group id.
                SupportSQLiteStatement statement = LightDao2.this.updateOnByGroupStatement.acquire();
                long isOnValue = isOn ? 1 : 0;
                statement.bindLong(1, isOnValue);
                statement.bindLong(2, lightGroupId);
                LightDao2.this.database.beginTransaction();
                try {
                    // Every light whose group_light_join row names this group gets the same is_on
                    // value. Lights outside the group are untouched.
                    statement.executeUpdateDelete();
                    LightDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LightDao2.this.database.endTransaction();
                    // Returned in the finally block, after the transaction ends, so the statement
                    // cache is restored on both success and failure.
                    LightDao2.this.updateOnByGroupStatement.release(statement);
                }
            }
        }, continuation);
    }
}
