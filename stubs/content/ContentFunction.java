// Stand-in for Compose's @Composable () -> Unit content type: a Function2<Composer, Int, Unit>.
package content;

public interface ContentFunction extends kotlin.jvm.functions.Function2 {
}
