// Stand-in for androidx.collection MutableObjectList (obfuscated as j.B_2; a_3 = content, b = size).
package j;

public final class B_2 {
    public Object[] a_3;
    public int b;
}
