// Adapter for kotlin.Result.exceptionOrNull on a boxed result (named core.ResultUtils).
package core;

import kotlin.Result;

public final class ResultUtils {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
