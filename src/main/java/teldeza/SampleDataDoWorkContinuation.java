/*
 * Kotlin coroutine continuation for SampleDataInteractor's suspending doWork. Its fields keep
 * doWork's local values and suspend state across suspension points, and each resumption re-enters
 * doWork with this object.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
		  c = "app.fenlalia.domain.interactors.SampleDataInteractor",
		  f = "SampleDataInteractor.kt",
		  l = {32, 33, 35, 36, 38, 39, 42, 43, 44, 45, 46, 47, 50, 51, 52, 54, 55, 56, 57, 58, 59, 62, 63, 65, 66, 69, 74, 78},
		  m = "doWork"
)
public final class SampleDataDoWorkContinuation extends ContinuationImpl {
	public long elapsedC;
	public long savedStartTime;
	public long savedEndTime;
	public Object resultHolder;
	public int suspendFlags;
	public Object savedLightsA;
	public Object savedLightsB;
	public long elapsedA;
	public long elapsedB;
	public long savedCountV;
	public long savedCountW;
	public long savedCountX;
	public long savedCountY;
	public long savedCountZ;
	public final SampleDataInteractor owner;

	public SampleDataDoWorkContinuation(SampleDataInteractor owner, Continuation<? super SampleDataDoWorkContinuation> completion) {
		super((Continuation) completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// The value or failure produced by the awaited call, which doWork reads when it resumes.
		resultHolder = result;
		// Marks this call as a resumption.
		suspendFlags |= 0x80000000;
		// doWork gets this continuation rather than a new one, so it carries on from the saved
		// fields.
		return this.owner.doWork(this);
	}
}
