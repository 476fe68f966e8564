// Adapter for kotlin.Unit (obfuscated as e4.n_2; a = INSTANCE).
package e4;

import kotlin.Unit;

public final class n_2 {
    public static final Unit a = Unit.INSTANCE;
}
