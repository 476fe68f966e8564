// Stand-in for Compose's ProvidableCompositionLocal (obfuscated as C.x_2): a = provides.
package C;

public class x_2 extends androidx.compose.runtime.ProvidableCompositionLocal {
    public x_2(kotlin.jvm.functions.Function0 defaultFactory) {
        super(defaultFactory);
    }

    public C0_2 a(Object value) {
        return new C0_2(this, value);
    }
}
