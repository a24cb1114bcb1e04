/*
 * Lazily skips the first count elements of another sequence. When the summed count fits in an int,
 * drop and take fold into a single DropSequence or SubSequence over the underlying sequence;
 * otherwise they wrap this sequence. The skipping happens inside the iterator, on its first
 * hasNext or next call.
 */
package teldeza;

import kotlin.sequences.SubSequence;
import kotlin.sequences.TakeSequence;
import kotlin.sequences.DropTakeSequence;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import java.util.Iterator;

public final class DropSequence<T> implements Sequence<T>, DropTakeSequence<T> {
   public final Sequence<T> sequence;
   public final int count;

   public DropSequence(Sequence<? extends T> sequence, int count) {
      Intrinsics.checkNotNullParameter(sequence, "sequence");
      this.sequence = (Sequence<T>) sequence;
      this.count = count;
      // The fields are already assigned, but a negative count still stops construction with
      // IllegalArgumentException.
      if (!(count >= 0)) {
         String message = "count must be non-negative, but was " + count + '.';
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public Sequence<T> drop(int count) {
      int total = this.count + count;
      // a negative total means the sum overflowed, so the drops are nested instead
      if (total < 0) {
         return new DropSequence<>(this, count);
      } else {
         return new DropSequence<>(this.sequence, total);
      }
   }

   @Override
   public Sequence<T> take(int count) {
      // Example: dropping 3 and then taking 2 gives SubSequence(sequence, 3, 5), which is elements
      // 3 and 4 of the underlying sequence. A negative end means the sum overflowed, so
      // TakeSequence wraps this sequence instead.
      int end = this.count + count;
      return end < 0 ? new TakeSequence<>(this, count) : new SubSequence<>(this.sequence, this.count, end);
   }

   @Override
   public Iterator<T> iterator() {
      final class DropIterator implements Iterator<T>, KMappedMarker {
         public final Iterator<T> iterator;
         public int remaining;

         public DropIterator(DropSequence<T> source) {
            this.iterator = source.sequence.iterator();
            this.remaining = source.count;
         }

         public final void skipRemaining() {
            // Stops early when the source runs out, so a source shorter than count yields an empty
            // iteration instead of an error. Once remaining reaches 0, later calls pass straight
            // through.
            while (this.remaining > 0 && this.iterator.hasNext()) {
               this.iterator.next();
               this.remaining--;
            }

         }

         @Override
         public boolean hasNext() {
            this.skipRemaining();
            return this.iterator.hasNext();
         }

         @Override
         public T next() {
            this.skipRemaining();
            return this.iterator.next();
         }

         @Override
         public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }
      return new DropIterator(this);
   }
}
