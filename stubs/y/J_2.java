// Stand-in for material3's SurfaceKt (a = Surface(modifier, color, content)): runs its content (nothing is drawn).
package y;

public final class J_2 {
    public static void a(Object modifier, long color, kotlin.jvm.functions.Function2 content, C.M_2 composer, int changed, int defaults) {
        content.invoke(composer, 0);
    }
}
