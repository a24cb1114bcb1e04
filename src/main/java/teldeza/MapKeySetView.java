/*
 * Live view of a backing map's keys: size, lookups, iteration, clear and removals all go straight
 * to the map, so a change through either one shows in the other. Adding throws
 * UnsupportedOperationException. Each removal path calls the map's ensureMutable before removing
 * anything.
 */
package teldeza;

import kotlin.collections.AbstractMutableSet;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView<E> extends AbstractMutableSet<E> implements Set<E>, MutableSetMarker {
   public final MapBacking<E, ?> map;

   public MapKeySetView(MapBacking<E, ?> backing) {
      Intrinsics.checkNotNullParameter(backing, "backing");
      this.map = backing;
   }

   @Override
   public boolean add(E element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean addAll(Collection<? extends E> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      // The null check runs first, so a null argument fails there rather than with
      // UnsupportedOperationException.
      throw new UnsupportedOperationException();
   }

   @Override
   public int getSize() {
      return this.map.size;
   }

   @Override
   public void clear() {
      this.map.clear();
   }

   @Override
   public boolean contains(Object element) {
      boolean found;
      // Membership is a key index lookup; any index of 0 or more means present.
      if (this.map.indexOf((E) element) >= 0) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public Iterator<E> iterator() {
      return new MapBacking.KeysIterator<>(this.map);
   }

   @Override
   public boolean remove(Object element) {
      this.map.ensureMutable();
      int index = this.map.indexOf((E) element);
      // The index doubles as the result: -1 when the key is absent, otherwise the slot just
      // removed, so the method returns true only when a key was removed.
      if (index < 0) {
         index = -1;
      } else {
         this.map.removeAt(index);
      }

      boolean removed;
      if (index >= 0) {
         removed = true;
      } else {
         removed = false;
      }

      return removed;
   }

   @Override
   public boolean removeAll(Collection<? extends Object> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      this.map.ensureMutable();
      // ensureMutable runs before delegating, so the check happens even when nothing would be
      // removed.
      return super.removeAll(elements);
   }

   @Override
   public boolean retainAll(Collection<? extends Object> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      this.map.ensureMutable();
      return super.retainAll(elements);
   }
}
