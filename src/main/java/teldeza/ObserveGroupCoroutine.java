/*
 * Coroutine body that starts light observation for the group a quick tile targets, on behalf of a
 * tile service. It reads the tile's target id and requires the service's tile state provider to be
 * set. It then runs the provider's observeLights with a group observer for that id. Any exception
 * from these steps, including the one for an unset provider, is caught and logged through the
 * service's logger, so a failure ends in a log line rather than a failed coroutine. invoke
 * performs the same steps directly instead of going through create and invokeSuspend.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import com.jalbenix.quicktiles.services.BaseTileService;

@DebugMetadata(c = "com.jalbenix.quicktiles.services.BaseTileService$onTileCollected$3", f = "BaseTileService.kt", l = {}, m = "invokeSuspend")
public final class ObserveGroupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final QuickTileWithActions tile;
	public final BaseTileService service;

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the coroutine was resumed with a failure, before any work is done.
		ResultKt.throwOnFailure(obj);
		try {
			BaseTileService service = this.service;
			// The tile's target group is the value passed to the group observer.
			long j = tile.quickTile.targetId;
			TileStateProvider tileStateProvider = service.tileStateProvider;
			// A null here means the late-initialized provider was never set; the exception thrown
			// falls into the catch below.
			if (tileStateProvider == null) {
				Intrinsics.throwUninitializedPropertyAccessException("tileStateProvider");
				throw null;
			}
			tileStateProvider.observeLights.run(new LightObserver.ForGroup(j));
		} catch (Exception e) {
			// The logger is fetched from the service only when an error has occurred.
			Logger3 logger = (Logger3) service.getLogger().get();
			logger.error(Intrinsics.stringPlus("Exception in observeForGroup: ", e.getMessage()), e);
		}
		return Unit.INSTANCE;
	}

	@Override
	public Object invoke(Object value, Object continuation) {
		CoroutineScope coroutineScope = (CoroutineScope) value;
		Continuation<? super Unit> completion = (Continuation<? super Unit>) continuation;
		BaseTileService service2 = service;
		QuickTileWithActions tileWith = tile;
		if (completion != null) {
			completion.getContext();
		}
		// Unit is never a failure result, so this check always passes.
		ResultKt.throwOnFailure(Unit.INSTANCE);
		try {
			long j = tileWith.quickTile.targetId;
			TileStateProvider tileStateProvider = service2.tileStateProvider;
			if (tileStateProvider == null) {
				Intrinsics.throwUninitializedPropertyAccessException("tileStateProvider");
				throw null;
			}
			tileStateProvider.observeLights.run(new LightObserver.ForGroup(j));
		} catch (Exception exc) {
			Logger3 logger3 = (Logger3) service2.getLogger().get();
			logger3.error(Intrinsics.stringPlus("Exception in observeForGroup: ", exc.getMessage()), exc);
		}
		return Unit.INSTANCE;
	}

	// Keeps the service and tile so that create can build a new copy for each start.
	public ObserveGroupCoroutine(BaseTileService baseTileService, QuickTileWithActions quickTile, Continuation<? super ObserveGroupCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.service = baseTileService;
		this.tile = quickTile;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new ObserveGroupCoroutine(service, tile, (Continuation) continuation);
	}

}
