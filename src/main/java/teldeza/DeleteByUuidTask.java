/*
 * Deletes the records tied to one UUID by running the inherited process step with its string form
 * inside a database transaction, then reschedules sync.
 */
package teldeza;

import java.util.UUID;

public final class DeleteByUuidTask extends DbTask {
    public final AppState owner;
    public final UUID uuid;

    public DeleteByUuidTask(AppState appState, UUID uuid) {
        this.owner = appState;
        this.uuid = uuid;
    }

    @Override
    public void run() {
        AppDatabase f = this.owner.database;
        f.beginTransaction();
        try {
            this.process(this.owner, this.uuid.toString());
            // Reached only if process returns normally; an exception skips this and the
            // rescheduling.
            f.setTransactionSuccessful();
        } finally {
            f.endTransaction();
        }
        AppState state = this.owner;
        SyncManager.reschedule(state.config, state.database, state.workers);
    }
}
