/*
 * Room data access object for the scenes table and its scene_lights relation. Insert, update and
 * delete each run a callable through CoroutinesRoom.execute in a transaction. The adapters built
 * in the constructor hold the matching SQL and bindings. Reads fetch scene rows inside a
 * transaction, collect the scene ids into a LongSparseArray of empty lists, and call
 * attachSceneLights to fill those lists from scene_lights. Each row is then paired with its list
 * in a SceneState. The two observe methods return Flows that rerun the whole read whenever either
 * table changes.
 */
package teldeza;

import android.database.Cursor;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SceneDao extends BaseDao2 {
    /**
     * Shared by every query, adapter and transaction in this DAO.
     */
    public final RoomDatabase database;

    /**
     * Binds only the id, for the DELETE statement built in the constructor.
     */
    public final EntityDeletionOrUpdateAdapter<SceneEntity> deleteAdapter;

    /**
     * Binds all eight columns for the INSERT statement built in the constructor.
     */
    public final EntityInsertionAdapter<SceneEntity> insertAdapter;

    /**
     * Binds eight SET values plus the id for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<SceneEntity> updateAdapter;

    /**
     * The second argument, true, makes Room run the callable inside a transaction.
     */
    @Override
    public Object delete(SceneEntity sceneEntity, Continuation continuation) {
		return CoroutinesRoom.execute(this.database, true, new SceneDeleteCallable(this, sceneEntity), continuation);
	}

    /**
     * Runs SceneLoadCallable with this DAO and the entity in a transaction.
     */
    @Override
    public Object insert(SceneEntity sceneEntity, Continuation continuation) {
		return CoroutinesRoom.execute(this.database, true, new SceneLoadCallable(this, sceneEntity), continuation);
	}

    /**
     * Runs TransactionalWriteCallable with this DAO and the entity in a transaction.
     */
    @Override
    public Object update(SceneEntity sceneEntity, Continuation continuation) {
		return CoroutinesRoom.execute(this.database, true, new TransactionalWriteCallable(this, sceneEntity), continuation);
	}

    /**
     * Resolves to null when no scene has the id; otherwise to a SceneState with the scene and its
     * lights, which may be an empty list.
     */
    @Override
    public Object getById(long id, Continuation<? super SceneState> gl) {
        // One bind argument, the id, bound at index 1 on the next line.
        RoomSQLiteQuery helper_query = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM scenes\n        WHERE id = ?\n    ", 1);
		helper_query.bindLong(1, id);
		return CoroutinesRoom.execute(this.database, true, new Callable() {
			@Override
			public Object call() {
				// The scene row and its lights are read in one transaction, so they come from the
				// same state of the database.
				SceneDao.this.database.beginTransaction();
				Object result;
				try {
					RoomDatabase database = SceneDao.this.database;
					RoomSQLiteQuery sqlQuery = helper_query;
					ArrayList list = null;
					result = null;
					// setTransactionSuccessful() is reached only when the whole read finishes without
					// throwing. endTransaction() in the outer finally runs on every path.
					Cursor cursor = DBUtil.query(database, sqlQuery, true, null);
					// Column indexes are looked up by name, and the lookup throws if a column is
					// missing from the result.
					try {
						int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
						int hueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hueId");
						int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
						int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
						int showInNotificationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showInNotification");
						int hasCustomImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCustomImage");
						int sceneImageVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scene_image_version");
						int pictureRectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pictureRect");
						// Maps each scene id to the list that attachSceneLights will fill. The
						// initial capacity is 10.
						LongSparseArray<ArrayList<BridgeAuthRecord>> lights = new LongSparseArray<>(10);
						// The first pass only registers ids. A repeated id keeps its existing
						// list, and null ids are skipped.
						while (cursor.moveToNext()) {
							if (!cursor.isNull(idIndex)) {
								long id1 = cursor.getLong(idIndex);
								ArrayList<BridgeAuthRecord> existing_list = lights.get(id1);
								if (existing_list == null) {
									ArrayList<BridgeAuthRecord> new_list = new ArrayList<>();
									lights.put(id1, new_list);
								}
							}
						}
						// The cursor is rewound to before the first row, so moveToFirst below sees
						// the row from the start.
						cursor.moveToPosition(-1);
						// The lists are filled in place, so this must finish before they are
						// attached to SceneState.
						SceneDao.this.attachSceneLights(lights);
						// Only the first row is used. With zero rows, result stays null and that
						// null is returned.
						if (cursor.moveToFirst()) {
							SceneEntity sceneEntity;
							// Only a row whose columns are all null yields a null scene; any
							// non-null column builds the entity.
							if (cursor.isNull(idIndex) && cursor.isNull(hueIdIndex) && cursor.isNull(nameIndex)
									&& cursor.isNull(positionIndex) && cursor.isNull(showInNotificationIndex) && cursor.isNull(hasCustomImageIndex)
									&& cursor.isNull(sceneImageVersionIndex) && cursor.isNull(pictureRectIndex)) {
								sceneEntity = null;
							} else {
								long id1 = cursor.getLong(idIndex);
								String hueId = cursor.getString(hueIdIndex);
								String name = cursor.getString(nameIndex);
								int position = cursor.getInt(positionIndex);
								boolean showInNotification = cursor.getInt(showInNotificationIndex) != 0;
								boolean hasCustomImage = cursor.getInt(hasCustomImageIndex) != 0;
								long sceneImageVersion = cursor.getLong(sceneImageVersionIndex);
								PictureRect pictureRect = JsonCodec.stringToPictureRect(cursor.getString(pictureRectIndex));
								sceneEntity = new SceneEntity(id1, hueId, name, position, showInNotification, hasCustomImage, sceneImageVersion, pictureRect);
							}
							// The list is looked up by the same id that was registered in the
							// first pass.
							if (!cursor.isNull(idIndex)) {
								list = lights.get(cursor.getLong(idIndex));
								result = list;
							}
							// A null id has no registered list, so the scene gets a new empty list
							// instead of null.
							if (result == null) {
								ArrayList<BridgeAuthRecord> new_list = new ArrayList<>();
								list = new_list;
								result = list;
							}
							SceneState sceneState = new SceneState();
							sceneState.scene = sceneEntity;
							sceneState.setItems(list);
							result = sceneState;
						}
						// Marking the transaction successful here means endTransaction commits.
						// Any exception above skips this line and the transaction rolls back.
						SceneDao.this.database.setTransactionSuccessful();
					} finally {
						cursor.close();
						// This is a one-shot query, so it goes back to Room's pool right after
						// use.
						helper_query.release();
					}
				} finally {
					SceneDao.this.database.endTransaction();
				}
				return result;
			}
		}, gl);
	}

    /**
     * Emits a new SceneState, or null, each time the scenes or scene_lights table changes.
     */
    @Override
    public Flow<SceneState> observeById(long id) {
        RoomSQLiteQuery helper_query = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM scenes\n        WHERE id = ?\n    ", 1);
		helper_query.bindLong(1, id);
		// The two table names are the invalidation set; a change to either table reruns the
		// callable.
		return CoroutinesRoom.createFlow(this.database, true, new String[] { "scene_lights", "scenes" }, new Callable() {
			@Override
			public Object call() {
				SceneDao.this.database.beginTransaction();
				Object result;
				try {
					RoomDatabase database = SceneDao.this.database;
					RoomSQLiteQuery sqlQuery = helper_query;
					ArrayList list = null;
					result = null;
					// The same bound query object is reused on every rerun of the Flow.
					Cursor cursor = DBUtil.query(database, sqlQuery, true, null);
					try {
						int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
						int hueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hueId");
						int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
						int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
						int showInNotificationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showInNotification");
						int hasCustomImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCustomImage");
						int sceneImageVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scene_image_version");
						int pictureRectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pictureRect");
						LongSparseArray<ArrayList<BridgeAuthRecord>> lights = new LongSparseArray<>(10);
						while (cursor.moveToNext()) {
							if (!cursor.isNull(idIndex)) {
								long id1 = cursor.getLong(idIndex);
								ArrayList<BridgeAuthRecord> existing_list = lights.get(id1);
								if (existing_list == null) {
									ArrayList<BridgeAuthRecord> new_list = new ArrayList<>();
									lights.put(id1, new_list);
								}
							}
						}
						cursor.moveToPosition(-1);
						SceneDao.this.attachSceneLights(lights);
						// As in getById, only the first row is used, and a missing scene emits
						// null.
						if (cursor.moveToFirst()) {
							SceneEntity sceneEntity;
							if (cursor.isNull(idIndex) && cursor.isNull(hueIdIndex) && cursor.isNull(nameIndex)
									&& cursor.isNull(positionIndex) && cursor.isNull(showInNotificationIndex) && cursor.isNull(hasCustomImageIndex)
									&& cursor.isNull(sceneImageVersionIndex) && cursor.isNull(pictureRectIndex)) {
								sceneEntity = null;
							} else {
								long id1 = cursor.getLong(idIndex);
								String hueId = cursor.getString(hueIdIndex);
								String name = cursor.getString(nameIndex);
								int position = cursor.getInt(positionIndex);
								boolean showInNotification = cursor.getInt(showInNotificationIndex) != 0;
								boolean hasCustomImage = cursor.getInt(hasCustomImageIndex) != 0;
								long sceneImageVersion = cursor.getLong(sceneImageVersionIndex);
								PictureRect pictureRect = JsonCodec.stringToPictureRect(cursor.getString(pictureRectIndex));
								sceneEntity = new SceneEntity(id1, hueId, name, position, showInNotification, hasCustomImage, sceneImageVersion, pictureRect);
							}
							if (!cursor.isNull(idIndex)) {
								list = lights.get(cursor.getLong(idIndex));
								result = list;
							}
							if (result == null) {
								ArrayList<BridgeAuthRecord> new_list = new ArrayList<>();
								list = new_list;
								result = list;
							}
							SceneState sceneState = new SceneState();
							sceneState.scene = sceneEntity;
							sceneState.setItems(list);
							result = sceneState;
						}
						SceneDao.this.database.setTransactionSuccessful();
					} finally {
						// The query is not released here, because later emissions reuse it.
						cursor.close();
					}
				} finally {
					SceneDao.this.database.endTransaction();
				}
				return result;
			}

			// The pooled query is released only when the callable itself is garbage-collected.
			@Override
			public void finalize() {
				helper_query.release();
			}
		});
	}

    /**
     * Emits one SceneState per scene row in cursor order; an empty table emits an empty list.
     */
    @Override
    public Flow<List<SceneState>> observeAll() {
        // The query has zero bind arguments because there is no WHERE clause.
        RoomSQLiteQuery helper_query = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM scenes\n    ", 0);
		return CoroutinesRoom.createFlow(this.database, true, new String[] { "scene_lights", "scenes" }, new Callable() {
			@Override
			public Object call() {
				SceneDao.this.database.beginTransaction();
				ArrayList list;
				try {
					Cursor cursor = DBUtil.query(SceneDao.this.database, helper_query, true, null);
					try {
						int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
						int hueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hueId");
						int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
						int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
						int showInNotificationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showInNotification");
						int hasCustomImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCustomImage");
						int sceneImageVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scene_image_version");
						int pictureRectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pictureRect");
						LongSparseArray<ArrayList<BridgeAuthRecord>> lights = new LongSparseArray<>(10);
						while (cursor.moveToNext()) {
							if (!cursor.isNull(idIndex)) {
								long id = cursor.getLong(idIndex);
								ArrayList<BridgeAuthRecord> existing_list = lights.get(id);
								if (existing_list == null) {
									ArrayList<BridgeAuthRecord> new_list = new ArrayList<>();
									lights.put(id, new_list);
								}
							}
						}
						cursor.moveToPosition(-1);
						SceneDao.this.attachSceneLights(lights);
						// The capacity equals the row count, so the list never has to grow.
						list = new ArrayList<>(cursor.getCount());
						while (cursor.moveToNext()) {
							SceneEntity sceneEntity;
							if (cursor.isNull(idIndex) && cursor.isNull(hueIdIndex) && cursor.isNull(nameIndex)
									&& cursor.isNull(positionIndex) && cursor.isNull(showInNotificationIndex) && cursor.isNull(hasCustomImageIndex)
									&& cursor.isNull(sceneImageVersionIndex) && cursor.isNull(pictureRectIndex)) {
								sceneEntity = null;
							} else {
								long id = cursor.getLong(idIndex);
								String hueId = cursor.getString(hueIdIndex);
								String name = cursor.getString(nameIndex);
								int position = cursor.getInt(positionIndex);
								boolean showInNotification = cursor.getInt(showInNotificationIndex) != 0;
								boolean hasCustomImage = cursor.getInt(hasCustomImageIndex) != 0;
								long sceneImageVersion = cursor.getLong(sceneImageVersionIndex);
								PictureRect pictureRect = JsonCodec.stringToPictureRect(cursor.getString(pictureRectIndex));
								sceneEntity = new SceneEntity(id, hueId, name, position, showInNotification, hasCustomImage, sceneImageVersion, pictureRect);
							}
							// Each row gets its own filled list, or a new empty one when its id is
							// null.
							ArrayList<BridgeAuthRecord> lightsList = null;
							if (!cursor.isNull(idIndex)) {
								ArrayList<BridgeAuthRecord> existing_list = lights.get(cursor.getLong(idIndex));
								lightsList = existing_list;
							}
							if (lightsList == null) {
								ArrayList<BridgeAuthRecord> new_list = new ArrayList<>();
								lightsList = new_list;
							}
							SceneState sceneState = new SceneState();
							sceneState.scene = sceneEntity;
							sceneState.setItems(lightsList);
							list.add(sceneState);
						}
						SceneDao.this.database.setTransactionSuccessful();
					} finally {
						cursor.close();
					}
				} finally {
					SceneDao.this.database.endTransaction();
				}
				return list;
			}

			@Override
			public void finalize() {
				helper_query.release();
			}
		});
	}

    /**
     * The adapters only prepare SQL and bindings; nothing runs against the database here.
     */
    public SceneDao(final RoomDatabase database) {
		this.database = database;
		// Bind indexes 1 to 8 follow the column order in createQuery; reordering either one breaks
		// the other.
		this.insertAdapter = new EntityInsertionAdapter(database) {
			@Override
			public void bind(final SupportSQLiteStatement statement, Object entity) {
				SceneEntity sceneEntity = (SceneEntity) entity;
				long id = sceneEntity.id;
				statement.bindLong(1, id);
				String hueId = sceneEntity.hueId;
				if (hueId == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, hueId);
				}
				String name = sceneEntity.name;
				if (name == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, name);
				}
				long position = sceneEntity.position;
				statement.bindLong(4, position);
				// Booleans are stored as 1 or 0, and the reads treat any non-zero value as true.
				long showInNotification = (long) (sceneEntity.showInNotification ? 1 : 0);
				statement.bindLong(5, showInNotification);
				long hasCustomImage = (long) (sceneEntity.hasCustomImage ? 1 : 0);
				statement.bindLong(6, hasCustomImage);
				long sceneImageVersion = sceneEntity.sceneImageVersion;
				statement.bindLong(7, sceneImageVersion);
				// pictureRect is stored as a string from JsonCodec, and a null result is bound as
				// SQL NULL.
				String pictureRect = JsonCodec.pictureRectToString(sceneEntity.pictureRect);
				if (pictureRect == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, pictureRect);
				}
			}

			// nullif turns an id of 0 into NULL, and any other id is inserted as given. OR ABORT
			// makes a constraint violation abort the statement.
			@Override
			public String createQuery() {
				return "INSERT OR ABORT INTO `scenes` (`id`,`hueId`,`name`,`position`,`showInNotification`,`hasCustomImage`,`scene_image_version`,`pictureRect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
			}
		};
		// Rows are matched by id alone, so the entity's other fields do not affect which row is
		// deleted.
		this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public void bind(final SupportSQLiteStatement statement, Object obj) {
				long id = ((SceneEntity) obj).id;
				statement.bindLong(1, id);
			}

			@Override
			public String createQuery() {
				return "DELETE FROM `scenes` WHERE `id` = ?";
			}
		};
		this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public void bind(final SupportSQLiteStatement statement, Object entity) {
				SceneEntity sceneEntity = (SceneEntity) entity;
				long id = sceneEntity.id;
				statement.bindLong(1, id);
				String hueId = sceneEntity.hueId;
				if (hueId == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, hueId);
				}
				String name = sceneEntity.name;
				if (name == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, name);
				}
				long position = sceneEntity.position;
				statement.bindLong(4, position);
				long showInNotification = (long) (sceneEntity.showInNotification ? 1 : 0);
				statement.bindLong(5, showInNotification);
				long hasCustomImage = (long) (sceneEntity.hasCustomImage ? 1 : 0);
				statement.bindLong(6, hasCustomImage);
				long sceneImageVersion = sceneEntity.sceneImageVersion;
				statement.bindLong(7, sceneImageVersion);
				String pictureRect = JsonCodec.pictureRectToString(sceneEntity.pictureRect);
				if (pictureRect == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, pictureRect);
				}
				// The WHERE id and the SET id are bound from the same field, so an update keeps
				// the row's id.
				long id2 = sceneEntity.id;
				statement.bindLong(9, id2);
			}

			// There are nine placeholders: eight in SET and one in WHERE, matching bind indexes 1
			// to 9.
			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `scenes` SET `id` = ?,`hueId` = ?,`name` = ?,`position` = ?,`showInNotification` = ?,`hasCustomImage` = ?,`scene_image_version` = ?,`pictureRect` = ? WHERE `id` = ?";
			}
		};
	}

    /**
     * Adds one BridgeAuthRecord to each list for every scene_lights row whose scene_id is a key in
     * the map. An empty map returns without querying.
     */
    public final void attachSceneLights(final LongSparseArray<ArrayList<BridgeAuthRecord>> map) {
		if (map.isEmpty()) {
			return;
		}
		// Query the relation in chunks of at most 999 keys
		if (map.size() > 999) {
			// 999 matches SQLite's long-standing default limit on bound parameters. For example,
			// 2500 keys are queried as chunks of 999, 999 and 502. Each chunk holds the original
			// list objects, so records added through a chunk land in the caller's map.
			final int limit = 999;
			LongSparseArray<ArrayList<BridgeAuthRecord>> chunked = new LongSparseArray(limit);
			int chunkIndex = 0;
			int total = map.size();
			for (int i = 0; i < total; i++) {
				long key = map.keyAt(i);
				ArrayList<BridgeAuthRecord> value = (ArrayList) map.valueAt(i);
				chunked.put(key, value);
				chunkIndex++;
				if (chunkIndex == limit) {
					attachSceneLights(chunked);
					chunked = new LongSparseArray(limit);
					chunkIndex = 0;
				}
			}
			// The last partial chunk is queried only if it holds any keys.
			if (chunkIndex > 0) {
				attachSceneLights(chunked);
			}
			return;
		}
		// From here on the map has between 1 and 999 keys, so a single IN query covers them all.
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT `id`,`bridge_id`,`light_id`,`hue_light_id`,`scene_id`,`brightness`,`is_on`,`color` FROM `scene_lights` WHERE `scene_id` IN (");
		int size = map.size();
		// Appends one placeholder per key; 3 keys give "?,?,?".
		StringUtil.appendPlaceholders(builder, size);
		builder.append(")");
		String sql = builder.toString();
		// The argument count equals the key count, and the keys are bound from index 1 in map
		// order below.
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, size + 0);
		int bindIndex = 1;
		for (int i = 0; i < map.size(); i++) {
			long key = map.keyAt(i);
			statement.bindLong(bindIndex, key);
			bindIndex++;
		}
		// No transaction is opened here, so the callers' transactions cover this read.
		Cursor cursor = DBUtil.query(database, statement, false, null);
		try {
			int sceneIdIdx = CursorUtil.getColumnIndex(cursor, "scene_id");
			// If the result has no scene_id column, no row can be matched, so nothing is attached;
			// the finally block still closes the cursor.
			if (sceneIdIdx == -1) {
				return;
			}
			int idIdx = CursorUtil.getColumnIndex(cursor, "id");
			int bridgeIdIdx = CursorUtil.getColumnIndex(cursor, "bridge_id");
			int lightIdIdx = CursorUtil.getColumnIndex(cursor, "light_id");
			int hueLightIdIdx = CursorUtil.getColumnIndex(cursor, "hue_light_id");
			int sceneIdIdx2 = CursorUtil.getColumnIndex(cursor, "scene_id");
			int brightnessIdx = CursorUtil.getColumnIndex(cursor, "brightness");
			int isOnIdx = CursorUtil.getColumnIndex(cursor, "is_on");
			int colorIdIdx = CursorUtil.getColumnIndex(cursor, "color");
			while (cursor.moveToNext()) {
				if (cursor.isNull(sceneIdIdx)) {
					continue;
				}
				long pk = cursor.getLong(sceneIdIdx);
				// Rows for scenes outside this map are skipped. This cannot happen for rows
				// matched by this IN query, but the check guards every add.
				ArrayList<BridgeAuthRecord> target = map.get(pk);
				if (target == null) {
					continue;
				}
				// A missing column falls back to 0, null or false instead of throwing, unlike the
				// strict lookups in the scene queries.
				long id = idIdx == -1 ? 0 : cursor.getLong(idIdx);
				long bridgeId = bridgeIdIdx == -1 ? 0 : cursor.getLong(bridgeIdIdx);
				long lightId = lightIdIdx == -1 ? 0 : cursor.getLong(lightIdIdx);
				String hueLightId = hueLightIdIdx == -1 ? null : cursor.getString(hueLightIdIdx);
				long sceneId = sceneIdIdx2 == -1 ? 0 : cursor.getLong(sceneIdIdx2);
				int brightness = brightnessIdx == -1 ? 0 : cursor.getInt(brightnessIdx);
				boolean isOn = isOnIdx != -1 && (cursor.getInt(isOnIdx) != 0);
				int color = colorIdIdx == -1 ? 0 : cursor.getInt(colorIdIdx);
				// Records are appended in cursor order, so each list follows the order of the
				// scene_lights query.
				BridgeAuthRecord entity = new BridgeAuthRecord(id, bridgeId, lightId, hueLightId, sceneId, brightness, isOn, color);
				target.add(entity);
			}
		} finally {
			cursor.close();
		}
	}
}
