/*
 * Bidirectional, read-only ListIterator over an ImmutableList. Its cursor index stays between 0
 * and the list size captured at construction. next reads at the cursor and then advances; previous
 * steps back and then reads. add, set and the inherited remove all throw
 * UnsupportedOperationException.
 */
package util.immutable;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import a.a_2;

public final class ImmutableListIterator extends UnmodifiableIterator implements ListIterator {
    public final ImmutableList list;
    public final int size;
    public int index;

    public ImmutableListIterator(ImmutableList list, int index) {
        super(0);
        this.list = list;
        int size = list.size();
        this.size = size;
        // index may equal size, which starts the cursor past the end so that only previous returns
        // elements. For size 3, index 3 is allowed and 4 throws.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(a_2.f0(index, "index", size));
        }
        this.index = index;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.index = i + 1;
        return elementAt(i);
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // With the cursor at 3, previous moves it to 2 and returns element 2. A following next
        // returns that same element again.
        int i = this.index - 1;
        this.index = i;
        return elementAt(i);
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start, following the ListIterator convention.
        return this.index - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
