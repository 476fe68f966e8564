/*
 * Read-only view that presents another ImmutableList in reverse order. Each index i maps to size -
 * 1 - i, and reverse hands back the wrapped list itself.
 */
package util.immutable;

import a.a_2;

public final class ReverseImmutableList extends ImmutableList {
    public final transient ImmutableList list;

    public ReverseImmutableList(ImmutableList list) {
        this.list = list;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.list.contains(obj);
    }

    @Override
    public final ImmutableList reverse() {
        return this.list;
    }

    @Override
    public final Object get(int i) {
        a_2.d0(i, this.list.size());
        // With size 5, get(0) reads list.get(4) and get(4) reads list.get(0).
        return this.list.get((this.list.size() - 1) - i);
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        ImmutableList list = this.list;
        a_2.e0(fromIndex, toIndex, list.size());
        // The reversed range from fromIndex to toIndex is the original range from size - toIndex
        // to size - fromIndex, reversed again. With size 5, subList(1, 3) becomes list.subList(2,
        // 4).reverse().
        return this.list.subList(this.list.size() - toIndex, this.list.size() - fromIndex).reverse();
    }

    @Override
    public final int indexOf(Object obj) {
        // The first match in reversed order is the last match in the original. With size 5 and the
        // last original match at 3, indexOf returns 1.
        int lastIndexOf = this.list.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return (this.list.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int indexOf = this.list.indexOf(obj);
        if (indexOf >= 0) {
            return (this.list.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
