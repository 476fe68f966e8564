// Stand-in for foundation-layout's Arrangement (c = Center).
package r;

public final class h_2 {
    public static final b_2 c = new b_2();
}
