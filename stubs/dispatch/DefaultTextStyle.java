// Stand-in for material3's LocalTextStyle default (TextStyle.Default).
package dispatch;

public final class DefaultTextStyle implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        return androidx.compose.ui.text.TextStyle.Default;
    }
}
