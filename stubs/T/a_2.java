// Stand-in for Compose's Alignment (l = TopStart).
package T;

public final class a_2 {
    public static final a_2 l = new a_2();
}
