/*
 * Presents a view of another Annotations object that hides each annotation the given filter
 * rejects by fqName. Lookups by name test the filter first and reach the delegate only on a pass,
 * while iteration and isEmpty test each annotation through matchesFilter. Nothing is cached, so
 * the filter runs again on every call.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FilteredAnnotations implements Annotations {
    public final Function1<FqName, Boolean> fqNameFilter;
    public final Annotations delegate;

    public FilteredAnnotations(Annotations delegate, Function1<? super FqName, Boolean> fqNameFilter) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(fqNameFilter, "fqNameFilter");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(fqNameFilter, "fqNameFilter");
        this.delegate = delegate;
        this.fqNameFilter = (Function1<FqName, Boolean>) fqNameFilter;
    }

    @Override
    public Describable findAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // A rejected name yields null without consulting the delegate, even when the delegate
        // holds that annotation.
        if (this.fqNameFilter.invoke(fqName).booleanValue()) {
            return this.delegate.findAnnotation(fqName);
        }
        return null;
    }

    @Override
    public boolean hasAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        if (this.fqNameFilter.invoke(fqName).booleanValue()) {
            return this.delegate.hasAnnotation(fqName);
        }
        return false;
    }

    // true as soon as one annotation of the delegate passes the filter
    @Override
    public boolean isEmpty() {
        Annotations annotations = this.delegate;
        boolean result = false;
        // An empty Collection delegate is skipped without creating an iterator; other delegates
        // are scanned until the first match.
        if (!(annotations instanceof Collection) || !((Collection) annotations).isEmpty()) {
            Iterator it = annotations.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (matchesFilter((Describable) it.next())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public Iterator<Describable> iterator() {
        Iterable annotations = this.delegate;
        // A new list is built on each call, so the returned iterator does not see later changes to
        // the delegate.
        Collection filtered = new ArrayList();
        for (Object element : annotations) {
            if (matchesFilter((Describable) element)) {
                filtered.add(element);
            }
        }
        return ((List) filtered).iterator();
    }

    /**
     * An annotation whose getVisibility returns null never passes, and the filter is not called
     * for it.
     */
    public final boolean matchesFilter(Describable annotation) {
        FqName fqName = annotation.getVisibility();
        return fqName != null && this.fqNameFilter.invoke(fqName).booleanValue();
    }
}
