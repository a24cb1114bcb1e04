/*
 * A lazy sequence that keeps source items whose predicate result equals matchValue. Each
 * iterator() call returns a new FilteredIterator, so the source is walked again and the predicate
 * runs again on each iteration.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import java.util.Iterator;

public final class FilteredSequence<T> implements Sequence<T> {

   public final Sequence<T> source;
   public final boolean matchValue;
   public final Function1<T, Boolean> predicate;

   public FilteredSequence(Sequence<? extends T> sequence, boolean matchValue, Function1<? super T, Boolean> predicate) {
      Intrinsics.checkNotNullParameter(sequence, "sequence");
      Intrinsics.checkNotNullParameter(predicate, "predicate");
      this.source = (Sequence<T>) sequence;
      this.matchValue = matchValue;
      this.predicate = (Function1<T, Boolean>) predicate;
   }

   @Override
   public Iterator<T> iterator() {
      return new FilteredIterator(this);
   }
}
