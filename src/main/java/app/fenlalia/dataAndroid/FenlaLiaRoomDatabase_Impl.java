/*
 * Defines the SQLite schema of a Room database with eleven tables, covering bridges, groups,
 * lights, scenes with their link and per-light state rows, bridge auth and element filters, and
 * quick tiles with their actions. It also hands out one lazily built DAO for each data area.
 * createOpenHelper wires a RoomOpenHelper delegate whose callbacks create, drop, open and validate
 * that schema, and the factory in the configuration turns it into the SupportSQLiteOpenHelper.
 * onOpen stores the live connection in mDatabase, turns on foreign keys and starts the
 * invalidation tracker over the same eleven tables that createInvalidationTracker lists.
 * clearAllTables and every DAO getter then work against this database object.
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

import teldeza.AppContext;
import teldeza.BaseDao;
import teldeza.BaseDao2;
import teldeza.BridgeAuthDao;
import teldeza.BridgeAuthDaoImpl;
import teldeza.BridgeDao;
import teldeza.BridgeDaoImpl;
import teldeza.BridgeElementFilterDao;
import teldeza.BridgeElementFilterDaoImpl;
import teldeza.DataBindingStrings;
import teldeza.GroupDao;
import teldeza.GroupDaoImpl;
import teldeza.GroupLightJoinDao;
import teldeza.LightDao;
import teldeza.LightDao2;
import teldeza.QuickTileActionDao;
import teldeza.QuickTileActionDaoImpl;
import teldeza.QuickTileDao;
import teldeza.QuickTileDaoImpl;
import teldeza.SceneBridgeJoinDao;
import teldeza.SceneBridgeJoinDaoImpl;
import teldeza.SceneDao;
import teldeza.SceneDao2;
import teldeza.SceneDao3;
import teldeza.SceneLightStateDao;
import teldeza.SceneLightStateDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database class. Its twelve lazy DAO getters all lock on this same instance, and each
 * getter sets its own DAO field at most once.
 */
public final class FenlaLiaRoomDatabase_Impl extends FenlaLiaRoomDatabase {
    /**
     * Each DAO field below starts null and is set by its getter the first time it is requested.
     * Being volatile lets the unlocked read at the top of that getter see an object another thread
     * has fully built.
     */
    public volatile BridgeDao bridgeDao;

    public volatile BridgeAuthDao bridgeAuthDao;

    public volatile BridgeElementFilterDao bridgeElementFilterDao;

    /**
     * Typed AppContext, yet getAppContext stores a GroupLightJoinDao here, so that class must be
     * an AppContext for the assignment to compile.
     */
    public volatile AppContext groupLightJoinDao;

    public volatile GroupDao groupDao;

    /**
     * Holds the LightDao2 object that getLightDao builds.
     */
    public volatile LightDao lightDao;

    public volatile QuickTileDao quickTileDao;

    public volatile SceneBridgeJoinDao sceneBridgeJoinDao;

    /**
     * Typed BaseDao2 and filled with a SceneDao by getSceneWithLightsDao.
     */
    public volatile BaseDao2 sceneWithLightsDao;

    public volatile SceneLightStateDao sceneLightStateDao;

    /**
     * Typed SceneDao2 and filled with a SceneDao3 by getSceneDao.
     */
    public volatile SceneDao2 sceneDao;

    public volatile QuickTileActionDao quickTileActionDao;

    /**
     * Builds the helper but does not open it. When the helper is opened, RoomOpenHelper compares
     * the file against version 30 and the identity hash passed at the end. For a new file it calls
     * createAllTables and then onCreate. When the version differs it runs onPreMigrate, the
     * migrations, onValidateSchema and onPostMigrate. If no migration applies and destructive
     * fallback is allowed, it calls dropAllTables and then createAllTables instead.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 30 is the schema version this delegate reports, and a file stored at any other version
        // goes through the migration path before onOpen.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(30) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // COLLATE NOCASE on hueId also applies to the unique index below. So "abc" and
                // "ABC" count as the same bridge, and inserting the second one violates the index.
                // bridges itself has no foreign keys, but groups, lights, scene_bridge_join and
                // bridge_auth all reference its id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bridges` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hueId` TEXT NOT NULL COLLATE NOCASE, `ip` TEXT NOT NULL, `name` TEXT, `mac` TEXT, `modelVersion` TEXT, `zigbee_channel` TEXT, `dhcp` INTEGER NOT NULL, `netmask` TEXT, `gateway` TEXT, `proxy_address` TEXT, `proxy_port` INTEGER NOT NULL, `UTC` TEXT, `local_time` TEXT, `time_zone` TEXT, `model_id` TEXT, `data_store_version` TEXT, `sw_version` TEXT, `api_version` TEXT, `sw_update` TEXT, `sw_update2` TEXT, `link_button` INTEGER NOT NULL, `portal_services` INTEGER NOT NULL, `portal_connection` TEXT, `portal_state` TEXT, `internet_services` TEXT, `factory_new` INTEGER NOT NULL, `replaces_bridgeid` TEXT, `backup` TEXT, `starter_kit_id` TEXT, `white_list` TEXT)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bridges_hueId` ON `bridges` (`hueId`)");
                // bridgeId is a child of bridges.id with ON DELETE CASCADE. While foreign keys are
                // on, deleting bridge 7 deletes every group whose bridgeId is 7, which in turn
                // removes those groups' group_light_join rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hueId` TEXT NOT NULL, `bridgeId` INTEGER NOT NULL, `name` TEXT, `groupType` TEXT NOT NULL, `groupClass` TEXT NOT NULL, `position` INTEGER NOT NULL, `streaming` INTEGER NOT NULL, `showInNotification` INTEGER NOT NULL, FOREIGN KEY(`bridgeId`) REFERENCES `bridges`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // hueId is unique only within one bridge: group "1" may exist under bridge 7 and
                // under bridge 8, but not twice under bridge 7. This column has no NOCASE, so "a"
                // and "A" are different ids.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_groups_hueId_bridgeId` ON `groups` (`hueId`, `bridgeId`)");
                // A separate bridgeId index is needed because bridgeId is the second column of the
                // unique index above, which cannot serve lookups or cascades by bridgeId alone.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_groups_bridgeId` ON `groups` (`bridgeId`)");
                // lights cascades from bridges just as groups does, but its columns are snake_case
                // (hue_id, bridge_id), and the validation code below must use exactly these
                // spellings.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `lights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hue_id` TEXT NOT NULL, `bridge_id` INTEGER NOT NULL, `name` TEXT, `model_id` TEXT NOT NULL, `sw_version` TEXT NOT NULL, `light_type` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `is_on` INTEGER NOT NULL, `color` INTEGER NOT NULL, `reachable` INTEGER NOT NULL, `mode` TEXT NOT NULL, `arch_type` TEXT NOT NULL, FOREIGN KEY(`bridge_id`) REFERENCES `bridges`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Lets lookups by hue_id alone, across all bridges, use an index.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_lights_hue_id` ON `lights` (`hue_id`)");
                // Lets the cascade from a deleted bridge find its lights without a table scan.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_lights_bridge_id` ON `lights` (`bridge_id`)");
                // (id, bridge_id) is declared unique even though id alone already is. SQLite
                // requires the parent columns of a composite foreign key to be a primary key or
                // carry a unique index, and scene_lights references lights(id, bridge_id). Without
                // this index, writes to scene_lights fail with a foreign key mismatch error.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_lights_id_bridge_id` ON `lights` (`id`, `bridge_id`)");
                // hue_id is unique per bridge, so two bridges may each have a light "1", but one
                // bridge may not have two.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_lights_hue_id_bridge_id` ON `lights` (`hue_id`, `bridge_id`)");
                // Links groups to lights. A row disappears when either its group or its light is
                // deleted, so removing a bridge clears these rows along both paths.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `group_light_join` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `light_id` INTEGER NOT NULL, FOREIGN KEY(`group_id`) REFERENCES `groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`light_id`) REFERENCES `lights`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Each side of the link has its own index, so a cascade from either a deleted
                // group or a deleted light finds its join rows directly.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_light_join_group_id` ON `group_light_join` (`group_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_light_join_light_id` ON `group_light_join` (`light_id`)");
                // scene_lights references scenes before that table is created. SQLite accepts this
                // because foreign keys are only resolved when rows are written. The composite key
                // must match one lights row on both columns: a state row for light 3 tagged with
                // bridge 8 is rejected if light 3 belongs to bridge 7.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `scene_lights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bridge_id` INTEGER NOT NULL, `light_id` INTEGER NOT NULL, `hue_light_id` TEXT NOT NULL, `scene_id` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `is_on` INTEGER NOT NULL, `color` INTEGER NOT NULL, FOREIGN KEY(`scene_id`) REFERENCES `scenes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`light_id`, `bridge_id`) REFERENCES `lights`(`id`, `bridge_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Covers the composite foreign key into lights, so a deleted light's state rows
                // are found by index during the cascade.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scene_lights_light_id_bridge_id` ON `scene_lights` (`light_id`, `bridge_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scene_lights_hue_light_id` ON `scene_lights` (`hue_light_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scene_lights_id` ON `scene_lights` (`id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scene_lights_scene_id` ON `scene_lights` (`scene_id`)");
                // Allows one state per light per scene: a second row with scene 5 and light 3
                // violates this index, whatever its bridge_id.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scene_lights_scene_id_light_id` ON `scene_lights` (`scene_id`, `light_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scene_lights_light_id` ON `scene_lights` (`light_id`)");
                // scenes has neither a bridge column nor foreign keys, and bridges reach it only
                // through scene_bridge_join. Deleting a bridge therefore removes its link rows and
                // its lights' scene_lights rows, but leaves the scene row itself.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `scenes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hueId` TEXT NOT NULL, `name` TEXT, `position` INTEGER NOT NULL, `showInNotification` INTEGER NOT NULL, `hasCustomImage` INTEGER NOT NULL, `scene_image_version` INTEGER NOT NULL, `pictureRect` TEXT)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scenes_id_hueId` ON `scenes` (`id`, `hueId`)");
                // Many-to-many link that cascades from both bridges and scenes. The unique
                // (sceneId, bridgeId) index stores each pair once. The second index covers lookups
                // by bridgeId, which the pair index, led by sceneId, cannot serve.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `scene_bridge_join` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bridgeId` INTEGER NOT NULL, `sceneId` INTEGER NOT NULL, FOREIGN KEY(`bridgeId`) REFERENCES `bridges`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sceneId`) REFERENCES `scenes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scene_bridge_join_sceneId_bridgeId` ON `scene_bridge_join` (`sceneId`, `bridgeId`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scene_bridge_join_bridgeId` ON `scene_bridge_join` (`bridgeId`)");
                // There is no foreign key here: elementId is not checked against any table, and
                // these rows survive deletes elsewhere. The unique index over all three columns
                // allows only one row for each combination of elementId, type and location.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bridge_element_filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `elementId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `location` INTEGER NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bridge_element_filters_elementId_type_location` ON `bridge_element_filters` (`elementId`, `type`, `location`)");
                // One-to-one with bridges: the unique bridgeId index allows at most one row per
                // bridge, and the cascade deletes it along with the bridge. key may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bridge_auth` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bridgeId` INTEGER NOT NULL, `key` TEXT, `useHttps` INTEGER NOT NULL, FOREIGN KEY(`bridgeId`) REFERENCES `bridges`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bridge_auth_bridgeId` ON `bridge_auth` (`bridgeId`)");
                // key is indexed but not unique, so several rows may share the same key or a null
                // key.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bridge_auth_key` ON `bridge_auth` (`key`)");
                // Here quick_tile_id is TEXT and unique. quick_tiles has no foreign keys, and
                // target_id is not bound to any table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `quick_tiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quick_tile_id` TEXT NOT NULL, `target_id` INTEGER NOT NULL, `target_type` INTEGER NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `resource_name` TEXT NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_quick_tiles_quick_tile_id` ON `quick_tiles` (`quick_tile_id`)");
                // quick_tile_actions.quick_tile_id is an INTEGER referencing quick_tiles.id, not
                // the TEXT column of the same name. Deleting a tile deletes all of its actions.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `quick_tile_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quick_tile_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `presses` INTEGER NOT NULL, FOREIGN KEY(`quick_tile_id`) REFERENCES `quick_tiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quick_tile_actions_id` ON `quick_tile_actions` (`id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quick_tile_actions_quick_tile_id` ON `quick_tile_actions` (`quick_tile_id`)");
                // dropAllTables never drops room_master_table. That is why the identity row is
                // written with INSERT OR REPLACE: running again after a drop overwrites the fixed
                // row instead of failing on its primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the first string passed to RoomOpenHelper at the end
                // of this delegate. RoomOpenHelper compares the two when opening and refuses a
                // file whose stored value differs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3644fcd6dafe68e6a917cee9c8143391')");
            }

            // Drops the eleven entity tables in the same order they are created. When foreign keys
            // are on, SQLite empties a table before dropping it, so dropping bridges first
            // cascades deletes into the tables that reference it before those tables are dropped
            // in turn.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `bridges`");
                _db.execSQL("DROP TABLE IF EXISTS `groups`");
                _db.execSQL("DROP TABLE IF EXISTS `lights`");
                _db.execSQL("DROP TABLE IF EXISTS `group_light_join`");
                _db.execSQL("DROP TABLE IF EXISTS `scene_lights`");
                _db.execSQL("DROP TABLE IF EXISTS `scenes`");
                _db.execSQL("DROP TABLE IF EXISTS `scene_bridge_join`");
                _db.execSQL("DROP TABLE IF EXISTS `bridge_element_filters`");
                _db.execSQL("DROP TABLE IF EXISTS `bridge_auth`");
                _db.execSQL("DROP TABLE IF EXISTS `quick_tiles`");
                _db.execSQL("DROP TABLE IF EXISTS `quick_tile_actions`");
                // mCallbacks can be null, hence the guard, and the list size is read once before
                // the loop starts.
                if (FenlaLiaRoomDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = FenlaLiaRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // The registered callbacks are only null-checked here.
                        Objects.requireNonNull(FenlaLiaRoomDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Runs once, right after createAllTables has built a new file. Nothing is written
            // here.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (FenlaLiaRoomDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = FenlaLiaRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // The registered callbacks are only null-checked here.
                        Objects.requireNonNull(FenlaLiaRoomDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // The order matters. mDatabase is set first so that the tracker and the callbacks work
            // on this connection, and foreign keys are turned on before either of them touches
            // data.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                FenlaLiaRoomDatabase_Impl.this.mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares change tracking on this connection for the tables that
                // createInvalidationTracker lists.
                FenlaLiaRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (FenlaLiaRoomDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = FenlaLiaRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Unlike in onCreate and dropAllTables, each registered callback is
                        // actually invoked here and receives the open database.
                        FenlaLiaRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before any migration step and removes full-text-search sync triggers from the
            // file. This schema declares no shadow tables, as the empty map in
            // createInvalidationTracker shows.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Rebuilds, table by table, the schema this class expects and compares it with what
            // TableInfo.read finds in the file. The first table that differs ends the check with a
            // failed result that names the table, its entity class and both descriptions, and
            // later tables are not examined. Only when all eleven match does it return success.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Sized for the 31 columns of bridges: 30 are put directly, and white_list, the
                // last one, is handed to the helper call below.
                final HashMap<String, TableInfo.Column> _columnsBridges = new HashMap<String, TableInfo.Column>(31);
                // In each Column, the boolean mirrors NOT NULL in the DDL, and the following
                // integer is the column's position in the primary key. It is 1 for id and 0
                // everywhere else, so id alone forms the key.
                _columnsBridges.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBridges.put("hueId", new TableInfo.Column("hueId", "TEXT", true, 0, null, 1));
                _columnsBridges.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, 1));
                _columnsBridges.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsBridges.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, 1));
                _columnsBridges.put("modelVersion", new TableInfo.Column("modelVersion", "TEXT", false, 0, null, 1));
                _columnsBridges.put("zigbee_channel", new TableInfo.Column("zigbee_channel", "TEXT", false, 0, null, 1));
                _columnsBridges.put("dhcp", new TableInfo.Column("dhcp", "INTEGER", true, 0, null, 1));
                _columnsBridges.put("netmask", new TableInfo.Column("netmask", "TEXT", false, 0, null, 1));
                _columnsBridges.put("gateway", new TableInfo.Column("gateway", "TEXT", false, 0, null, 1));
                _columnsBridges.put("proxy_address", new TableInfo.Column("proxy_address", "TEXT", false, 0, null, 1));
                _columnsBridges.put("proxy_port", new TableInfo.Column("proxy_port", "INTEGER", true, 0, null, 1));
                _columnsBridges.put("UTC", new TableInfo.Column("UTC", "TEXT", false, 0, null, 1));
                _columnsBridges.put("local_time", new TableInfo.Column("local_time", "TEXT", false, 0, null, 1));
                _columnsBridges.put("time_zone", new TableInfo.Column("time_zone", "TEXT", false, 0, null, 1));
                _columnsBridges.put("model_id", new TableInfo.Column("model_id", "TEXT", false, 0, null, 1));
                _columnsBridges.put("data_store_version", new TableInfo.Column("data_store_version", "TEXT", false, 0, null, 1));
                _columnsBridges.put("sw_version", new TableInfo.Column("sw_version", "TEXT", false, 0, null, 1));
                _columnsBridges.put("api_version", new TableInfo.Column("api_version", "TEXT", false, 0, null, 1));
                _columnsBridges.put("sw_update", new TableInfo.Column("sw_update", "TEXT", false, 0, null, 1));
                _columnsBridges.put("sw_update2", new TableInfo.Column("sw_update2", "TEXT", false, 0, null, 1));
                _columnsBridges.put("link_button", new TableInfo.Column("link_button", "INTEGER", true, 0, null, 1));
                _columnsBridges.put("portal_services", new TableInfo.Column("portal_services", "INTEGER", true, 0, null, 1));
                _columnsBridges.put("portal_connection", new TableInfo.Column("portal_connection", "TEXT", false, 0, null, 1));
                _columnsBridges.put("portal_state", new TableInfo.Column("portal_state", "TEXT", false, 0, null, 1));
                _columnsBridges.put("internet_services", new TableInfo.Column("internet_services", "TEXT", false, 0, null, 1));
                _columnsBridges.put("factory_new", new TableInfo.Column("factory_new", "INTEGER", true, 0, null, 1));
                _columnsBridges.put("replaces_bridgeid", new TableInfo.Column("replaces_bridgeid", "TEXT", false, 0, null, 1));
                _columnsBridges.put("backup", new TableInfo.Column("backup", "TEXT", false, 0, null, 1));
                _columnsBridges.put("starter_kit_id", new TableInfo.Column("starter_kit_id", "TEXT", false, 0, null, 1));
                // The helper receives the map together with white_list's column and returns the
                // set used as this table's foreign keys. Its last argument equals the number of
                // keys added to that set afterwards. It is 0 here and for scenes,
                // bridge_element_filters and quick_tiles. It is 1 for groups, lights, bridge_auth
                // and quick_tile_actions, and 2 for group_light_join, scene_lights and
                // scene_bridge_join.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBridges = DataBindingStrings.putAndCreateSet(_columnsBridges, "white_list", new TableInfo.Column("white_list", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesBridges = new HashSet<TableInfo.Index>(1);
                // Expected indexes must match createAllTables by name, uniqueness and column
                // order, and true marks this hueId index as unique.
                _indicesBridges.add(new TableInfo.Index("index_bridges_hueId", true, Arrays.asList("hueId")));
                final TableInfo _infoBridges = new TableInfo("bridges", _columnsBridges, _foreignKeysBridges, _indicesBridges);
                // Reads the bridges table as it currently exists in the file, including its
                // columns, foreign keys and indexes.
                final TableInfo _existingBridges = TableInfo.read(_db, "bridges");
                // A mismatch returns at once, so a broken bridges table hides any differences in
                // later tables.
                if (! _infoBridges.equals(_existingBridges)) {
                    // The message puts the table name and its entity class before the expected and
                    // the found descriptions, so the two can be compared to see what a migration
                    // produced differently.
                    return new RoomOpenHelper.ValidationResult(false, DataBindingStrings.concat("bridges(app.fenlalia.data.entities.Bridge).\n Expected:\n",
                            _infoBridges, "\n Found:\n", _existingBridges));
                }
                // Nine columns in groups: eight are put here and showInNotification is passed
                // through the helper.
                final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(9);
                _columnsGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGroups.put("hueId", new TableInfo.Column("hueId", "TEXT", true, 0, null, 1));
                _columnsGroups.put("bridgeId", new TableInfo.Column("bridgeId", "INTEGER", true, 0, null, 1));
                _columnsGroups.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsGroups.put("groupType", new TableInfo.Column("groupType", "TEXT", true, 0, null, 1));
                _columnsGroups.put("groupClass", new TableInfo.Column("groupClass", "TEXT", true, 0, null, 1));
                _columnsGroups.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsGroups.put("streaming", new TableInfo.Column("streaming", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = DataBindingStrings.putAndCreateSet(_columnsGroups, "showInNotification", new TableInfo.Column("showInNotification", "INTEGER", true, 0, null, 1), 1);
                // The arguments are the referenced table, the ON DELETE action, the ON UPDATE
                // action, then the local and referenced columns, matching CASCADE and NO ACTION in
                // the groups DDL.
                _foreignKeysGroups.add(new TableInfo.ForeignKey("bridges", "CASCADE", "NO ACTION", Arrays.asList("bridgeId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(2);
                // Both indexes from createAllTables are expected: the unique (hueId, bridgeId)
                // pair and the plain bridgeId index.
                _indicesGroups.add(new TableInfo.Index("index_groups_hueId_bridgeId", true, Arrays.asList("hueId", "bridgeId")));
                _indicesGroups.add(new TableInfo.Index("index_groups_bridgeId", false, Arrays.asList("bridgeId")));
                final TableInfo _infoGroups = new TableInfo("groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
                final TableInfo _existingGroups = TableInfo.read(_db, "groups");
                if (! _infoGroups.equals(_existingGroups)) {
                    return new RoomOpenHelper.ValidationResult(false, DataBindingStrings.concat("groups(app.fenlalia.data.entities.Group).\n Expected:\n",
                            _infoGroups, "\n Found:\n", _existingGroups));
                }
                // Thirteen columns in lights, all NOT NULL except name. arch_type is the one
                // passed through the helper.
                final HashMap<String, TableInfo.Column> _columnsLights = new HashMap<String, TableInfo.Column>(13);
                _columnsLights.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLights.put("hue_id", new TableInfo.Column("hue_id", "TEXT", true, 0, null, 1));
                _columnsLights.put("bridge_id", new TableInfo.Column("bridge_id", "INTEGER", true, 0, null, 1));
                _columnsLights.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsLights.put("model_id", new TableInfo.Column("model_id", "TEXT", true, 0, null, 1));
                _columnsLights.put("sw_version", new TableInfo.Column("sw_version", "TEXT", true, 0, null, 1));
                _columnsLights.put("light_type", new TableInfo.Column("light_type", "INTEGER", true, 0, null, 1));
                _columnsLights.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0, null, 1));
                _columnsLights.put("is_on", new TableInfo.Column("is_on", "INTEGER", true, 0, null, 1));
                _columnsLights.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                _columnsLights.put("reachable", new TableInfo.Column("reachable", "INTEGER", true, 0, null, 1));
                _columnsLights.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLights = DataBindingStrings.putAndCreateSet(_columnsLights, "arch_type", new TableInfo.Column("arch_type", "TEXT", true, 0, null, 1), 1);
                // The lights foreign key uses the snake_case bridge_id column against bridges.id.
                _foreignKeysLights.add(new TableInfo.ForeignKey("bridges", "CASCADE", "NO ACTION", Arrays.asList("bridge_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesLights = new HashSet<TableInfo.Index>(4);
                _indicesLights.add(new TableInfo.Index("index_lights_hue_id", false, Arrays.asList("hue_id")));
                _indicesLights.add(new TableInfo.Index("index_lights_bridge_id", false, Arrays.asList("bridge_id")));
                // Both unique composite indexes must be present. A file without the (id,
                // bridge_id) index fails here, and that same index is what scene_lights' composite
                // key depends on.
                _indicesLights.add(new TableInfo.Index("index_lights_id_bridge_id", true, Arrays.asList("id", "bridge_id")));
                _indicesLights.add(new TableInfo.Index("index_lights_hue_id_bridge_id", true, Arrays.asList("hue_id", "bridge_id")));
                final TableInfo _infoLights = new TableInfo("lights", _columnsLights, _foreignKeysLights, _indicesLights);
                final TableInfo _existingLights = TableInfo.read(_db, "lights");
                if (! _infoLights.equals(_existingLights)) {
                    return new RoomOpenHelper.ValidationResult(false, DataBindingStrings.concat("lights(app.fenlalia.data.entities.Light).\n Expected:\n",
                            _infoLights, "\n Found:\n", _existingLights));
                }
                // Three columns in group_light_join, with light_id passed through the helper.
                final HashMap<String, TableInfo.Column> _columnsGroupLightJoin = new HashMap<String, TableInfo.Column>(3);
                _columnsGroupLightJoin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGroupLightJoin.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGroupLightJoin = DataBindingStrings.putAndCreateSet(_columnsGroupLightJoin, "light_id", new TableInfo.Column("light_id", "INTEGER", true, 0, null, 1), 2);
                // One cascading key per side of the link, and both keys must be present for the
                // table to match.
                _foreignKeysGroupLightJoin.add(new TableInfo.ForeignKey("groups", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
                _foreignKeysGroupLightJoin.add(new TableInfo.ForeignKey("lights", "CASCADE", "NO ACTION", Arrays.asList("light_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesGroupLightJoin = new HashSet<TableInfo.Index>(2);
                _indicesGroupLightJoin.add(new TableInfo.Index("index_group_light_join_group_id", false, Arrays.asList("group_id")));
                _indicesGroupLightJoin.add(new TableInfo.Index("index_group_light_join_light_id", false, Arrays.asList("light_id")));
                final TableInfo _infoGroupLightJoin = new TableInfo("group_light_join", _columnsGroupLightJoin, _foreignKeysGroupLightJoin, _indicesGroupLightJoin);
                final TableInfo _existingGroupLightJoin = TableInfo.read(_db, "group_light_join");
                if (! _infoGroupLightJoin.equals(_existingGroupLightJoin)) {
                    return new RoomOpenHelper.ValidationResult(false, DataBindingStrings.concat("group_light_join(app.fenlalia.data.entities.GroupLightJoin).\n Expected:\n",
                            _infoGroupLightJoin, "\n Found:\n", _existingGroupLightJoin));
                }
                // Eight columns in scene_lights, with color passed through the helper.
                final HashMap<String, TableInfo.Column> _columnsSceneLights = new HashMap<String, TableInfo.Column>(8);
                _columnsSceneLights.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSceneLights.put("bridge_id", new TableInfo.Column("bridge_id", "INTEGER", true, 0, null, 1));
                _columnsSceneLights.put("light_id", new TableInfo.Column("light_id", "INTEGER", true, 0, null, 1));
                _columnsSceneLights.put("hue_light_id", new TableInfo.Column("hue_light_id", "TEXT", true, 0, null, 1));
                _columnsSceneLights.put("scene_id", new TableInfo.Column("scene_id", "INTEGER", true, 0, null, 1));
                _columnsSceneLights.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0, null, 1));
                _columnsSceneLights.put("is_on", new TableInfo.Column("is_on", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSceneLights = DataBindingStrings.putAndCreateSet(_columnsSceneLights, "color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1), 2);
                _foreignKeysSceneLights.add(new TableInfo.ForeignKey("scenes", "CASCADE", "NO ACTION", Arrays.asList("scene_id"), Arrays.asList("id")));
                // The two column lists pair by position: light_id with id and bridge_id with
                // bridge_id. Reordering either list describes a different key and fails against
                // the DDL.
                _foreignKeysSceneLights.add(new TableInfo.ForeignKey("lights", "CASCADE", "NO ACTION", Arrays.asList("light_id", "bridge_id"), Arrays.asList("id", "bridge_id")));
                final HashSet<TableInfo.Index> _indicesSceneLights = new HashSet<TableInfo.Index>(6);
                // All six indexes from createAllTables are expected here, and only the (scene_id,
                // light_id) one is unique.
                _indicesSceneLights.add(new TableInfo.Index("index_scene_lights_light_id_bridge_id", false, Arrays.asList("light_id", "bridge_id")));
                _indicesSceneLights.add(new TableInfo.Index("index_scene_lights_hue_light_id", false, Arrays.asList("hue_light_id")));
                _indicesSceneLights.add(new TableInfo.Index("index_scene_lights_id", false, Arrays.asList("id")));
                _indicesSceneLights.add(new TableInfo.Index("index_scene_lights_scene_id", false, Arrays.asList("scene_id")));
                _indicesSceneLights.add(new TableInfo.Index("index_scene_lights_scene_id_light_id", true, Arrays.asList("scene_id", "light_id")));
                _indicesSceneLights.add(new TableInfo.Index("index_scene_lights_light_id", false, Arrays.asList("light_id")));
                final TableInfo _infoSceneLights = new TableInfo("scene_lights", _columnsSceneLights, _foreignKeysSceneLights, _indicesSceneLights);
                final TableInfo _existingSceneLights = TableInfo.read(_db, "scene_lights");
                if (! _infoSceneLights.equals(_existingSceneLights)) {
                    return new RoomOpenHelper.ValidationResult(false, DataBindingStrings.concat("scene_lights(app.fenlalia.data.entities.SceneLightState).\n Expected:\n",
                            _infoSceneLights, "\n Found:\n", _existingSceneLights));
                }
                // Eight columns in scenes. name and pictureRect are the only nullable ones.
                final HashMap<String, TableInfo.Column> _columnsScenes = new HashMap<String, TableInfo.Column>(8);
                _columnsScenes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsScenes.put("hueId", new TableInfo.Column("hueId", "TEXT", true, 0, null, 1));
                _columnsScenes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsScenes.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsScenes.put("showInNotification", new TableInfo.Column("showInNotification", "INTEGER", true, 0, null, 1));
                _columnsScenes.put("hasCustomImage", new TableInfo.Column("hasCustomImage", "INTEGER", true, 0, null, 1));
                _columnsScenes.put("scene_image_version", new TableInfo.Column("scene_image_version", "INTEGER", true, 0, null, 1));
                // The helper is told 0 because scenes has no foreign keys, and nothing is added to
                // this set afterwards.
                final HashSet<TableInfo.ForeignKey> _foreignKeysScenes = DataBindingStrings.putAndCreateSet(_columnsScenes, "pictureRect", new TableInfo.Column("pictureRect", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesScenes = new HashSet<TableInfo.Index>(1);
                _indicesScenes.add(new TableInfo.Index("index_scenes_id_hueId", false, Arrays.asList("id", "hueId")));
                final TableInfo _infoScenes = new TableInfo("scenes", _columnsScenes, _foreignKeysScenes, _indicesScenes);
                final TableInfo _existingScenes = TableInfo.read(_db, "scenes");
                if (! _infoScenes.equals(_existingScenes)) {
                    return new RoomOpenHelper.ValidationResult(false, DataBindingStrings.concat("scenes(app.fenlalia.data.entities.Scene).\n Expected:\n",
                            _infoScenes, "\n Found:\n", _existingScenes));
                }
                // Three columns in scene_bridge_join, with sceneId passed through the helper.
                final HashMap<String, TableInfo.Column> _columnsSceneBridgeJoin = new HashMap<String, TableInfo.Column>(3);
                _columnsSceneBridgeJoin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSceneBridgeJoin.put("bridgeId", new TableInfo.Column("bridgeId", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSceneBridgeJoin = DataBindingStrings.putAndCreateSet(_columnsSceneBridgeJoin, "sceneId", new TableInfo.Column("sceneId", "INTEGER", true, 0, null, 1), 2);
                // Two cascading keys, one to bridges and one to scenes, mirror the DDL.
                _foreignKeysSceneBridgeJoin.add(new TableInfo.ForeignKey("bridges", "CASCADE", "NO ACTION", Arrays.asList("bridgeId"), Arrays.asList("id")));
                _foreignKeysSceneBridgeJoin.add(new TableInfo.ForeignKey("scenes", "CASCADE", "NO ACTION", Arrays.asList("sceneId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesSceneBridgeJoin = new HashSet<TableInfo.Index>(2);
                _indicesSceneBridgeJoin.add(new TableInfo.Index("index_scene_bridge_join_sceneId_bridgeId", true, Arrays.asList("sceneId", "bridgeId")));
                _indicesSceneBridgeJoin.add(new TableInfo.Index("index_scene_bridge_join_bridgeId", false, Arrays.asList("bridgeId")));
                final TableInfo _infoSceneBridgeJoin = new TableInfo("scene_bridge_join", _columnsSceneBridgeJoin, _foreignKeysSceneBridgeJoin, _indicesSceneBridgeJoin);
                final TableInfo _existingSceneBridgeJoin = TableInfo.read(_db, "scene_bridge_join");
                if (! _infoSceneBridgeJoin.equals(_existingSceneBridgeJoin)) {
                    return new RoomOpenHelper.ValidationResult(false, DataBindingStrings.concat("scene_bridge_join(app.fenlalia.data.entities.SceneBridgeJoin).\n Expected:\n",
                            _infoSceneBridgeJoin, "\n Found:\n", _existingSceneBridgeJoin));
                }
                // Four columns in bridge_element_filters, with location passed through the helper
                // and no foreign keys.
                final HashMap<String, TableInfo.Column> _columnsBridgeElementFilters = new HashMap<String, TableInfo.Column>(4);
                _columnsBridgeElementFilters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBridgeElementFilters.put("elementId", new TableInfo.Column("elementId", "INTEGER", true, 0, null, 1));
                _columnsBridgeElementFilters.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBridgeElementFilters = DataBindingStrings.putAndCreateSet(_columnsBridgeElementFilters, "location", new TableInfo.Column("location", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesBridgeElementFilters = new HashSet<TableInfo.Index>(1);
                // The single unique index spans elementId, type and location in that order.
                _indicesBridgeElementFilters.add(new TableInfo.Index("index_bridge_element_filters_elementId_type_location", true, Arrays.asList("elementId", "type", "location")));
                final TableInfo _infoBridgeElementFilters = new TableInfo("bridge_element_filters", _columnsBridgeElementFilters, _foreignKeysBridgeElementFilters, _indicesBridgeElementFilters);
                final TableInfo _existingBridgeElementFilters = TableInfo.read(_db, "bridge_element_filters");
                if (! _infoBridgeElementFilters.equals(_existingBridgeElementFilters)) {
                    return new RoomOpenHelper.ValidationResult(false, DataBindingStrings.concat("bridge_element_filters(app.fenlalia.data.entities.BridgeElementFilter).\n Expected:\n",
                            _infoBridgeElementFilters, "\n Found:\n", _existingBridgeElementFilters));
                }
                // Four columns in bridge_auth. key is the only nullable one.
                final HashMap<String, TableInfo.Column> _columnsBridgeAuth = new HashMap<String, TableInfo.Column>(4);
                _columnsBridgeAuth.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBridgeAuth.put("bridgeId", new TableInfo.Column("bridgeId", "INTEGER", true, 0, null, 1));
                _columnsBridgeAuth.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBridgeAuth = DataBindingStrings.putAndCreateSet(_columnsBridgeAuth, "useHttps", new TableInfo.Column("useHttps", "INTEGER", true, 0, null, 1), 1);
                _foreignKeysBridgeAuth.add(new TableInfo.ForeignKey("bridges", "CASCADE", "NO ACTION", Arrays.asList("bridgeId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesBridgeAuth = new HashSet<TableInfo.Index>(2);
                // The unique bridgeId index is what enforces one auth row per bridge, so
                // validation fails if it is missing or not unique.
                _indicesBridgeAuth.add(new TableInfo.Index("index_bridge_auth_bridgeId", true, Arrays.asList("bridgeId")));
                _indicesBridgeAuth.add(new TableInfo.Index("index_bridge_auth_key", false, Arrays.asList("key")));
                final TableInfo _infoBridgeAuth = new TableInfo("bridge_auth", _columnsBridgeAuth, _foreignKeysBridgeAuth, _indicesBridgeAuth);
                final TableInfo _existingBridgeAuth = TableInfo.read(_db, "bridge_auth");
                if (! _infoBridgeAuth.equals(_existingBridgeAuth)) {
                    return new RoomOpenHelper.ValidationResult(false, DataBindingStrings.concat("bridge_auth(app.fenlalia.data.entities.BridgeAuth).\n Expected:\n",
                            _infoBridgeAuth, "\n Found:\n", _existingBridgeAuth));
                }
                // Seven columns in quick_tiles, all NOT NULL, with resource_name passed through
                // the helper.
                final HashMap<String, TableInfo.Column> _columnsQuickTiles = new HashMap<String, TableInfo.Column>(7);
                _columnsQuickTiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsQuickTiles.put("quick_tile_id", new TableInfo.Column("quick_tile_id", "TEXT", true, 0, null, 1));
                _columnsQuickTiles.put("target_id", new TableInfo.Column("target_id", "INTEGER", true, 0, null, 1));
                _columnsQuickTiles.put("target_type", new TableInfo.Column("target_type", "INTEGER", true, 0, null, 1));
                _columnsQuickTiles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsQuickTiles.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuickTiles = DataBindingStrings.putAndCreateSet(_columnsQuickTiles, "resource_name", new TableInfo.Column("resource_name", "TEXT", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesQuickTiles = new HashSet<TableInfo.Index>(1);
                _indicesQuickTiles.add(new TableInfo.Index("index_quick_tiles_quick_tile_id", true, Arrays.asList("quick_tile_id")));
                final TableInfo _infoQuickTiles = new TableInfo("quick_tiles", _columnsQuickTiles, _foreignKeysQuickTiles, _indicesQuickTiles);
                final TableInfo _existingQuickTiles = TableInfo.read(_db, "quick_tiles");
                if (! _infoQuickTiles.equals(_existingQuickTiles)) {
                    return new RoomOpenHelper.ValidationResult(false, DataBindingStrings.concat("quick_tiles(app.fenlalia.data.entities.QuickTile).\n Expected:\n",
                            _infoQuickTiles, "\n Found:\n", _existingQuickTiles));
                }
                // Four columns in quick_tile_actions, with presses passed through the helper.
                final HashMap<String, TableInfo.Column> _columnsQuickTileActions = new HashMap<String, TableInfo.Column>(4);
                _columnsQuickTileActions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsQuickTileActions.put("quick_tile_id", new TableInfo.Column("quick_tile_id", "INTEGER", true, 0, null, 1));
                _columnsQuickTileActions.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuickTileActions = DataBindingStrings.putAndCreateSet(_columnsQuickTileActions, "presses", new TableInfo.Column("presses", "INTEGER", true, 0, null, 1), 1);
                // References quick_tiles.id, the INTEGER key, just as the DDL does.
                _foreignKeysQuickTileActions.add(new TableInfo.ForeignKey("quick_tiles", "CASCADE", "NO ACTION", Arrays.asList("quick_tile_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesQuickTileActions = new HashSet<TableInfo.Index>(2);
                _indicesQuickTileActions.add(new TableInfo.Index("index_quick_tile_actions_id", false, Arrays.asList("id")));
                _indicesQuickTileActions.add(new TableInfo.Index("index_quick_tile_actions_quick_tile_id", false, Arrays.asList("quick_tile_id")));
                final TableInfo _infoQuickTileActions = new TableInfo("quick_tile_actions", _columnsQuickTileActions, _foreignKeysQuickTileActions, _indicesQuickTileActions);
                final TableInfo _existingQuickTileActions = TableInfo.read(_db, "quick_tile_actions");
                if (! _infoQuickTileActions.equals(_existingQuickTileActions)) {
                    return new RoomOpenHelper.ValidationResult(false, DataBindingStrings.concat("quick_tile_actions(app.fenlalia.data.entities.QuickTileAction).\n Expected:\n",
                            _infoQuickTileActions, "\n Found:\n", _existingQuickTileActions));
                }
                // Reached only when all eleven tables matched, and the null means there is no
                // error text.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3644fcd6dafe68e6a917cee9c8143391", "8c67e39b942a4a64ba64067179df6f0e");
        // The context is checked after the delegate is built but before anything is created from
        // it. A configuration without a context fails here with IllegalArgumentException.
        final Context _context = configuration.context;
        final String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The helper gets the database name and the RoomOpenHelper callback, so opening it later
        // routes the create, upgrade and open events through the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The configuration's factory decides which SupportSQLiteOpenHelper is made, and creating
        // it here does not yet open the file.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * No shadow tables or views exist, so both maps are empty. The tracker watches exactly the
     * eleven entity tables, the same ones that dropAllTables and clearAllTables touch.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bridges","groups","lights","group_light_join","scene_lights","scenes","scene_bridge_join","bridge_element_filters","bridge_auth","quick_tiles","quick_tile_actions");
    }

    /**
     * Empties every entity table in one transaction; foreign keys are checked only at its end.
     */
    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread unless the configuration allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Deleting bridges first cascades into groups, lights, their link and scene_lights
            // rows, scene_bridge_join and bridge_auth. The later DELETEs clear whatever remains,
            // including scenes, bridge_element_filters and quick_tiles, which have no path from
            // bridges.
            _db.execSQL("DELETE FROM `bridges`");
            _db.execSQL("DELETE FROM `groups`");
            _db.execSQL("DELETE FROM `lights`");
            _db.execSQL("DELETE FROM `group_light_join`");
            _db.execSQL("DELETE FROM `scene_lights`");
            _db.execSQL("DELETE FROM `scenes`");
            _db.execSQL("DELETE FROM `scene_bridge_join`");
            _db.execSQL("DELETE FROM `bridge_element_filters`");
            _db.execSQL("DELETE FROM `bridge_auth`");
            _db.execSQL("DELETE FROM `quick_tiles`");
            _db.execSQL("DELETE FROM `quick_tile_actions`");
            // Reached only if all eleven DELETEs succeed. If one throws, the transaction ends
            // unmarked and is rolled back, while the finally block still runs before the exception
            // propagates.
            super.setTransactionSuccessful();
        } finally {
            // Ends this transaction, committing or rolling back. If the caller already holds an
            // outer transaction, this only closes the nested level.
            super.endTransaction();
            // When the database is in WAL mode, a full checkpoint copies the log back into the
            // main file. The returned cursor is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the shrink is skipped while a caller's
            // outer transaction is still open. The file then keeps its space until a later VACUUM.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation. The unlocked read keeps later calls cheap, and the second null
     * test under the lock stops two threads that both saw null from each building a BridgeDaoImpl.
     * Each DAO receives this database in its constructor.
     */
    @Override
    public BridgeDao getBridgeDao() {
        if (bridgeDao != null) {
            return bridgeDao;
        } else {
            synchronized(this) {
                if(bridgeDao == null) {
                    bridgeDao = new BridgeDaoImpl(this);
                }
                return bridgeDao;
            }
        }
    }

    /**
     * The callers that name the bridges DAO BaseDao get the same instance as getBridgeDao.
     */
    @Override
    public BaseDao getBaseDao() {
        // BridgeDao is returned as a BaseDao without a cast, so BridgeDao is a subtype of BaseDao.
        return getBridgeDao();
    }

    /**
     * Uses the same pattern as getBridgeDao and builds a BridgeAuthDaoImpl at most once per
     * database instance.
     */
    @Override
    public BridgeAuthDao getBridgeAuthDao() {
        if (bridgeAuthDao != null) {
            return bridgeAuthDao;
        } else {
            synchronized(this) {
                if(bridgeAuthDao == null) {
                    bridgeAuthDao = new BridgeAuthDaoImpl(this);
                }
                return bridgeAuthDao;
            }
        }
    }

    /**
     * Builds a BridgeElementFilterDaoImpl on the first call and returns that same object on every
     * later call.
     */
    @Override
    public BridgeElementFilterDao getBridgeElementFilterDao() {
        if (bridgeElementFilterDao != null) {
            return bridgeElementFilterDao;
        } else {
            synchronized(this) {
                if(bridgeElementFilterDao == null) {
                    bridgeElementFilterDao = new BridgeElementFilterDaoImpl(this);
                }
                return bridgeElementFilterDao;
            }
        }
    }

    /**
     * Returns, typed as AppContext, the single GroupLightJoinDao cached in groupLightJoinDao,
     * which is built under the lock on first use.
     */
    @Override
    public AppContext getAppContext() {
        if (groupLightJoinDao != null) {
            return groupLightJoinDao;
        } else {
            synchronized(this) {
                if(groupLightJoinDao == null) {
                    groupLightJoinDao = new GroupLightJoinDao(this);
                }
                return groupLightJoinDao;
            }
        }
    }

    /**
     * Creates the GroupDaoImpl once; concurrent first callers wait on this database object and
     * then receive the same instance.
     */
    @Override
    public GroupDao getGroupDao() {
        if (groupDao != null) {
            return groupDao;
        } else {
            synchronized(this) {
                if(groupDao == null) {
                    groupDao = new GroupDaoImpl(this);
                }
                return groupDao;
            }
        }
    }

    /**
     * Returns the LightDao, built once as a LightDao2.
     */
    @Override
    public LightDao getLightDao() {
        if (lightDao != null) {
            return lightDao;
        } else {
            synchronized(this) {
                if(lightDao == null) {
                    lightDao = new LightDao2(this);
                }
                return lightDao;
            }
        }
    }

    /**
     * Builds a QuickTileDaoImpl lazily, once per database instance.
     */
    @Override
    public QuickTileDao getQuickTileDao() {
        if (quickTileDao != null) {
            return quickTileDao;
        } else {
            synchronized(this) {
                if(quickTileDao == null) {
                    quickTileDao = new QuickTileDaoImpl(this);
                }
                return quickTileDao;
            }
        }
    }

    /**
     * Builds a SceneBridgeJoinDaoImpl on first use and caches it in sceneBridgeJoinDao.
     */
    @Override
    public SceneBridgeJoinDao getSceneBridgeJoinDao() {
        if (sceneBridgeJoinDao != null) {
            return sceneBridgeJoinDao;
        } else {
            synchronized(this) {
                if(sceneBridgeJoinDao == null) {
                    sceneBridgeJoinDao = new SceneBridgeJoinDaoImpl(this);
                }
                return sceneBridgeJoinDao;
            }
        }
    }

    /**
     * Builds a SceneDao on first use and hands it out as BaseDao2. It lives in its own field, so
     * it is a different object from the one getSceneDao returns.
     */
    @Override
    public BaseDao2 getSceneWithLightsDao() {
        if (sceneWithLightsDao != null) {
            return sceneWithLightsDao;
        } else {
            synchronized(this) {
                if(sceneWithLightsDao == null) {
                    sceneWithLightsDao = new SceneDao(this);
                }
                return sceneWithLightsDao;
            }
        }
    }

    /**
     * Builds a SceneLightStateDaoImpl once and reuses it afterwards.
     */
    @Override
    public SceneLightStateDao getSceneLightStateDao() {
        if (sceneLightStateDao != null) {
            return sceneLightStateDao;
        } else {
            synchronized(this) {
                if(sceneLightStateDao == null) {
                    sceneLightStateDao = new SceneLightStateDaoImpl(this);
                }
                return sceneLightStateDao;
            }
        }
    }

    /**
     * Builds a SceneDao3 once and returns it typed as SceneDao2.
     */
    @Override
    public SceneDao2 getSceneDao() {
        if (sceneDao != null) {
            return sceneDao;
        } else {
            synchronized(this) {
                if(sceneDao == null) {
                    sceneDao = new SceneDao3(this);
                }
                return sceneDao;
            }
        }
    }

    /**
     * The lock is this database object, shared by every getter, so creating one DAO for the first
     * time briefly blocks the first-time creation of any other.
     */
    @Override
    public QuickTileActionDao getQuickTileActionDao() {
        if (quickTileActionDao != null) {
            return quickTileActionDao;
        } else {
            synchronized(this) {
                if(quickTileActionDao == null) {
                    quickTileActionDao = new QuickTileActionDaoImpl(this);
                }
                return quickTileActionDao;
            }
        }
    }
}
