/*
 * Pairs a result value with a callback that takes a Throwable, and gives the pair value equality
 * over both fields.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CompletedWithCancellation {
   public final Object result;
   public final Function1<Throwable, Unit> onCancellation;

   public CompletedWithCancellation(Object result, Function1<? super Throwable, Unit> onCancellation) {
      this.result = result;
      this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CompletedWithCancellation)) {
         return false;
      }
      CompletedWithCancellation it = (CompletedWithCancellation) other;
      if (!Intrinsics.areEqual(this.result, it.result)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.onCancellation, it.onCancellation)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      Object result = this.result;
      // Uses the usual 31-multiplier scheme and counts a null result as 0. Example: a result
      // hashing to 2 and a callback hashing to 5 give 2 * 31 + 5 = 67.
      int hash = (result == null ? 0 : result.hashCode()) * 31;
      return this.onCancellation.hashCode() + hash;
   }

   @Override
   public String toString() {
      // Produces text of the form CompletedWithCancellation(result=..., onCancellation=...).
      return DataBindingStrings.newBuilder("CompletedWithCancellation(result=").append(this.result).append(", onCancellation=").append(this.onCancellation).append(')').toString();
   }
}
