/*
 * Array-backed ImmutableList whose contents are the first count slots of elements; slots past
 * count are ignored.
 */
package util.immutable;

import java.util.Objects;

import a.a_2;

public final class RegularImmutableList extends ImmutableList {
    /**
     * EMPTY is one shared, zero-length instance.
     */
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int count;

    public RegularImmutableList(int count, Object[] elements) {
        // The array is kept as passed, not copied, so later writes to it show through this list.
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final int internalEnd() {
        return this.count;
    }

    @Override
    public final int copyInto(Object[] target) {
        // Writes into target from index 0 and returns how many elements were written; target must
        // hold at least count slots.
        System.arraycopy(this.elements, 0, target, 0, this.count);
        return this.count;
    }

    @Override
    public final Object get(int i) {
        a_2.d0(i, this.count);
        // A null slot inside the range makes get throw NullPointerException instead of returning
        // null.
        return Objects.requireNonNull(this.elements[i]);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
