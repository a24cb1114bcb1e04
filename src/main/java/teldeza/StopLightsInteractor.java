/*
 * Use case that returns a Flow of scenes for one bridge whose lights are among the given ids. The
 * query goes through the local scene store's DAO, and getDispatcher names the IO dispatcher for
 * it. Params carries the bridge id and the light list and compares by value.
 */
package teldeza;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlinx.coroutines.CoroutineDispatcher;

public final class StopLightsInteractor extends UseCase {
   public final LocalSceneStore localSceneStore;
   public final CoroutineDispatcher ioDispatcher;

   public StopLightsInteractor(LocalSceneStore localSceneStore, CoroutineDispatchers dispatchers) {
      Intrinsics.checkNotNullParameter(localSceneStore, "localSceneStore");
      Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
      this.localSceneStore = localSceneStore;
      // The dispatcher is taken from dispatchers.io once, at construction.
      this.ioDispatcher = dispatchers.io;
   }

   @Override
   public CoroutineDispatcher getDispatcher() {
      return this.ioDispatcher;
   }

   @Override
   public Flow execute(Object o) {
      // An argument of another type fails this cast with ClassCastException, and null fails the
      // check that follows.
      Params params = (Params) o;
      Intrinsics.checkNotNullParameter(params, "params");
      LocalSceneStore store = this.localSceneStore;
      long bridgeId = params.bridgeId;
      List<String> lightIds = params.lightIds;
      Intrinsics.checkNotNullParameter(lightIds, "lightIds");
      // The flow is returned as is, without being collected here.
      return store.getSceneDao().getScenesByLightIds(bridgeId, lightIds);
   }

   /**
    * Value holder whose equals and hashCode depend on both fields, so two instances with the same
    * bridge id and an equal list are interchangeable.
    */
   public static final class Params {
      public final long bridgeId;
      public final List<String> lightIds;

      public Params(long bridgeId, List<String> lightIds) {
         Intrinsics.checkNotNullParameter(lightIds, "lightIds");
         this.bridgeId = bridgeId;
         this.lightIds = lightIds;
      }

      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof StopLightsInteractor.Params)) {
            return false;
         } else {
            StopLightsInteractor.Params other = (StopLightsInteractor.Params)o;
            if (this.bridgeId != other.bridgeId) {
               return false;
            } else if (!Intrinsics.areEqual(this.lightIds, other.lightIds)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // Combines both hashes, e.g. bridgeId 2 and an empty list (hash 1) give 2 * 31 + 1 = 63.
         int hash = Long.hashCode(this.bridgeId);
         return hash * 31 + this.lightIds.hashCode();
      }

      @Override
      public String toString() {
         // Produces text such as "Params(bridgeId=2, lightIds=[a, b])".
         StringBuilder builder = new StringBuilder();
         builder.append("Params(bridgeId=");
         builder.append(this.bridgeId);
         builder.append(", lightIds=");
         builder.append(this.lightIds);
         builder.append(')');
         return builder.toString();
      }
   }
}
