package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a group id to its name through the dao.
 */
public final class HueIdLookup implements BridgeMapper {
   public final GroupDao dao;

   public HueIdLookup(GroupDao dao) {
      Intrinsics.checkNotNullParameter(dao, "dao");
      this.dao = dao;
   }

   @Override
   public Object map(Object idObj, Continuation continuation) {
      // idObj must be a Number, and its long value is the id; any other type throws
      // ClassCastException.
      return this.getNameById(((Number) idObj).longValue(), continuation);
   }

   public Object getNameById(long itemId, Continuation<? super String> continuation) {
      return this.dao.getNameById(itemId, continuation);
   }
}
