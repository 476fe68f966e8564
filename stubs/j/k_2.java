// Stand-in for androidx.collection MutableIntSet (obfuscated as j.k_2; b = elements, a = metadata, one byte per slot, below 0x80 = full).
package j;

import java.util.Arrays;

public final class k_2 {
    public int[] b = new int[7];
    public long[] a = new long[2];
    private int size;

    public k_2() {
        Arrays.fill(a, 0x8080808080808080L);
    }

    public boolean add(int element) {
        for (int slot = 0; slot < size; slot++) {
            if (b[slot] == element) {
                return false;
            }
        }
        if (size == b.length) {
            int[] grown = Arrays.copyOf(b, b.length * 2 + 1);
            long[] metadata = new long[(grown.length + 1) / 8 + 1];
            Arrays.fill(metadata, 0x8080808080808080L);
            System.arraycopy(a, 0, metadata, 0, a.length - 1);
            b = grown;
            a = metadata;
        }
        int slot = size++;
        b[slot] = element;
        a[slot >> 3] &= ~(0xFFL << ((slot & 7) << 3));
        return true;
    }
}
