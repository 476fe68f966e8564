// Stand-in for material3's ButtonDefaults (b = MinWidth, c = MinHeight, in dp).
package y;

public final class b_2 {
    public static final float b = 58f;
    public static final float c = 40f;
}
