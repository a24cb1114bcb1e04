/*
 * Declares a store of ConnectionState2 entries addressed by group id. It offers single and bulk
 * reads, existence checks, per-group flags, a global enabled switch, record creation and deletion
 * by name. It also exposes a concurrent map of HueRepository instances and flows that emit
 * snapshots and the latest id-and-state pairs.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.Pair;
import kotlin.Unit;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public interface LocalDataStore extends SuspendConnectionStore {

  // applyUpdate, loadEntry and clearEntry are the suspending calls of SuspendConnectionStore.

  void putEntry(long groupId, ConnectionState2 state);

  Flow<ConnectionState3> observeSnapshots();

  BridgeConfigService createRecord(String client, long localBridgeConfigJoinId, long group, long localBridgeConnectionId);

  boolean setFlag(long groupId, boolean enabled);

  ConnectionState2 getEntry(long groupId);

  boolean setEnabled(boolean input);

  List<ConnectionState2> getAllEntries();

  Flow<Pair<Long, ConnectionState2>> observeLatest();

  ConcurrentHashMap<Long, HueRepository> getCache();

  boolean hasEntry(long groupId);

  void deleteByName(String input);
}
