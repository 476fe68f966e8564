// Stand-in for foundation-layout's Arrangement.Horizontal.
package r;

public final class b_2 {
}
