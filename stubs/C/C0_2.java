// Stand-in for Compose's ProvidedValue (obfuscated as C.C0_2).
package C;

public final class C0_2 extends androidx.compose.runtime.ProvidedValue {
    public C0_2(androidx.compose.runtime.CompositionLocal local, Object value) {
        super(local, value);
    }
}
