// Stand-in for Guava's ImmutableList (its constructor is package-private, so the copied subclasses can't extend the real one).
package util.immutable;

import java.util.AbstractList;

public abstract class ImmutableList extends AbstractList {
    public Object[] internalArray() {
        return null;
    }

    public int internalOffset() {
        return 0;
    }

    public int internalEnd() {
        return size();
    }

    public int copyInto(Object[] target) {
        int size = size();
        for (int i = 0; i < size; i++) {
            target[i] = get(i);
        }
        return size;
    }

    public ImmutableList reverse() {
        return size() <= 1 ? this : new ReverseImmutableList(this);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        a.a_2.e0(fromIndex, toIndex, size());
        return new ImmutableSubList(this, fromIndex, toIndex - fromIndex);
    }
}
