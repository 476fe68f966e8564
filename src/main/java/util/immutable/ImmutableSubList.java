/*
 * Window of length elements into another ImmutableList, starting at offset. It shares the source's
 * backing array rather than copying it, and translates every index by offset.
 */
package util.immutable;

import a.a_2;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList source;

    public ImmutableSubList(ImmutableList source, int offset, int length) {
        super();
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final int internalOffset() {
        // With a source offset of 0, offset 2 and length 3, the window covers array slots 2 up to
        // 5, end exclusive.
        return this.source.internalOffset() + this.offset;
    }

    @Override
    public final int internalEnd() {
        return this.source.internalOffset() + this.offset + this.length;
    }

    @Override
    public final Object get(int i) {
        // i is checked against length through a_2.d0 before it is translated, so with offset 2,
        // get(1) reads source.get(3).
        a_2.d0(i, this.length);
        return this.source.get(i + this.offset);
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        a_2.e0(fromIndex, toIndex, this.length);
        ImmutableList source = this.source;
        int offset = this.offset;
        // Bounds are checked against this window and then shifted, so with offset 2, subList(1, 3)
        // asks the source for 3 to 5.
        return source.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
