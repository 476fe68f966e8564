// Adapter for kotlin.Result (obfuscated as e4.k_2; a = exceptionOrNull of a boxed result).
package e4;

import kotlin.Result;

public final class k_2 {
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
