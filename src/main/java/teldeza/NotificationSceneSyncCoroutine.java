/*
 * Coroutine body that takes a captured fragment and LightGroup and asks the fragment's view model
 * to run its fetch-scenes use case. It builds StopLightsInteractor.Params from the group's
 * createdTime and the group names of its lights. create makes a fresh instance for a new
 * continuation. invoke and invokeSuspend both do the same steps directly and return Unit, with no
 * suspension point.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.fenlalia.notification.NotificationScenesFragment;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "app.fenlalia.notification.NotificationScenesFragment$onViewCreated$1$1", f = "NotificationScenesFragment.kt", l = {}, m = "invokeSuspend")
public final class NotificationSceneSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NotificationScenesFragment fragment;
   public final LightGroup scene;

   // The fragment and scene are fixed for each instance and are handed on to every copy made
   // through create.
   public NotificationSceneSyncCoroutine(NotificationScenesFragment fragment, LightGroup scene, Continuation<? super NotificationSceneSyncCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.scene = scene;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new NotificationSceneSyncCoroutine(this.fragment, this.scene, (Continuation) continuation);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      Continuation continuation = (Continuation) completion;
      NotificationScenesFragment fragment = this.fragment;
      LightGroup scene = this.scene;
      if (continuation != null) {
         continuation.getContext();
      }
      ResultKt.throwOnFailure(Unit.INSTANCE);
      GroupScenesViewModel v = fragment.getViewModel();
      // The group's createdTime is what goes into the params as the id.
      long id = scene.createdTime;
      Iterable lights = scene.lights;
      // Each light contributes its group name in light order, so the list has one entry per light,
      // duplicates included.
      ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lights, 10));
      for (LightItemModel light : (Iterable<LightItemModel>) lights) {
         names.add(light.getGroupName());
      }
      Intrinsics.checkNotNullParameter(names, "lightIds");
      v.getFetchScenesUseCase().run(new StopLightsInteractor.Params(id, names));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Does the same work as invoke, but is reached through the coroutine machinery after any
      // failed result has been rethrown.
      ResultKt.throwOnFailure(result);
      GroupScenesViewModel v = this.fragment.getViewModel();
      LightGroup scene = this.scene;
      long id = scene.createdTime;
      Iterable lights = scene.lights;
      ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lights, 10));
      for (LightItemModel light : (Iterable<LightItemModel>) lights) {
         names.add(light.getGroupName());
      }
      Intrinsics.checkNotNullParameter(names, "lightIds");
      v.getFetchScenesUseCase().run(new StopLightsInteractor.Params(id, names));
      return Unit.INSTANCE;
   }
}
