/*
 * Applies adapter updates to one RecyclerView. dispatchUpdate forwards an operation to
 * recyclerView.G according to its cmd code. The other methods walk the children listed by
 * recyclerView.y and the cached holders in recyclerView.v.c, and mark or shift the holders whose d
 * falls in the affected range. Each position-changing method ends by setting a flag on the
 * RecyclerView, D0 or E0, and the offset methods also call requestLayout.
 */
package teldeza;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerAdapterUpdates implements AdapterUpdateHelper.Callback {
    public final RecyclerView recyclerView;

    public RecyclerAdapterUpdates(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Only cmd values 1, 2, 4 and 8 do anything, and any other value is ignored. Case 4 is the
     * only one that forwards op.payload, and case 8 passes a trailing 1.
     */
    public void dispatchUpdate(AdapterUpdateHelper.UpdateOp op) {
        int cmd = op.cmd;
        if (cmd == 1) {
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.G.r0(recyclerView, op.positionStart, op.itemCount);
        } else if (cmd == 2) {
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.G.u0(recyclerView, op.positionStart, op.itemCount);
        } else if (cmd != 4) {
            if (cmd == 8) {
                RecyclerView recyclerView = this.recyclerView;
                recyclerView.G.t0(recyclerView, op.positionStart, op.itemCount, 1);
            }
        } else {
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.G.w0(recyclerView, op.positionStart, op.itemCount, op.payload);
        }
    }

    public RecyclerView.ViewHolder findViewHolderForPosition(int position) {
        RecyclerView.ViewHolder holder;
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.y.h();
        RecyclerView.ViewHolder candidate = null;
        // Example: children A and B both have d equal to position, with y.k true for A and false
        // for B. A is held as the candidate, then B replaces it and the loop stops, so B is
        // returned.
        for (int index = 0; index < childCount; index++) {
            holder = RecyclerView.K(recyclerView.y.g(index));
            if (holder != null && !holder.n() && holder.d == position) {
                if (!recyclerView.y.k(holder.b)) {
                    candidate = holder;
                    break;
                }
                // a hidden match is only used when no visible one follows
                candidate = holder;
            }
        }
        holder = candidate;
        if (holder == null) {
            return null;
        }
        // A candidate that still has y.k true means no child passed that test, so the method
        // returns null instead of that holder.
        if (this.recyclerView.y.k(holder.b)) {
            return null;
        }
        return holder;
    }

    public void markRangeChanged(int positionStart, int itemCount, Object payload) {
        int cachedPosition;
        int childPosition;
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.y.h();
        // positionEnd is exclusive, so positionStart 3 with itemCount 2 covers d values 3 and 4.
        int positionEnd = itemCount + positionStart;
        for (int index = 0; index < childCount; index++) {
            View child = recyclerView.y.g(index);
            RecyclerView.ViewHolder holder = RecyclerView.K(child);
            // Children whose v() is true are skipped. Each matching child gets b(2) and the
            // payload, and its layout params' c flag is set.
            if (holder != null && !holder.v() && (childPosition = holder.d) >= positionStart && childPosition < positionEnd) {
                holder.b(2);
                holder.a(payload);
                ((RecyclerView.LayoutParams) child.getLayoutParams()).c = true;
            }
        }
        RecyclerView.Recycler recycler = recyclerView.v;
        int size = recycler.c.size();
        // Walks the cache from the last index down, so if recycler.f(size) removes an entry, the
        // indexes still to visit are unaffected. E0 is set once the walk finishes.
        while (true) {
            size--;
            if (size < 0) {
                this.recyclerView.E0 = true;
                return;
            }
            RecyclerView.ViewHolder cached = recycler.c.get(size);
            if (cached != null && (cachedPosition = cached.d) >= positionStart && cachedPosition < positionEnd) {
                cached.b(2);
                recycler.f(size);
            }
        }
    }

    public void offsetPositionsForAdd(int positionStart, int itemCount) {
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.y.h();
        for (int index = 0; index < childCount; index++) {
            RecyclerView.ViewHolder holder = RecyclerView.K(recyclerView.y.g(index));
            // Each child that is not v() and has d at or after positionStart gets r(itemCount,
            // false). Example: inserting 2 at 4 calls r(2, false) on holders with d 4 or 6, but
            // not on one with d 3.
            if (holder != null && !holder.v() && holder.d >= positionStart) {
                holder.r(itemCount, false);
                recyclerView.B0.f = true;
            }
        }
        RecyclerView.Recycler recycler = recyclerView.v;
        int size = recycler.c.size();
        for (int index = 0; index < size; index++) {
            RecyclerView.ViewHolder cached = recycler.c.get(index);
            if (cached != null && cached.d >= positionStart) {
                cached.r(itemCount, false);
            }
        }
        recyclerView.requestLayout();
        this.recyclerView.D0 = true;
    }

    public void offsetPositionsForMove(int from, int to) {
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.y.h();
        int cachedOffset = -1;
        int start;
        int end;
        int inBetweenOffset;
        // The affected range includes both positions. Example from 2 to 5: the holder with d 2
        // gets r(3, false) and those with d 3 to 5 get r(-1, false). From 5 to 2, the holder at 5
        // gets r(-3, false) and those with d 2 to 4 get r(1, false).
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int index = 0; index < childCount; index++) {
            RecyclerView.ViewHolder holder = RecyclerView.K(recyclerView.y.g(index));
            if (holder != null) {
                int position = holder.d;
                if (position >= start && position <= end) {
                    if (position == from) {
                        holder.r(to - from, false);
                    } else {
                        holder.r(inBetweenOffset, false);
                    }
                    recyclerView.B0.f = true;
                }
            }
        }
        RecyclerView.Recycler recycler = recyclerView.v;
        int cachedStart;
        int cachedEnd;
        // Recomputes the same range and in-between offset for the cached holders; cachedOffset
        // starts at -1 and becomes 1 when from is not less than to.
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
        } else {
            cachedEnd = from;
            cachedStart = to;
            cachedOffset = 1;
        }
        int size = recycler.c.size();
        for (int index = 0; index < size; index++) {
            RecyclerView.ViewHolder cached = recycler.c.get(index);
            if (cached != null) {
                int position = cached.d;
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == from) {
                        cached.r(to - from, false);
                    } else {
                        cached.r(cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        this.recyclerView.D0 = true;
    }
}
