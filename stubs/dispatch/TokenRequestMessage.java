// Stand-in for Compose's compositionLocalOf(default) as material3 LocalTextStyle is made.
package dispatch;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TokenRequestMessage extends ProvidableCompositionLocal {
    public TokenRequestMessage(kotlin.jvm.functions.Function0 defaultFactory) {
        super(defaultFactory);
    }
}
