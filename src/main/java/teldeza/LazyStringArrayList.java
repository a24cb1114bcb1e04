/*
 * String list whose slots may hold a String, a ByteString or a byte array, turned into UTF-8 text
 * only when read. get stores the decoded String back into the slot only when the bytes are valid
 * UTF-8, so later reads skip decoding, while invalid bytes stay raw and are decoded again on every
 * read. Mutators call ensureMutable first, and the shared empty instance is marked immutable in
 * the static block.
 */
package teldeza;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class LazyStringArrayList extends AbstractProtocolList implements LazyStringList, RandomAccess {
   /**
    * The capacity of 10 only sizes the backing list; the instance is set immutable when the static
    * block runs.
    */
   public static final LazyStringArrayList EMPTY_INSTANCE = new LazyStringArrayList(10);
   public final List<Object> elements;

   public LazyStringArrayList(int capacity) {
      this(new ArrayList<>(capacity));
   }

   public LazyStringArrayList(ArrayList<Object> elements) {
      this.elements = elements;
   }

   /**
    * Decodes any stored form without caching it; an empty ByteString short-cuts to "". Any other
    * type reaches the byte[] cast and throws ClassCastException.
    */
   public static String toUtf8String(Object value) {
      if (value instanceof String) {
         return (String) value;
      } else if (value instanceof ByteString) {
         ByteString bytes = (ByteString) value;
         Charset charset = ProtoUtil.UTF_8;
         return bytes.size() == 0 ? "" : bytes.toString(charset);
      } else {
         byte[] bytes = (byte[]) value;
         return new String(bytes, ProtoUtil.UTF_8);
      }
   }

   @Override
   public Object getRaw(int index) {
      return this.elements.get(index);
   }

   @Override
   public void add(int index, Object element) {
      // Only Strings are accepted; any other type fails the cast before ensureMutable runs.
      String text = (String) element;
      this.ensureMutable();
      this.elements.add(index, text);
      ++this.modCount;
   }

   @Override
   public boolean addAll(Collection values) {
      return this.addAll(this.size(), values);
   }

   @Override
   public void clear() {
      this.ensureMutable();
      this.elements.clear();
      ++this.modCount;
   }

   @Override
   public Object get(int index) {
      Object value = this.elements.get(index);
      if (value instanceof String) {
         return (String) value;
      } else if (value instanceof ByteString) {
         ByteString bytes = (ByteString) value;
         Charset charset = ProtoUtil.UTF_8;
         String text;
         if (bytes.size() == 0) {
            text = "";
         } else {
            text = bytes.toString(charset);
         }
         // Cache the decoded string only when the bytes are valid UTF-8
         if (bytes.isValidUtf8()) {
            this.elements.set(index, text);
         }
         return text;
      } else {
         byte[] bytes = (byte[]) value;
         String text = new String(bytes, ProtoUtil.UTF_8);
         boolean valid;
         // A validator result of 0 counts as valid; any other result leaves the raw bytes in
         // place.
         if (Utf8Processor.PROCESSOR.validate(0, bytes, 0, bytes.length) == 0) {
            valid = true;
         } else {
            valid = false;
         }
         if (valid) {
            this.elements.set(index, text);
         }
         return text;
      }
   }

   @Override
   public LazyStringList asUnmodifiable() {
      LazyStringList result;
      // A mutable list is wrapped in a read-only view; an immutable one is returned as is.
      if (this.mutable) {
         result = new ReadOnlyStringList(this);
      } else {
         result = this;
      }

      return result;
   }

   @Override
   public List<?> asUnmodifiableList() {
      // Exposes the raw elements, so callers may see ByteString or byte[] entries as well as
      // Strings.
      return Collections.unmodifiableList(this.elements);
   }

   @Override
   public Object remove(int index) {
      this.ensureMutable();
      Object removed = this.elements.remove(index);
      ++this.modCount;
      // Returns the removed entry as text, decoding it if it was stored as bytes.
      return toUtf8String(removed);
   }

   @Override
   public Object set(int index, Object element) {
      String text = (String) element;
      this.ensureMutable();
      return toUtf8String(this.elements.set(index, text));
   }

   @Override
   public int size() {
      return this.elements.size();
   }

   @Override
   public ProtoUtil.ProtoList mutableCopyWithCapacity(int capacity) {
      // The capacity must cover the current size or IllegalArgumentException is thrown: with 3
      // elements, capacity 2 is rejected and 5 is accepted.
      if (capacity >= this.size()) {
         ArrayList<Object> copy = new ArrayList<>(capacity);
         copy.addAll(this.elements);
         return new LazyStringArrayList(copy);
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public void addByteString(ByteString bytes) {
      this.ensureMutable();
      this.elements.add(bytes);
      ++this.modCount;
   }

   @Override
   public boolean addAll(int index, Collection values) {
      this.ensureMutable();
      // Another lazy list is added through its raw view, so its byte entries are copied without
      // being decoded.
      if (values instanceof LazyStringList) {
         values = ((LazyStringList) values).asUnmodifiableList();
      }

      boolean changed = this.elements.addAll(index, values);
      ++this.modCount;
      return changed;
   }

   static {
      EMPTY_INSTANCE.mutable = false;
   }
}
