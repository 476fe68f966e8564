// Adapter for kotlin.Result.exceptionOrNull on a boxed result (named app.core.Outcomes).
package app.core;

import kotlin.Result;

public final class Outcomes {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
