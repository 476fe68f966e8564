// Stand-in for androidx.collection MutableObjectList (obfuscated as j.B_2; a_3 = content, b = size).
package j;

import java.util.Arrays;

public final class B_2 {
    public Object[] a_3 = new Object[16];
    public int b;

    public void add(Object element) {
        if (b == a_3.length) {
            a_3 = Arrays.copyOf(a_3, b * 2);
        }
        a_3[b++] = element;
    }
}
