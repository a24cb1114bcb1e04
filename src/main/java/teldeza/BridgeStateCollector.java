/*
 * On each emitted value, rereads every HueRepository in the IntroViewModel's connection-manager
 * cache and copies each one's state onto the BridgeListItem with the same id. It then decides the
 * intro flow's step, pairing state and overall connection state. A first pass updates the items
 * and appends newly seen ids to getBridgeIds. Three later passes check whether any repository is
 * push-linking, whether any setActive(false) call returns true and whether all of them do. An
 * empty cache leaves the view model untouched.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class BridgeStateCollector implements FlowCollector {
    /**
     * The view model that every emit call reads from and writes to; it is fixed at construction.
     */
    public final IntroViewModel $this_collectBridgeState;

    public BridgeStateCollector(IntroViewModel introViewModel) {
        this.$this_collectBridgeState = introViewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Pair pair = (Pair) value;
        IntroViewModel introViewModel = this.$this_collectBridgeState;
        ConcurrentHashMap<Long, HueRepository> repositories = introViewModel.getConnectionManager().getCache();
        Objects.requireNonNull(introViewModel);
        // With no repositories, nothing is logged or changed and emit just returns Unit.
        if (!repositories.isEmpty()) {
            boolean newBridgeConnected = false;
            for (Map.Entry<Long, HueRepository> entry : repositories.entrySet()) {
                long hueId = ((Number) entry.getKey()).longValue();
                ConnectionState2 bridgeState = (ConnectionState2) ((HueRepository) entry.getValue()).getState();
                introViewModel.getLogger().log("Received new state for bridge " + hueId + ": " + bridgeState);
                List<BridgeListItem> bridges = introViewModel.getBridges().getValue();
                BridgeListItem bridgeItem = null;
                if (bridges != null) {
                    for (BridgeListItem candidate : bridges) {
                        // Matches on the numeric id, and the first item with that id wins.
                        if (candidate.id == hueId) {
                            bridgeItem = candidate;
                            break;
                        }
                    }
                }
                if (bridgeItem != null) {
                    // Only a real change is written, and notifyPropertyChanged(7) makes bindings
                    // that observe that property refresh; an equal state causes no notification.
                    if (bridgeItem.connectionState != bridgeState) {
                        introViewModel.getLogger().log(Intrinsics.stringPlus("Changed bridge state to ", bridgeState));
                        Intrinsics.checkNotNullParameter(bridgeState, "value");
                        if (bridgeState != bridgeItem.connectionState) {
                            bridgeItem.connectionState = bridgeState;
                            bridgeItem.notifyPropertyChanged(7);
                        }
                    }
                } else {
                    introViewModel.getLogger().log("Bridge with hueId " + hueId + " is not found");
                }
                // When setActive(false) returns true, the key is appended to getBridgeIds unless
                // it is already there, and newBridgeConnected is raised only for such a first-time
                // id.
                if (((HueRepository) entry.getValue()).setActive(false)) {
                    ArrayList<Long> bridgeIds = introViewModel.getBridgeIds();
                    boolean alreadyKnown = false;
                    for (Long knownId : bridgeIds) {
                        if (((Number) knownId).longValue() == ((Number) entry.getKey()).longValue()) {
                            alreadyKnown = true;
                            break;
                        }
                    }
                    if (!alreadyKnown) {
                        introViewModel.getBridgeIds().add(entry.getKey());
                        newBridgeConnected = true;
                    }
                }
            }
            boolean pushLinking = false;
            for (Map.Entry<Long, HueRepository> entry : repositories.entrySet()) {
                if (((HueRepository) entry.getValue()).getState() == ConnectionState2.PUSH_LINKING) {
                    pushLinking = true;
                    break;
                }
            }
            boolean anyConnected = false;
            for (Map.Entry<Long, HueRepository> entry : repositories.entrySet()) {
                if (entry.getValue().setActive(false)) {
                    anyConnected = true;
                    break;
                }
            }
            // hasConnectedBridge mirrors whether at least one repository's setActive(false)
            // returned true in this pass.
            introViewModel.getHasConnectedBridge().set(anyConnected);
            boolean allConnected = true;
            for (Map.Entry<Long, HueRepository> entry : repositories.entrySet()) {
                if (!entry.getValue().setActive(false)) {
                    allConnected = false;
                    break;
                }
            }
            // Outcomes are checked in priority order. If all return true, setup ends as
            // AllConnected. Otherwise a push-linking repository either ends setup as
            // PartialConnection, when some returned true and an id was new, or keeps PushLinking.
            // Example: one repository returning true for a first-seen id plus one in PUSH_LINKING
            // gives Done, Idle and PartialConnection.
            if (allConnected) {
                introViewModel.setStep(IntroViewModel.SetupStep.Done);
                introViewModel.setState(IntroViewModel.PairingState.Idle);
                introViewModel.getConnectionState().setValue(ConnectionState3.AllConnected);
            } else if (pushLinking) {
                if (anyConnected && newBridgeConnected) {
                    introViewModel.setStep(IntroViewModel.SetupStep.Done);
                    introViewModel.setState(IntroViewModel.PairingState.Idle);
                    introViewModel.getConnectionState().setValue(ConnectionState3.PartialConnection);
                } else {
                    introViewModel.setState(IntroViewModel.PairingState.PushLinking);
                }
            } else if (introViewModel.getStateEvents().getValue() == IntroViewModel.PairingState.PushLinking) {
                introViewModel.setState(IntroViewModel.PairingState.Idle);
            } else if (anyConnected) {
                introViewModel.setStep(IntroViewModel.SetupStep.Done);
                introViewModel.setState(IntroViewModel.PairingState.Idle);
                introViewModel.getConnectionState().setValue(ConnectionState3.PartialConnection);
            }
        }
        return Unit.INSTANCE;
    }
}
