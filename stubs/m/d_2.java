// Stand-in for Compose animation-core's VectorConvertersKt (j = Float.VectorConverter).
package m;

public final class d_2 {
    public static final Object j = new Object();
}
