package teldeza;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the scenes table. Every read returns SceneState objects that pair a scene row
 * with its rows from scene_lights.
 */
public final class SceneDao extends BaseDao2 {
    public final C9 database;

    public final x9<SceneEntity> deleteAdapter;

    public final y9<SceneEntity> insertAdapter;

    public final x9<SceneEntity> updateAdapter;

    @Override
    public Object delete(Identifiable entity,
            Gl0 continuation) {

		SceneEntity sceneEntity = (SceneEntity) entity;

		return v9.b(this.database, true, new SceneDeleteCallable(this, sceneEntity), continuation);
	}

    @Override
    public Object insert(Identifiable entity, Gl0 continuation) {

		SceneEntity sceneEntity = (SceneEntity) entity;

		return v9.b(this.database, true, new SceneLoadCallable(this, sceneEntity), continuation);
	}

    @Override
    public Object update(Identifiable entity, Gl0 continuation) {

		SceneEntity sceneEntity = (SceneEntity) entity;

		return v9.b(this.database, true, new TransactionalWriteCallable(this, sceneEntity), continuation);
	}

    @Override
    public Object getById(long id, Gl0<? super SceneState> gl) {
        // Returns null when no row has this id, because result is only set after moveToFirst
        // succeeds.
        K9 helper_query = K9.d("\n        SELECT *\n        FROM scenes\n        WHERE id = ?\n    ", 1);
		helper_query.h(1, id);
		return v9.b(this.database, true, new Callable() {
			@Override
			public Object call() {
				SceneDao.this.database.o();
				Object result;
				try {
					C9 database = SceneDao.this.database;
					K9 sqlQuery = helper_query;
					ArrayList list = null;
					result = null;
					// x() is reached only when the whole read finishes without throwing. s() in
					// the outer finally runs on every path.
					Cursor cursor = R9.b(database, sqlQuery, true, null);
					try {
						int idIndex = N5.m(cursor, "id");
						int hueIdIndex = N5.m(cursor, "hueId");
						int nameIndex = N5.m(cursor, "name");
						int positionIndex = N5.m(cursor, "position");
						int showInNotificationIndex = N5.m(cursor, "showInNotification");
						int hasCustomImageIndex = N5.m(cursor, "hasCustomImage");
						int sceneImageVersionIndex = N5.m(cursor, "scene_image_version");
						int pictureRectIndex = N5.m(cursor, "pictureRect");
						e2<ArrayList<SceneLightEntity>> lights = new e2<>(10);
						// First pass. Each distinct non-null scene id gets one empty list, so one
						// call to attachSceneLights can fill all of them. Rows with a null id get
						// no entry.
						while (cursor.moveToNext()) {
							if (!cursor.isNull(idIndex)) {
								long id1 = cursor.getLong(idIndex);
								ArrayList<SceneLightEntity> existing_list = lights.h(id1);
								if (existing_list == null) {
									ArrayList<SceneLightEntity> new_list = new ArrayList<>();
									lights.o(id1, new_list);
								}
							}
						}
						// Rewinds to before the first row so the second pass starts at the
						// beginning. Without it, the loop in observeAll would read nothing.
						cursor.moveToPosition(-1);
						SceneDao.this.attachSceneLights(lights);
						if (cursor.moveToFirst()) {
							SceneEntity sceneEntity;
							// A row whose columns are all null still produces a SceneState, with a
							// null scene.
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
								list = lights.h(cursor.getLong(idIndex));
								result = list;
							}
							// Falls back to a fresh empty list when the id is null or has no
							// entry, so the lights handed to SceneState are never null.
							if (result == null) {
								ArrayList<SceneLightEntity> new_list = new ArrayList<>();
								list = new_list;
								result = list;
							}
							SceneState sceneState = new SceneState();
							sceneState.scene = sceneEntity;
							sceneState.setLights(list);
							result = sceneState;
						}
						SceneDao.this.database.x();
					} finally {
						cursor.close();
						// This query runs once, so it is released straight away. The observing
						// variants release theirs in finalize because the Callable can run again.
						helper_query.m();
					}
				} finally {
					SceneDao.this.database.s();
				}
				return result;
			}
		}, gl);
	}

    @Override
    public lG0<SceneState> observeById(long id) {
        K9 helper_query = K9.d("\n        SELECT *\n        FROM scenes\n        WHERE id = ?\n    ", 1);
		helper_query.h(1, id);
		// Lists both tables the result is built from, scenes and scene_lights.
		return v9.a(this.database, true, new String[] { "scene_lights", "scenes" }, new Callable() {
			@Override
			public Object call() {
				SceneDao.this.database.o();
				Object result;
				try {
					C9 database = SceneDao.this.database;
					K9 sqlQuery = helper_query;
					ArrayList list = null;
					result = null;
					Cursor cursor = R9.b(database, sqlQuery, true, null);
					try {
						int idIndex = N5.m(cursor, "id");
						int hueIdIndex = N5.m(cursor, "hueId");
						int nameIndex = N5.m(cursor, "name");
						int positionIndex = N5.m(cursor, "position");
						int showInNotificationIndex = N5.m(cursor, "showInNotification");
						int hasCustomImageIndex = N5.m(cursor, "hasCustomImage");
						int sceneImageVersionIndex = N5.m(cursor, "scene_image_version");
						int pictureRectIndex = N5.m(cursor, "pictureRect");
						e2<ArrayList<SceneLightEntity>> lights = new e2<>(10);
						while (cursor.moveToNext()) {
							if (!cursor.isNull(idIndex)) {
								long id1 = cursor.getLong(idIndex);
								ArrayList<SceneLightEntity> existing_list = lights.h(id1);
								if (existing_list == null) {
									ArrayList<SceneLightEntity> new_list = new ArrayList<>();
									lights.o(id1, new_list);
								}
							}
						}
						cursor.moveToPosition(-1);
						SceneDao.this.attachSceneLights(lights);
						// Only the first matching row is read.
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
								list = lights.h(cursor.getLong(idIndex));
								result = list;
							}
							if (result == null) {
								ArrayList<SceneLightEntity> new_list = new ArrayList<>();
								list = new_list;
								result = list;
							}
							SceneState sceneState = new SceneState();
							sceneState.scene = sceneEntity;
							sceneState.setLights(list);
							result = sceneState;
						}
						SceneDao.this.database.x();
					} finally {
						cursor.close();
					}
				} finally {
					SceneDao.this.database.s();
				}
				return result;
			}

			@Override
			public void finalize() {
				helper_query.m();
			}
		});
	}

    @Override
    public lG0<List<SceneState>> observeAll() {
        K9 helper_query = K9.d("\n        SELECT *\n        FROM scenes\n    ", 0);
		return v9.a(this.database, true, new String[] { "scene_lights", "scenes" }, new Callable() {
			@Override
			public Object call() {
				SceneDao.this.database.o();
				ArrayList list;
				try {
					Cursor cursor = R9.b(SceneDao.this.database, helper_query, true, null);
					try {
						int idIndex = N5.m(cursor, "id");
						int hueIdIndex = N5.m(cursor, "hueId");
						int nameIndex = N5.m(cursor, "name");
						int positionIndex = N5.m(cursor, "position");
						int showInNotificationIndex = N5.m(cursor, "showInNotification");
						int hasCustomImageIndex = N5.m(cursor, "hasCustomImage");
						int sceneImageVersionIndex = N5.m(cursor, "scene_image_version");
						int pictureRectIndex = N5.m(cursor, "pictureRect");
						e2<ArrayList<SceneLightEntity>> lights = new e2<>(10);
						while (cursor.moveToNext()) {
							if (!cursor.isNull(idIndex)) {
								long id = cursor.getLong(idIndex);
								ArrayList<SceneLightEntity> existing_list = lights.h(id);
								if (existing_list == null) {
									ArrayList<SceneLightEntity> new_list = new ArrayList<>();
									lights.o(id, new_list);
								}
							}
						}
						cursor.moveToPosition(-1);
						SceneDao.this.attachSceneLights(lights);
						// Sized from the row count, because each row adds exactly one SceneState.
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
							ArrayList<SceneLightEntity> lightsList = null;
							if (!cursor.isNull(idIndex)) {
								ArrayList<SceneLightEntity> existing_list = lights.h(cursor.getLong(idIndex));
								lightsList = existing_list;
							}
							if (lightsList == null) {
								ArrayList<SceneLightEntity> new_list = new ArrayList<>();
								lightsList = new_list;
							}
							SceneState sceneState = new SceneState();
							sceneState.scene = sceneEntity;
							sceneState.setLights(lightsList);
							list.add(sceneState);
						}
						SceneDao.this.database.x();
					} finally {
						cursor.close();
					}
				} finally {
					SceneDao.this.database.s();
				}
				return list;
			}

			@Override
			public void finalize() {
				helper_query.m();
			}
		});
	}

    public SceneDao(final C9 database) {
		this.database = database;
		this.insertAdapter = new y9(database) {
			@Override
			public void d(final ia statement, Object entity) {
				SceneEntity sceneEntity = (SceneEntity) entity;
				long id = sceneEntity.id;
				statement.a.bindLong(1, id);
				String hueId = sceneEntity.hueId;
				if (hueId == null) {
					statement.a.bindNull(2);
				} else {
					statement.a.bindString(2, hueId);
				}
				String name = sceneEntity.name;
				if (name == null) {
					statement.a.bindNull(3);
				} else {
					statement.a.bindString(3, name);
				}
				long position = sceneEntity.position;
				statement.a.bindLong(4, position);
				// Booleans are stored as 1 or 0. Reads treat any nonzero value as true.
				long showInNotification = (long) (sceneEntity.showInNotification ? 1 : 0);
				statement.a.bindLong(5, showInNotification);
				long hasCustomImage = (long) (sceneEntity.hasCustomImage ? 1 : 0);
				statement.a.bindLong(6, hasCustomImage);
				long sceneImageVersion = sceneEntity.sceneImageVersion;
				statement.a.bindLong(7, sceneImageVersion);
				// pictureRect is stored as text produced by JsonCodec. A null string is bound as
				// SQL NULL.
				String pictureRect = JsonCodec.pictureRectToString(sceneEntity.pictureRect);
				if (pictureRect == null) {
					statement.a.bindNull(8);
				} else {
					statement.a.bindString(8, pictureRect);
				}
			}

			@Override
			public String b() {
				// nullif(?, 0) stores NULL instead of an id of 0, so an entity with id 0 is never
				// written under id 0. OR ABORT stops the statement on a constraint conflict.
				return "INSERT OR ABORT INTO `scenes` (`id`,`hueId`,`name`,`position`,`showInNotification`,`hasCustomImage`,`scene_image_version`,`pictureRect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
			}
		};
		this.deleteAdapter = new x9(database) {
			@Override
			public void d(final ia statement, Object obj) {
				long id = ((SceneEntity) obj).id;
				statement.a.bindLong(1, id);
			}

			@Override
			public String b() {
				return "DELETE FROM `scenes` WHERE `id` = ?";
			}
		};
		this.updateAdapter = new x9(database) {
			@Override
			public void d(final ia statement, Object entity) {
				SceneEntity sceneEntity = (SceneEntity) entity;
				long id = sceneEntity.id;
				statement.a.bindLong(1, id);
				String hueId = sceneEntity.hueId;
				if (hueId == null) {
					statement.a.bindNull(2);
				} else {
					statement.a.bindString(2, hueId);
				}
				String name = sceneEntity.name;
				if (name == null) {
					statement.a.bindNull(3);
				} else {
					statement.a.bindString(3, name);
				}
				long position = sceneEntity.position;
				statement.a.bindLong(4, position);
				long showInNotification = (long) (sceneEntity.showInNotification ? 1 : 0);
				statement.a.bindLong(5, showInNotification);
				long hasCustomImage = (long) (sceneEntity.hasCustomImage ? 1 : 0);
				statement.a.bindLong(6, hasCustomImage);
				long sceneImageVersion = sceneEntity.sceneImageVersion;
				statement.a.bindLong(7, sceneImageVersion);
				String pictureRect = JsonCodec.pictureRectToString(sceneEntity.pictureRect);
				if (pictureRect == null) {
					statement.a.bindNull(8);
				} else {
					statement.a.bindString(8, pictureRect);
				}
				// The ninth placeholder is the WHERE id. It is the same value as the first, so the
				// row is matched by its own id and the id never changes.
				long id2 = sceneEntity.id;
				statement.a.bindLong(9, id2);
			}

			@Override
			public String b() {
				return "UPDATE OR ABORT `scenes` SET `id` = ?,`hueId` = ?,`name` = ?,`position` = ?,`showInNotification` = ?,`hasCustomImage` = ?,`scene_image_version` = ?,`pictureRect` = ? WHERE `id` = ?";
			}
		};
	}

    /**
     * Fills each list in the map with the scene_lights rows whose scene_id equals that list's key.
     * An empty map returns without querying.
     */
    public final void attachSceneLights(final e2<ArrayList<SceneLightEntity>> map) {
		if (map.k()) {
			return;
		}
		// Query the relation in chunks of at most 999 keys
		if (map.r() > 999) {
			final int limit = 999;
			e2<ArrayList<SceneLightEntity>> chunked = new e2(limit);
			int chunkIndex = 0;
			int total = map.r();
			for (int i = 0; i < total; i++) {
				long key = map.n(i);
				ArrayList<SceneLightEntity> value = (ArrayList) map.s(i);
				// The original list objects go into the chunk, so rows added during a chunk's
				// query land in the caller's map.
				chunked.o(key, value);
				chunkIndex++;
				if (chunkIndex == limit) {
					attachSceneLights(chunked);
					chunked = new e2(limit);
					chunkIndex = 0;
				}
			}
			if (chunkIndex > 0) {
				attachSceneLights(chunked);
			}
			return;
		}
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT `id`,`bridge_id`,`light_id`,`hue_light_id`,`scene_id`,`brightness`,`is_on`,`color` FROM `scene_lights` WHERE `scene_id` IN (");
		int size = map.r();
		S9.a(builder, size);
		builder.append(")");
		String sql = builder.toString();
		K9 statement = K9.d(sql, size + 0);
		int bindIndex = 1;
		for (int i = 0; i < map.r(); i++) {
			long key = map.n(i);
			statement.h(bindIndex, key);
			bindIndex++;
		}
		Cursor cursor = R9.b(database, statement, false, null);
		try {
			int sceneIdIdx = N5.l(cursor, "scene_id");
			// Without a scene_id column no row can be matched, so every list stays empty.
			if (sceneIdIdx == -1) {
				return;
			}
			int idIdx = N5.l(cursor, "id");
			int bridgeIdIdx = N5.l(cursor, "bridge_id");
			int lightIdIdx = N5.l(cursor, "light_id");
			int hueLightIdIdx = N5.l(cursor, "hue_light_id");
			int sceneIdIdx2 = N5.l(cursor, "scene_id");
			int brightnessIdx = N5.l(cursor, "brightness");
			int isOnIdx = N5.l(cursor, "is_on");
			int colorIdIdx = N5.l(cursor, "color");
			while (cursor.moveToNext()) {
				// Rows with a null scene_id, or a scene_id that is not a key in the map, are
				// skipped.
				if (cursor.isNull(sceneIdIdx)) {
					continue;
				}
				long pk = cursor.getLong(sceneIdIdx);
				ArrayList<SceneLightEntity> target = map.h(pk);
				if (target == null) {
					continue;
				}
				// Columns missing from the cursor fall back to 0, null or false.
				long id = idIdx == -1 ? 0 : cursor.getLong(idIdx);
				long bridgeId = bridgeIdIdx == -1 ? 0 : cursor.getLong(bridgeIdIdx);
				long lightId = lightIdIdx == -1 ? 0 : cursor.getLong(lightIdIdx);
				String hueLightId = hueLightIdIdx == -1 ? null : cursor.getString(hueLightIdIdx);
				long sceneId = sceneIdIdx2 == -1 ? 0 : cursor.getLong(sceneIdIdx2);
				int brightness = brightnessIdx == -1 ? 0 : cursor.getInt(brightnessIdx);
				boolean isOn = isOnIdx != -1 && (cursor.getInt(isOnIdx) != 0);
				int color = colorIdIdx == -1 ? 0 : cursor.getInt(colorIdIdx);
				SceneLightEntity entity = new SceneLightEntity(id, bridgeId, lightId, hueLightId, sceneId, brightness, isOn, color);
				target.add(entity);
			}
		} finally {
			cursor.close();
		}
	}
}
