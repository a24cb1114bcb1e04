/*
 * Read-only view over a RawStringList: reads, the size and raw elements pass straight to the
 * wrapped list, while mutation through the inherited AbstractList methods or through the iterators
 * throws UnsupportedOperationException. The delegate is held by reference, so changes made through
 * the original list show up in this view.
 */
package teldeza;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A {@link RawStringList} wrapper class that does NOT allow modification.
 */
public class ReadOnlyStringList extends AbstractList implements RawStringList, RandomAccess {

  public final RawStringList delegate;

  public ReadOnlyStringList(RawStringList list) {
    this.delegate = list;
  }

  @Override
  public Object getRaw(int index) {
    return delegate.getRaw(index);
  }

  @Override
  public Object get(int index) {
    return (String) delegate.get(index);
  }

  @Override
  public Iterator<String> iterator() {
    // The wrapper iterator forwards hasNext and next and blocks only remove, so an attempt to
    // remove during iteration throws instead of changing the delegate.
    return new Iterator<String>() {
      public Iterator<String> delegateIterator = delegate.iterator();

      @Override
      public boolean hasNext() {
        return delegateIterator.hasNext();
      }

      @Override
      public String next() {
        return delegateIterator.next();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public ListIterator<String> listIterator(final int index) {
    // Starts at the given index of the delegate, so the valid range and its exceptions follow the
    // delegate's listIterator; remove, set and add all throw.
    return new ListIterator<String>() {
      public ListIterator<String> delegateIterator = delegate.listIterator(index);

      @Override
      public boolean hasNext() {
        return delegateIterator.hasNext();
      }

      @Override
      public String next() {
        return delegateIterator.next();
      }

      @Override
      public boolean hasPrevious() {
        return delegateIterator.hasPrevious();
      }

      @Override
      public String previous() {
        return delegateIterator.previous();
      }

      @Override
      public int nextIndex() {
        return delegateIterator.nextIndex();
      }

      @Override
      public int previousIndex() {
        return delegateIterator.previousIndex();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }

      @Override
      public void set(String value) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void add(String value) {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public int size() {
    return delegate.size();
  }

  /**
   * Appending raw bytes is a mutation too, so it throws like the others.
   */
  @Override
  public void addInternal(ByteString bytes) {
    throw new UnsupportedOperationException();
  }

  @Override
  public List<?> asUnmodifiable() {
    return delegate.asUnmodifiable();
  }

  /**
   * The view is already unmodifiable, so the same object is returned rather than another wrapper.
   */
  @Override
  public RawStringList toUnmodifiable() {
    return this;
  }
}
