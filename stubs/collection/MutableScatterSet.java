// Stand-in for androidx.collection MutableScatterSet: elements with one metadata byte per slot, below 0x80 = full.
package collection;

import java.util.Arrays;

public final class MutableScatterSet {
    public Object[] elements;
    public long[] metadata;
    private int size;

    public MutableScatterSet() {
        allocate(7);
    }

    // capacity = 8 * (groups) - 1, the layout the callers' group loops walk
    private void allocate(int capacity) {
        elements = new Object[capacity];
        metadata = new long[(capacity + 1) / 8 + 1];
        Arrays.fill(metadata, 0x8080808080808080L);
    }

    private boolean isFull(int slot) {
        return ((metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF) < 0x80;
    }

    public boolean contains(Object element) {
        for (int slot = 0; slot < elements.length; slot++) {
            if (isFull(slot) && java.util.Objects.equals(elements[slot], element)) {
                return true;
            }
        }
        return false;
    }

    public boolean add(Object element) {
        if (contains(element)) {
            return false;
        }
        if (size == elements.length) {
            Object[] oldElements = elements;
            allocate(oldElements.length * 2 + 1);
            size = 0;
            for (Object old : oldElements) {
                put(old);
            }
        }
        put(element);
        return true;
    }

    private void put(Object element) {
        int slot = size++;
        elements[slot] = element;
        metadata[slot >> 3] &= ~(0xFFL << ((slot & 7) << 3));
    }
}
