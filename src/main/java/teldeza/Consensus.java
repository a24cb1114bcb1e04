/*
 * Holds a one-time decision for an operation in one volatile field that starts at the no-decision
 * marker. decide reuses a decision that is already stored. Otherwise it asks the subclass's
 * propose for one and races to store it through the field updater. Whichever value is stored is
 * passed to onDecided and returned, so callers racing on decide end up with the first stored
 * value.
 */
package teldeza;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class Consensus<T> extends OperationDescriptor {

	/**
	 * The updater finds the private field by its name, so renaming _consensus breaks class
	 * initialization.
	 */
	public static final AtomicReferenceFieldUpdater CONSENSUS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Consensus.class, Object.class, "_consensus");
	private volatile Object _consensus = AtomicDecisions.NO_DECISION;

	public abstract void onDecided(T obj, Object obj2);

	public abstract Object propose(T obj);

	@Override
	public final Object decide(Object obj) {
		Object trySetConsensus;
		Object obj2 = this._consensus;
		if (obj2 != AtomicDecisions.NO_DECISION) {
			trySetConsensus = obj2;
		} else {
			trySetConsensus = trySetConsensus(propose((T) obj));
		}
		onDecided((T) obj, trySetConsensus);
		return trySetConsensus;
	}

	// The first decision stored wins; later callers get that one back
	public final Object trySetConsensus(Object obj) {
		Object obj2 = this._consensus;
		Object obj3 = AtomicDecisions.NO_DECISION;
		if (obj2 != obj3) {
			return obj2;
		}
		if (CONSENSUS_UPDATER.compareAndSet(this, obj3, obj)) {
			return obj;
		}
		// A failed compare-and-set means another thread stored first, so rereading the field
		// returns that thread's decision.
		return this._consensus;
	}

	public final Object getConsensus() {
		return this._consensus;
	}

	public final boolean isDecided() {
		if (this._consensus != AtomicDecisions.NO_DECISION) {
			return true;
		}
		return false;
	}

	@Override
	public Consensus<?> getSelf() {
		return this;
	}

	public long getPriority() {
		return 0L;
	}

}
