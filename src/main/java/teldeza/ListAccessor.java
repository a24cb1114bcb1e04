/*
 * Reads, replaces and freezes list-valued fields of message objects, addressing each field by a
 * raw offset through UnsafeAccessor. Two shared strategies exist. One handles fields that may hold
 * a plain, read-only, lazy-string or proto list. The other handles fields that always hold a
 * ProtoList. mergeFrom appends the list that a source object holds at an offset to the target's
 * list at the same offset. makeImmutable freezes the target's list in place or stores a read-only
 * replacement.
 */
package teldeza;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListAccessor {
    public static final ListAccessor ARRAY_LIST_ACCESSOR = new ArrayListAccessor();
    public static final ListAccessor LAZY_LIST_ACCESSOR = new LazyListAccessor();

    public ListAccessor() {
    }

    public abstract void makeImmutable(Object obj, long j);

    public abstract <L> void mergeFrom(Object obj, Object obj2, long j);

    public static final class ArrayListAccessor extends ListAccessor {
        /**
         * Runtime class of a Collections.unmodifiableList wrapper, used to recognise lists that
         * makeImmutable has already wrapped.
         */
        public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

        public ArrayListAccessor() {
            super();
        }

        /**
         * Returns the list stored at offset j in obj, ready to take i more elements; when that
         * list is empty or cannot be written, a replacement is first stored in the field. For
         * example, a field holding a read-only wrapper of 3 items with i = 2 becomes a new
         * ArrayList of capacity 5 that holds those 3.
         */
        public static <L> List<L> ensureMutableList(Object obj, long j, int i) {
            List<L> listMutableCopyWithCapacity2 = (List) UnsafeAccessor.getObject(obj, j);
            // An empty list is always replaced by a new list of the same family sized for i, even
            // when it was already writable.
            if (listMutableCopyWithCapacity2.isEmpty()) {
                List<L> lazyStringArrayList = listMutableCopyWithCapacity2 instanceof ConvertibleList ? new LazyStringArrayList(i) : ((listMutableCopyWithCapacity2 instanceof ModifiableList) && (listMutableCopyWithCapacity2 instanceof ProtoUtil.ProtoList)) ? ((ProtoUtil.ProtoList) listMutableCopyWithCapacity2).mutableCopyWithCapacity(i) : new ArrayList<>(i);
                UnsafeAccessor.unsafe.putObject(obj, j, lazyStringArrayList);
                return lazyStringArrayList;
            }
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(listMutableCopyWithCapacity2.getClass())) {
                ArrayList arrayList = new ArrayList(listMutableCopyWithCapacity2.size() + i);
                arrayList.addAll(listMutableCopyWithCapacity2);
                UnsafeAccessor.unsafe.putObject(obj, j, arrayList);
                return arrayList;
            }
            if (listMutableCopyWithCapacity2 instanceof ReadOnlyStringList) {
                LazyStringArrayList lazyStringArrayList2 = new LazyStringArrayList(listMutableCopyWithCapacity2.size() + i);
                // The new list is empty, so inserting at its size copies the read-only strings in
                // at the front.
                lazyStringArrayList2.addAll(lazyStringArrayList2.size(), (ReadOnlyStringList) listMutableCopyWithCapacity2);
                UnsafeAccessor.unsafe.putObject(obj, j, lazyStringArrayList2);
                return lazyStringArrayList2;
            }
            if ((listMutableCopyWithCapacity2 instanceof ModifiableList) && (listMutableCopyWithCapacity2 instanceof ProtoUtil.ProtoList)) {
                ProtoUtil.ProtoList protoList = (ProtoUtil.ProtoList) listMutableCopyWithCapacity2;
                if (!protoList.isModifiable()) {
                    List listMutableCopyWithCapacity = protoList.mutableCopyWithCapacity(listMutableCopyWithCapacity2.size() + i);
                    UnsafeAccessor.unsafe.putObject(obj, j, listMutableCopyWithCapacity);
                    return listMutableCopyWithCapacity;
                }
            }
            // Any other list, such as a plain ArrayList or a ProtoList that is already modifiable,
            // is returned as stored.
            return listMutableCopyWithCapacity2;
        }

        @Override
        public void makeImmutable(Object obj, long j) {
            List userUnmodifiableConvertibleList;
            // How the list is frozen depends on its kind: a convertible list gets a read-only form
            // written back, a ProtoList is frozen in place, an existing wrapper is left alone, and
            // any other list is wrapped.
            List list = (List) UnsafeAccessor.getObject(obj, j);
            if (list instanceof ConvertibleList) {
                userUnmodifiableConvertibleList = ((ConvertibleList) list).asImmutable();
            } else {
                if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                    return;
                }
                if ((list instanceof ModifiableList) && (list instanceof ProtoUtil.ProtoList)) {
                    ProtoUtil.ProtoList protoList = (ProtoUtil.ProtoList) list;
                    if (protoList.isModifiable()) {
                        protoList.makeImmutable();
                        return;
                    }
                    return;
                }
                userUnmodifiableConvertibleList = Collections.unmodifiableList(list);
            }
            UnsafeAccessor.unsafe.putObject(obj, j, userUnmodifiableConvertibleList);
        }

        @Override
        public <E> void mergeFrom(Object obj, Object obj2, long j) {
            List listEnsureMutableList;
            List list = (List) UnsafeAccessor.getObject(obj2, j);
            // Sizing the target for the source's length up front leaves room for the addAll below.
            List listEnsureMutableList2 = ensureMutableList(obj, j, list.size());
            int size = listEnsureMutableList2.size();
            int size2 = list.size();
            // Nothing is appended when either side is empty; an empty source leaves the target
            // list as it stands.
            if (size > 0 && size2 > 0) {
                listEnsureMutableList2.addAll(list);
            }
            // If the target was empty, the field ends up pointing at the source's own list object,
            // not a copy, so both messages share it. For example, an empty target with source [a,
            // b] holds that same [a, b] list, while target [x] with source [a] becomes [x, a].
            if (size <= 0) {
                listEnsureMutableList = list;
            } else {
                listEnsureMutableList = listEnsureMutableList2;
            }
            UnsafeAccessor.unsafe.putObject(obj, j, listEnsureMutableList);
        }
    }

    public static final class LazyListAccessor extends ListAccessor {
        public LazyListAccessor() {
            super();
        }

        /**
         * Expects the field to hold a ProtoList; any other type fails the cast.
         */
        public static <E> ProtoUtil.ProtoList<E> readList(Object obj, long j) {
            return (ProtoUtil.ProtoList) UnsafeAccessor.getObject(obj, j);
        }

        @Override
        public void makeImmutable(Object obj, long j) {
            readList(obj, j).makeImmutable();
        }

        @Override
        public <E> void mergeFrom(Object obj, Object obj2, long j) {
            ProtoUtil.ProtoList protoListReadList = readList(obj, j);
            ProtoUtil.ProtoList protoListReadList2 = readList(obj2, j);
            int size = protoListReadList.size();
            int size2 = protoListReadList2.size();
            if (size > 0 && size2 > 0) {
                // A frozen target is copied with room for both lists before appending; for
                // example, sizes 3 and 2 give a copy of capacity 5 that ends up holding 5 items.
                if (!protoListReadList.isModifiable()) {
                    protoListReadList = protoListReadList.mutableCopyWithCapacity(size2 + size);
                }
                protoListReadList.addAll(protoListReadList2);
            }
            // As in the other strategy, an empty target is left sharing the source's list object.
            if (size > 0) {
                protoListReadList2 = protoListReadList;
            }
            UnsafeAccessor.unsafe.putObject(obj, j, protoListReadList2);
        }
    }
}
