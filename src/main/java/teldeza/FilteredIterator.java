/*
 * Lazily yields the items of the owning FilteredSequence's source whose predicate result equals
 * matchValue. It looks one match ahead: hasNext and next both call advance when state is -1. The
 * state and nextItem fields carry the fetched match from hasNext to next, and remove is rejected.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredIterator implements Iterator, KMappedMarker {

   public final Iterator sourceIterator;
   // -1: not computed yet, 0: exhausted, 1: nextItem holds the next match
   public int state;
   public Object nextItem;
   public final FilteredSequence owner;

   public FilteredIterator(FilteredSequence owner) {
      this.owner = owner;
      // Each iterator takes its own source iterator, so separate iterations do not share progress.
      this.sourceIterator = owner.source.iterator();
      this.state = -1;
   }

   public final void advance() {
      while (this.sourceIterator.hasNext()) {
         Object candidate = this.sourceIterator.next();
         // With matchValue false, items are kept where the predicate returns false, e.g. predicate
         // "is even" over 1,2,3 yields 1 and 3.
         if (((Boolean) ((Function1) this.owner.predicate).invoke(candidate)).booleanValue() == this.owner.matchValue) {
            this.nextItem = candidate;
            this.state = 1;
            return;
         }
      }
      this.state = 0;
   }

   @Override
   public boolean hasNext() {
      if (this.state == -1) {
         this.advance();
      }
      return this.state == 1;
   }

   @Override
   public Object next() {
      if (this.state == -1) {
         this.advance();
      }
      if (this.state == 0) {
         throw new NoSuchElementException();
      }
      Object result = this.nextItem;
      // Clearing the item and resetting state to -1 makes the next call fetch the following match
      // and drops the reference to the returned one.
      this.nextItem = null;
      this.state = -1;

      return result;
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
