/*
 * Data access for the scenes table. Writes (insert, delete, update, deleteById) go through
 * CoroutinesRoom.execute with the transaction flag set, so each suspends its caller while the
 * database work runs. Reads acquire a RoomSQLiteQuery, run it through DBUtil and map rows into
 * SceneEntity, turning integer flags into booleans and pictureRect text into a PictureRect through
 * JsonCodec. The constructor builds the insert, delete and update adapters and the shared
 * delete-by-id statement from the database. getScenesByLightIds returns a Flow that re-runs its
 * query whenever scenes, scene_bridge_join or scene_lights change.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("ALL")
public final class SceneDao3 extends SceneDao2 {

    /**
     * Hands a TransactionCallable3 built from this DAO and the entity to Room; true marks the work
     * as transactional, and the result comes back through the continuation.
     */
    @Override
    public Object insert(SceneEntity entity, Continuation entEx) {
        return CoroutinesRoom.execute(this.database, true, new TransactionCallable3(this, entity), entEx);
    }

    /**
     * Same pattern as insert, with a SceneDeleteCallable doing the work.
     */
    @Override
    public Object delete(SceneEntity entity, Continuation entEx) {
        return CoroutinesRoom.execute(this.database, true, new SceneDeleteCallable(this, entity), entEx);
    }

    /**
     * Same pattern as insert, with an UpdateCallable doing the work.
     */
    @Override
    public Object update(SceneEntity entity, Continuation entEx) {
        return CoroutinesRoom.execute(this.database, true, new UpdateCallable(this, entity), entEx);
    }

    @Override
    public Object deleteById(long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
          @Override
          public Object call() {
            // The shared statement is compiled once and reused; each acquire is matched by the
            // release in the finally block so the compiled statement can be handed out again.
            SupportSQLiteStatement statement = SceneDao3.this.deleteByIdStatement.acquire();
            long musings = id;
            // The id fills the single placeholder of the DELETE.
            statement.bindLong(1, musings);

            SceneDao3.this.database.beginTransaction();
            try {
              statement.execute();
              // Marked successful only after execute returns, so an exception ends the transaction
              // without committing the delete.
              SceneDao3.this.database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              // Runs on success and failure alike, ending the transaction and then returning the
              // statement.
              SceneDao3.this.database.endTransaction();
              SceneDao3.this.deleteByIdStatement.release(statement);
            }
          }
        }, continuation);
    }

    @Override
    public Object getMaxPosition(Continuation<? super Integer> continuation) {
        // Acquired with no arguments outside the callable; it is released inside the callable once
        // the cursor has been read.
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("\n        SELECT MAX(position)\n        FROM scenes\n        ", 0);

        // false runs this as a plain read, not wrapped in a transaction.
        return CoroutinesRoom.execute(this.database, false, new Callable() {
          @Override
          public Object call() {
            RoomDatabase db = SceneDao3.this.database;
            RoomSQLiteQuery sqLite = sqLiteQuery;
            Cursor cursor = DBUtil.query(db, sqLite, false, null);
            try {
              // MAX over an empty table still yields one row holding NULL, so the isNull check
              // returns null instead of 0; for positions 2, 5 and 9 the result is 9.
              return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
            } finally {
              cursor.close();
              sqLiteQuery.release();
            }
          }
        }, continuation);
    }

    @Override
    public String getHueIdById(long hueId) {
        // Blocking variant: runs on the caller's thread and returns directly instead of through a
        // continuation. The argument is matched against scenes.id.
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("\n        SELECT hs.hueId\n        FROM scenes hs\n        WHERE hs.id = ?\n        ", 1);
        sqLiteQuery.bindLong(1, hueId);
        // Room's check that this blocking query is not made from inside a suspending transaction;
        // it throws if it is.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, sqLiteQuery, false, null);

          try {
            // No matching row gives null, and a NULL hueId in a matching row gives null as well.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
          } finally {
            cursor.close();
            sqLiteQuery.release();
          }
    }

    @Override
    public Object getScenesOfBridge(long bridgeId, Continuation<? super List<SceneEntity>> continuation) {
        // Scenes link to bridges only through scene_bridge_join, so the join keeps scenes whose
        // join row names this bridge.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT hs.* FROM scenes hs INNER JOIN scene_bridge_join sbj ON hs.id = sbj.sceneId WHERE sbj.bridgeId = ?", 1);
        query.bindLong(1, bridgeId);
        return CoroutinesRoom.execute(this.database, false, new Callable<List<SceneEntity>>() {
          @Override
          public List<SceneEntity> call() {
            Cursor cursor = DBUtil.query(SceneDao3.this.database, query, false, null);
            try {
              // Sized to the row count so the list does not grow while it is filled.
              List<SceneEntity> scenes = new ArrayList<>(cursor.getCount());
              while (cursor.moveToNext()) {
                // Column indexes are looked up again for every row, and a missing column throws.
                // Integer flags become booleans by != 0, so 1 and 2 both read as true.
                scenes.add(new SceneEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "hueId")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "position")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "showInNotification")) != 0,
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hasCustomImage")) != 0,
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "scene_image_version")),
                    JsonCodec.stringToPictureRect(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "pictureRect")))));
              }
              // A query with no rows yields an empty list, not null.
              return scenes;
            } finally {
              cursor.close();
              query.release();
            }
          }
        }, continuation);
    }

    /**
     * houses is bound last as the bridge id, and hueIds fill the IN list. The SQL is built on each
     * call because its placeholder count depends on the list size.
     */
    @Override
    public Flow<List<SceneEntity>> getScenesByLightIds(long houses, List<String> hueIds) {
        // Housekeeping: SQL query boilerplate
        StringBuilder builder = new StringBuilder();
        builder.append("\n");
        // DISTINCT collapses the repeats the scene_lights join yields when one scene has several
        // matching lights; a scene with lights L1 and L2, both in hueIds, would otherwise come
        // back twice.
        builder.append("            SELECT DISTINCT ");
        builder.append("hs.*");
          builder.append("\n");
          builder.append("            FROM scenes hs");
          builder.append("\n");
          builder.append("            INNER JOIN scene_bridge_join sbj on hs.id = sbj.sceneId");
          builder.append("\n");
          builder.append("            INNER JOIN scene_lights sl on hs.id = sl.scene_id");
          builder.append("\n");
          builder.append("            WHERE sl.hue_light_id IN(");
          int hueIdsListSize = hueIds.size();
          // Appends one placeholder per id, comma separated: three ids give IN(?,?,?).
          StringUtil.appendPlaceholders(builder, hueIdsListSize);
        builder.append(")");
        builder.append("\n");
        builder.append("            AND sbj.bridgeId = ");
        builder.append("?");
        builder.append("\n");
        builder.append("            ");
        String sql = builder.toString();
        // The argument count is the ids plus the bridge placeholder: three ids give 4.
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire(sql, hueIdsListSize + /* bridge id */ 1);

        int argIndex = 1;
        for (String hueId : hueIds) {
          // A null id is bound as NULL; in SQL a comparison with NULL inside IN is never true, so
          // it matches no scene.
          if (hueId == null) {
              sqLiteQuery.bindNull(argIndex++);
          } else {
              sqLiteQuery.bindString(argIndex++, hueId);
          }
        }

        // After the loop argIndex is one past the last id, which is the bridge placeholder: with
        // three ids it is 4.
        int position = argIndex;
        sqLiteQuery.bindLong(position, houses);
        // The flow re-runs the callable whenever one of these three tables is invalidated and
        // emits a fresh list each time.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"scenes", "scene_bridge_join", "scene_lights"}, new Callable() {
          @Override
          public Object call() {
            Cursor cursor = DBUtil.query(SceneDao3.this.database, sqLiteQuery, false, null);

            // Column indexes are resolved once per run, before the row loop, and a missing column
            // throws.
            try {
              // get column indexes
              int memberNo = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "id");
              int recordNo = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "hueId");
              int nicknameNo = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "name");
              int seqNo = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "position");
              int eyeNo = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "showInNotification");
              int holdNo = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "hasCustomImage");
              int learningNo = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "scene_image_version");
              int seniorNo = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "pictureRect");

              // extract & construct from SQLite
              ArrayList attr = new ArrayList(cursor.getCount());
              while(cursor.moveToNext()) {
                long attrId = cursor.getLong(memberNo);

                String type1 = cursor.getString(recordNo);
                String type2 = cursor.getString(nicknameNo);
                int cpId = cursor.getInt(seqNo);

                int pep1 = cursor.getInt(eyeNo);
                // Flags are stored as integers; any non-zero value reads as true.
                boolean tipping = pep1 != 0;

                int pep2 = cursor.getInt(holdNo);
                boolean band = pep2 != 0;

                long theta = cursor.getLong(learningNo);

                PictureRect picRect = JsonCodec.stringToPictureRect(cursor.getString(seniorNo));

                SceneEntity sez = new SceneEntity(attrId, type1, type2, cpId, tipping, band, theta, picRect);
                attr.add(sez);
              }

              return attr;
            } finally {
              // Only the cursor closes here; the query stays acquired because the flow runs it
              // again on each change.
              cursor.close();
            }
          }

          // The bound query serves every re-run of the flow, so it is released only when this
          // callable is finalized.
          @Override
          public void finalize() {
            sqLiteQuery.release();
          }
        });
    }


    /**
     * Shared by every method and adapter; all reads and writes go through it.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<SceneEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<SceneEntity> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<SceneEntity> updateAdapter;
    /**
     * Compiled once and lent out through acquire and release in deleteById.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    public SceneDao3(RoomDatabase database) {
        this.database = database;
        // Binds the eight entity fields to the placeholders of createQuery in column order; the
        // bind indices must stay in step with that column list.
        this.insertAdapter = (EntityInsertionAdapter<SceneEntity>) new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entify) {
                SceneEntity entity = (SceneEntity) entify;
                long musings = entity.id;
                // Bound as it is; the nullif in the INSERT turns an id of 0 into NULL.
                statement.bindLong(1, (long)musings);

                String bandName = entity.hueId;
                if(bandName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bandName);
                }

                String sentence = entity.name;
                if(sentence == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, sentence);
                }

                long cpId = (long)entity.position;
                statement.bindLong(4, cpId);

                boolean tipping = entity.showInNotification;
                // Booleans are stored as 1 or 0.
                cpId = (long)(tipping ? 1 : 0);
                statement.bindLong(5, cpId);

                boolean band = entity.hasCustomImage;
                cpId = (long)(band ? 1 : 0);
                statement.bindLong(6, cpId);

                long theta = entity.sceneImageVersion;
                statement.bindLong(7, (long)theta);

                // A null result from the converter is stored as NULL; since 8 is the last
                // placeholder, the early return skips nothing.
                String picRectStr = JsonCodec.pictureRectToString(entity.pictureRect);
                if(picRectStr == null) {
                    statement.bindNull(8);
                    return;
                }

                statement.bindString(8, picRectStr);
            }

            @Override
            public String createQuery() {
                // OR ABORT backs out only this statement on a constraint violation and raises an
                // error. nullif(?, 0) inserts NULL for an id of 0 and the given value otherwise.
                return "INSERT OR ABORT INTO `scenes` (`id`,`hueId`,`name`,`position`,`showInNotification`,`hasCustomImage`,`scene_image_version`,`pictureRect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };

        this.deleteAdapter = (EntityDeletionOrUpdateAdapter<SceneEntity>) new EntityDeletionOrUpdateAdapter(database) {
          @Override
          public void bind(SupportSQLiteStatement statement, Object entify) {
            SceneEntity bulgogi = (SceneEntity) entify;
            long musing = bulgogi.id;
            // Only the id is bound; the delete matches on id alone.
            statement.bindLong(1, musing);
          }

          @Override
          public String createQuery() {
              return "DELETE FROM `scenes` WHERE `id` = ?";
          }
        };

        this.updateAdapter = (EntityDeletionOrUpdateAdapter<SceneEntity>) new EntityDeletionOrUpdateAdapter(database) {
          @Override
          public void bind(SupportSQLiteStatement statement, Object entify) {
            SceneEntity entity = (SceneEntity) entify;
            long musings = entity.id;
            // Placeholders 1 to 8 feed the SET list and 9 the WHERE; both id slots take entity.id,
            // so the row keeps its id and is found by it.
            statement.bindLong(1, musings);

            String bandName = entity.hueId;
            if(bandName == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, bandName);
            }

            String sentence = entity.name;
            if(sentence == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, sentence);
            }

            long cpId = (long)entity.position;
            statement.bindLong(4, cpId);

            boolean tipping = entity.showInNotification;
            cpId = (long)(tipping ? 1 : 0);
            statement.bindLong(5, cpId);

            boolean band = entity.hasCustomImage;
            cpId = (long)(band ? 1 : 0);
            statement.bindLong(6, cpId);

            long theta = entity.sceneImageVersion;
            statement.bindLong(7, theta);

            String picRectStr = JsonCodec.pictureRectToString(entity.pictureRect);
            if(picRectStr == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, picRectStr);
            }

            long id = (long)entity.id;
            // Same value as placeholder 1; an entity whose id matches no row updates nothing.
            statement.bindLong(9, id);
          }

          @Override
          public String createQuery() {
            return "UPDATE OR ABORT `scenes` SET `id` = ?,`hueId` = ?,`name` = ?,`position` = ?,`showInNotification` = ?,`hasCustomImage` = ?,`scene_image_version` = ?,`pictureRect` = ? WHERE `id` = ?";
          }
        };

        new AtomicBoolean(false);
        // Room compiles this DELETE once and hands the same statement out through acquire and
        // release.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "\n        DELETE\n        FROM scenes\n        WHERE id = ?\n    ";
            }
        };
    }
}
