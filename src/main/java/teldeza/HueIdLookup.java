/*
 * Maps a Long id to a String name by handing it to GroupDao.getNameById as a suspend call, passing
 * the caller's continuation through unchanged.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class HueIdLookup implements BridgeMapper<Long, String> {
   public final GroupDao dao;

   public HueIdLookup(GroupDao dao) {
      Intrinsics.checkNotNullParameter(dao, "dao");
      this.dao = dao;
   }

   @Override
   public Object map(Long id, Continuation<? super String> continuation) {
      // The boxed id is unboxed here, so a null id throws before the DAO is reached.
      return this.getNameById(id, continuation);
   }

   public Object getNameById(long itemId, Continuation<? super String> continuation) {
      return this.dao.getNameById(itemId, continuation);
   }
}
