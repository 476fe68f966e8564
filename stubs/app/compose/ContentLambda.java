// Stand-in for Compose's @Composable () -> Unit content type (MaterialTheme content): a Function2<Composer, Int, Unit>.
package app.compose;

public interface ContentLambda extends content.ContentFunction {
}
