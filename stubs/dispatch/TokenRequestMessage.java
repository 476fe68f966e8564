// Stand-in for Compose's compositionLocalOf(default) as material3 LocalTextStyle is made.
package dispatch;

public final class TokenRequestMessage extends app.bridge.CompositionLocal {
    public TokenRequestMessage(kotlin.jvm.functions.Function0 defaultFactory) {
        super(defaultFactory);
    }
}
