// Stand-in for androidx.collection MutableIntSet (obfuscated as j.k_2; b = elements, a = metadata, one byte per slot, below 0x80 = full; compile-only: V.e's content capture is off).
package j;

public final class k_2 {
    public int[] b;
    public long[] a;
}
